/*
 * Gives typed access to the three child views of the item_color_palette layout. inflate builds the
 * tree, and bind finds colorSelectionView, colorView and tvItemIndex in that order. The private
 * constructor runs only once all three are found, so no field of a returned binding is null.
 */
package com.raldevex.cmfri.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevex.cmfri.survey.R;

public final class ItemColorPaletteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * colorSelectionView and colorView are plain View, so bind only checks that views with these IDs
   * exist, whatever their class.
   */
  @NonNull
  public final View colorSelectionView;

  @NonNull
  public final View colorView;

  @NonNull
  public final TextView tvItemIndex;

  private ItemColorPaletteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorSelectionView, @NonNull View colorView, @NonNull TextView tvItemIndex) {
    this.rootView = rootView;
    this.colorSelectionView = colorSelectionView;
    this.colorView = colorView;
    this.tvItemIndex = tvItemIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's LayoutParams and
    // returns that root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_color_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPaletteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.colorSelectionView;
      View colorSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectionView == null) {
        break missingId;
      }

      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // tvItemIndex must be a TextView or subclass; any other class makes this assignment throw
      // ClassCastException.
      id = R.id.tvItemIndex;
      TextView tvItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIndex == null) {
        break missingId;
      }

      return new ItemColorPaletteBinding((ConstraintLayout) rootView, colorSelectionView, colorView,
          tvItemIndex);
    }
    // Reached only through a break, with id holding the first of the three IDs that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
