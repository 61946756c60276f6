/*
 * Wraps a menu footer entry with a ConstraintLayout root, an icon with its background, a tip
 * image, a dot-count text and a title. inflate builds it from item_menu_footer, and bind checks
 * five children in a fixed order. The first absent child makes bind throw a NullPointerException
 * naming it, so a layout change that drops any of these ids breaks bind.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemMenuFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMenuFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull View iconBackground,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTip,
      @NonNull TextView tvDotCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. It must be non-null whenever attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(LayoutIds.item_menu_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuFooterBinding bind(@NonNull View rootView) {
    // The ConstraintLayout cast precedes all lookups, so a wrong root type is reported as
    // ClassCastException before any missing id.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run icon_background, iv_icon, iv_tip, tv_dot_count, tv_title. With iv_tip and
    // tv_title both absent, for example, the message names iv_tip.
    missingId: {
      id = HomeViewIds.icon_background;
      // icon_background is fetched as a plain View, so its concrete type in the layout is not
      // constrained.
      View iconBackground = rootView.findViewById(id);
      if (iconBackground == null) {
        break missingId;
      }

      id = HomeViewIds.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = HomeViewIds.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      // tv_dot_count must be a TextView. A different view class with this id throws
      // ClassCastException at the assignment.
      id = HomeViewIds.tv_dot_count;
      TextView tvDotCount = rootView.findViewById(id);
      if (tvDotCount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootLayout is passed for both rootView and rootLayout, so the two refer to one view.
      return new ItemMenuFooterBinding(rootLayout, rootLayout, iconBackground, ivIcon, ivTip,
          tvDotCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
