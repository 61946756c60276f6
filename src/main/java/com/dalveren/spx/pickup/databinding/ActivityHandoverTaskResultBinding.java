/*
 * Binds the views of the handover task result layout to typed fields, so callers can reach them
 * without repeated lookups. Callers either use inflate, which builds the view tree from the layout
 * and then binds it, or call bind on a tree they already hold. bind looks up each required id in a
 * fixed order and throws on the first one it cannot find, so any object it returns holds only
 * non-null views. The root must be a ConstraintLayout, and bind casts it once and passes it as
 * both the root and the layout argument.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ActivityHandoverTaskResultBinding implements ViewBinding {
  /**
   * The outermost view of the bound tree, which getRoot returns; bind sets it to the same
   * ConstraintLayout it was given.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout cslHandoverDetail;

  @NonNull public final ImageView ivStatus;

  @NonNull public final TextView tvBackToHandover;

  @NonNull public final TextView tvCheckDetail;

  @NonNull public final TextView tvDesc;

  @NonNull public final TextView tvHandoverCount;

  @NonNull public final TextView tvHandoverStation;

  /**
   * Only the views assigned below become fields; the divider, guideline and description labels are
   * accepted here and required by bind but are not kept.
   */
  public ActivityHandoverTaskResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout cslHandoverDetail,
      @NonNull View dividerGeneral, @NonNull ImageView ivStatus, @NonNull TextView tvBackToHandover,
      @NonNull TextView tvCheckDetail, @NonNull TextView tvDesc, @NonNull TextView tvHandoverCount,
      @NonNull TextView tvHandoverCountDesc, @NonNull TextView tvHandoverStation,
      @NonNull TextView tvHandoverToDesc, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.cslHandoverDetail = cslHandoverDetail;
    this.ivStatus = ivStatus;
    this.tvBackToHandover = tvBackToHandover;
    this.tvCheckDetail = tvCheckDetail;
    this.tvDesc = tvDesc;
    this.tvHandoverCount = tvHandoverCount;
    this.tvHandoverStation = tvHandoverStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandoverTaskResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root layout params suited to
    // parent without adding it; the add happens next only when asked, and bind runs afterwards on
    // the same tree.
    View root = inflater.inflate(PickupLayoutRes.activity_handover_task_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverTaskResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id it was looking for; reaching the return means every view was found.
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIdResources.csl_handover_detail;
      ConstraintLayout cslHandoverDetail = rootView.findViewById(id);
      if (cslHandoverDetail == null) {
        break missingId;
      }

      id = ViewIdResources.dividerGeneral;
      View dividerGeneral = rootView.findViewById(id);
      if (dividerGeneral == null) {
        break missingId;
      }

      id = ViewIdResources.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = ViewIdResources.tv_back_to_handover;
      TextView tvBackToHandover = rootView.findViewById(id);
      if (tvBackToHandover == null) {
        break missingId;
      }

      id = ViewIdResources.tv_check_detail;
      TextView tvCheckDetail = rootView.findViewById(id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = ViewIdResources.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_count;
      TextView tvHandoverCount = rootView.findViewById(id);
      if (tvHandoverCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_count_desc;
      TextView tvHandoverCountDesc = rootView.findViewById(id);
      if (tvHandoverCountDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_station;
      TextView tvHandoverStation = rootView.findViewById(id);
      if (tvHandoverStation == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_to_desc;
      TextView tvHandoverToDesc = rootView.findViewById(id);
      if (tvHandoverToDesc == null) {
        break missingId;
      }

      id = ViewIdResources.vertical_guideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // rootLayout fills both the root and the layout argument, because the layout's outer
      // ConstraintLayout is the root itself.
      return new ActivityHandoverTaskResultBinding(rootLayout, rootLayout, cslHandoverDetail,
          dividerGeneral, ivStatus, tvBackToHandover, tvCheckDetail, tvDesc, tvHandoverCount,
          tvHandoverCountDesc, tvHandoverStation, tvHandoverToDesc, verticalGuideline);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tv_desc
    // gives a message ending in id/tv_desc instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
