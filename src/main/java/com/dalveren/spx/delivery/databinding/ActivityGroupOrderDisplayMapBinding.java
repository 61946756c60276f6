/*
 * Wraps the group-order map layout in a holder of typed view references. inflate builds the view
 * tree from the layout resource, can add it to a parent, and passes it to bind. bind looks up each
 * required child by ID in a fixed order and only builds the holder when every one is found.
 * Callers then read the root and four children through public final fields, and getRoot returns
 * that same root. If any of the nine looked-up IDs is absent, bind throws instead of returning a
 * partly filled holder.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ActivityGroupOrderDisplayMapBinding implements ViewBinding {

  /**
   * Root of the tree. bind casts the view it is given to ConstraintLayout, so a layout whose top
   * view has another class fails there with ClassCastException.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clNoNetworkHint;

  @NonNull public final CommonTitle commonTitle;

  @NonNull public final LinearLayout llBtnContainer;

  @NonNull public final TextView tvHint;

  public ActivityGroupOrderDisplayMapBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoNetworkHint,
      @NonNull CommonTitle commonTitle,
      @NonNull FrameLayout container,
      @NonNull FrameLayout flHint,
      @NonNull HorizontalScrollView horizontalScrollview,
      @NonNull ImageView ivIconAlert,
      @NonNull LinearLayout llBtnContainer,
      @NonNull TextView tvHint,
      @NonNull TextView tvNoNetworkHint) {
    this.rootView = rootView;
    this.clNoNetworkHint = clNoNetworkHint;
    this.commonTitle = commonTitle;
    this.llBtnContainer = llBtnContainer;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupOrderDisplayMapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, but the
    // view is not added yet. The caller must pass a non-null parent whenever attachToParent is
    // true, because addView is then called on it directly.
    View root =
        inflater.inflate(
            LayoutIds.activity_group_order_display_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupOrderDisplayMapBinding bind(@NonNull View rootView) {
    // Each step stores the ID before its lookup. When a lookup returns null and the block is left,
    // id therefore still holds the first view in this order that was not found.
    int id;
    missingId:
    {
      id = ViewIds.cl_no_network_hint;
      // findViewById searches rootView and all its descendants, and the result is cast to the
      // declared type. A view with the right ID but another class throws ClassCastException rather
      // than leaving the block.
      ConstraintLayout clNoNetworkHint = rootView.findViewById(id);
      if (clNoNetworkHint == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.fl_hint;
      FrameLayout flHint = rootView.findViewById(id);
      if (flHint == null) {
        break missingId;
      }

      id = ViewIds.horizontal_scrollview;
      HorizontalScrollView horizontalScrollview = rootView.findViewById(id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = ViewIds.iv_icon_alert;
      ImageView ivIconAlert = rootView.findViewById(id);
      if (ivIconAlert == null) {
        break missingId;
      }

      id = ViewIds.ll_btn_container;
      LinearLayout llBtnContainer = rootView.findViewById(id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_no_network_hint;
      TextView tvNoNetworkHint = rootView.findViewById(id);
      if (tvNoNetworkHint == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The arguments are positional and match the
      // constructor's parameter order.
      return new ActivityGroupOrderDisplayMapBinding((ConstraintLayout) rootView, clNoNetworkHint,
          commonTitle, container, flHint, horizontalScrollview, ivIconAlert, llBtnContainer, tvHint,
          tvNoNetworkHint);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing tv_hint is reported as a name ending in id/tv_hint rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
