/*
 * Inflates or binds the code-entry layout, a LinearLayout that must contain one EditText, and
 * returns a binding that holds the root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

/**
 * A view binding class for the layout {@code pop_input_code}
 */
public final class PopInputCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public PopInputCodeBinding(@NonNull LinearLayout root,
      @NonNull EditText etInputCode) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(LayoutIds.pop_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInputCodeBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: the check throws directly and names
    // the id by its resource name.
    int id = ViewIds.et_input_code;
    EditText etInputCode = rootView.findViewById(id);
    if (etInputCode == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new PopInputCodeBinding((LinearLayout) rootView, etInputCode);
  }
}
