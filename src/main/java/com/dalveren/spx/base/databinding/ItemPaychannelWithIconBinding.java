/*
 * Binds a pay channel row whose root is a LinearLayout holding an icon and a description text.
 * inflate creates the tree and passes it to bind. bind finds both children or throws, naming the
 * missing one. Unlike most bindings here, it keeps the icon and text in fields so callers can set
 * their content directly.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemPaychannelWithIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the ID iv_icon; the field name and the ID differ.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Found under the ID tv_desc.
   */
  @NonNull
  public final TextView desc;

  public ItemPaychannelWithIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.icon = icon;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaychannelWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_paychannel_with_icon, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaychannelWithIconBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below.
    int id;
    // id holds the ID being searched for, so a break leaves it on the first missing child, either
    // iv_icon or tv_desc.
    missingId: {
      id = ViewIds.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPaychannelWithIconBinding((LinearLayout) rootView, icon, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
