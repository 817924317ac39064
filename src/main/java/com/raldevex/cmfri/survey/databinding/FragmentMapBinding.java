/*
 * Typed references to the fragment_map views: the confirm button, the back icon and the osmdroid
 * MapView, under a LinearLayout root. inflate builds the tree and bind finds the three children by
 * ID. If one is missing, bind throws with its name instead of returning a partial binding.
 */
package com.raldevex.cmfri.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevex.cmfri.survey.R;

import org.osmdroid.views.MapView;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirmLocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MapView mapView;

  private FragmentMapBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmLocation, @NonNull ImageView ivBack,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.confirmLocation = confirmLocation;
    this.ivBack = ivBack;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the exception can report it.
    int id;
    missingId: {
      id = R.id.confirmLocation;
      AppCompatButton confirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (confirmLocation == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentMapBinding((LinearLayout) rootView, confirmLocation, ivBack, mapView);
    }
    // Only a break from the block above reaches this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
