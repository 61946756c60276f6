/*
 * Binds the newer chooser dialog layout, a ConstraintLayout root holding a title, a divider under
 * it, a close image and a recycler view, with only the root kept as a field. inflate builds the
 * tree and passes its root to bind, which requires all four children before it builds the binding.
 * The first child not found ends in a NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogLocalChooserNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogLocalChooserNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTitle, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalChooserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params until addView
    // below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_local_chooser_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalChooserNewBinding bind(@NonNull View rootView) {
    // Remembers the id of the last lookup so a missing view can be reported by name.
    int id;
    // The first null lookup exits this block to the throw, so with iv_close missing the error
    // names iv_close even if later children are also absent.
    missingId: {
      id = ViewIds.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so the recycler_view and tv_title
      // ids used by other layouts do not clash here.
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new DialogLocalChooserNewBinding((ConstraintLayout) rootView, dividerTitle, ivClose,
          recyclerView, tvTitle);
    }
    // id is left at the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
