/*
 * Binds item_terms_third_title, a layout made of a single TextView. bind checks only that the root
 * is non-null and a TextView, and passes it as both root and title.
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

public final class ItemTermsThirdTitleBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ItemTermsThirdTitleBinding(@NonNull TextView root, @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTermsThirdTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the inflated TextView rather than parent because attachToRoot is false;
    // parent.addView is the optional attach step.
    View root = inflater.inflate(LayoutIds.item_terms_third_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermsThirdTitleBinding bind(@NonNull View rootView) {
    // The cast below lets null through, so the explicit check is the only guard against a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    TextView view = (TextView) rootView;

    return new ItemTermsThirdTitleBinding(view, view);
  }
}
