/*
 * Wraps the item_incentive_type layout, whose root is itself a TextView, so bind does no child
 * lookups: it null-checks and casts the given view. inflate reuses bind after optionally adding
 * the new view to its parent.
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

public final class ItemIncentiveTypeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemIncentiveTypeBinding(@NonNull TextView rootView, @NonNull TextView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncentiveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_incentive_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncentiveTypeBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView. A view that is not a
    // TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView root = (TextView) rootView;

    return new ItemIncentiveTypeBinding((TextView) rootView, root);
  }
}
