/*
 * Gives typed access to the progress widgets of the layout_loader_progress layout, whose root is a
 * LinearLayoutCompat. inflate builds the tree, and bind finds the four children in order. The
 * binding is constructed only when all four are present; otherwise bind throws
 * NullPointerException naming the first missing ID.
 */
package com.raldevex.cmfri.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.raldevex.cmfri.survey.R;

public final class LayoutLoaderProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as ProgressBar, so any ProgressBar subclass under R.id.circularProgress is accepted.
   */
  @NonNull
  public final ProgressBar circularProgress;

  /**
   * Typed as the Material LinearProgressIndicator rather than ProgressBar, so the view under
   * R.id.linearProgress must be one, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvUploadProgress;

  private LayoutLoaderProgressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar circularProgress, @NonNull LinearProgressIndicator linearProgress,
      @NonNull TextView tvLoading, @NonNull TextView tvUploadProgress) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.linearProgress = linearProgress;
    this.tvLoading = tvLoading;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoaderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoaderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent resolves the root's LayoutParams, while false makes inflate return the
    // layout's own root for bind; attaching then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loader_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoaderProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // If tvLoading and tvUploadProgress were both missing, the message would name tvLoading,
      // which is checked first.
      id = R.id.tvUploadProgress;
      TextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast runs after all lookups succeed, so a root of another class
      // fails here with ClassCastException.
      return new LayoutLoaderProgressBinding((LinearLayoutCompat) rootView, circularProgress,
          linearProgress, tvLoading, tvUploadProgress);
    }
    // id still holds the ID whose lookup returned null; it is resolved to its package:id/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
