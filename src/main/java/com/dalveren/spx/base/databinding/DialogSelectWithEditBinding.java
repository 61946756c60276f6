/*
 * Binds the select-with-edit dialog, whose ConstraintLayout root holds a title bar, a close icon,
 * a divider, a confirm text and a RecyclerView list. inflate builds the tree without attaching it
 * and calls bind. bind casts the root, then checks five child ids in order. On full success the
 * root is stored and returned through getRoot. On the first absent id, bind throws with that id's
 * resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogSelectWithEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogSelectWithEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull View divider, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWithEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only. Attaching inside inflate would make it return
    // parent, which bind would then cast and search instead of the dialog root.
    View root = inflater.inflate(LayoutIds.dialog_select_with_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWithEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast sits at the top of the block and outside the id checks, so a root that is not a
      // ConstraintLayout throws ClassCastException before any child lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // If divider and iv_close are found but recycler_view is absent, the break leaves id at
      // ViewIds.recycler_view, and rl_title, tv_confirm and tv_title are not searched.
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root is passed twice, once as the stored rootView and once as root, because the
      // constructor takes both.
      return new DialogSelectWithEditBinding((ConstraintLayout) rootView, root, divider, ivClose,
          recyclerView, rlTitle, tvConfirm, tvTitle);
    }
    // Every break in this block lands here, so the message always names the first of the five
    // child ids that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
