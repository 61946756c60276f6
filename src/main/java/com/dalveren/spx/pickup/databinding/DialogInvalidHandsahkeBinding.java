/*
 * Binds the dialog_invalid_handsahke layout. inflate builds it detached, optionally attaches it to
 * parent, and bind looks up eight ids in a fixed order under the ConstraintLayout root. All eight
 * children must exist for bind to succeed, but the binding stores only the root and exposes
 * nothing else. A missing id makes bind throw a NullPointerException naming the first absent one.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogInvalidHandsahkeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every child argument is required but none is assigned, so rootView is the only state this
   * binding holds.
   */
  public DialogInvalidHandsahkeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScroll, @NonNull View divider, @NonNull View dividerButton,
      @NonNull RecyclerView recyclerView, @NonNull PdaTextView tvCancel,
      @NonNull PdaTextView tvCheckNow, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvalidHandsahkeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind gets its root. attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(PickupLayoutRes.dialog_invalid_handsahke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvalidHandsahkeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIdResources.cl_scroll;
      ConstraintLayout clScroll = rootView.findViewById(id);
      if (clScroll == null) {
        break missingId;
      }

      // findViewById walks the whole subtree, so a divider anywhere below the root satisfies this
      // check, not only a direct child.
      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.tv_cancel;
      // findViewById is generic and the assignment inserts a checked cast, so a plain TextView
      // with id tv_cancel throws ClassCastException here instead of taking the missing-view path.
      // DialogPickupAcceptTaskBinding accepts any TextView for the same id.
      PdaTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIdResources.tv_check_now;
      PdaTextView tvCheckNow = rootView.findViewById(id);
      if (tvCheckNow == null) {
        break missingId;
      }

      id = ViewIdResources.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIdResources.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is handed a root of a
      // different class.
      return new DialogInvalidHandsahkeBinding((ConstraintLayout) rootView, clScroll, divider,
          dividerButton, recyclerView, tvCancel, tvCheckNow, tvMessage, tvTitle);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
