/*
 * Makes VisionTestViewModel available through Dagger multibindings: BindsModule adds it to a
 * ViewModel map under its class name, and KeyModule adds that same name to a String set.
 */
package com.raldevex.cmfri.survey.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VisionTestViewModel_HiltModules {
  private VisionTestViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldevex.cmfri.survey.ui.viewmodel.VisionTestViewModel")
    public abstract ViewModel binds(VisionTestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay equal to the @StringKey on BindsModule.binds, or the set and the map stop
      // naming the same class.
      return "com.raldevex.cmfri.survey.ui.viewmodel.VisionTestViewModel";
    }
  }
}
