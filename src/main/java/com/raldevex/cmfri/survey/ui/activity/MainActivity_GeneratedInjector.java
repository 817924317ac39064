/*
 * Lets a Dagger component inject dependencies into a given MainActivity.
 */
package com.raldevex.cmfri.survey.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
