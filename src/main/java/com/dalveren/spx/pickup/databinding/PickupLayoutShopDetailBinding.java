/*
 * Gives typed access to the views of the shop detail layout, so callers can reach each child
 * through a field instead of searching the tree themselves. A binding comes either from inflate,
 * which builds the layout from PickupLayoutRes and then binds it, or from bind applied to a view
 * already built from that layout. bind resolves every required child by its ViewIdResources ID in
 * one fixed order and, only when all of them are present, hands them to the constructor, which
 * keeps them in final public fields. The first absent ID stops the search and is reported by
 * resource name in a NullPointerException, so bind never returns a binding with a missing view.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

/** Binding for pickup_layout_shop_detail */
public final class PickupLayoutShopDetailBinding implements ViewBinding {
  /**
   * Root of the layout and the same view handed to bind; bind casts it to ConstraintLayout, so the
   * layout's top element must be one or that cast throws ClassCastException.
   */
  @NonNull public final ConstraintLayout rootView;

  /**
   * This and the fields below hold descendants of rootView found by ID in bind; they are final, so
   * a binding points at the same view instances for its whole life.
   */
  @NonNull public final View bgItem;

  @NonNull public final CheckBox cbAsfAmountValue;

  @NonNull public final ConstraintLayout clAsfAmountInfo;

  @NonNull public final View divider2;

  @NonNull public final View guideAnchorShop;

  @NonNull public final ImageView ivMsg;

  @NonNull public final ImageView ivOperatingHours;

  @NonNull public final ImageView ivPhone;

  @NonNull public final ImageView ivToTip;

  @NonNull public final LinearLayout llOperatingHours;

  @NonNull public final LinearLayout llToInfo;

  @NonNull public final RecyclerView rvAsfInfo;

  @NonNull public final TextView tvAssignedToHint;

  @NonNull public final TextView tvAssignedToNumber;

  @NonNull public final TextView tvCustomerType;

  @NonNull public final TextView tvOnHoldCount;

  @NonNull public final TextView tvOnHoldTip;

  @NonNull public final TextView tvOperatingHours;

  @NonNull public final TextView tvPendingCount;

  @NonNull public final TextView tvPendingTip;

  @NonNull public final TextView tvPickedUpCount;

  @NonNull public final TextView tvRrTag;

  @NonNull public final TextView tvShopName;

  @NonNull public final TextView tvShopNumber;

  @NonNull public final TextView tvVolume;

  @NonNull public final TextView tvWeight;

  /**
   * Parameters follow bind's lookup order, with many View and TextView parameters side by side; a
   * reordering not mirrored in bind's call would still compile and silently put views into the
   * wrong fields.
   */
  public PickupLayoutShopDetailBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierShop,
      @NonNull Barrier barrierTagBottom,
      @NonNull View bgItem,
      @NonNull CheckBox cbAsfAmountValue,
      @NonNull ConstraintLayout clAsfAmountInfo,
      @NonNull View divider0,
      @NonNull View divider1,
      @NonNull View divider2,
      @NonNull View guideAnchorShop,
      @NonNull ImageView ivMsg,
      @NonNull ImageView ivOperatingHours,
      @NonNull ImageView ivPhone,
      @NonNull ImageView ivToTip,
      @NonNull LinearLayout llOperatingHours,
      @NonNull LinearLayout llToInfo,
      @NonNull RecyclerView rvAsfInfo,
      @NonNull Space space,
      @NonNull TextView tvAsfAmountHint,
      @NonNull TextView tvAssignedToHint,
      @NonNull TextView tvAssignedToNumber,
      @NonNull TextView tvCustomerType,
      @NonNull TextView tvOnHoldCount,
      @NonNull TextView tvOnHoldTip,
      @NonNull TextView tvOperatingHours,
      @NonNull TextView tvPendingCount,
      @NonNull TextView tvPendingTip,
      @NonNull TextView tvPickedUpCount,
      @NonNull TextView tvPickedUpTip,
      @NonNull TextView tvRrTag,
      @NonNull TextView tvSenderPayFlag,
      @NonNull TextView tvShopName,
      @NonNull TextView tvShopNumber,
      @NonNull TextView tvVolume,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.bgItem = bgItem;
    this.cbAsfAmountValue = cbAsfAmountValue;
    this.clAsfAmountInfo = clAsfAmountInfo;
    this.divider2 = divider2;
    this.guideAnchorShop = guideAnchorShop;
    this.ivMsg = ivMsg;
    this.ivOperatingHours = ivOperatingHours;
    this.ivPhone = ivPhone;
    this.ivToTip = ivToTip;
    this.llOperatingHours = llOperatingHours;
    this.llToInfo = llToInfo;
    this.rvAsfInfo = rvAsfInfo;
    this.tvAssignedToHint = tvAssignedToHint;
    this.tvAssignedToNumber = tvAssignedToNumber;
    this.tvCustomerType = tvCustomerType;
    this.tvOnHoldCount = tvOnHoldCount;
    this.tvOnHoldTip = tvOnHoldTip;
    this.tvOperatingHours = tvOperatingHours;
    this.tvPendingCount = tvPendingCount;
    this.tvPendingTip = tvPendingTip;
    this.tvPickedUpCount = tvPickedUpCount;
    this.tvRrTag = tvRrTag;
    this.tvShopName = tvShopName;
    this.tvShopNumber = tvShopNumber;
    this.tvVolume = tvVolume;
    this.tvWeight = tvWeight;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a fresh view tree from the shop detail layout and binds it; when attachToParent is
   * true, parent must be non-null because parent.addView is called on it directly.
   */
  @NonNull
  public static PickupLayoutShopDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind must search from; parent is still passed so the root gets layout params that suit
    // that container.
    android.view.View root =
        inflater.inflate(PickupLayoutRes.pickup_layout_shop_detail, parent, false);
    // The root is added at the end of parent's children, already carrying the layout params taken
    // from parent above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only locates views, never creates them: findViewById searches view and its descendants, so
   * view must be the root of a tree built from this layout.
   */
  @NonNull
  public static PickupLayoutShopDetailBinding bind(@NonNull View view) {
    // Set before each lookup, so when the block below is left early it still holds the ID of the
    // view that was not found.
    int id;
    // A labeled block replaces nested checks: any failed lookup breaks to the error path after it,
    // while success leaves through the return at its end, so the code after the block runs only
    // for a missing view. The label and the String declared later share the name missingId without
    // clashing, since Java keeps labels and variables apart.
    missingId:
    {
      // Checks run top to bottom and stop at the first failure; if both tv_pending_tip and
      // tv_weight were absent, only tv_pending_tip would be reported. Every check must pass,
      // barriers, dividers and space included.
      id = ViewIdResources.barrier_shop;
      Barrier barrierShop = view.findViewById(id);
      if (barrierShop == null) {
        break missingId;
      }

      id = ViewIdResources.barrier_tag_bottom;
      Barrier barrierTagBottom = view.findViewById(id);
      if (barrierTagBottom == null) {
        break missingId;
      }

      id = ViewIdResources.bg_item;
      View bgItem = view.findViewById(id);
      if (bgItem == null) {
        break missingId;
      }

      id = ViewIdResources.cb_asf_amount_value;
      CheckBox cbAsfAmountValue = view.findViewById(id);
      if (cbAsfAmountValue == null) {
        break missingId;
      }

      id = ViewIdResources.cl_asf_amount_info;
      ConstraintLayout clAsfAmountInfo = view.findViewById(id);
      if (clAsfAmountInfo == null) {
        break missingId;
      }

      id = ViewIdResources.divider0;
      View divider0 = view.findViewById(id);
      if (divider0 == null) {
        break missingId;
      }

      id = ViewIdResources.divider1;
      View divider1 = view.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIdResources.divider2;
      View divider2 = view.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIdResources.guide_anchor_shop;
      View guideAnchorShop = view.findViewById(id);
      if (guideAnchorShop == null) {
        break missingId;
      }

      id = ViewIdResources.iv_msg;
      ImageView ivMsg = view.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = ViewIdResources.iv_operating_hours;
      ImageView ivOperatingHours = view.findViewById(id);
      if (ivOperatingHours == null) {
        break missingId;
      }

      id = ViewIdResources.iv_phone;
      ImageView ivPhone = view.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIdResources.iv_to_tip;
      ImageView ivToTip = view.findViewById(id);
      if (ivToTip == null) {
        break missingId;
      }

      id = ViewIdResources.ll_operating_hours;
      LinearLayout llOperatingHours = view.findViewById(id);
      if (llOperatingHours == null) {
        break missingId;
      }

      id = ViewIdResources.ll_to_info;
      LinearLayout llToInfo = view.findViewById(id);
      if (llToInfo == null) {
        break missingId;
      }

      id = ViewIdResources.rv_asf_info;
      RecyclerView rvAsfInfo = view.findViewById(id);
      if (rvAsfInfo == null) {
        break missingId;
      }

      id = ViewIdResources.space;
      Space space = view.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIdResources.tv_asf_amount_hint;
      TextView tvAsfAmountHint = view.findViewById(id);
      if (tvAsfAmountHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_assigned_to_hint;
      TextView tvAssignedToHint = view.findViewById(id);
      if (tvAssignedToHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_assigned_to_number;
      TextView tvAssignedToNumber = view.findViewById(id);
      if (tvAssignedToNumber == null) {
        break missingId;
      }

      id = ViewIdResources.tv_customer_type;
      TextView tvCustomerType = view.findViewById(id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = ViewIdResources.tv_on_hold_count;
      TextView tvOnHoldCount = view.findViewById(id);
      if (tvOnHoldCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_on_hold_tip;
      TextView tvOnHoldTip = view.findViewById(id);
      if (tvOnHoldTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_operating_hours;
      TextView tvOperatingHours = view.findViewById(id);
      if (tvOperatingHours == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pending_count;
      TextView tvPendingCount = view.findViewById(id);
      if (tvPendingCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pending_tip;
      TextView tvPendingTip = view.findViewById(id);
      if (tvPendingTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_picked_up_count;
      TextView tvPickedUpCount = view.findViewById(id);
      if (tvPickedUpCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_picked_up_tip;
      TextView tvPickedUpTip = view.findViewById(id);
      if (tvPickedUpTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_rr_tag;
      TextView tvRrTag = view.findViewById(id);
      if (tvRrTag == null) {
        break missingId;
      }

      id = ViewIdResources.tv_sender_pay_flag;
      TextView tvSenderPayFlag = view.findViewById(id);
      if (tvSenderPayFlag == null) {
        break missingId;
      }

      id = ViewIdResources.tv_shop_name;
      TextView tvShopName = view.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = ViewIdResources.tv_shop_number;
      TextView tvShopNumber = view.findViewById(id);
      if (tvShopNumber == null) {
        break missingId;
      }

      id = ViewIdResources.tv_volume;
      TextView tvVolume = view.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      id = ViewIdResources.tv_weight;
      TextView tvWeight = view.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only after every lookup found its view; the argument list must match the
      // constructor's parameter order one for one.
      return new PickupLayoutShopDetailBinding(
          (ConstraintLayout) view,
          barrierShop,
          barrierTagBottom,
          bgItem,
          cbAsfAmountValue,
          clAsfAmountInfo,
          divider0,
          divider1,
          divider2,
          guideAnchorShop,
          ivMsg,
          ivOperatingHours,
          ivPhone,
          ivToTip,
          llOperatingHours,
          llToInfo,
          rvAsfInfo,
          space,
          tvAsfAmountHint,
          tvAssignedToHint,
          tvAssignedToNumber,
          tvCustomerType,
          tvOnHoldCount,
          tvOnHoldTip,
          tvOperatingHours,
          tvPendingCount,
          tvPendingTip,
          tvPickedUpCount,
          tvPickedUpTip,
          tvRrTag,
          tvSenderPayFlag,
          tvShopName,
          tvShopNumber,
          tvVolume,
          tvWeight);
    }
    // Turns the numeric ID left in id into its full resource name of the form package:id/entry, so
    // the message names the view, for example ending in id/tv_weight when that view is absent.
    String missingId = view.getResources().getResourceName(id);
    // Throwing here keeps bind's result non-null, so a broken layout fails at bind time instead of
    // at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
