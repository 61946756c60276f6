/*
 * Binds the views of the layout LayoutIds.home_activity_covid_center to typed fields. inflate
 * builds the view tree and passes it to bind. bind looks up each required view by its HomeViewIds
 * constant inside that tree and throws at the first one it cannot find. When every view is found,
 * bind passes them to the constructor, which stores them in final fields, and getRoot returns the
 * top LinearLayout. The instance holds no other state, so the only order required is that the tree
 * exists before bind runs.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.widget.CovidEditView;
import com.dalveren.spx.home.widget.CovidImagePickerView;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Each instance wraps one inflated tree and sets every field once in the constructor, so each new
 * inflation needs a new binding.
 */
public final class HomeActivityCovidCenterBinding implements ViewBinding {
  /**
   * This is the same object that bind received as rootView, so getRoot returns the top of the
   * inflated tree rather than one of its children.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CusCheckBox cbHealthCough;

  @NonNull
  public final CusCheckBox cbHealthFever;

  @NonNull
  public final CusCheckBox cbHealthNone;

  /**
   * Report layouts, result views, cards, images, confirm texts and hint texts come in sets named
   * for health, test and vaccination. bind finds each one by its own ID, so renaming an ID in the
   * layout means changing the matching HomeViewIds lookup below.
   */
  @NonNull
  public final ConstraintLayout clHealthStatusReport;

  @NonNull
  public final CovidEditView clHealthStatusResult;

  @NonNull
  public final ConstraintLayout clTestStatusReport;

  @NonNull
  public final CovidEditView clTestStatusResult;

  @NonNull
  public final ConstraintLayout clVaccinationStatusReport;

  @NonNull
  public final CovidEditView clVaccinationStatusResult;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final CardView cvHealthStatus;

  @NonNull
  public final CardView cvNotice;

  @NonNull
  public final CardView cvTestStatus;

  @NonNull
  public final CardView cvVaccinationStatus;

  @NonNull
  public final ImageView ivHealthStatus;

  @NonNull
  public final ImageView ivTestStatus;

  @NonNull
  public final ImageView ivVaccinationStatus;

  /**
   * Each radio button and the group are found by separate IDs anywhere under the root, so the
   * layout decides which group the buttons belong to.
   */
  @NonNull
  public final CusRadioButton rbTestNegative;

  @NonNull
  public final CusRadioButton rbTestPositive;

  @NonNull
  public final RadioGroup rgTestStatus;

  /**
   * testImagePicker, vaccinationFirstPicker and vaccinationSecondPicker share one type but are
   * separate instances found by different IDs.
   */
  @NonNull
  public final CovidImagePickerView testImagePicker;

  @NonNull
  public final PdaTextView tvHealthConfirm;

  @NonNull
  public final TextView tvHealthCough;

  @NonNull
  public final TextView tvHealthFever;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvHealthStatusHint;

  @NonNull
  public final PdaTextView tvTestConfirm;

  @NonNull
  public final TextView tvTestStatusHint;

  @NonNull
  public final PdaTextView tvVaccinationConfirm;

  @NonNull
  public final CovidImagePickerView vaccinationFirstPicker;

  @NonNull
  public final CovidImagePickerView vaccinationSecondPicker;

  public HomeActivityCovidCenterBinding(@NonNull LinearLayout root,
      @NonNull CusCheckBox cbHealthCough, @NonNull CusCheckBox cbHealthFever,
      @NonNull CusCheckBox cbHealthNone, @NonNull ConstraintLayout clHealthStatusReport,
      @NonNull CovidEditView clHealthStatusResult,
      @NonNull ConstraintLayout clTestStatusReport, @NonNull CovidEditView clTestStatusResult,
      @NonNull ConstraintLayout clVaccinationStatusReport,
      @NonNull CovidEditView clVaccinationStatusResult, @NonNull ScCommonTitle commonTitle,
      @NonNull ScrollView contentContainer, @NonNull CardView cvHealthStatus,
      @NonNull CardView cvNotice, @NonNull CardView cvTestStatus, @NonNull CardView cvVaccinationStatus,
      @NonNull ImageView ivHealthStatus, @NonNull ImageView ivTestStatus,
      @NonNull ImageView ivVaccinationStatus, @NonNull CusRadioButton rbTestNegative,
      @NonNull CusRadioButton rbTestPositive, @NonNull RadioGroup rgTestStatus,
      @NonNull CovidImagePickerView testImagePicker, @NonNull PdaTextView tvHealthConfirm,
      @NonNull TextView tvHealthCough, @NonNull TextView tvHealthFever,
      @NonNull TextView tvHealthStatus, @NonNull TextView tvHealthStatusHint,
      @NonNull TextView tvNotice, @NonNull PdaTextView tvTestConfirm, @NonNull TextView tvTestStatus,
      @NonNull TextView tvTestStatusHint, @NonNull PdaTextView tvVaccinationConfirm,
      @NonNull TextView tvVaccinationStatus, @NonNull TextView tvVaccinationStatusHint,
      @NonNull CovidImagePickerView vaccinationFirstPicker,
      @NonNull CovidImagePickerView vaccinationSecondPicker) {
    // A final field left unassigned would not compile, so adding a field means adding its
    // assignment here.
    this.root = root;
    this.cbHealthCough = cbHealthCough;
    this.cbHealthFever = cbHealthFever;
    this.cbHealthNone = cbHealthNone;
    this.clHealthStatusReport = clHealthStatusReport;
    this.clHealthStatusResult = clHealthStatusResult;
    this.clTestStatusReport = clTestStatusReport;
    this.clTestStatusResult = clTestStatusResult;
    this.clVaccinationStatusReport = clVaccinationStatusReport;
    this.clVaccinationStatusResult = clVaccinationStatusResult;
    this.contentContainer = contentContainer;
    this.cvHealthStatus = cvHealthStatus;
    this.cvNotice = cvNotice;
    this.cvTestStatus = cvTestStatus;
    this.cvVaccinationStatus = cvVaccinationStatus;
    this.ivHealthStatus = ivHealthStatus;
    this.ivTestStatus = ivTestStatus;
    this.ivVaccinationStatus = ivVaccinationStatus;
    this.rbTestNegative = rbTestNegative;
    this.rbTestPositive = rbTestPositive;
    this.rgTestStatus = rgTestStatus;
    this.testImagePicker = testImagePicker;
    this.tvHealthConfirm = tvHealthConfirm;
    this.tvHealthCough = tvHealthCough;
    this.tvHealthFever = tvHealthFever;
    this.tvNotice = tvNotice;
    this.tvHealthStatusHint = tvHealthStatusHint;
    this.tvTestConfirm = tvTestConfirm;
    this.tvTestStatusHint = tvTestStatusHint;
    this.tvVaccinationConfirm = tvVaccinationConfirm;
    this.vaccinationFirstPicker = vaccinationFirstPicker;
    this.vaccinationSecondPicker = vaccinationSecondPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds it in one step. The root is added to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static HomeActivityCovidCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters for that
    // parent, and leaves the adding to the next step so the root is added at most once.
    View root = inflater.inflate(LayoutIds.home_activity_covid_center, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any adding, so if a view is missing the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast to succeed. A tree with another root type
   * passes every lookup and then fails with a ClassCastException.
   */
  @NonNull
  public static HomeActivityCovidCenterBinding bind(@NonNull View rootView) {
    // The id variable is declared outside the labeled block so the code after the block can still
    // read the ID of the lookup that failed.
    int id;
    // break missingId jumps past the return at the end of this block, so leaving the block any
    // other way means a view was not found.
    missingId: {
      // Lookups run in a fixed order and each one overwrites id first, so on failure id names the
      // first missing view. For example, if both cb_health_fever and tv_notice are absent, the
      // error reports cb_health_fever because its check comes earlier.
      id = HomeViewIds.cb_health_cough;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the ID. A view of another type under this ID throws ClassCastException at this assignment
      // instead of breaking out.
      CusCheckBox cbHealthCough = rootView.findViewById(id);
      if (cbHealthCough == null) {
        break missingId;
      }

      id = HomeViewIds.cb_health_fever;
      CusCheckBox cbHealthFever = rootView.findViewById(id);
      if (cbHealthFever == null) {
        break missingId;
      }

      id = HomeViewIds.cb_health_none;
      CusCheckBox cbHealthNone = rootView.findViewById(id);
      if (cbHealthNone == null) {
        break missingId;
      }

      id = HomeViewIds.cl_health_status_report;
      ConstraintLayout clHealthStatusReport = rootView.findViewById(id);
      if (clHealthStatusReport == null) {
        break missingId;
      }

      id = HomeViewIds.cl_health_status_result;
      CovidEditView clHealthStatusResult = rootView.findViewById(id);
      if (clHealthStatusResult == null) {
        break missingId;
      }

      id = HomeViewIds.cl_test_status_report;
      ConstraintLayout clTestStatusReport = rootView.findViewById(id);
      if (clTestStatusReport == null) {
        break missingId;
      }

      id = HomeViewIds.cl_test_status_result;
      CovidEditView clTestStatusResult = rootView.findViewById(id);
      if (clTestStatusResult == null) {
        break missingId;
      }

      id = HomeViewIds.cl_vaccination_status_report;
      ConstraintLayout clVaccinationStatusReport = rootView.findViewById(id);
      if (clVaccinationStatusReport == null) {
        break missingId;
      }

      id = HomeViewIds.cl_vaccination_status_result;
      CovidEditView clVaccinationStatusResult = rootView.findViewById(id);
      if (clVaccinationStatusResult == null) {
        break missingId;
      }

      // common_title is required like every other ID, so a layout without it fails here with its
      // name in the message.
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.content_container;
      ScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = HomeViewIds.cv_health_status;
      CardView cvHealthStatus = rootView.findViewById(id);
      if (cvHealthStatus == null) {
        break missingId;
      }

      id = HomeViewIds.cv_notice;
      CardView cvNotice = rootView.findViewById(id);
      if (cvNotice == null) {
        break missingId;
      }

      id = HomeViewIds.cv_test_status;
      CardView cvTestStatus = rootView.findViewById(id);
      if (cvTestStatus == null) {
        break missingId;
      }

      id = HomeViewIds.cv_vaccination_status;
      CardView cvVaccinationStatus = rootView.findViewById(id);
      if (cvVaccinationStatus == null) {
        break missingId;
      }

      id = HomeViewIds.iv_health_status;
      ImageView ivHealthStatus = rootView.findViewById(id);
      if (ivHealthStatus == null) {
        break missingId;
      }

      id = HomeViewIds.iv_test_status;
      ImageView ivTestStatus = rootView.findViewById(id);
      if (ivTestStatus == null) {
        break missingId;
      }

      id = HomeViewIds.iv_vaccination_status;
      ImageView ivVaccinationStatus = rootView.findViewById(id);
      if (ivVaccinationStatus == null) {
        break missingId;
      }

      id = HomeViewIds.rb_test_negative;
      CusRadioButton rbTestNegative = rootView.findViewById(id);
      if (rbTestNegative == null) {
        break missingId;
      }

      id = HomeViewIds.rb_test_positive;
      CusRadioButton rbTestPositive = rootView.findViewById(id);
      if (rbTestPositive == null) {
        break missingId;
      }

      id = HomeViewIds.rg_test_status;
      RadioGroup rgTestStatus = rootView.findViewById(id);
      if (rgTestStatus == null) {
        break missingId;
      }

      id = HomeViewIds.test_image_picker;
      CovidImagePickerView testImagePicker = rootView.findViewById(id);
      if (testImagePicker == null) {
        break missingId;
      }

      id = HomeViewIds.tv_health_confirm;
      PdaTextView tvHealthConfirm = rootView.findViewById(id);
      if (tvHealthConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.tv_health_cough;
      TextView tvHealthCough = rootView.findViewById(id);
      if (tvHealthCough == null) {
        break missingId;
      }

      id = HomeViewIds.tv_health_fever;
      TextView tvHealthFever = rootView.findViewById(id);
      if (tvHealthFever == null) {
        break missingId;
      }

      id = HomeViewIds.tv_health_status;
      TextView tvHealthStatus = rootView.findViewById(id);
      if (tvHealthStatus == null) {
        break missingId;
      }

      id = HomeViewIds.tv_health_status_hint;
      TextView tvHealthStatusHint = rootView.findViewById(id);
      if (tvHealthStatusHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = HomeViewIds.tv_test_confirm;
      PdaTextView tvTestConfirm = rootView.findViewById(id);
      if (tvTestConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.tv_test_status;
      TextView tvTestStatus = rootView.findViewById(id);
      if (tvTestStatus == null) {
        break missingId;
      }

      id = HomeViewIds.tv_test_status_hint;
      TextView tvTestStatusHint = rootView.findViewById(id);
      if (tvTestStatusHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_vaccination_confirm;
      PdaTextView tvVaccinationConfirm = rootView.findViewById(id);
      if (tvVaccinationConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.tv_vaccination_status;
      TextView tvVaccinationStatus = rootView.findViewById(id);
      if (tvVaccinationStatus == null) {
        break missingId;
      }

      id = HomeViewIds.tv_vaccination_status_hint;
      TextView tvVaccinationStatusHint = rootView.findViewById(id);
      if (tvVaccinationStatusHint == null) {
        break missingId;
      }

      id = HomeViewIds.vaccination_first_picker;
      CovidImagePickerView vaccinationFirstPicker = rootView.findViewById(id);
      if (vaccinationFirstPicker == null) {
        break missingId;
      }

      id = HomeViewIds.vaccination_second_picker;
      CovidImagePickerView vaccinationSecondPicker = rootView.findViewById(id);
      if (vaccinationSecondPicker == null) {
        break missingId;
      }

      // The arguments are positional, so swapping two adjacent views of the same type here would
      // compile but bind them to the wrong fields.
      return new HomeActivityCovidCenterBinding((LinearLayout) rootView, cbHealthCough,
          cbHealthFever, cbHealthNone, clHealthStatusReport, clHealthStatusResult,
          clTestStatusReport, clTestStatusResult, clVaccinationStatusReport,
          clVaccinationStatusResult, commonTitle, contentContainer, cvHealthStatus, cvNotice,
          cvTestStatus, cvVaccinationStatus, ivHealthStatus, ivTestStatus, ivVaccinationStatus,
          rbTestNegative, rbTestPositive, rgTestStatus, testImagePicker, tvHealthConfirm,
          tvHealthCough, tvHealthFever, tvHealthStatus, tvHealthStatusHint, tvNotice,
          tvTestConfirm, tvTestStatus, tvTestStatusHint, tvVaccinationConfirm, tvVaccinationStatus,
          tvVaccinationStatusHint, vaccinationFirstPicker, vaccinationSecondPicker);
    }
    // This line is reached only through a break, with id holding the missing ID. getResourceName
    // returns the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches the caller of bind or inflate, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
