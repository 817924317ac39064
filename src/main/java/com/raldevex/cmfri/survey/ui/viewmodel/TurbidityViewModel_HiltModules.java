/*
 * Adds TurbidityViewModel to two Dagger multibindings keyed by its fully qualified class name, so
 * the BindsModule map entry and the KeyModule set entry name the same class.
 */
package com.raldevex.cmfri.survey.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TurbidityViewModel_HiltModules {
  /**
   * The private constructor stops this holder of the two nested modules from being instantiated.
   */
  private TurbidityViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldevex.cmfri.survey.ui.viewmodel.TurbidityViewModel")
    public abstract ViewModel binds(TurbidityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldevex.cmfri.survey.ui.viewmodel.TurbidityViewModel";
    }
  }
}
