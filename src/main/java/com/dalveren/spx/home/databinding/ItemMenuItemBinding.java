/*
 * Wraps a menu row under a RelativeLayout root with a count area, several icons, a label
 * container, hint, guide and title texts, and a red-dot view. inflate builds it from
 * item_menu_item, and bind walks twelve child lookups in a fixed order. The first absent child
 * ends bind with a NullPointerException naming its resource. The binding is built only when every
 * child exists.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemMenuItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCount, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView countArrow, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCountIcon, @NonNull ImageView ivIcon, @NonNull ImageView ivRightIcon,
      @NonNull ConstraintLayout labelContainer, @NonNull TextView tvCountHint,
      @NonNull TextView tvGuide, @NonNull TextView tvRightHint, @NonNull TextView tvTitle,
      @NonNull View viewRedDot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used for layout params. attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(LayoutIds.item_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = HomeViewIds.cl_count;
      // cl_count is checked before the root is cast, so a missing cl_count is reported even when
      // the root is not a RelativeLayout.
      ConstraintLayout clCount = rootView.findViewById(id);
      if (clCount == null) {
        break missingId;
      }

      // The cast sits after the first lookup. A root of another type therefore throws
      // ClassCastException only once cl_count has been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // count_arrow and label_container are required here but not in the item_menu_item_new
      // binding, so the two layouts cannot share ids blindly.
      id = HomeViewIds.count_arrow;
      ImageView countArrow = rootView.findViewById(id);
      if (countArrow == null) {
        break missingId;
      }

      id = HomeViewIds.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = HomeViewIds.iv_count_icon;
      ImageView ivCountIcon = rootView.findViewById(id);
      if (ivCountIcon == null) {
        break missingId;
      }

      id = HomeViewIds.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = HomeViewIds.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // label_container must be a ConstraintLayout. Any other class under this id fails the
      // implicit cast before the null check.
      id = HomeViewIds.label_container;
      ConstraintLayout labelContainer = rootView.findViewById(id);
      if (labelContainer == null) {
        break missingId;
      }

      id = HomeViewIds.tv_count_hint;
      TextView tvCountHint = rootView.findViewById(id);
      if (tvCountHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_guide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = HomeViewIds.tv_right_hint;
      TextView tvRightHint = rootView.findViewById(id);
      if (tvRightHint == null) {
        break missingId;
      }

      // tv_title is also looked up by the footer binding. Each layout defines its own view for
      // this shared constant.
      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // view_red_dot is taken as a plain View, so any widget type satisfies it.
      id = HomeViewIds.view_red_dot;
      View viewRedDot = rootView.findViewById(id);
      if (viewRedDot == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with rootLayout supplied both first and third.
      // Reordering the lookups above does not change this order, but reordering these arguments
      // would pass views to the wrong typed parameters.
      return new ItemMenuItemBinding(rootLayout, clCount, rootLayout, countArrow, ivArrow,
          ivCountIcon, ivIcon, ivRightIcon, labelContainer, tvCountHint, tvGuide, tvRightHint,
          tvTitle, viewRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
