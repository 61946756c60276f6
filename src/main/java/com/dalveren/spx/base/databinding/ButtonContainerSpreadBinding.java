/*
 * Binds the button_container_spread layout to a typed holder that exposes the root and two
 * ConstraintLayout children as public fields. inflate builds the view tree from the layout
 * resource, adds it to the parent if asked, and passes it to bind. bind resolves six child views
 * by ID, throws a NullPointerException naming the first one it cannot find, and otherwise builds
 * the holder. getRoot returns the root view that bind was given.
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

public final class ButtonContainerSpreadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the view with ID cl_display_in_map under the root, so it is non-null once bind has
   * returned a binding.
   */
  @NonNull
  public final ConstraintLayout clDisplayInMap;

  /**
   * Set from the view with ID cl_navigate; bind reaches the constructor only if this lookup
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout clNavigate;

  public ButtonContainerSpreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDisplayInMap, @NonNull ConstraintLayout clNavigate,
      @NonNull ImageView ivDisplayInMap, @NonNull ImageView ivNavigate,
      @NonNull TextView tvDisplayInMap, @NonNull TextView tvNavigate) {
    this.rootView = rootView;
    this.clDisplayInMap = clDisplayInMap;
    this.clNavigate = clNavigate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonContainerSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but attachment is held
    // back (false), so only the caller's flag decides whether addView runs.
    View root = inflater.inflate(LayoutIds.button_container_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonContainerSpreadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup skip the return and jump to the error path while id
    // still holds the failing ID; if cl_navigate is absent, for example, id equals
    // ViewIds.cl_navigate when the break runs.
    missingId: {
      id = ViewIds.cl_display_in_map;
      ConstraintLayout clDisplayInMap = rootView.findViewById(id);
      if (clDisplayInMap == null) {
        break missingId;
      }

      id = ViewIds.cl_navigate;
      ConstraintLayout clNavigate = rootView.findViewById(id);
      if (clNavigate == null) {
        break missingId;
      }

      id = ViewIds.iv_display_in_map;
      ImageView ivDisplayInMap = rootView.findViewById(id);
      if (ivDisplayInMap == null) {
        break missingId;
      }

      id = ViewIds.iv_navigate;
      ImageView ivNavigate = rootView.findViewById(id);
      if (ivNavigate == null) {
        break missingId;
      }

      id = ViewIds.tv_display_in_map;
      TextView tvDisplayInMap = rootView.findViewById(id);
      if (tvDisplayInMap == null) {
        break missingId;
      }

      id = ViewIds.tv_navigate;
      TextView tvNavigate = rootView.findViewById(id);
      if (tvNavigate == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ButtonContainerSpreadBinding((ConstraintLayout) rootView, clDisplayInMap,
          clNavigate, ivDisplayInMap, ivNavigate, tvDisplayInMap, tvNavigate);
    }
    // Converts the numeric ID into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
