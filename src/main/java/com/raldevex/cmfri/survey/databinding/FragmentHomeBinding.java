/*
 * Typed references to the fragment_home views: the logout button, three LinearLayout entries and
 * the user name text, all under a LinearLayout root. inflate inflates the layout and passes its
 * root to bind. bind looks up each child by ID in turn and throws on the first one missing, so
 * every field of a built binding refers to a view.
 */
package com.raldevex.cmfri.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevex.cmfri.survey.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btLogout;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llTurbidityCalculator;

  @NonNull
  public final TextView tvUserName;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btLogout, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llHelp, @NonNull LinearLayout llTurbidityCalculator,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btLogout = btLogout;
    this.llAbout = llAbout;
    this.llHelp = llHelp;
    this.llTurbidityCalculator = llTurbidityCalculator;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects; when asked,
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks which ID is being looked up so the failure message after a break can name it.
    int id;
    missingId: {
      id = R.id.btLogout;
      AppCompatButton btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llTurbidityCalculator;
      LinearLayout llTurbidityCalculator = ViewBindings.findChildViewById(rootView, id);
      if (llTurbidityCalculator == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise this cast throws ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, btLogout, llAbout, llHelp,
          llTurbidityCalculator, tvUserName);
    }
    // Only reached through break; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
