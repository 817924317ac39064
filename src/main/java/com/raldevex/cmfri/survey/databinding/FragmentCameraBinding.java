/*
 * Holds typed references to the fragment_camera views: a plain colour view, two image views and
 * the CameraX PreviewView. inflate builds the tree and hands it to bind. bind finds the four
 * children by ID in order and throws, naming the first absent one.
 */
package com.raldevex.cmfri.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevex.cmfri.survey.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View colorView;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentCameraBinding(@NonNull FrameLayout rootView,
      @NonNull View colorView, @NonNull ImageView ivCapture, @NonNull ImageView ivTrack,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.ivCapture = ivCapture;
    this.ivTrack = ivTrack;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved, while attachToRoot false keeps the
    // returned view the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which the exception reports if the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.ivCapture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.ivTrack;
      ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type fails this cast.
      return new FragmentCameraBinding((FrameLayout) rootView, colorView, ivCapture, ivTrack,
          viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the block above, since the return skips it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
