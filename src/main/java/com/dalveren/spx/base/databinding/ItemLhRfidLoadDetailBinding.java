/*
 * Binds the item_lh_rfid_load_detail row, whose ConstraintLayout root contains an exception-hint
 * container, a FlowLabelLayout, a plain divider View and four text views. inflate creates the tree
 * from the layout resource, optionally adds it to the parent, then calls bind. bind requires all
 * seven children and reports the first missing one by resource name through NullPointerException.
 * getRoot returns the root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.FlowLabelLayout;

public final class ItemLhRfidLoadDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLhRfidLoadDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUnLoadExceptionHint,
      @NonNull FlowLabelLayout flowLabelLayoutUnLoadException, @NonNull View splitLine,
      @NonNull TextView tvFailReason, @NonNull TextView tvLhToId, @NonNull TextView tvRemark,
      @NonNull TextView tvToDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLhRfidLoadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params for the root. Attaching is done separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_lh_rfid_load_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLhRfidLoadDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // The lookup order fixes which view is reported: id is overwritten before each search, so
    // breaking out leaves it on the failing one. If both tv_remark and tv_to_desc were missing,
    // only tv_remark, searched first, would be named.
    missingId: {
      id = ViewIds.cl_unLoad_exception_hint;
      ConstraintLayout clUnLoadExceptionHint = rootView.findViewById(id);
      if (clUnLoadExceptionHint == null) {
        break missingId;
      }

      id = ViewIds.flow_label_layout_unLoad_exception;
      FlowLabelLayout flowLabelLayoutUnLoadException = rootView.findViewById(id);
      if (flowLabelLayoutUnLoadException == null) {
        break missingId;
      }

      id = ViewIds.split_line;
      // split_line is fetched as a plain View, so any widget type under that id satisfies the
      // check.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = ViewIds.tv_fail_reason;
      TextView tvFailReason = rootView.findViewById(id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = ViewIds.tv_lh_to_id;
      TextView tvLhToId = rootView.findViewById(id);
      if (tvLhToId == null) {
        break missingId;
      }

      id = ViewIds.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = ViewIds.tv_to_desc;
      TextView tvToDesc = rootView.findViewById(id);
      if (tvToDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after every
      // child lookup has passed.
      return new ItemLhRfidLoadDetailBinding((ConstraintLayout) rootView, clUnLoadExceptionHint,
          flowLabelLayoutUnLoadException, splitLine, tvFailReason, tvLhToId, tvRemark, tvToDesc);
    }
    // The resource name replaces the raw integer id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
