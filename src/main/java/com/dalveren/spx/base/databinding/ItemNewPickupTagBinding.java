/*
 * Binds the new pickup tag layout, whose root view is a single TextView. bind does no lookups: it
 * checks the root for null and casts it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;

public final class ItemNewPickupTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemNewPickupTagBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPickupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_new_pickup_tag, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPickupTagBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, since @NonNull does not stop one at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tag view is the root itself, so this cast and the one below refer to the same instance;
    // a non-TextView root throws ClassCastException.
    TextView tvTag = (TextView) rootView;

    return new ItemNewPickupTagBinding((TextView) rootView, tvTag);
  }
}
