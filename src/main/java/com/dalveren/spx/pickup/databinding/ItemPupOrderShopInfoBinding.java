/*
 * Binds the item_pup_order_shop_info layout, a LinearLayout that must contain one TextView with
 * the id item_pup_shope_info. inflate builds the view and delegates to bind, which performs the
 * single lookup and builds the binding.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes2;

public final class ItemPupOrderShopInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPupOrderShopInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPupShopeInfo) {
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
    // Inflating with parent but attachToRoot false gives the view parent-appropriate layout
    // params. The optional addView below then needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.item_pup_order_shop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPupOrderShopInfoBinding bind(@NonNull View rootView) {
    // There is only one required view, so no labeled block is needed, and the failure is reported
    // right at the check.
    int id = IdRes2.item_pup_shope_info;
    TextView itemPupShopeInfo = rootView.findViewById(id);
    if (itemPupShopeInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException once the lookup has
    // succeeded.
    return new ItemPupOrderShopInfoBinding((LinearLayout) rootView, itemPupShopeInfo);
  }
}
