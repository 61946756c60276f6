/*
 * Builds the result-header item view: inflate creates the tree from
 * PickupLayoutRes.item_pickup_result_header and passes it to bind. bind looks up twelve child
 * views by id and builds the binding only when every one is found. If any is absent, bind throws a
 * NullPointerException that names that view's resource. A layout that drops or renames a view
 * therefore fails at bind time, not later on. The outer LinearLayout is the only view the binding
 * stores, and getRoot returns it.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupResultHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPickupResultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout scanCountInfo, @NonNull LinearLayout taskHeader,
      @NonNull View divider1, @NonNull ImageView ivResult, @NonNull TextView tvGoNext,
      @NonNull TextView tvResult, @NonNull TextView tvScanFail, @NonNull TextView tvScanFailTip,
      @NonNull TextView tvScanSuccess, @NonNull TextView tvScanSuccessTip,
      @NonNull TextView tvScanTotal, @NonNull TextView tvScanTotalTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent with attachToParent false, so the parent still
    // supplies the root's layout parameters. The root is then attached separately below. A true
    // flag with a null parent fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupResultHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its findViewById call, so a null result leaves id holding that
    // view's resource id when the block is left. For example, if container_task_header is absent,
    // id is left at that id and the ten lookups after it never run.
    missingId: {
      id = ViewIdResources.container_scan_count_info;
      ConstraintLayout scanCountInfo = rootView.findViewById(id);
      if (scanCountInfo == null) {
        break missingId;
      }

      id = ViewIdResources.container_task_header;
      LinearLayout taskHeader = rootView.findViewById(id);
      if (taskHeader == null) {
        break missingId;
      }

      id = ViewIdResources.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIdResources.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = ViewIdResources.tv_go_next;
      TextView tvGoNext = rootView.findViewById(id);
      if (tvGoNext == null) {
        break missingId;
      }

      id = ViewIdResources.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_fail;
      TextView tvScanFail = rootView.findViewById(id);
      if (tvScanFail == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_fail_tip;
      TextView tvScanFailTip = rootView.findViewById(id);
      if (tvScanFailTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_success;
      TextView tvScanSuccess = rootView.findViewById(id);
      if (tvScanSuccess == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_success_tip;
      TextView tvScanSuccessTip = rootView.findViewById(id);
      if (tvScanSuccessTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_total;
      TextView tvScanTotal = rootView.findViewById(id);
      if (tvScanTotal == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_total_tip;
      TextView tvScanTotalTip = rootView.findViewById(id);
      if (tvScanTotalTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws a
      // ClassCastException here, even when every child view was found.
      return new ItemPickupResultHeaderBinding((LinearLayout) rootView, scanCountInfo, taskHeader,
          divider1, ivResult, tvGoNext, tvResult, tvScanFail, tvScanFailTip, tvScanSuccess,
          tvScanSuccessTip, tvScanTotal, tvScanTotalTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not among the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
