/*
 * Wraps the dropdown-button layout, whose root is a LinearLayout, so callers can reach its root
 * view through the ViewBinding contract. inflate creates the view tree and hands it to bind. bind
 * checks that the text child exists before it builds the wrapper. If the child is absent, bind
 * throws a NullPointerException that names the missing resource instead of returning a half-built
 * object.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class LayoutDropdownButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutDropdownButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvDropdownButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
    // params to the root without adding it, so attachment stays under the flag checked next.
    View root = inflater.inflate(LayoutIds.layout_dropdown_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownButtonBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view message.
    LinearLayout root = (LinearLayout) rootView;
    int missingId;
    missingId: {
      TextView tvDropdownButton = rootView.findViewById(ViewIds.tv_dropdown_button);
      if (tvDropdownButton == null) {
        missingId = ViewIds.tv_dropdown_button;
        break missingId;
      }
      return new LayoutDropdownButtonBinding(root, root, tvDropdownButton);
    }
    // Resources.getResourceName turns the numeric ID into its package:type/entry name, so the
    // exception text identifies the view by name rather than by an opaque integer.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
