/*
 * Binds the group-list row with a close icon: a RelativeLayout root holding an ImageView, a
 * group-detail RelativeLayout and text views for buyer address, buyer name, order id and a return
 * tag. inflate builds the tree and defers to bind. bind checks the six children in a fixed order
 * and throws a NullPointerException naming the first missing one. The root is reused as
 * rootLayout, so getRoot and that argument refer to one object.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class ItemGroupListStyleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemGroupListStyleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlGroupDetail,
      @NonNull TextView tvBuyerAddress, @NonNull TextView tvBuyerName,
      @NonNull TextView tvOrderId, @NonNull TextView tvReturnTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a non-null parent provide layout parameters; addView then attaches
    // only on request and needs a non-null parent in that case.
    View root = inflater.inflate(LayoutIds.item_group_list_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported when several views are missing: the
    // close icon first and the return tag last.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.rl_group_detail;
      RelativeLayout rlGroupDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlGroupDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_address;
      TextView tvBuyerAddress = (TextView) rootView.findViewById(id);
      if (tvBuyerAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_name;
      TextView tvBuyerName = (TextView) rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // Checked last, so a missing return tag is reported only after every other child has been
      // found.
      id = ViewIds.tv_return_tag;
      TextView tvReturnTag = (TextView) rootView.findViewById(id);
      if (tvReturnTag == null) {
        break missingId;
      }

      // rootLayout is passed twice because it fills both the root and the root-layout parameters.
      return new ItemGroupListStyleBinding(rootLayout, ivClose, rootLayout, rlGroupDetail,
          tvBuyerAddress, tvBuyerName, tvOrderId, tvReturnTag);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
