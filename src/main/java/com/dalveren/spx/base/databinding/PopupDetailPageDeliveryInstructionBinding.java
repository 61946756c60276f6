/*
 * Binds the delivery instruction popup layout, a LinearLayout root with six required child views
 * besides the root itself. inflate produces the tree and calls bind. bind checks the ids in
 * alphabetical order and either builds the binding or throws naming the first absent id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class PopupDetailPageDeliveryInstructionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupDetailPageDeliveryInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerRemark, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvDeliveryInstruction, @NonNull TextView tvInstruction,
      @NonNull TextView tvReceiverRemark, @NonNull TextView tvReceiverRemarkTag,
      @NonNull TextView tvReceptionistTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDetailPageDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind must receive; parent still
    // supplies the layout params.
    View root = inflater.inflate(LayoutIds.popup_detail_page_delivery_instruction, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation and still before bind runs, so a missing id
      // throws after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDetailPageDeliveryInstructionBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.divider_remark;
      View dividerRemark = rootView.findViewById(id);
      if (dividerRemark == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a looked-up child, so it needs no null check.
      // The cast runs after divider_remark is found, so a root of another class throws
      // ClassCastException here, before the remaining lookups.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.tv_delivery_instruction;
      TextView tvDeliveryInstruction = rootView.findViewById(id);
      if (tvDeliveryInstruction == null) {
        break missingId;
      }

      id = ViewIds.tv_instruction;
      TextView tvInstruction = rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = ViewIds.tv_receiver_remark;
      TextView tvReceiverRemark = rootView.findViewById(id);
      if (tvReceiverRemark == null) {
        break missingId;
      }

      id = ViewIds.tv_receiver_remark_tag;
      TextView tvReceiverRemarkTag = rootView.findViewById(id);
      if (tvReceiverRemarkTag == null) {
        break missingId;
      }

      id = ViewIds.tv_receptionist_tag;
      TextView tvReceptionistTag = rootView.findViewById(id);
      if (tvReceptionistTag == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, once as rootView and once as rootLayout.
      return new PopupDetailPageDeliveryInstructionBinding((LinearLayout) rootView, dividerRemark,
          rootLayout, tvDeliveryInstruction, tvInstruction, tvReceiverRemark, tvReceiverRemarkTag,
          tvReceptionistTag);
    }
    // For example, if tv_receiver_remark is absent, id was set to that value just before the
    // break, so the message ends in id/tv_receiver_remark even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
