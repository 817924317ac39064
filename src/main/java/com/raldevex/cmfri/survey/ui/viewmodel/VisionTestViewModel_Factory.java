/*
 * Constructs VisionTestViewModel objects for Dagger, each given the Repository that the stored
 * provider returns at that moment.
 */
package com.raldevex.cmfri.survey.ui.viewmodel;

import com.raldevex.cmfri.survey.data.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisionTestViewModel_Factory implements Factory<VisionTestViewModel> {
  private final Provider<Repository> repositoryProvider;

  public VisionTestViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VisionTestViewModel get() {
    // Reading the provider inside get(), not in the constructor, defers resolving the Repository
    // until a view model is requested.
    return newInstance(repositoryProvider.get());
  }

  public static VisionTestViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new VisionTestViewModel_Factory(repositoryProvider);
  }

  public static VisionTestViewModel newInstance(Repository repository) {
    return new VisionTestViewModel(repository);
  }
}
