/*
 * Binds the dialog_stop_detail_for_sea_region layout. inflate inflates it and passes the tree to
 * bind, which checks thirteen child ids in turn. bind stops at the first absent one and reports
 * its resource name in a NullPointerException. Only a tree with every one of them present reaches
 * the constructor, which keeps the root LinearLayout that getRoot returns through the ViewBinding
 * interface.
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

public final class DialogStopDetailForSeaRegionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogStopDetailForSeaRegionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOrderAmount, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clViewAll, @NonNull View divider, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivArrowRightTop, @NonNull ImageView ivPhone, @NonNull TextView tvAddress,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvPhoneNumber, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalOrderCount, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopDetailForSeaRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params; false keeps the
    // inflater from attaching the view, so the root it returns is the layout's own top view.
    View root = inflater.inflate(LayoutIds.dialog_stop_detail_for_sea_region, parent, false);
    // When attachToParent is true, the root is added as the parent's last child; when it is false,
    // the caller must add the view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopDetailForSeaRegionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the error.
    int id;
    // Every lookup sets id before searching, and a null result breaks out of this block to the
    // throw below. For example, if iv_arrow_right is found but iv_arrow_right_top is not, id is
    // left as ViewIds.iv_arrow_right_top and the error names that entry, not the earlier ones.
    missingId: {
      id = ViewIds.cl_order_amount;
      // A view that carries this id but is of a different class fails the cast on assignment with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout clOrderAmount = rootView.findViewById(id);
      if (clOrderAmount == null) {
        break missingId;
      }

      id = ViewIds.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = ViewIds.cl_view_all;
      ConstraintLayout clViewAll = rootView.findViewById(id);
      if (clViewAll == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow_right_top;
      ImageView ivArrowRightTop = rootView.findViewById(id);
      if (ivArrowRightTop == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_order_amount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_total_order_count;
      TextView tvTotalOrderCount = rootView.findViewById(id);
      if (tvTotalOrderCount == null) {
        break missingId;
      }

      id = ViewIds.tv_view_all;
      TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast assumes the layout's top element
      // is a LinearLayout.
      return new DialogStopDetailForSeaRegionBinding((LinearLayout) rootView, clOrderAmount, clTitle,
          clViewAll, divider, ivArrowRight, ivArrowRightTop, ivPhone, tvAddress, tvOrderAmount,
          tvPhoneNumber, tvTitle, tvTotalOrderCount, tvViewAll);
    }
    // The id left over from the failed lookup is resolved to its package:type/entry resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
