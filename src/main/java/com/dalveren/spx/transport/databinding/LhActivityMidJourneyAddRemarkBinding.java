/*
 * Binds the views of the mid-journey remark layout into typed fields. inflate builds the view tree
 * from LayoutRes2.lh_activity_mid_journey_add_remark and hands its root to bind. bind looks up
 * twenty-six children by their ViewIds ids in a fixed order, and only returns a binding once every
 * lookup has found a view. The first lookup that returns null ends the search with a
 * NullPointerException naming that id. The constructor receives all twenty-seven views, root
 * included, but stores only thirteen in public final fields; the others are checked for presence
 * by bind and then dropped.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.widget.popup.FixedEditText;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LhActivityMidJourneyAddRemarkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectLateReason;

  @NonNull
  public final FixedEditText etRemark;

  @NonNull
  public final ShowImagesLayout imagePickerLayout;

  @NonNull
  public final ImageView ivMidJourneyPhotoGuide;

  @NonNull
  public final TextView tvCheckpointName;

  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final TextView tvEstimateTime;

  @NonNull
  public final TextView tvLateReason;

  @NonNull
  public final TextView tvOutsideCheckpointArea;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPhotoRequiredMark;

  @NonNull
  public final TextView tvRemarkCount;

  /**
   * Takes every view bind found, in the same order as its lookups, but keeps only thirteen of
   * them, root included, in fields. The other fourteen arguments, such as commonTitle,
   * containerPhoto and tvTakePhotoTip, are accepted only so bind can pass every looked-up view
   * through; they are not stored and cannot be reached from the binding.
   */
  public LhActivityMidJourneyAddRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCheckpointName, @NonNull ConstraintLayout clEstimatedCheckInTime,
      @NonNull ConstraintLayout clSelectLateReason, @NonNull ScCommonTitle commonTitle,
      @NonNull LinearLayout containerPhoto, @NonNull ConstraintLayout containerRemark,
      @NonNull View dividerCheckpointName, @NonNull FixedEditText etRemark,
      @NonNull ShowImagesLayout imagePickerLayout, @NonNull ImageView ivMidJourneyPhotoGuide,
      @NonNull TextView tvCheckpointName, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvEstimateTime, @NonNull TextView tvEstimateTimeTip,
      @NonNull TextView tvLateReason, @NonNull TextView tvNameTip,
      @NonNull TextView tvOutsideCheckpointArea, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvPhotoGuide, @NonNull TextView tvPhotoGuideDescription,
      @NonNull TextView tvPhotoRequiredMark, @NonNull TextView tvRemarkCount,
      @NonNull TextView tvRemarkTip, @NonNull TextView tvSelectReasonRequiredMark,
      @NonNull TextView tvSelectReasonTip, @NonNull TextView tvTakePhotoTip) {
    this.rootView = rootView;
    this.clSelectLateReason = clSelectLateReason;
    this.etRemark = etRemark;
    this.imagePickerLayout = imagePickerLayout;
    this.ivMidJourneyPhotoGuide = ivMidJourneyPhotoGuide;
    this.tvCheckpointName = tvCheckpointName;
    this.tvConfirm = tvConfirm;
    this.tvEstimateTime = tvEstimateTime;
    this.tvLateReason = tvLateReason;
    this.tvOutsideCheckpointArea = tvOutsideCheckpointArea;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPhotoRequiredMark = tvPhotoRequiredMark;
    this.tvRemarkCount = tvRemarkCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received and cast, which is the top of the inflated
    // layout and not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static LhActivityMidJourneyAddRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given, so the parent only supplies
    // layout parameters and inflate returns the layout's own root rather than the parent; handing
    // the parent to bind instead would make the root cast and lookups run against the wrong view.
    View root = inflater.inflate(LayoutRes2.lh_activity_mid_journey_add_remark, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityMidJourneyAddRemarkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, which skips the constructor call; reaching the return at the end of the block means
    // all twenty-six lookups succeeded.
    missingId: {
      // The lookups run in constructor-parameter order, so when several views are absent only the
      // first one in this order is reported, here cl_checkpoint_name before anything else.
      id = ViewIds.cl_checkpoint_name;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type on assignment, so a view that has this id but a different class throws
      // ClassCastException here instead of being reported as missing.
      ConstraintLayout clCheckpointName = rootView.findViewById(id);
      if (clCheckpointName == null) {
        break missingId;
      }

      id = ViewIds.cl_estimated_check_in_time;
      ConstraintLayout clEstimatedCheckInTime = rootView.findViewById(id);
      if (clEstimatedCheckInTime == null) {
        break missingId;
      }

      id = ViewIds.cl_select_late_reason;
      ConstraintLayout clSelectLateReason = rootView.findViewById(id);
      if (clSelectLateReason == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container_photo;
      LinearLayout containerPhoto = rootView.findViewById(id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = ViewIds.container_remark;
      ConstraintLayout containerRemark = rootView.findViewById(id);
      if (containerRemark == null) {
        break missingId;
      }

      id = ViewIds.divider_checkpoint_name;
      View dividerCheckpointName = rootView.findViewById(id);
      if (dividerCheckpointName == null) {
        break missingId;
      }

      id = ViewIds.et_remark;
      FixedEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = ViewIds.image_picker_layout;
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_mid_journey_photo_guide;
      ImageView ivMidJourneyPhotoGuide = rootView.findViewById(id);
      if (ivMidJourneyPhotoGuide == null) {
        break missingId;
      }

      id = ViewIds.tv_checkpoint_name;
      TextView tvCheckpointName = rootView.findViewById(id);
      if (tvCheckpointName == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_estimate_time;
      TextView tvEstimateTime = rootView.findViewById(id);
      if (tvEstimateTime == null) {
        break missingId;
      }

      id = ViewIds.tv_estimate_time_tip;
      TextView tvEstimateTimeTip = rootView.findViewById(id);
      if (tvEstimateTimeTip == null) {
        break missingId;
      }

      id = ViewIds.tv_late_reason;
      TextView tvLateReason = rootView.findViewById(id);
      if (tvLateReason == null) {
        break missingId;
      }

      id = ViewIds.tv_name_tip;
      TextView tvNameTip = rootView.findViewById(id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = ViewIds.tv_outside_checkpoint_area;
      TextView tvOutsideCheckpointArea = rootView.findViewById(id);
      if (tvOutsideCheckpointArea == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_guide;
      TextView tvPhotoGuide = rootView.findViewById(id);
      if (tvPhotoGuide == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_guide_description;
      TextView tvPhotoGuideDescription = rootView.findViewById(id);
      if (tvPhotoGuideDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_required_mark;
      TextView tvPhotoRequiredMark = rootView.findViewById(id);
      if (tvPhotoRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_count;
      TextView tvRemarkCount = rootView.findViewById(id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_tip;
      TextView tvRemarkTip = rootView.findViewById(id);
      if (tvRemarkTip == null) {
        break missingId;
      }

      id = ViewIds.tv_select_reason_required_mark;
      TextView tvSelectReasonRequiredMark = rootView.findViewById(id);
      if (tvSelectReasonRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tv_select_reason_tip;
      TextView tvSelectReasonTip = rootView.findViewById(id);
      if (tvSelectReasonTip == null) {
        break missingId;
      }

      id = ViewIds.tv_take_photo_tip;
      TextView tvTakePhotoTip = rootView.findViewById(id);
      if (tvTakePhotoTip == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a RelativeLayout; any other root type throws
      // ClassCastException at this point, after all child lookups have already passed.
      return new LhActivityMidJourneyAddRemarkBinding((RelativeLayout) rootView, clCheckpointName,
          clEstimatedCheckInTime, clSelectLateReason, commonTitle, containerPhoto, containerRemark,
          dividerCheckpointName, etRemark, imagePickerLayout, ivMidJourneyPhotoGuide,
          tvCheckpointName, tvConfirm, tvEstimateTime, tvEstimateTimeTip, tvLateReason, tvNameTip,
          tvOutsideCheckpointArea, tvPhotoCount, tvPhotoGuide, tvPhotoGuideDescription,
          tvPhotoRequiredMark, tvRemarkCount, tvRemarkTip, tvSelectReasonRequiredMark,
          tvSelectReasonTip, tvTakePhotoTip);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name, so the message names the entry, for example tv_remark_count,
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
