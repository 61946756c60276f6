/*
 * Binds a popup choice item whose root is a single TextView, so no child lookups are needed. bind
 * checks and casts the view, and inflate builds it from its layout resource before binding it.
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

public final class ItemChoicePopupBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ItemChoicePopupBinding(@NonNull TextView root, @NonNull TextView root2) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemChoicePopupBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time. This test gives a null view a named exception before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView root2 = (TextView) rootView;
    return new ItemChoicePopupBinding((TextView) rootView, root2);
  }

  @NonNull
  public static ItemChoicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the item, so bind gets the TextView itself. attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_choice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
