/*
 * Binds the return order detail screen layout. inflate() inflates the layout and passes its root
 * to bind(), which looks up each required child by ID in a fixed order, wraps the layout_tag view
 * in its own ItemTagBinding, and then calls the constructor. Any absent view stops the lookups,
 * and the shared id variable names it in a NullPointerException. The instance keeps only the root
 * LinearLayout as a field, so getRoot() is the only view it exposes.
 */
package com.dalveren.spx.rts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.databinding.ItemTagBinding;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * The root must be a LinearLayout, since bind() casts it to that type when constructing the
 * instance.
 */
public final class ActivityReturnOrderDetailBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * Takes one argument per bound view, in the order bind() looks them up, and assigns rootView
   * alone.
   */
  public ActivityReturnOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGroupOrderCount, @NonNull ScCommonTitle commonTitle,
      @NonNull View divider, @NonNull FrameLayout fragmentContainer, @NonNull CheckBox ivExpend,
      @NonNull ImageView ivHeaderArrow, @NonNull ImageView ivMap, @NonNull ImageView ivMsg,
      @NonNull ImageView ivPhone, @NonNull CustomItemView layoutShipFee,
      @NonNull CustomItemView layoutShipWeight, @NonNull ItemTagBinding layoutTag,
      @NonNull LinearLayout llGroupOrderCounts, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout rlStatusHeader, @NonNull TextView tv3plTn,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderCountTitle,
      @NonNull TextView tvOrderId, @NonNull TextView tvPodStatus, @NonNull PdaTextView tvPositive,
      @NonNull TextView tvSellerAddress, @NonNull TextView tvSellerName,
      @NonNull TextView tvSellerPhone, @NonNull TextView tvStatusHeader) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater makes it return the layout's own root instead of parent, and
   * parent still supplies layout parameters; the attach is then done explicitly and requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityReturnOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(RtsLayouts.activity_return_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnOrderDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Any break leaves id holding the ID whose lookup returned null, and the code after the block
    // turns that ID into the exception message; only a full pass reaches the return.
    missingId: {
      id = ViewIds.cl_group_order_count;
      ConstraintLayout clGroupOrderCount = rootView.findViewById(id);
      if (clGroupOrderCount == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // iv_expend is assigned to a CheckBox variable, and findViewById's generic result is cast on
      // assignment, so a view of another class with this ID throws ClassCastException rather than
      // being reported as missing.
      id = ViewIds.iv_expend;
      CheckBox ivExpend = rootView.findViewById(id);
      if (ivExpend == null) {
        break missingId;
      }

      id = ViewIds.iv_header_arrow;
      ImageView ivHeaderArrow = rootView.findViewById(id);
      if (ivHeaderArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = ViewIds.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.layout_ship_fee;
      CustomItemView layoutShipFee = rootView.findViewById(id);
      if (layoutShipFee == null) {
        break missingId;
      }

      id = ViewIds.layout_ship_weight;
      CustomItemView layoutShipWeight = rootView.findViewById(id);
      if (layoutShipWeight == null) {
        break missingId;
      }

      id = ViewIds.layout_tag;
      // Fetched as a plain View so that it can be handed to ItemTagBinding.bind, which runs only
      // after the null check and before any later lookup such as ll_group_order_counts.
      View layoutTag = rootView.findViewById(id);
      if (layoutTag == null) {
        break missingId;
      }
      ItemTagBinding binding_layoutTag = ItemTagBinding.bind(layoutTag);

      id = ViewIds.ll_group_order_counts;
      LinearLayout llGroupOrderCounts = rootView.findViewById(id);
      if (llGroupOrderCounts == null) {
        break missingId;
      }

      id = ViewIds.main_layout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_status_header;
      RelativeLayout rlStatusHeader = rootView.findViewById(id);
      if (rlStatusHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_3pl_tn;
      TextView tv3plTn = rootView.findViewById(id);
      if (tv3plTn == null) {
        break missingId;
      }

      id = ViewIds.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = ViewIds.tv_order_count_title;
      TextView tvOrderCountTitle = rootView.findViewById(id);
      if (tvOrderCountTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_pod_status;
      TextView tvPodStatus = rootView.findViewById(id);
      if (tvPodStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_seller_address;
      TextView tvSellerAddress = rootView.findViewById(id);
      if (tvSellerAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_seller_name;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = ViewIds.tv_seller_phone;
      TextView tvSellerPhone = rootView.findViewById(id);
      if (tvSellerPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_status_header;
      TextView tvStatusHeader = rootView.findViewById(id);
      if (tvStatusHeader == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityReturnOrderDetailBinding((LinearLayout) rootView, clGroupOrderCount,
          commonTitle, divider, fragmentContainer, ivExpend, ivHeaderArrow, ivMap, ivMsg, ivPhone,
          layoutShipFee, layoutShipWeight, binding_layoutTag, llGroupOrderCounts, mainLayout,
          rlStatusHeader, tv3plTn, tvOrderCount, tvOrderCountTitle, tvOrderId, tvPodStatus,
          tvPositive, tvSellerAddress, tvSellerName, tvSellerPhone, tvStatusHeader);
    }
    // For example, if only tv_seller_phone is absent, id stays at ViewIds.tv_seller_phone,
    // tv_status_header is never looked up, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
