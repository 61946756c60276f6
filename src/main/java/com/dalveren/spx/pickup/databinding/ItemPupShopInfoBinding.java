/*
 * Binds the shop-info row. inflate creates it and bind requires the divider, the shop check box
 * and the shop-id text before wrapping the root ConstraintLayout returned by getRoot.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPupShopInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPupShopInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CusCheckBox shopCompoundButton, @NonNull TextView tvShopId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPupShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row itself rather than the parent, which keeps bind searching the
    // right tree.
    View root = inflater.inflate(PickupLayoutRes.item_pup_shop_info, parent, false);
    if (attachToParent) {
      // With the flag true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPupShopInfoBinding bind(@NonNull View rootView) {
    // The three lookups are nested, so each later one runs only if the earlier ones succeed.
    int id = ViewIdResources.divider;
    View divider = rootView.findViewById(id);
    if (divider != null) {
      id = ViewIdResources.shop_compound_button;
      // A non-CusCheckBox view under this ID fails the cast with ClassCastException.
      CusCheckBox shopCompoundButton = (CusCheckBox) rootView.findViewById(id);
      if (shopCompoundButton != null) {
        id = ViewIdResources.tv_shop_id;
        TextView tvShopId = (TextView) rootView.findViewById(id);
        if (tvShopId != null) {
          // The root is cast only after all three children are found.
          return new ItemPupShopInfoBinding((ConstraintLayout) rootView, divider, shopCompoundButton, tvShopId);
        }
      }
    }
    // id names the first missing view. If shop_compound_button is absent, the message names it and
    // tv_shop_id is never looked up.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
