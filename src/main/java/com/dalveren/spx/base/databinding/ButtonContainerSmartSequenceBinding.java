/*
 * Binds a button container layout rooted in a ConstraintLayout with map display and navigate
 * containers, five image views and two labels. bind checks nine children by id in order and
 * constructs the binding when all exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. inflate inflates the layout resource, optionally attaches
 * it, and delegates to bind.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ButtonContainerSmartSequenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ButtonContainerSmartSequenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDisplayInMap, @NonNull ConstraintLayout clNavigate,
      @NonNull ImageView ivBatchMove, @NonNull ImageView ivDisplayInMap, @NonNull ImageView ivMore,
      @NonNull ImageView ivNavigate, @NonNull ImageView ivRegroup,
      @NonNull TextView tvDisplayInMap, @NonNull TextView tvNavigate) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonContainerSmartSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so the container itself is returned; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.button_container_smart_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonContainerSmartSequenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.cl_display_in_map;
      ConstraintLayout clDisplayInMap = rootView.findViewById(id);
      if (clDisplayInMap == null) {
        break missingId;
      }

      // Here cl_navigate is read as a ConstraintLayout, while the highlight container binds the
      // same id as an ImageView, so each layout must declare it with the matching view type.
      id = ViewIds.cl_navigate;
      ConstraintLayout clNavigate = rootView.findViewById(id);
      if (clNavigate == null) {
        break missingId;
      }

      // The batch move icon uses the id iv_batch_move_ss rather than one matching its field name,
      // so changing that id in the layout means changing this lookup.
      id = ViewIds.iv_batch_move_ss;
      ImageView ivBatchMove = rootView.findViewById(id);
      if (ivBatchMove == null) {
        break missingId;
      }

      id = ViewIds.iv_display_in_map;
      ImageView ivDisplayInMap = rootView.findViewById(id);
      if (ivDisplayInMap == null) {
        break missingId;
      }

      id = ViewIds.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = ViewIds.iv_navigate;
      ImageView ivNavigate = rootView.findViewById(id);
      if (ivNavigate == null) {
        break missingId;
      }

      // iv_regroup is the last image view checked; a missing regroup icon is reported only when
      // every earlier view was found.
      id = ViewIds.iv_regroup;
      ImageView ivRegroup = rootView.findViewById(id);
      if (ivRegroup == null) {
        break missingId;
      }

      id = ViewIds.tv_display_in_map;
      TextView tvDisplayInMap = rootView.findViewById(id);
      if (tvDisplayInMap == null) {
        break missingId;
      }

      // tv_navigate is the final required child before construction.
      id = ViewIds.tv_navigate;
      TextView tvNavigate = rootView.findViewById(id);
      if (tvNavigate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // lookups.
      return new ButtonContainerSmartSequenceBinding((ConstraintLayout) rootView, clDisplayInMap,
          clNavigate, ivBatchMove, ivDisplayInMap, ivMore, ivNavigate, ivRegroup, tvDisplayInMap,
          tvNavigate);
    }
    // For example, if iv_more is absent, id was last set to ViewIds.iv_more and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
