/*
 * Binds the quick task info layout, rooted in a ConstraintLayout, to typed references for its
 * title, buttons, image views, rows and text views. inflate creates the tree unattached, attaches
 * it to parent only on request, and passes the root to bind. bind searches twenty IDs one after
 * another and stops at the first that finds nothing, throwing with that ID's resource name.
 * Otherwise it casts the root and builds the binding, which stores the root and the views it
 * exposes as public final fields.
 */
package com.dalveren.spx.pickup.databinding;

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

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityQuickTaskInfoBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PdaTextView btnNegative;

  @NonNull
  public final PdaTextView btnPositive;

  /**
   * common_title must be a CommonTitle in this layout, while other bindings in this package read
   * the same ID name as ScCommonTitle; a mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final CommonTitle commonTitle;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout flBtn;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivOrderList;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final RelativeLayout rlSeller;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvSellerDesc;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSellerPhone;

  public ActivityQuickTaskInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdaTextView btnNegative, @NonNull PdaTextView btnPositive,
      @NonNull CommonTitle commonTitle, @NonNull ConstraintLayout contentContainer,
      @NonNull View divider1, @NonNull ConstraintLayout flBtn, @NonNull ImageView ivMap,
      @NonNull ImageView ivMsg, @NonNull ImageView ivOrderList, @NonNull ImageView ivPhone,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llCreateTime,
      @NonNull LinearLayout llOrderCount, @NonNull RelativeLayout rlSeller,
      @NonNull TextView tvAddress, @NonNull TextView tvCreateTime, @NonNull TextView tvOrderCount,
      @NonNull TextView tvSellerDesc, @NonNull TextView tvSellerName,
      @NonNull TextView tvSellerPhone) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.commonTitle = commonTitle;
    this.contentContainer = contentContainer;
    this.flBtn = flBtn;
    this.ivMap = ivMap;
    this.ivMsg = ivMsg;
    this.ivOrderList = ivOrderList;
    this.ivPhone = ivPhone;
    this.llAddress = llAddress;
    this.llCreateTime = llCreateTime;
    this.rlSeller = rlSeller;
    this.tvAddress = tvAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderCount = tvOrderCount;
    this.tvSellerDesc = tvSellerDesc;
    this.tvSellerName = tvSellerName;
    this.tvSellerPhone = tvSellerPhone;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, so bind searches and casts the
    // right view.
    View root = inflater.inflate(PickupLayoutRes.activity_quick_task_info, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickTaskInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run top to bottom: if btn_positive and tv_seller_phone are both absent, only
    // btn_positive is reported and the eighteen IDs after it are not searched.
    missingId: {
      id = ViewIdResources.btn_negative;
      PdaTextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = ViewIdResources.btn_positive;
      PdaTextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      // Typed as CommonTitle, so the unchecked assignment throws ClassCastException if the view
      // under this ID is of another class.
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIdResources.divider1;
      // Declared as plain View, so any view class under divider1 passes; only a missing view
      // fails.
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIdResources.fl_btn;
      ConstraintLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = ViewIdResources.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = ViewIdResources.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = ViewIdResources.iv_order_list;
      ImageView ivOrderList = rootView.findViewById(id);
      if (ivOrderList == null) {
        break missingId;
      }

      id = ViewIdResources.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIdResources.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = ViewIdResources.ll_create_time;
      LinearLayout llCreateTime = rootView.findViewById(id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = ViewIdResources.ll_order_count;
      // ll_order_count must exist even though no field of the binding refers to it.
      LinearLayout llOrderCount = rootView.findViewById(id);
      if (llOrderCount == null) {
        break missingId;
      }

      id = ViewIdResources.rl_seller;
      RelativeLayout rlSeller = rootView.findViewById(id);
      if (rlSeller == null) {
        break missingId;
      }

      id = ViewIdResources.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIdResources.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_seller_desc;
      TextView tvSellerDesc = rootView.findViewById(id);
      if (tvSellerDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_seller_name;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = ViewIdResources.tv_seller_phone;
      TextView tvSellerPhone = rootView.findViewById(id);
      if (tvSellerPhone == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityQuickTaskInfoBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          commonTitle, contentContainer, divider1, flBtn, ivMap, ivMsg, ivOrderList, ivPhone,
          llAddress, llCreateTime, llOrderCount, rlSeller, tvAddress, tvCreateTime, tvOrderCount,
          tvSellerDesc, tvSellerName, tvSellerPhone);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
