/*
 * Lets a Dagger component inject dependencies into a given HomeFragment.
 */
package com.raldevex.cmfri.survey.ui.fragment.main;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
