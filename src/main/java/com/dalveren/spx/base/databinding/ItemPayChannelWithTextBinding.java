/*
 * Binds a pay channel row whose root is a LinearLayout with a divider, a Space and a description
 * text. inflate builds the tree without attaching it, adds it to the parent on request, and then
 * calls bind. bind requires all three children and throws, naming the first one missing.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemPayChannelWithTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPayChannelWithTextBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull Space space, @NonNull TextView tvDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayChannelWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_pay_channel_with_text, parent, false);
    // addView is called on parent here, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayChannelWithTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below.
    int id;
    // Lookups run in order: divider, then space, then tv_desc. id is set before each search, so if
    // space is absent the error names space and tv_desc is never searched.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.space;
      // The cast throws ClassCastException if the view under this ID is not a Space.
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPayChannelWithTextBinding((LinearLayout) rootView, divider, space, tvDesc);
    }
    // getResourceName turns the ID left in id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
