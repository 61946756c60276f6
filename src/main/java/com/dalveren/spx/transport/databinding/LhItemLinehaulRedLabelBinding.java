/*
 * Binds the lh_item_linehaul_red_label layout, whose root is itself a TextView and has no children
 * looked up by ID. bind casts the root and passes it as both the root and the label argument.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;

public final class LhItemLinehaulRedLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LhItemLinehaulRedLabelBinding(@NonNull TextView rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LhItemLinehaulRedLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.lh_item_linehaul_red_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhItemLinehaulRedLabelBinding bind(@NonNull View rootView) {
    // With no ID lookups, bind can fail in only two ways: a null root, reported by this explicit
    // check, or a root that is not a TextView, which fails the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the label.
    TextView labelText = (TextView) rootView;
    // The same object is passed for both arguments, so getRoot returns that TextView directly.
    return new LhItemLinehaulRedLabelBinding(labelText, labelText);
  }
}
