/*
 * Binds the checkable pickup type header. inflate builds it and bind requires six children in a
 * fixed order: the select-all check box, the title space, the collection text, the collection tip,
 * the title and the total amount. Finding all six yields a holder whose getRoot returns the
 * LinearLayout root.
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

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupTypeCheckableHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPickupTypeCheckableHeaderBinding(@NonNull LinearLayout rootView, @NonNull CusCheckBox cbSelectAll,
      @NonNull View spaceTitle, @NonNull TextView tvCollection, @NonNull TextView tvCollectionTip,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupTypeCheckableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the returned view the header itself, which bind then searches.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_type_checkable_header, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupTypeCheckableHeaderBinding bind(@NonNull View rootView) {
    int id = ViewIdResources.cb_select_all;
    // A view with this ID that is not a CusCheckBox fails the cast with ClassCastException rather
    // than reaching the missing-view message.
    CusCheckBox cbSelectAll = (CusCheckBox) rootView.findViewById(id);
    if (cbSelectAll != null) {
      id = ViewIdResources.space_title;
      View spaceTitle = rootView.findViewById(id);
      if (spaceTitle != null) {
        id = ViewIdResources.tv_collection;
        TextView tvCollection = (TextView) rootView.findViewById(id);
        if (tvCollection != null) {
          id = ViewIdResources.tv_collection_tip;
          TextView tvCollectionTip = (TextView) rootView.findViewById(id);
          if (tvCollectionTip != null) {
            id = ViewIdResources.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle != null) {
              id = ViewIdResources.tv_total_amount;
              TextView tvTotalAmount = (TextView) rootView.findViewById(id);
              if (tvTotalAmount != null) {
                // The root is cast to LinearLayout only once every child is found, so a wrong root
                // type shows up only when the layout is otherwise complete.
                return new ItemPickupTypeCheckableHeaderBinding((LinearLayout) rootView, cbSelectAll, spaceTitle,
                    tvCollection, tvCollectionTip, tvTitle, tvTotalAmount);
              }
            }
          }
        }
      }
    }
    // id holds the ID of the first failed lookup. If tv_collection_tip is missing, the message
    // names it and tv_title and tv_total_amount go unchecked.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
