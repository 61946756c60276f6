/*
 * Binds the item_custom_single_text layout. inflate builds it from
 * LayoutIds.item_custom_single_text, and bind requires one child text view, tv_desc1, before
 * wrapping the ConstraintLayout root that getRoot returns. Without that child, bind throws a
 * NullPointerException.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemCustomSingleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCustomSingleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc1) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent only provides layout
    // parameters here.
    View root = inflater.inflate(LayoutIds.item_custom_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSingleTextBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, breaking out always reports tv_desc1. A root that is not a
    // ConstraintLayout fails at the cast instead.
    missingId: {
      id = ViewIds.tv_desc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      return new ItemCustomSingleTextBinding((ConstraintLayout) rootView, tvDesc1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
