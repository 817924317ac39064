/*
 * Typed references to the fragment_otp_verification views: the verify button, the custom loader,
 * an EditText and two text views, under a FrameLayout root. inflate inflates the layout and hands
 * its root to bind. bind resolves the five children by ID in order. If any is absent it throws
 * with that view's resource name, so no binding is built with a missing view.
 */
package com.raldevex.cmfri.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevex.cmfri.survey.R;
import com.raldevex.cmfri.survey.utils.CustomLoaderProgress;

public final class FragmentOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btVerify;

  @NonNull
  public final CustomLoaderProgress customLoader;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final TextView tvOtpInfo;

  @NonNull
  public final TextView tvResend;

  private FragmentOtpVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btVerify, @NonNull CustomLoaderProgress customLoader,
      @NonNull EditText etOtp, @NonNull TextView tvOtpInfo, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.btVerify = btVerify;
    this.customLoader = customLoader;
    this.etOtp = etOtp;
    this.tvOtpInfo = tvOtpInfo;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and isn't attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches, so it returns the layout root that bind needs; addView attaches
    // afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpVerificationBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the absent view's ID for the message.
    int id;
    missingId: {
      id = R.id.btVerify;
      AppCompatButton btVerify = ViewBindings.findChildViewById(rootView, id);
      if (btVerify == null) {
        break missingId;
      }

      id = R.id.customLoader;
      CustomLoaderProgress customLoader = ViewBindings.findChildViewById(rootView, id);
      if (customLoader == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.tvOtpInfo;
      TextView tvOtpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpInfo == null) {
        break missingId;
      }

      // The layout ID is tv_resend while the field is tvResend.
      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout.
      return new FragmentOtpVerificationBinding((FrameLayout) rootView, btVerify, customLoader,
          etOtp, tvOtpInfo, tvResend);
    }
    // Resolved to a resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
