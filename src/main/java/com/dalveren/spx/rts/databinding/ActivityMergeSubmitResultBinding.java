/*
 * Binds the merge-submit-result screen layout to typed view references. inflate() inflates the
 * layout and hands its root to bind(), which looks up each required child by ID and passes them to
 * the constructor, where they become final fields. The lookups run in a fixed order inside one
 * labeled block, and the first absent view ends that block so the shared id variable can name it
 * in a NullPointerException. The root must be a RelativeLayout, because bind() casts it before
 * constructing the instance.
 */
package com.dalveren.spx.rts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityMergeSubmitResultBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final LinearLayout containerPendingOrders;

  @NonNull public final LinearLayout containerSubmitResult;

  @NonNull public final ImageView ivIcon1;

  @NonNull public final ImageView ivIcon2;

  @NonNull public final ImageView ivOrderState;

  @NonNull public final LinearLayout llBtn;

  @NonNull public final Space spaceAboveResult;

  @NonNull public final Space spaceBelowResult;

  @NonNull public final TextView tvContinue;

  @NonNull public final PdaTextView tvNegative;

  @NonNull public final TextView tvNow;

  @NonNull public final TextView tvOrderNumber1;

  @NonNull public final TextView tvOrderNumber2;

  @NonNull public final TextView tvOrderState;

  @NonNull public final TextView tvTitleHit1;

  @NonNull public final TextView tvTitleHit2;

  /**
   * Copies each argument into the field of the same name without checking anything, so the
   * non-null guarantee comes only from the caller, normally bind().
   */
  public ActivityMergeSubmitResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerPendingOrders,
      @NonNull LinearLayout containerSubmitResult, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivOrderState,
      @NonNull LinearLayout llBtn, @NonNull Space spaceAboveResult,
      @NonNull Space spaceBelowResult, @NonNull TextView tvContinue,
      @NonNull PdaTextView tvNegative, @NonNull TextView tvNow,
      @NonNull TextView tvOrderNumber1, @NonNull TextView tvOrderNumber2,
      @NonNull TextView tvOrderState, @NonNull TextView tvSuccessOrderTip,
      @NonNull TextView tvTitleHit1, @NonNull TextView tvTitleHit2) {
    this.rootView = rootView;
    this.containerPendingOrders = containerPendingOrders;
    this.containerSubmitResult = containerSubmitResult;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivOrderState = ivOrderState;
    this.llBtn = llBtn;
    this.spaceAboveResult = spaceAboveResult;
    this.spaceBelowResult = spaceBelowResult;
    this.tvContinue = tvContinue;
    this.tvNegative = tvNegative;
    this.tvNow = tvNow;
    this.tvOrderNumber1 = tvOrderNumber1;
    this.tvOrderNumber2 = tvOrderNumber2;
    this.tvOrderState = tvOrderState;
    this.tvTitleHit1 = tvTitleHit1;
    this.tvTitleHit2 = tvTitleHit2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false so the returned view is the layout's own root
   * rather than parent, while parent still supplies the layout parameters; attaching is then done
   * by hand. A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityMergeSubmitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(RtsLayouts.activity_merge_submit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMergeSubmitResultBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves the block with id still holding the lookup that failed, and reaching the
    // return means every view was found. For example, if tv_now is absent, the lookups through
    // tv_negative succeed, id is left at ViewIds.tv_now, and the exception names that resource;
    // the views after it are never looked up.
    missingId: {
      id = ViewIds.container_pending_orders;
      LinearLayout containerPendingOrders = rootView.findViewById(id);
      if (containerPendingOrders == null) {
        break missingId;
      }

      id = ViewIds.container_submit_result;
      LinearLayout containerSubmitResult = rootView.findViewById(id);
      if (containerSubmitResult == null) {
        break missingId;
      }

      id = ViewIds.iv_icon_1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = ViewIds.iv_icon_2;
      ImageView ivIcon2 = rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = ViewIds.iv_order_state;
      ImageView ivOrderState = rootView.findViewById(id);
      if (ivOrderState == null) {
        break missingId;
      }

      id = ViewIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIds.space_above_result;
      Space spaceAboveResult = rootView.findViewById(id);
      if (spaceAboveResult == null) {
        break missingId;
      }

      id = ViewIds.space_below_result;
      Space spaceBelowResult = rootView.findViewById(id);
      if (spaceBelowResult == null) {
        break missingId;
      }

      id = ViewIds.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      PdaTextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_now;
      TextView tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      id = ViewIds.tv_order_number_1;
      TextView tvOrderNumber1 = rootView.findViewById(id);
      if (tvOrderNumber1 == null) {
        break missingId;
      }

      id = ViewIds.tv_order_number_2;
      TextView tvOrderNumber2 = rootView.findViewById(id);
      if (tvOrderNumber2 == null) {
        break missingId;
      }

      id = ViewIds.tv_order_state;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = ViewIds.tv_success_order_tip;
      TextView tvSuccessOrderTip = rootView.findViewById(id);
      if (tvSuccessOrderTip == null) {
        break missingId;
      }

      id = ViewIds.tv_title_hit_1;
      TextView tvTitleHit1 = rootView.findViewById(id);
      if (tvTitleHit1 == null) {
        break missingId;
      }

      id = ViewIds.tv_title_hit_2;
      TextView tvTitleHit2 = rootView.findViewById(id);
      if (tvTitleHit2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // throws ClassCastException at this point instead of the missing-view error.
      return new ActivityMergeSubmitResultBinding((RelativeLayout) rootView,
          containerPendingOrders, containerSubmitResult, ivIcon1, ivIcon2, ivOrderState, llBtn,
          spaceAboveResult, spaceBelowResult, tvContinue, tvNegative, tvNow, tvOrderNumber1,
          tvOrderNumber2, tvOrderState, tvSuccessOrderTip, tvTitleHit1, tvTitleHit2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // carries a readable name such as the one for id/tv_now rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required view fail when it is bound, instead of at a
    // later access to one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
