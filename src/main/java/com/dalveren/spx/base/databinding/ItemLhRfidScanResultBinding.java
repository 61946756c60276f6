/*
 * Binds the item_lh_rfid_scan_result row, whose ConstraintLayout root holds a FlowLabelLayout, an
 * icon ImageView, a LinearLayout exception hint, a spacer View and three text views. inflate
 * creates the tree from the layout resource, attaches it only when requested, and passes it to
 * bind. bind verifies the seven children in a fixed sequence and throws NullPointerException
 * naming the first missing id. It builds the binding only after all seven checks pass.
 */
package com.dalveren.spx.base.databinding;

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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.FlowLabelLayout;

public final class ItemLhRfidScanResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLhRfidScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLabelLayout flowLabelLayoutUnLoadException, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llUnLoadExceptionHint, @NonNull View space,
      @NonNull TextView tvLhToId, @NonNull TextView tvScanResultFlag, @NonNull TextView tvScanTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLhRfidScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching applies the parent's layout params to the
    // root. addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_lh_rfid_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLhRfidScanResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Every search first records its id, so a null result breaks out with id naming that view. For
    // example, a layout lacking iv_icon fails on the second lookup, and ll_unLoad_exception_hint
    // onward are never searched.
    missingId: {
      id = ViewIds.flow_label_layout_unLoad_exception;
      FlowLabelLayout flowLabelLayoutUnLoadException = rootView.findViewById(id);
      if (flowLabelLayoutUnLoadException == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_unLoad_exception_hint;
      LinearLayout llUnLoadExceptionHint = rootView.findViewById(id);
      if (llUnLoadExceptionHint == null) {
        break missingId;
      }

      id = ViewIds.space;
      // space is typed as a plain View, so only its presence is checked, not its widget class.
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_lh_to_id;
      TextView tvLhToId = rootView.findViewById(id);
      if (tvLhToId == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_result_flag;
      TextView tvScanResultFlag = rootView.findViewById(id);
      if (tvScanResultFlag == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_time;
      TextView tvScanTime = rootView.findViewById(id);
      if (tvScanTime == null) {
        break missingId;
      }

      // This line runs only when all seven lookups returned views. A root that is not a
      // ConstraintLayout fails the cast with ClassCastException.
      return new ItemLhRfidScanResultBinding((ConstraintLayout) rootView,
          flowLabelLayoutUnLoadException, ivIcon, llUnLoadExceptionHint, space, tvLhToId,
          tvScanResultFlag, tvScanTime);
    }
    // getResourceName maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
