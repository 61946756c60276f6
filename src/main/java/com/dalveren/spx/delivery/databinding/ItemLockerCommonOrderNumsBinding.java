/*
 * Binds the locker order-count row, exposing an end divider and two text views, a description and
 * a number, as public final fields. inflate builds the tree from the layout resource and always
 * finishes through bind. bind resolves the children in the order divider, description, number, and
 * throws a NullPointerException naming the first one it cannot find. The binding wraps the root
 * ConstraintLayout and returns it from getRoot.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class ItemLockerCommonOrderNumsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by the end_divider id, so a layout that only has a plain divider id fails the bind.
   */
  @NonNull
  public final View endDivider;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderNum;

  /**
   * Assigns the views unchanged, so the fields are exactly the objects the caller or bind passed
   * in.
   */
  public ItemLockerCommonOrderNumsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View endDivider, @NonNull TextView tvOrderDesc, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.endDivider = endDivider;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockerCommonOrderNumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned binding always wraps the item
    // root and never the parent.
    View root = inflater.inflate(LayoutIds.item_locker_common_order_nums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockerCommonOrderNumsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both text views are missing, the error names tv_order_desc because it is checked before
    // tv_order_num.
    missingId: {
      id = ViewIds.end_divider;
      View endDivider = rootView.findViewById(id);
      if (endDivider == null) {
        break missingId;
      }

      id = ViewIds.tv_order_desc;
      TextView tvOrderDesc = (TextView) rootView.findViewById(id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_order_num;
      TextView tvOrderNum = (TextView) rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      return new ItemLockerCommonOrderNumsBinding((ConstraintLayout) rootView, endDivider,
          tvOrderDesc, tvOrderNum);
    }
    // Only reached by a break, never after a successful return, so id always names a view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
