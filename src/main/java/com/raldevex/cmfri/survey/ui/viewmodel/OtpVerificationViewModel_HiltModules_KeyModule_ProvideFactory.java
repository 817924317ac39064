/*
 * Gives Dagger a String factory for the OtpVerificationViewModel class name that
 * KeyModule.provide() returns.
 */
package com.raldevex.cmfri.survey.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check throws on a null result, although the provide() shown returns a constant literal.
    return Preconditions.checkNotNullFromProvides(OtpVerificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This lazy holder builds the single instance on the first create() call.
   */
  private static final class InstanceHolder {
    private static final OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
