/*
 * Binds the item_receiver_remark layout, a ConstraintLayout root that holds a custom check box, a
 * remark edit field and two text views. inflate creates the tree and passes it to bind. bind
 * confirms that all four views exist, in a fixed order, before it constructs the binding, and
 * throws with the resource name of the first one that is absent. The binding exposes the root
 * through getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemReceiverRemarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemReceiverRemarkBinding(@NonNull ConstraintLayout rootView, @NonNull CusCheckBox cb,
      @NonNull EditText etAddRemark, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkCount) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiverRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_receiver_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiverRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The check box is looked up under the id compound_button, not under an id named after the
      // field, so the layout must use that id for bind to succeed. If the view under that id is
      // not a CusCheckBox, the implicit cast on assignment throws ClassCastException.
      id = ViewIds.compound_button;
      CusCheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = ViewIds.et_add_remark;
      EditText etAddRemark = rootView.findViewById(id);
      if (etAddRemark == null) {
        break missingId;
      }

      id = ViewIds.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_count;
      TextView tvRemarkCount = rootView.findViewById(id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      // Reached only when all four views were found; casting the root to ConstraintLayout is the
      // last step.
      return new ItemReceiverRemarkBinding((ConstraintLayout) rootView, cb, etAddRemark, tvRemark,
          tvRemarkCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
