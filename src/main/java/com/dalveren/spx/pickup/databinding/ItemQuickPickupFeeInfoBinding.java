/*
 * Binds a ConstraintLayout-rooted fee row once five views are found in turn: the
 * cb_asf_amount_value check box, divider_asf, the rv_asf_info list, space and tv_asf_amount_hint.
 * inflate always goes through bind, so both paths fail the same way when the layout lacks one of
 * them.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemQuickPickupFeeInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemQuickPickupFeeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAsfAmountValue, @NonNull View dividerAsf,
      @NonNull RecyclerView rvAsfInfo, @NonNull View space, @NonNull TextView tvAsfAmountHint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickPickupFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and then added with addView, so attaching happens in one
    // place. A null parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(PickupLayoutRes.item_quick_pickup_fee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPickupFeeInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends either in the return or in a break that leaves id on the view not
    // found. For example, a layout missing only space reaches the throw with id equal to
    // ViewIdResources.space.
    missingId: {
      id = ViewIdResources.cb_asf_amount_value;
      // If a view with this ID exists but is not a CheckBox, the cast throws ClassCastException,
      // and the case is not reported as a missing view.
      CheckBox cbAsfAmountValue = (CheckBox) rootView.findViewById(id);
      if (cbAsfAmountValue == null) {
        break missingId;
      }

      id = ViewIdResources.divider_asf;
      View dividerAsf = rootView.findViewById(id);
      if (dividerAsf == null) {
        break missingId;
      }

      id = ViewIdResources.rv_asf_info;
      RecyclerView rvAsfInfo = (RecyclerView) rootView.findViewById(id);
      if (rvAsfInfo == null) {
        break missingId;
      }

      id = ViewIdResources.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIdResources.tv_asf_amount_hint;
      TextView tvAsfAmountHint = (TextView) rootView.findViewById(id);
      if (tvAsfAmountHint == null) {
        break missingId;
      }

      return new ItemQuickPickupFeeInfoBinding((ConstraintLayout) rootView, cbAsfAmountValue,
          dividerAsf, rvAsfInfo, space, tvAsfAmountHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
