/*
 * Builds a typed binding for a dialog layout whose root is a ConstraintLayout. inflate creates the
 * layout's view tree and passes its root to bind. bind looks up nine required children by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * only state the binding holds is the root view, which getRoot returns.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

/**
 * Instances come from bind, which checks every required child first, so a constructed binding
 * always sits on a complete layout.
 */
public final class DialogCustomSingleChoiceContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogCustomSingleChoiceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull LinearLayout layoutDesc,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View viewDividerOne,
      @NonNull View viewTransparent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSingleChoiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the call returns the layout's own root
    // rather than the parent, which is the view bind expects. The parent still supplies layout
    // parameters for the new root.
    View root = inflater.inflate(LayoutIds.dialog_custom_single_choice_content, parent, false);
    if (attachToParent) {
      // The layout is attached here, after inflation. parent must be non-null whenever
      // attachToParent is true, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSingleChoiceContentBinding bind(@NonNull View rootView) {
    // id always holds the id looked up most recently, so after a break it identifies exactly the
    // view that was missing.
    int id;
    // Lookups run in declaration order and stop at the first null. Reordering them changes which
    // id the exception reports when several views are missing. findViewById also matches the root
    // itself, not only its descendants.
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.layout_desc;
      LinearLayout layoutDesc = rootView.findViewById(id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_divider_one;
      View viewDividerOne = rootView.findViewById(id);
      if (viewDividerOne == null) {
        break missingId;
      }

      id = ViewIds.view_transparent;
      View viewTransparent = rootView.findViewById(id);
      if (viewTransparent == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogCustomSingleChoiceContentBinding((ConstraintLayout) rootView, btnConfirm,
          ivClose, layoutDesc, progressBar, recyclerView, tvDesc, tvTitle, viewDividerOne,
          viewTransparent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
