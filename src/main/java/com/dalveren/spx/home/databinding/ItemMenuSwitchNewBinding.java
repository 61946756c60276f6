/*
 * Turns the item_menu_switch_new layout into a binding object: inflate builds the view tree and
 * hands it to bind. bind checks that five children are present: an icon, a tip image, a title row,
 * a switch and a title text. Only then does it call the constructor. If any child is absent,
 * binding stops with a NullPointerException that names that child's resource.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemMenuSwitchNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ItemMenuSwitchNewBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTip, @NonNull LinearLayout llTitle,
      @NonNull Switch switchItem, @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMenuSwitchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets it supply layout parameters. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_menu_switch_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSwitchNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the child that failed.
    // Lookups run in order, so when iv_icon and iv_tip are both missing only iv_icon is reported.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if every child exists.
      RelativeLayout root = (RelativeLayout) rootView;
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

      id = HomeViewIds.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = HomeViewIds.switch_item;
      Switch switchItem = rootView.findViewById(id);
      if (switchItem == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMenuSwitchNewBinding((RelativeLayout) rootView, root, ivIcon, ivTip, llTitle,
          switchItem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
