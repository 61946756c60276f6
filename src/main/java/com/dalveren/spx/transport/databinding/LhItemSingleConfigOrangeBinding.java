/*
 * Binds the lh_item_single_config_orange layout, a RelativeLayout root that must contain a
 * CusRadioButton with the ID compound_button. inflate inflates the layout detached, adds it to
 * parent on request and calls bind. bind checks that one ID, throws naming it if absent, and
 * otherwise wraps the root.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

public final class LhItemSingleConfigOrangeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LhItemSingleConfigOrangeBinding(@NonNull RelativeLayout rootView,
      @NonNull CusRadioButton compoundButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhItemSingleConfigOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives layout params for parent while still returning the
    // layout's own root for bind.
    View root = inflater.inflate(LayoutRes2.lh_item_single_config_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhItemSingleConfigOrangeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // There is only one lookup, so a missing-view failure always names compound_button. A view
      // with that ID that is not a CusRadioButton fails the assignment from findViewById's generic
      // result with a ClassCastException.
      id = ViewIds.compound_button;
      CusRadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast, but only after the radio button has
      // been found.
      return new LhItemSingleConfigOrangeBinding((RelativeLayout) rootView, compoundButton);
    }
    // This line runs only when compound_button was not found, and getResourceName turns that ID
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
