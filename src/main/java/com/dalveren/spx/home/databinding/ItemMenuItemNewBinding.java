/*
 * Wraps a menu row under a RelativeLayout root. It uses the same count, icon, hint, title and
 * red-dot children as the item_menu_item binding, but has ll_right and ll_title linear layouts in
 * place of count_arrow and label_container. inflate builds it from item_menu_item_new, and bind
 * checks eleven children in a fixed order. A missing child makes bind throw a NullPointerException
 * naming it.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemMenuItemNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemMenuItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCount, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCountIcon,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRightIcon, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llTitle, @NonNull TextView tvCountHint, @NonNull TextView tvGuide,
      @NonNull TextView tvRightHint, @NonNull TextView tvTitle, @NonNull View viewRedDot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only. A null parent is valid only when attachToParent is
    // false.
    View root = inflater.inflate(LayoutIds.item_menu_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuItemNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = HomeViewIds.cl_count;
      // cl_count is verified before the root cast, so its absence is reported ahead of a wrong
      // root type.
      ConstraintLayout clCount = rootView.findViewById(id);
      if (clCount == null) {
        break missingId;
      }

      // Casting here means a non-RelativeLayout root throws ClassCastException only after cl_count
      // is found, and before the remaining lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      // ll_right and ll_title must be LinearLayouts. A view of another class with either id fails
      // the implicit cast rather than the null check.
      id = HomeViewIds.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = HomeViewIds.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // The remaining checks run tv_count_hint, tv_guide, tv_right_hint, tv_title, view_red_dot.
      // If tv_guide and view_red_dot are both missing, for example, the message names tv_guide.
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

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // view_red_dot is fetched as a plain View, so its concrete type is unconstrained.
      id = HomeViewIds.view_red_dot;
      View viewRedDot = rootView.findViewById(id);
      if (viewRedDot == null) {
        break missingId;
      }

      // rootLayout fills both the first and third parameters. The remaining arguments must stay in
      // constructor order, since several share the ImageView and TextView types and a swap would
      // still compile.
      return new ItemMenuItemNewBinding(rootLayout, clCount, rootLayout, ivArrow, ivCountIcon,
          ivIcon, ivRightIcon, llRight, llTitle, tvCountHint, tvGuide, tvRightHint, tvTitle,
          viewRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
