/*
 * Binds the item_personal_order_history layout, a RelativeLayout with a title text and a content
 * text. inflate builds the tree and calls bind. bind requires both texts and reports the first one
 * missing through a NullPointerException carrying its resource name.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemPersonalOrderHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ItemPersonalOrderHistoryBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPersonalOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters. Attaching is done by hand below, so a null parent with
    // attachToParent true cannot be used.
    View root = inflater.inflate(LayoutIds.item_personal_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_title is also looked up by the menu switch binding. findViewById searches only within
      // rootView's own tree, so the match here is this row's title.
      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPersonalOrderHistoryBinding((RelativeLayout) rootView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
