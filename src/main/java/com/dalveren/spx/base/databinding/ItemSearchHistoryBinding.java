/*
 * Binds the item_search_history layout, a FrameLayout that holds one text view with the id
 * tv_search_key. inflate creates it and calls bind. If that view is absent, bind throws
 * NullPointerException with the id's resource name; otherwise it wraps the root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemSearchHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSearchKey) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_search_history, parent, false);
    if (attachToParent) {
      // The view is added here, after being inflated with attach set to false, so attachToParent
      // true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.tv_search_key;
      TextView tvSearchKey = rootView.findViewById(id);
      if (tvSearchKey == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, the cast throws ClassCastException, which is a separate
      // failure from the missing-view message.
      return new ItemSearchHistoryBinding((FrameLayout) rootView, tvSearchKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
