/*
 * Binds the item_pup_order_shop_info layout, whose LinearLayout root must contain a text view with
 * the id item_pup_shope_info. inflate creates the layout and hands it to bind, which checks that
 * this view exists before it builds the binding.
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

public final class ItemPupOrderShopInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Keeps only the root, which getRoot returns.
   */
  public ItemPupOrderShopInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView shopInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPupOrderShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_pup_order_shop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPupOrderShopInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.item_pup_shope_info;
      TextView shopInfo = rootView.findViewById(id);
      if (shopInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new ItemPupOrderShopInfoBinding((LinearLayout) rootView, shopInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
