/*
 * Binds item_terms_second_title, whose whole layout is a single TextView. bind does no child
 * lookups and passes that one view as both root and title.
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

public final class ItemTermsSecondTitleBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ItemTermsSecondTitleBinding(@NonNull TextView root, @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTermsSecondTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent only supplies layout params; adding it
    // to parent is a separate, optional step.
    View root = inflater.inflate(LayoutIds.item_terms_second_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermsSecondTitleBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null rootView would end up stored as
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    TextView view = (TextView) rootView;

    return new ItemTermsSecondTitleBinding(view, view);
  }
}
