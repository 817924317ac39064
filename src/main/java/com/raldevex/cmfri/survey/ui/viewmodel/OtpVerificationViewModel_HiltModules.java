/*
 * Registers OtpVerificationViewModel with Dagger in two multibindings keyed by its fully qualified
 * class name: one maps that name to the view model as a ViewModel, and the other adds the name to
 * a String set.
 */
package com.raldevex.cmfri.survey.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OtpVerificationViewModel_HiltModules {
  private OtpVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldevex.cmfri.survey.ui.viewmodel.OtpVerificationViewModel")
    public abstract ViewModel binds(OtpVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldevex.cmfri.survey.ui.viewmodel.OtpVerificationViewModel";
    }
  }
}
