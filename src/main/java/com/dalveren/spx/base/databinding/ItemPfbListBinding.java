/*
 * Binds the list row, a LinearLayout with a divider and a name text. inflate builds the tree
 * without attaching it, adds it to the parent if asked, and calls bind. bind casts the root, then
 * requires both children and throws, naming the first one absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemPfbListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPfbListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull View divider, @NonNull TextView tvPfbName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPfbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_pfb_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPfbListBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-child check.
    LinearLayout root = (LinearLayout) rootView;

    // A missing child breaks out to the error below.
    int id;
    // id tracks the current search, so if divider exists but tv_pfb_name does not, the error names
    // tv_pfb_name.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_pfb_name;
      TextView tvPfbName = (TextView) rootView.findViewById(id);
      if (tvPfbName == null) {
        break missingId;
      }

      return new ItemPfbListBinding((LinearLayout) rootView, root, divider, tvPfbName);
    }
    // The ID left in id is resolved to its resource name so the exception says which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
