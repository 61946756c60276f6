/*
 * Wraps the item_lh_sp_to layout, whose root is a single CusTextView, so bind only null-checks and
 * casts the supplied view. inflate feeds it the freshly inflated view after optionally adding that
 * view to the parent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusTextView;
import com.dalveren.spx.base.LayoutIds;

public final class ItemLhSpToBinding implements ViewBinding {
  @NonNull
  public final CusTextView rootView;

  public ItemLhSpToBinding(@NonNull CusTextView rootView, @NonNull CusTextView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CusTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLhSpToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_lh_sp_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLhSpToBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView. A view of another type
    // fails the CusTextView cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CusTextView root = (CusTextView) rootView;

    return new ItemLhSpToBinding((CusTextView) rootView, root);
  }
}
