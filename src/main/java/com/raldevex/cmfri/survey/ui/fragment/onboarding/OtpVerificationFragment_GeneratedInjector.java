/*
 * Lets a Dagger component inject dependencies into a given OtpVerificationFragment.
 */
package com.raldevex.cmfri.survey.ui.fragment.onboarding;

public interface OtpVerificationFragment_GeneratedInjector {
  void injectOtpVerificationFragment(OtpVerificationFragment otpVerificationFragment);
}
