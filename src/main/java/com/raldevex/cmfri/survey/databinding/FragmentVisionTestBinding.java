/*
 * Gives typed, non-null references to the nine child views of the fragment_vision_test layout,
 * whose root is a NestedScrollView. inflate builds the tree and passes its root to bind. bind
 * finds each ID in order and constructs the binding only when all are present; otherwise it
 * throws, naming the first ID that was absent.
 */
package com.raldevex.cmfri.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevex.cmfri.survey.R;
import com.raldevex.cmfri.survey.utils.CustomLoaderProgress;

public final class FragmentVisionTestBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the received root to that class; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final AppCompatButton btRetry;

  /**
   * Typed as LinearLayout, so the view under R.id.btRetryImages must be a LinearLayout or
   * subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btRetryImages;

  @NonNull
  public final CustomLoaderProgress customLoader;

  @NonNull
  public final EditText etAnswer;

  /**
   * Must exist under R.id.guideline2 even though it is nested below the NestedScrollView root,
   * since the lookup searches all descendants.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivTestImage;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private FragmentVisionTestBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btNext, @NonNull AppCompatButton btRetry,
      @NonNull LinearLayout btRetryImages, @NonNull CustomLoaderProgress customLoader,
      @NonNull EditText etAnswer, @NonNull Guideline guideline2, @NonNull ImageView ivTestImage,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.btRetry = btRetry;
    this.btRetryImages = btRetryImages;
    this.customLoader = customLoader;
    this.etAnswer = etAnswer;
    this.guideline2 = guideline2;
    this.ivTestImage = ivTestImage;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisionTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent resolves the root's LayoutParams, while false keeps the returned view as the
    // layout's own root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vision_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisionTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btNext;
      AppCompatButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.btRetry;
      AppCompatButton btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.btRetryImages;
      LinearLayout btRetryImages = ViewBindings.findChildViewById(rootView, id);
      if (btRetryImages == null) {
        break missingId;
      }

      id = R.id.customLoader;
      CustomLoaderProgress customLoader = ViewBindings.findChildViewById(rootView, id);
      if (customLoader == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      // If etAnswer and guideline2 were both missing, the exception would name etAnswer, because
      // the lookups stop at the first null.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivTestImage;
      ImageView ivTestImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTestImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast runs after every child is found, so a root of another class
      // fails here with ClassCastException instead of a missing-ID message.
      return new FragmentVisionTestBinding((NestedScrollView) rootView, btNext, btRetry,
          btRetryImages, customLoader, etAnswer, guideline2, ivTestImage, tvText, tvTitle);
    }
    // Reached only through a break; resolves the last tried ID to its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
