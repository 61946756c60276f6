/*
 * Checks the return receiver detail layout MergeLayouts.item_return_receiver_detail and exposes
 * its ConstraintLayout root. inflate builds the layout and passes it to bind, which requires
 * twelve child views by ID, among them a ReturnNestedRecycleView under rv_order_list. Lookups run
 * in a fixed order, and the first missing one ends them with a NullPointerException naming its ID.
 * The root is cast only after all twelve are found.
 */
package com.dalveren.spx.merge.databinding;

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

import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;
import com.dalveren.spx.merge.widget.ReturnNestedRecycleView;

public final class ItemReturnReceiverDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores only the root; none of the twelve view arguments is checked here, so bind is the path
   * that guarantees they exist.
   */
  public ItemReturnReceiverDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bgItem,
      @NonNull View divider, @NonNull ImageView ivMsg, @NonNull ImageView ivPhone,
      @NonNull LinearLayout llTag, @NonNull ReturnNestedRecycleView rvOrderList,
      @NonNull TextView tvAsfFlag, @NonNull TextView tvReceiverName,
      @NonNull TextView tvReceiverNumber, @NonNull TextView tvRsfFlag, @NonNull TextView tvSpFlag,
      @NonNull TextView tvToReturnNumber) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnReceiverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MergeLayouts.item_return_receiver_detail, parent, false);
    // attachToParent true requires a non-null parent, which is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnReceiverDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Order of the checks: bg_item, divider, iv_msg, iv_phone, ll_tag, rv_order_list, then the six
    // text views from tv_asf_flag to tv_to_return_number; if both bg_item and divider are missing,
    // only bg_item is reported.
    missingId: {
      id = ResourceIds.bg_item;
      View bgItem = rootView.findViewById(id);
      if (bgItem == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = ResourceIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ResourceIds.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = ResourceIds.rv_order_list;
      // A view under rv_order_list that is not a ReturnNestedRecycleView throws ClassCastException
      // at this assignment rather than failing the null check.
      ReturnNestedRecycleView rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = ResourceIds.tv_asf_flag;
      TextView tvAsfFlag = rootView.findViewById(id);
      if (tvAsfFlag == null) {
        break missingId;
      }

      id = ResourceIds.tv_receiver_name;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = ResourceIds.tv_receiver_number;
      TextView tvReceiverNumber = rootView.findViewById(id);
      if (tvReceiverNumber == null) {
        break missingId;
      }

      id = ResourceIds.tv_rsf_flag;
      TextView tvRsfFlag = rootView.findViewById(id);
      if (tvRsfFlag == null) {
        break missingId;
      }

      id = ResourceIds.tv_sp_flag;
      TextView tvSpFlag = rootView.findViewById(id);
      if (tvSpFlag == null) {
        break missingId;
      }

      id = ResourceIds.tv_to_return_number;
      TextView tvToReturnNumber = rootView.findViewById(id);
      if (tvToReturnNumber == null) {
        break missingId;
      }

      // Only here is the root cast, so a root that is not a ConstraintLayout fails with
      // ClassCastException after every lookup succeeded.
      return new ItemReturnReceiverDetailBinding((ConstraintLayout) rootView, bgItem, divider,
          ivMsg, ivPhone, llTag, rvOrderList, tvAsfFlag, tvReceiverName, tvReceiverNumber, tvRsfFlag,
          tvSpFlag, tvToReturnNumber);
    }
    // Reached through a break alone; id is the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
