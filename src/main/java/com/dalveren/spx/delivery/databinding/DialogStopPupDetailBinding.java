/*
 * Binds the dialog_stop_pup_detail layout. inflate creates the tree and bind checks seventeen
 * child ids in a fixed order: layouts, images, spacer and divider views, and text fields. The
 * first id that is not found stops the checks, and a NullPointerException names its resource
 * entry. When every view is found, the constructor receives them all together with the root
 * LinearLayout, and getRoot returns that root.
 */
package com.dalveren.spx.delivery.databinding;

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

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DialogStopPupDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogStopPupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clViewAll, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivNavigationView, @NonNull ImageView ivPhone,
      @NonNull LinearLayout llHeader, @NonNull View space, @NonNull View titleSpace,
      @NonNull TextView tvAddress, @NonNull TextView tvOrderId, @NonNull TextView tvOrderType,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvRouterId, @NonNull TextView tvStatus,
      @NonNull TextView tvStopName, @NonNull TextView tvViewAll, @NonNull View vDivider,
      @NonNull View vStopDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopPupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but told not to attach the view, so
    // attaching stays under the control of attachToParent below.
    View root = inflater.inflate(LayoutIds.dialog_stop_pup_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopPupDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the error.
    int id;
    // Breaking out of this label skips construction and goes to the throw, with id holding the id
    // that was being searched. For example, a layout with everything up to ll_header but no space
    // view leaves id as ViewIds.space.
    missingId: {
      id = ViewIds.cl_view_all;
      // findViewById also matches the root itself and any descendant. The result is cast to the
      // declared type on assignment, so a same-id view of another class throws ClassCastException.
      ConstraintLayout clViewAll = rootView.findViewById(id);
      if (clViewAll == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ViewIds.iv_navigation_view;
      ImageView ivNavigationView = rootView.findViewById(id);
      if (ivNavigationView == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.ll_header;
      // This is a LinearLayout found inside the tree, separate from the root LinearLayout passed
      // as rootView.
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = ViewIds.space;
      // Declared as plain View, so any widget class carrying this id passes; only its absence
      // stops the binding.
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.title_space;
      View titleSpace = rootView.findViewById(id);
      if (titleSpace == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_order_type;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_router_id;
      TextView tvRouterId = rootView.findViewById(id);
      if (tvRouterId == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_stop_name;
      TextView tvStopName = rootView.findViewById(id);
      if (tvStopName == null) {
        break missingId;
      }

      id = ViewIds.tv_view_all;
      TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = ViewIds.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = ViewIds.v_stop_divider;
      View vStopDivider = rootView.findViewById(id);
      if (vStopDivider == null) {
        break missingId;
      }

      // Construction happens only after all seventeen lookups return non-null. The cast requires
      // the inflated top element to be a LinearLayout.
      return new DialogStopPupDetailBinding((LinearLayout) rootView, clViewAll, ivArrowRight,
          ivNavigationView, ivPhone, llHeader, space, titleSpace, tvAddress, tvOrderId, tvOrderType,
          tvPhoneNumber, tvRouterId, tvStatus, tvStopName, tvViewAll, vDivider, vStopDivider);
    }
    // Converts the last attempted id into its full package:type/entry resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
