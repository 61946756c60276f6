/*
 * Binds the popup_single_choice layout, a ConstraintLayout root with a RecyclerView and two plain
 * views, view_mask and view_shadow. inflate creates the tree unattached, attaches it by hand when
 * asked, and passes it to bind. bind checks the three children in order and returns a binding
 * exposing just the root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class PopupSingleChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PopupSingleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View viewMask, @NonNull View viewShadow) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; with attachToParent true,
    // parent is dereferenced and may not be null.
    View root = inflater.inflate(LayoutIds.popup_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSingleChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      id = ViewIds.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // Only reached after recycler_view, view_mask and view_shadow are all found; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new PopupSingleChoiceBinding((ConstraintLayout) rootView, recyclerView, viewMask,
          viewShadow);
    }
    // If view_mask is absent, for instance, id still holds view_mask and its resource name ends up
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
