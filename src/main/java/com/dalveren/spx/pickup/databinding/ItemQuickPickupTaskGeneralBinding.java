/*
 * Binds a ConstraintLayout-rooted task row holding a CusCheckBox, a divider, an arrow image, the
 * ll_order_count LinearLayout and seven text views, and builds the binding only once every one
 * resolves. inflate creates the tree and defers to bind. bind checks the IDs in a fixed order and
 * treats the root itself as rootLayout without a lookup. On the first absent ID it throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.dalveren.spx.pickup.databinding;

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

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemQuickPickupTaskGeneralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemQuickPickupTaskGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox compoundButton, @NonNull ConstraintLayout rootLayout,
      @NonNull View divider, @NonNull ImageView ivArrow, @NonNull LinearLayout llOrderCount,
      @NonNull TextView tvAddress, @NonNull TextView tvNonShopeeFlag,
      @NonNull TextView tvOnholdCount, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPickupTag, @NonNull TextView tvSellerName,
      @NonNull TextView tvTaskNumber) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickPickupTaskGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it.
    // attachToParent true with a null parent then throws at addView.
    View root = inflater.inflate(PickupLayoutRes.item_quick_pickup_task_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPickupTaskGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id on the first missing view. For
    // example, if compound_button resolves but iv_arrow does not, divider is checked next and then
    // iv_arrow ends the block with id equal to ViewIdResources.iv_arrow.
    missingId: {
      id = ViewIdResources.compound_button;
      CusCheckBox compoundButton = (CusCheckBox) rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      // rootLayout needs no ID lookup or null check because it is the root itself. The cast runs
      // after compound_button has been found and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIdResources.ll_order_count;
      LinearLayout llOrderCount = (LinearLayout) rootView.findViewById(id);
      if (llOrderCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIdResources.tv_non_shopee_flag;
      TextView tvNonShopeeFlag = (TextView) rootView.findViewById(id);
      if (tvNonShopeeFlag == null) {
        break missingId;
      }

      id = ViewIdResources.tv_onhold_count;
      TextView tvOnholdCount = (TextView) rootView.findViewById(id);
      if (tvOnholdCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_num;
      TextView tvOrderNum = (TextView) rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pickup_tag;
      TextView tvPickupTag = (TextView) rootView.findViewById(id);
      if (tvPickupTag == null) {
        break missingId;
      }

      id = ViewIdResources.tv_seller_name;
      TextView tvSellerName = (TextView) rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = ViewIdResources.tv_task_number;
      TextView tvTaskNumber = (TextView) rootView.findViewById(id);
      if (tvTaskNumber == null) {
        break missingId;
      }

      // rootLayout fills both the root and rootLayout parameters, so both refer to the same view
      // object.
      return new ItemQuickPickupTaskGeneralBinding(rootLayout, compoundButton,
          rootLayout, divider, ivArrow, llOrderCount, tvAddress, tvNonShopeeFlag, tvOnholdCount,
          tvOrderNum, tvPickupTag, tvSellerName, tvTaskNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
