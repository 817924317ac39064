/*
 * Builds OtpVerificationViewModel objects for Dagger from a Repository provider that the
 * constructor or create() stores once in a final field.
 */
package com.raldevex.cmfri.survey.ui.viewmodel;

import com.raldevex.cmfri.survey.data.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpVerificationViewModel_Factory implements Factory<OtpVerificationViewModel> {
  private final Provider<Repository> repositoryProvider;

  public OtpVerificationViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OtpVerificationViewModel get() {
    // Each get() asks the provider again and constructs a new view model; newInstance lets callers
    // that already hold a Repository skip the provider.
    return newInstance(repositoryProvider.get());
  }

  public static OtpVerificationViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new OtpVerificationViewModel_Factory(repositoryProvider);
  }

  public static OtpVerificationViewModel newInstance(Repository repository) {
    return new OtpVerificationViewModel(repository);
  }
}
