/*
 * Gives typed access to the views of the activity_kyc_location layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up twelve children
 * by id in a fixed order and builds the binding only when all are found. Field names differ from
 * the ids they come from, so the mapping lies in the order of constructor arguments; et_cep, for
 * example, is found as etCep and stored as cepField.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.kyc.widget.CustomTextField;
import com.dalveren.spx.kyc.widget.cep.CEPEditText;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityKycLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * addressField, cityField, neighborhoodField and streetField share CustomTextField, so swapping
   * two of their arguments in the constructor call compiles and binds the wrong view.
   */
  @NonNull
  public final CustomTextField addressField;

  /**
   * The only CEPEditText field; the view under et_cep must be of that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CEPEditText cepField;

  @NonNull
  public final CustomTextField cityField;

  @NonNull
  public final CustomTextField neighborhoodField;

  @NonNull
  public final CustomTextField streetField;

  @NonNull
  public final AppCompatImageView cepTitleIcon;

  @NonNull
  public final TextView cepHint;

  @NonNull
  public final PdaTextView submitButton;

  /**
   * cepTitleLayout, containerScroll and cepTitleText are accepted but not stored, yet bind still
   * requires cl_cep_title, content_container and tv_cep_title to be present.
   */
  public ActivityKycLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cepTitleLayout, @NonNull ScCommonTitle commonTitle,
      @NonNull ScrollView containerScroll, @NonNull CustomTextField addressField,
      @NonNull CEPEditText cepField, @NonNull CustomTextField cityField,
      @NonNull CustomTextField neighborhoodField, @NonNull CustomTextField streetField,
      @NonNull AppCompatImageView cepTitleIcon, @NonNull TextView cepHint,
      @NonNull AppCompatTextView cepTitleText, @NonNull PdaTextView submitButton) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.addressField = addressField;
    this.cepField = cepField;
    this.cityField = cityField;
    this.neighborhoodField = neighborhoodField;
    this.streetField = streetField;
    this.cepTitleIcon = cepTitleIcon;
    this.cepHint = cepHint;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root for bind. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(LayoutRes2.activity_kyc_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycLocationBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first null
    // result; later ids are not searched.
    missingId: {
      id = ViewIds.cl_cep_title;
      ConstraintLayout clCepTitle = rootView.findViewById(id);
      if (clCepTitle == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      ScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.et_address;
      CustomTextField etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = ViewIds.et_cep;
      CEPEditText etCep = rootView.findViewById(id);
      if (etCep == null) {
        break missingId;
      }

      id = ViewIds.et_city;
      CustomTextField etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = ViewIds.et_neighborhood;
      CustomTextField etNeighborhood = rootView.findViewById(id);
      if (etNeighborhood == null) {
        break missingId;
      }

      id = ViewIds.et_street;
      CustomTextField etStreet = rootView.findViewById(id);
      if (etStreet == null) {
        break missingId;
      }

      id = ViewIds.iv_cep_title_icon;
      AppCompatImageView ivCepTitleIcon = rootView.findViewById(id);
      if (ivCepTitleIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_cep_hint;
      TextView tvCepHint = rootView.findViewById(id);
      if (tvCepHint == null) {
        break missingId;
      }

      id = ViewIds.tv_cep_title;
      AppCompatTextView tvCepTitle = rootView.findViewById(id);
      if (tvCepTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      PdaTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so an absent child is
      // reported before a wrong root type would be.
      return new ActivityKycLocationBinding((LinearLayout) rootView, clCepTitle, commonTitle,
          contentContainer, etAddress, etCep, etCity, etNeighborhood, etStreet, ivCepTitleIcon,
          tvCepHint, tvCepTitle, tvSubmit);
    }
    // getResourceName turns the held id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
