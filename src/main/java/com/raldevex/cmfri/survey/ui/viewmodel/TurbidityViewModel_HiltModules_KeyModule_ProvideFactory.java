/*
 * Serves the TurbidityViewModel class name from KeyModule.provide() as a Dagger Factory with a
 * non-null check; create() returns one lazily built shared instance.
 */
package com.raldevex.cmfri.survey.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TurbidityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TurbidityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TurbidityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This is initialized on the first access to InstanceHolder, which only create() performs.
   */
  private static final class InstanceHolder {
    private static final TurbidityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TurbidityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
