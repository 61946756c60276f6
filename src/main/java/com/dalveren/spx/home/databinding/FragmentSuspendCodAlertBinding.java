/*
 * Binds the suspend-COD alert layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * inflate builds the tree from LayoutIds.fragment_suspend_cod_alert and passes it to bind. bind
 * looks up a container, two text views and a PdaTextView, and either returns a binding exposing
 * all four or throws naming the first missing ID.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentSuspendCodAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCodInfo;

  @NonNull
  public final TextView tvCodAmount;

  @NonNull
  public final TextView tvCodOrders;

  /**
   * Typed as PdaTextView, so the view found under tv_confirm must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PdaTextView tvConfirm;

  public FragmentSuspendCodAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCodInfo, @NonNull TextView tvCodAmount,
      @NonNull TextView tvCodOrders, @NonNull PdaTextView tvConfirm) {
    this.rootView = rootView;
    this.llCodInfo = llCodInfo;
    this.tvCodAmount = tvCodAmount;
    this.tvCodOrders = tvCodOrders;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null because it receives the new root through
   * addView.
   */
  @NonNull
  public static FragmentSuspendCodAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout's own root, which bind
    // needs as its argument.
    View root = inflater.inflate(LayoutIds.fragment_suspend_cod_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuspendCodAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so leaving the block through a break keeps the ID
    // of the first missing view, checked in the order ll_cod_info, tv_cod_amount, tv_cod_orders,
    // tv_confirm.
    missingId: {
      id = HomeViewIds.ll_cod_info;
      LinearLayout llCodInfo = rootView.findViewById(id);
      if (llCodInfo == null) {
        break missingId;
      }

      id = HomeViewIds.tv_cod_amount;
      TextView tvCodAmount = rootView.findViewById(id);
      if (tvCodAmount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_cod_orders;
      TextView tvCodOrders = rootView.findViewById(id);
      if (tvCodOrders == null) {
        break missingId;
      }

      id = HomeViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type, or this cast throws
      // ClassCastException.
      return new FragmentSuspendCodAlertBinding((LinearLayout) rootView, llCodInfo, tvCodAmount,
          tvCodOrders, tvConfirm);
    }
    // Translates the failing ID into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
