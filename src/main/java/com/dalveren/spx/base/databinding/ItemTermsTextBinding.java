/*
 * Binds item_terms_text, a layout that is one TextView. bind casts the root and uses it as both
 * the root and the text view, so no lookup by id can fail.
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

public final class ItemTermsTextBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ItemTermsTextBinding(@NonNull TextView root, @NonNull TextView tvText) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTermsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the TextView itself, which bind casts;
    // attaching, when asked, happens afterwards.
    View root = inflater.inflate(LayoutIds.item_terms_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermsTextBinding bind(@NonNull View rootView) {
    // A null here would otherwise pass the cast unchanged, so it is rejected with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView view = (TextView) rootView;

    return new ItemTermsTextBinding(view, view);
  }
}
