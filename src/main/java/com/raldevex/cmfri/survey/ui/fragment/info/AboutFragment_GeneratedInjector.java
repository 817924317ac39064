/*
 * Lets a Dagger component inject dependencies into a given AboutFragment.
 */
package com.raldevex.cmfri.survey.ui.fragment.info;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
