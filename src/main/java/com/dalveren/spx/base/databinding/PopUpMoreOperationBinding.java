/*
 * Inflates or binds the more-operations popup layout, rooted at a ConstraintLayout, after checking
 * that its create-new-group and navigate images and labels are present. inflate builds the tree
 * and hands it to bind. bind returns a binding that holds the root, or throws a
 * NullPointerException naming the first absent id.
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

/**
 * A view binding class for the layout {@code pop_up_more_operation}
 */
public final class PopUpMoreOperationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public PopUpMoreOperationBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivCreateNewGroup, @NonNull ImageView ivNavigate,
      @NonNull TextView tvCreateNewGroup, @NonNull TextView tvNavigate) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopUpMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that match the
    // parent. The later addView needs a non-null parent.
    View root = inflater.inflate(LayoutIds.pop_up_more_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpMoreOperationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // id is set before each of the four lookups, so a break leaves the failing id for the message
    // below.
    missingId: {
      id = ViewIds.iv_create_new_group;
      ImageView ivCreateNewGroup = rootView.findViewById(id);
      if (ivCreateNewGroup == null) {
        break missingId;
      }

      id = ViewIds.iv_navigate;
      ImageView ivNavigate = rootView.findViewById(id);
      if (ivNavigate == null) {
        break missingId;
      }

      id = ViewIds.tv_create_new_group;
      TextView tvCreateNewGroup = rootView.findViewById(id);
      if (tvCreateNewGroup == null) {
        break missingId;
      }

      id = ViewIds.tv_navigate;
      TextView tvNavigate = rootView.findViewById(id);
      if (tvNavigate == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A missing child is therefore
      // reported before a wrong root type can throw ClassCastException.
      return new PopUpMoreOperationBinding((ConstraintLayout) rootView, ivCreateNewGroup, ivNavigate,
          tvCreateNewGroup, tvNavigate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
