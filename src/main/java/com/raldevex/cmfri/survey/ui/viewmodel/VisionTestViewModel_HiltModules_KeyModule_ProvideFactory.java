/*
 * Turns KeyModule.provide() into a Dagger Factory that yields the VisionTestViewModel class name;
 * get() delegates to the static provide(), which applies Dagger's non-null check.
 */
package com.raldevex.cmfri.survey.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisionTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call returns the same lazily created instance, since the factory holds no state.
   */
  public static VisionTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VisionTestViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VisionTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisionTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
