/*
 * Wraps the item_list_dialog layout, whose root is a lone TextView, so bind needs no child
 * lookups: it null-checks and casts the given view. inflate reuses bind after optionally adding
 * the view to the parent.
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

public final class ItemListDialogBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemListDialogBinding(@NonNull TextView rootView, @NonNull TextView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDialogBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView. A non-TextView view fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView root = (TextView) rootView;

    return new ItemListDialogBinding((TextView) rootView, root);
  }
}
