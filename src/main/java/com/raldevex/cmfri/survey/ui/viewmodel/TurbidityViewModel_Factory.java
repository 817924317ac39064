/*
 * Makes TurbidityViewModel objects for Dagger by reading a Repository from the injected provider
 * and passing it to the constructor.
 */
package com.raldevex.cmfri.survey.ui.viewmodel;

import com.raldevex.cmfri.survey.data.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurbidityViewModel_Factory implements Factory<TurbidityViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TurbidityViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TurbidityViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TurbidityViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new TurbidityViewModel_Factory(repositoryProvider);
  }

  /**
   * This static entry point serves callers that already hold a Repository; get() also routes
   * through it, so constructor changes belong only here.
   */
  public static TurbidityViewModel newInstance(Repository repository) {
    return new TurbidityViewModel(repository);
  }
}
