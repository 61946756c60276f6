/*
 * Binds the item_p2p_earning_daily_sub layout, a ConstraintLayout with a divider, a spacer view
 * and three text views. bind checks the five children in a fixed order and stops at the first null
 * lookup. Only after all five are found does it cast the root and build the binding. inflate
 * inflates detached, attaches on request and delegates to bind, so both entry points enforce the
 * same checks.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemP2pEarningDailySubBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @Override
  @NonNull public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public ItemP2pEarningDailySubBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View space, @NonNull TextView tvAmount, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemP2pEarningDailySubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // space and divider only have to exist; their widget type is not checked beyond View.
      id = ViewIds.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child has been found when control reaches here; the cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemP2pEarningDailySubBinding((ConstraintLayout) rootView, divider, space,
          tvAmount, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemP2pEarningDailySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking not to attach lets the inflater build layout params from the
    // parent's type without adding the view yet.
    View root = inflater.inflate(LayoutIds.item_p2p_earning_daily_sub, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
