/*
 * Lets a Dagger component inject dependencies into a given VisionTestFragment.
 */
package com.raldevex.cmfri.survey.ui.fragment.onboarding;

public interface VisionTestFragment_GeneratedInjector {
  void injectVisionTestFragment(VisionTestFragment visionTestFragment);
}
