/*
 * Binds the menu switch row, whose root is a RelativeLayout holding two image views, a switch and
 * a title text view. inflate builds the layout and calls bind. bind casts the root, then finds
 * each child in turn. It stops at the first missing child with a NullPointerException carrying
 * that child's resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemMenuSwitchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemMenuSwitchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTip, @NonNull Switch switchItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the same bind path serves both callers who want the view
    // inside parent and those who do not.
    View root = inflater.inflate(LayoutIds.item_menu_switch, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSwitchBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // even if every child exists.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If only switch_item is absent, iv_icon and iv_tip are found first and the block ends with id
    // equal to ViewIds.switch_item.
    missingId: {
      id = ViewIds.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_tip;
      ImageView ivTip = (ImageView) rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = ViewIds.switch_item;
      Switch switchItem = (Switch) rootView.findViewById(id);
      if (switchItem == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same RelativeLayout instance is passed twice, once as the root and once as the
      // rootLayout argument.
      return new ItemMenuSwitchBinding(rootLayout, rootLayout, ivIcon, ivTip, switchItem,
          tvTitle);
    }
    // Converts the id to its entry name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
