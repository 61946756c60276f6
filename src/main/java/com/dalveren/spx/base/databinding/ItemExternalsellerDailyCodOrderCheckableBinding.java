/*
 * Binds a RelativeLayout row with six required children: two TextViews for amount and day, an
 * order-number TextView, a CusCheckBox, a divider View and an arrow ImageView. inflate creates the
 * row against the parent, adds it only on request, then calls bind. bind checks the children in a
 * fixed order and throws a NullPointerException naming the first one not found; when all are
 * present it builds the binding, and getRoot returns the RelativeLayout.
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

public final class ItemExternalsellerDailyCodOrderCheckableBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemExternalsellerDailyCodOrderCheckableBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView codAsfAmount, @NonNull CusCheckBox compoundButton, @NonNull View divider,
      @NonNull ImageView ivArrow, @NonNull TextView tvDay, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExternalsellerDailyCodOrderCheckableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(LayoutIds.item_externalseller_daily_cod_order_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExternalsellerDailyCodOrderCheckableBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // id is assigned before every lookup so a break carries the id of the view just searched;
      // the first missing child in this order is the one reported.
      id = ViewIds.cod_asf_amount;
      TextView codAsfAmount = rootView.findViewById(id);
      if (codAsfAmount == null) {
        break missingId;
      }

      id = ViewIds.compound_button;
      // findViewById is generic, so the cast to CusCheckBox happens at this assignment and throws
      // ClassCastException if the view with this id is of another class.
      CusCheckBox compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Looked up as a plain View, so any widget type under this id satisfies the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = ViewIds.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException for any
      // root other than RelativeLayout.
      return new ItemExternalsellerDailyCodOrderCheckableBinding((RelativeLayout) rootView,
          codAsfAmount, compoundButton, divider, ivArrow, tvDay, tvOrderNum);
    }
    // Example: if the first four children exist but tv_day does not, id is ViewIds.tv_day at the
    // break and tv_order_num is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
