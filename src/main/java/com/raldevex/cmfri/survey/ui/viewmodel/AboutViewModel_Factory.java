/*
 * Creates AboutViewModel objects for Dagger and gives each one the Repository obtained from the
 * stored provider.
 */
package com.raldevex.cmfri.survey.ui.viewmodel;

import com.raldevex.cmfri.survey.data.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AboutViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AboutViewModel get() {
    // The provider is queried on every get(), and newInstance always calls the constructor, so no
    // view model is reused between calls.
    return newInstance(repositoryProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new AboutViewModel_Factory(repositoryProvider);
  }

  public static AboutViewModel newInstance(Repository repository) {
    return new AboutViewModel(repository);
  }
}
