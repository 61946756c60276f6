/*
 * Wraps an editable field row with a description, an edit label and a result label, under a
 * ConstraintLayout root. inflate builds it from item_custom_edit_view, and bind checks tv_desc,
 * tv_edit and tv_result in that order. A missing one stops bind with a NullPointerException that
 * names its resource.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemCustomEditViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCustomEditViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvEdit, @NonNull TextView tvResult) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the caller's attachToParent flag alone decides whether
    // addView runs. That flag must be false when parent is null.
    View root = inflater.inflate(LayoutIds.item_custom_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomEditViewBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when child views are also missing.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order tv_desc, tv_edit, tv_result. For example, if tv_edit and tv_result
    // are both absent, the loop stops at tv_edit, and only that name appears in the message.
    missingId: {
      id = HomeViewIds.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = HomeViewIds.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = HomeViewIds.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // One object is passed as both rootView and rootLayout, so both parameters refer to the same
      // inflated root.
      return new ItemCustomEditViewBinding(rootLayout, rootLayout, tvDesc, tvEdit, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
