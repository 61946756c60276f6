/*
 * Binds the item_daily_cod_order_checkable layout to a RelativeLayout root. inflate builds it from
 * LayoutIds.item_daily_cod_order_checkable, and bind checks six children in a fixed order before
 * wrapping the root: a CusCheckBox, a plain View, an ImageView and three TextViews. getRoot
 * returns that root, and any absent child makes bind throw a NullPointerException.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemDailyCodOrderCheckableBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemDailyCodOrderCheckableBinding(@NonNull RelativeLayout rootView,
      @NonNull CusCheckBox compoundButton, @NonNull View divider, @NonNull ImageView ivArrow,
      @NonNull TextView tvAmount, @NonNull TextView tvDay, @NonNull TextView tvNum) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyCodOrderCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_daily_cod_order_checkable, parent, false);
    // Attaching happens after inflation, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyCodOrderCheckableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves the failing ID in place. With
    // compound_button, divider and iv_arrow present but tv_amount absent, the message ends with
    // tv_amount's resource name and later views are never searched.
    missingId: {
      id = ViewIds.compound_button;
      // findViewById is generic, so a view of another type under this ID fails with
      // ClassCastException.
      CusCheckBox compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = ViewIds.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast fails if the root is not a RelativeLayout.
      return new ItemDailyCodOrderCheckableBinding((RelativeLayout) rootView, compoundButton,
          divider, ivArrow, tvAmount, tvDay, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
