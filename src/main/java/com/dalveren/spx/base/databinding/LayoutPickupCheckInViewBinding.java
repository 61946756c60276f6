/*
 * Binds the pickup check-in layout. inflate creates the tree from its layout resource and hands
 * the root to bind. bind finds four required children by id (content, iv_close, title and
 * tv_confirm) and throws naming the first one absent. Otherwise it wraps the root, cast to
 * ConstraintLayout, in a new binding.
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
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LayoutPickupCheckInViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickupCheckInViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView ivClose, @NonNull TextView title,
      @NonNull PdaTextView tvConfirm) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickupCheckInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent but not attached, so the returned view is the new root
    // itself; attaching happens below only when asked.
    View root = inflater.inflate(LayoutIds.layout_pickup_check_in_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickupCheckInViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow this order. If both title and tv_confirm are missing, id still holds title
      // at the break, so the message names title.
      id = ViewIds.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      // findViewById's generic result is cast to PdaTextView on assignment, so a view of another
      // class under tv_confirm fails with ClassCastException rather than a null.
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new LayoutPickupCheckInViewBinding((ConstraintLayout) rootView, content, ivClose,
          title, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
