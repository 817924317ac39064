/*
 * Lets a Dagger component inject dependencies into a given TurbidityFragment.
 */
package com.raldevex.cmfri.survey.ui.fragment.main;

public interface TurbidityFragment_GeneratedInjector {
  void injectTurbidityFragment(TurbidityFragment turbidityFragment);
}
