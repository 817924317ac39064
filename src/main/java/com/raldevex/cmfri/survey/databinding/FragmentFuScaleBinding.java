/*
 * Gives typed access to the fragment_fu_scale views: a save button, a palette card, a palette
 * RecyclerView, an image, an alpha SeekBar and a cancel text. Callers get an instance only from
 * inflate or bind. bind resolves the six children by ID one after another. If any lookup returns
 * null, it throws an exception naming that view instead of returning a partial binding.
 */
package com.raldevex.cmfri.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevex.cmfri.survey.R;

public final class FragmentFuScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final CardView cvColorPalette;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvColorPalette;

  @NonNull
  public final SeekBar seekBarAlpha;

  @NonNull
  public final TextView tvCancel;

  private FragmentFuScaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btSave, @NonNull CardView cvColorPalette, @NonNull ImageView ivImage,
      @NonNull RecyclerView rvColorPalette, @NonNull SeekBar seekBarAlpha,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.cvColorPalette = cvColorPalette;
    this.ivImage = ivImage;
    this.rvColorPalette = rvColorPalette;
    this.seekBarAlpha = seekBarAlpha;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is kept from attaching so its return value is the layout root rather than parent;
    // addView attaches afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_fu_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuScaleBinding bind(@NonNull View rootView) {
    // Records the current lookup's ID so the exception after the labelled block can name the
    // missing view.
    int id;
    missingId: {
      // The order only decides which missing view is reported first; all six must be found.
      id = R.id.btSave;
      AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cvColorPalette;
      CardView cvColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (cvColorPalette == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rvColorPalette;
      RecyclerView rvColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (rvColorPalette == null) {
        break missingId;
      }

      id = R.id.seekBarAlpha;
      SeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that to be the layout's root type.
      return new FragmentFuScaleBinding((ConstraintLayout) rootView, btSave, cvColorPalette,
          ivImage, rvColorPalette, seekBarAlpha, tvCancel);
    }
    // getResourceName gives the full name of the ID, in the package:id/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
