/*
 * Gives callers typed, non-null references to the child views of the fragment_turbidity layout,
 * read through public final fields. Either inflate method builds the view tree and hands its root
 * to bind. bind looks up each required ID beneath that root in a fixed order and calls the private
 * constructor only when all lookups succeed. If any view is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.raldevex.cmfri.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevex.cmfri.survey.R;
import com.raldevex.cmfri.survey.utils.CustomLoaderProgress;

import org.osmdroid.views.MapView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this class; the final fields cannot be reassigned after construction.
 */
public final class FragmentTurbidityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the received root to that class; it is kept
   * private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btSubmit;

  @NonNull
  public final CustomLoaderProgress customLoader;

  @NonNull
  public final EditText etBoatlevel;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etSealevel;

  @NonNull
  public final EditText etTemperature;

  @NonNull
  public final EditText etWaterColor;

  /**
   * An osmdroid MapView. As with every field typed more narrowly than View, bind's assignment
   * throws ClassCastException if the view under this ID has an unrelated class.
   */
  @NonNull
  public final MapView formMapView;

  /**
   * Typed as plain View, as are mapClick and view2, so bind only checks that a view with this ID
   * exists, whatever its class.
   */
  @NonNull
  public final View fuScaleColor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBoat;

  @NonNull
  public final ImageView ivCaptured;

  @NonNull
  public final ImageView ivLogoTurbAqua;

  @NonNull
  public final ImageView ivWaterIcon;

  @NonNull
  public final LinearLayout llUploadPhoto;

  @NonNull
  public final View mapClick;

  @NonNull
  public final RadioButton rbBottomNo;

  @NonNull
  public final RadioButton rbBottomYes;

  @NonNull
  public final RadioButton rbRainNo;

  @NonNull
  public final RadioButton rbRainYes;

  @NonNull
  public final RadioButton rbTrainedNo;

  @NonNull
  public final RadioButton rbTrainedYes;

  @NonNull
  public final RadioButton rbWindNo;

  @NonNull
  public final RadioButton rbWindYes;

  @NonNull
  public final RadioGroup rgBottomVisible;

  @NonNull
  public final RadioGroup rgRaining;

  @NonNull
  public final RadioGroup rgTrainedPerson;

  @NonNull
  public final RadioGroup rgWind;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvMapFeedback;

  @NonNull
  public final TextView tvSecchiDepth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view2;

  private FragmentTurbidityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btSubmit, @NonNull CustomLoaderProgress customLoader,
      @NonNull EditText etBoatlevel, @NonNull EditText etFeedback, @NonNull EditText etSealevel,
      @NonNull EditText etTemperature, @NonNull EditText etWaterColor,
      @NonNull MapView formMapView, @NonNull View fuScaleColor, @NonNull ImageView ivBack,
      @NonNull ImageView ivBoat, @NonNull ImageView ivCaptured, @NonNull ImageView ivLogoTurbAqua,
      @NonNull ImageView ivWaterIcon, @NonNull LinearLayout llUploadPhoto, @NonNull View mapClick,
      @NonNull RadioButton rbBottomNo, @NonNull RadioButton rbBottomYes,
      @NonNull RadioButton rbRainNo, @NonNull RadioButton rbRainYes,
      @NonNull RadioButton rbTrainedNo, @NonNull RadioButton rbTrainedYes,
      @NonNull RadioButton rbWindNo, @NonNull RadioButton rbWindYes,
      @NonNull RadioGroup rgBottomVisible, @NonNull RadioGroup rgRaining,
      @NonNull RadioGroup rgTrainedPerson, @NonNull RadioGroup rgWind, @NonNull Spinner spinner,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView tvFileName, @NonNull TextView tvMapFeedback,
      @NonNull TextView tvSecchiDepth, @NonNull TextView tvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.customLoader = customLoader;
    this.etBoatlevel = etBoatlevel;
    this.etFeedback = etFeedback;
    this.etSealevel = etSealevel;
    this.etTemperature = etTemperature;
    this.etWaterColor = etWaterColor;
    this.formMapView = formMapView;
    this.fuScaleColor = fuScaleColor;
    this.ivBack = ivBack;
    this.ivBoat = ivBoat;
    this.ivCaptured = ivCaptured;
    this.ivLogoTurbAqua = ivLogoTurbAqua;
    this.ivWaterIcon = ivWaterIcon;
    this.llUploadPhoto = llUploadPhoto;
    this.mapClick = mapClick;
    this.rbBottomNo = rbBottomNo;
    this.rbBottomYes = rbBottomYes;
    this.rbRainNo = rbRainNo;
    this.rbRainYes = rbRainYes;
    this.rbTrainedNo = rbTrainedNo;
    this.rbTrainedYes = rbTrainedYes;
    this.rbWindNo = rbWindNo;
    this.rbWindYes = rbWindYes;
    this.rgBottomVisible = rgBottomVisible;
    this.rgRaining = rgRaining;
    this.rgTrainedPerson = rgTrainedPerson;
    this.rgWind = rgWind;
    this.spinner = spinner;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvFileName = tvFileName;
    this.tvMapFeedback = tvMapFeedback;
    this.tvSecchiDepth = tvSecchiDepth;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  /**
   * Returns the same object bind received, so adding it to a parent or returning it as a
   * fragment's view places the whole bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentTurbidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurbidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent turns the root's layout_ attributes into LayoutParams of the parent's type.
    // The constant false makes inflate return the layout's own root rather than parent, which is
    // the view bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_turbidity, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if it throws, the inflated root stays added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root obtained elsewhere, such as an already inflated fragment view. It throws
   * NullPointerException naming the first absent ID, or ClassCastException if a found view or the
   * root has an unexpected class.
   */
  @NonNull
  public static FragmentTurbidityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break leaves the labeled block with id still holding the ID just tried, which lets the
    // code after the block name the missing view. The return inside the block is reached only when
    // no break fired.
    missingId: {
      // id is set before each lookup, so it already names the failing view when the null check
      // breaks out.
      id = R.id.btSubmit;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its generic
      // result is cast implicitly to the declared widget class at this assignment.
      AppCompatButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.customLoader;
      CustomLoaderProgress customLoader = ViewBindings.findChildViewById(rootView, id);
      if (customLoader == null) {
        break missingId;
      }

      id = R.id.etBoatlevel;
      EditText etBoatlevel = ViewBindings.findChildViewById(rootView, id);
      if (etBoatlevel == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.etSealevel;
      EditText etSealevel = ViewBindings.findChildViewById(rootView, id);
      if (etSealevel == null) {
        break missingId;
      }

      id = R.id.etTemperature;
      EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
        break missingId;
      }

      id = R.id.etWaterColor;
      EditText etWaterColor = ViewBindings.findChildViewById(rootView, id);
      if (etWaterColor == null) {
        break missingId;
      }

      id = R.id.formMapView;
      MapView formMapView = ViewBindings.findChildViewById(rootView, id);
      if (formMapView == null) {
        break missingId;
      }

      id = R.id.fuScaleColor;
      View fuScaleColor = ViewBindings.findChildViewById(rootView, id);
      if (fuScaleColor == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBoat;
      ImageView ivBoat = ViewBindings.findChildViewById(rootView, id);
      if (ivBoat == null) {
        break missingId;
      }

      id = R.id.ivCaptured;
      ImageView ivCaptured = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptured == null) {
        break missingId;
      }

      id = R.id.ivLogoTurbAqua;
      ImageView ivLogoTurbAqua = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTurbAqua == null) {
        break missingId;
      }

      id = R.id.ivWaterIcon;
      ImageView ivWaterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterIcon == null) {
        break missingId;
      }

      id = R.id.llUploadPhoto;
      LinearLayout llUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llUploadPhoto == null) {
        break missingId;
      }

      id = R.id.mapClick;
      View mapClick = ViewBindings.findChildViewById(rootView, id);
      if (mapClick == null) {
        break missingId;
      }

      id = R.id.rbBottomNo;
      RadioButton rbBottomNo = ViewBindings.findChildViewById(rootView, id);
      if (rbBottomNo == null) {
        break missingId;
      }

      id = R.id.rbBottomYes;
      RadioButton rbBottomYes = ViewBindings.findChildViewById(rootView, id);
      if (rbBottomYes == null) {
        break missingId;
      }

      id = R.id.rbRainNo;
      RadioButton rbRainNo = ViewBindings.findChildViewById(rootView, id);
      if (rbRainNo == null) {
        break missingId;
      }

      id = R.id.rbRainYes;
      RadioButton rbRainYes = ViewBindings.findChildViewById(rootView, id);
      if (rbRainYes == null) {
        break missingId;
      }

      id = R.id.rbTrainedNo;
      RadioButton rbTrainedNo = ViewBindings.findChildViewById(rootView, id);
      if (rbTrainedNo == null) {
        break missingId;
      }

      id = R.id.rbTrainedYes;
      RadioButton rbTrainedYes = ViewBindings.findChildViewById(rootView, id);
      if (rbTrainedYes == null) {
        break missingId;
      }

      id = R.id.rbWindNo;
      RadioButton rbWindNo = ViewBindings.findChildViewById(rootView, id);
      if (rbWindNo == null) {
        break missingId;
      }

      id = R.id.rbWindYes;
      RadioButton rbWindYes = ViewBindings.findChildViewById(rootView, id);
      if (rbWindYes == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported when several are absent. If rbBottomNo and
      // rgBottomVisible were both missing, the message would name rbBottomNo, which is checked
      // earlier.
      id = R.id.rgBottomVisible;
      RadioGroup rgBottomVisible = ViewBindings.findChildViewById(rootView, id);
      if (rgBottomVisible == null) {
        break missingId;
      }

      id = R.id.rgRaining;
      RadioGroup rgRaining = ViewBindings.findChildViewById(rootView, id);
      if (rgRaining == null) {
        break missingId;
      }

      id = R.id.rgTrainedPerson;
      RadioGroup rgTrainedPerson = ViewBindings.findChildViewById(rootView, id);
      if (rgTrainedPerson == null) {
        break missingId;
      }

      id = R.id.rgWind;
      RadioGroup rgWind = ViewBindings.findChildViewById(rootView, id);
      if (rgWind == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvMapFeedback;
      TextView tvMapFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvMapFeedback == null) {
        break missingId;
      }

      id = R.id.tvSecchiDepth;
      TextView tvSecchiDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvSecchiDepth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found. A root of another class is
      // still searched, then fails here with ClassCastException rather than a missing-ID message.
      return new FragmentTurbidityBinding((ConstraintLayout) rootView, btSubmit, customLoader,
          etBoatlevel, etFeedback, etSealevel, etTemperature, etWaterColor, formMapView, fuScaleColor,
          ivBack, ivBoat, ivCaptured, ivLogoTurbAqua, ivWaterIcon, llUploadPhoto, mapClick,
          rbBottomNo, rbBottomYes, rbRainNo, rbRainYes, rbTrainedNo, rbTrainedYes, rbWindNo,
          rbWindYes, rgBottomVisible, rgRaining, rgTrainedPerson, rgWind, spinner, textView1,
          textView2, textView3, textView4, tvFileName, tvMapFeedback, tvSecchiDepth, tvTitle,
          view2);
    }
    // getResourceName turns the integer ID into its full name of the form package:id/entry; when
    // tvTitle is absent, for example, the name ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException with the resolved name appended, so the
    // caller learns which ID the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
