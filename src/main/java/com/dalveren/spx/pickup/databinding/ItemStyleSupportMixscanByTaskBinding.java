/*
 * Binds a RelativeLayout-rooted task row with a CusCheckBox, an arrow ImageView and the
 * tv_order_count, tv_time and tv_title text views. inflate builds the tree and hands it to bind,
 * which checks the five IDs in turn. If one is missing, bind throws with that view's resource name
 * instead of returning a partial binding.
 */
package com.dalveren.spx.pickup.databinding;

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
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemStyleSupportMixscanByTaskBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemStyleSupportMixscanByTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull CusCheckBox compoundButton, @NonNull ImageView ivArrow,
      @NonNull TextView tvOrderCount, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleSupportMixscanByTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, then added to parent only when attachToParent is true. A
    // null parent is valid only in the false case.
    View root = inflater.inflate(PickupLayoutRes.item_style_support_mixscan_by_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleSupportMixscanByTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the throw below can name the view not found. With
    // compound_button and iv_arrow present but tv_order_count missing, the message carries
    // tv_order_count's name.
    missingId: {
      id = ViewIdResources.compound_button;
      // If the view with this ID is of any other type, the cast throws ClassCastException rather
      // than the missing-view error.
      CusCheckBox compoundButton = (CusCheckBox) rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIdResources.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_count;
      TextView tvOrderCount = (TextView) rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIdResources.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemStyleSupportMixscanByTaskBinding((RelativeLayout) rootView, compoundButton,
          ivArrow, tvOrderCount, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
