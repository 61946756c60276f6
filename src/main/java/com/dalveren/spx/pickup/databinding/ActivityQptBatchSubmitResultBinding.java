/*
 * Binds the activity_qpt_batch_submit_result layout, rooted in a RelativeLayout. inflate builds
 * the tree and passes it to bind, which requires twelve child views in a fixed order and throws
 * for the first one not found. Six of them are kept as fields: commonTitle, tvGoNext, tvResult and
 * the three scan count text views. The container, the divider, the image and the three tip text
 * views are only checked for presence.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityQptBatchSubmitResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final TextView tvGoNext;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScanFail;

  @NonNull
  public final TextView tvScanSuccess;

  @NonNull
  public final TextView tvScanTotal;

  /**
   * Receives all twelve children but assigns only the six fields above plus the root. The
   * remaining arguments are not retained.
   */
  public ActivityQptBatchSubmitResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ConstraintLayout containerScanCountInfo,
      @NonNull View divider1, @NonNull ImageView ivResult, @NonNull TextView tvGoNext,
      @NonNull TextView tvResult, @NonNull TextView tvScanFail, @NonNull TextView tvScanFailTip,
      @NonNull TextView tvScanSuccess, @NonNull TextView tvScanSuccessTip,
      @NonNull TextView tvScanTotal, @NonNull TextView tvScanTotalTip) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.tvGoNext = tvGoNext;
    this.tvResult = tvResult;
    this.tvScanFail = tvScanFail;
    this.tvScanSuccess = tvScanSuccess;
    this.tvScanTotal = tvScanTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQptBatchSubmitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent supplied for layout params; attaching happens explicitly
    // below, before bind.
    View root = inflater.inflate(PickupLayoutRes.activity_qpt_batch_submit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQptBatchSubmitResultBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id tracks the current lookup so that the break reports it. A layout lacking only
      // tv_scan_total_tip passes the first eleven lookups, and the message names
      // tv_scan_total_tip.
      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.container_scan_count_info;
      // container_scan_count_info must be a ConstraintLayout even though the root is a
      // RelativeLayout. A view of another class fails this cast.
      ConstraintLayout containerScanCountInfo = (ConstraintLayout) rootView.findViewById(id);
      if (containerScanCountInfo == null) {
        break missingId;
      }

      id = ViewIdResources.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIdResources.iv_result;
      ImageView ivResult = (ImageView) rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = ViewIdResources.tv_go_next;
      TextView tvGoNext = (TextView) rootView.findViewById(id);
      if (tvGoNext == null) {
        break missingId;
      }

      id = ViewIdResources.tv_result;
      TextView tvResult = (TextView) rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_fail;
      TextView tvScanFail = (TextView) rootView.findViewById(id);
      if (tvScanFail == null) {
        break missingId;
      }

      // The tip views are required even though they are not stored. Removing one from the layout
      // makes bind throw.
      id = ViewIdResources.tv_scan_fail_tip;
      TextView tvScanFailTip = (TextView) rootView.findViewById(id);
      if (tvScanFailTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_success;
      TextView tvScanSuccess = (TextView) rootView.findViewById(id);
      if (tvScanSuccess == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_success_tip;
      TextView tvScanSuccessTip = (TextView) rootView.findViewById(id);
      if (tvScanSuccessTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_total;
      TextView tvScanTotal = (TextView) rootView.findViewById(id);
      if (tvScanTotal == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_total_tip;
      TextView tvScanTotalTip = (TextView) rootView.findViewById(id);
      if (tvScanTotalTip == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityQptBatchSubmitResultBinding((RelativeLayout) rootView, commonTitle,
          containerScanCountInfo, divider1, ivResult, tvGoNext, tvResult, tvScanFail,
          tvScanFailTip, tvScanSuccess, tvScanSuccessTip, tvScanTotal, tvScanTotalTip);
    }
    // getResourceName converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
