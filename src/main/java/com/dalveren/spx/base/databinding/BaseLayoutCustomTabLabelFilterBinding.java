/*
 * Wraps a layout made of a single TextView root, so bind does no id lookups and passes that same
 * TextView as both the root and the label argument. inflate creates the view from the layout
 * resource, optionally adds it to the parent, and delegates to bind.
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

public final class BaseLayoutCustomTabLabelFilterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public BaseLayoutCustomTabLabelFilterBinding(@NonNull TextView rootView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutCustomTabLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView itself is returned. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.base_layout_custom_tab_label_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutCustomTabLabelFilterBinding bind(@NonNull View rootView) {
    // A null view would cast without error, so this explicit check makes a null root fail at once
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");

    }
    // A root of any type other than TextView throws ClassCastException here.
    TextView rootView_ = (TextView) rootView;
    return new BaseLayoutCustomTabLabelFilterBinding(rootView_, rootView_);
  }
}
