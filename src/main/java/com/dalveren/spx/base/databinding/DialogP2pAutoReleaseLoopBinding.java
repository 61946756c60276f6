/*
 * Binds the dialog_p2p_auto_release_loop layout to a RelativeLayout root after confirming that ten
 * child views, including a CircleProgressView and a Guideline, are present. inflate inflates and
 * optionally attaches the tree, then delegates to bind, which checks each id in order and throws
 * naming the first absent one.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CircleProgressView;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogP2pAutoReleaseLoopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Views arrive in bind's lookup order; only root is stored.
   */
  public DialogP2pAutoReleaseLoopBinding(@NonNull RelativeLayout root,
      @NonNull CircleProgressView cpvProgress, @NonNull View divider, @NonNull View dividerButton,
      @NonNull PdaTextView tvAccept, @NonNull TextView tvContent, @NonNull PdaTextView tvReject,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull Guideline verticalGuideline,
      @NonNull View viewBg) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogP2pAutoReleaseLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_p2p_auto_release_loop, parent, false);
    // The explicit addView happens before bind, so a layout missing a required child still ends up
    // attached when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogP2pAutoReleaseLoopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every exit from this block carries the id last assigned, which is why each assignment comes
    // before its findViewById call.
    missingId: {
      // findViewById returns its generic type through an unchecked cast, so a view of another type
      // under this id fails with ClassCastException at this assignment rather than returning null.
      id = ViewIds.cpv_progress;
      CircleProgressView cpvProgress = rootView.findViewById(id);
      if (cpvProgress == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.tv_accept;
      PdaTextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_reject;
      PdaTextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vertical_guideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast to RelativeLayout fails unless the layout root element
      // has that type.
      return new DialogP2pAutoReleaseLoopBinding((RelativeLayout) rootView, cpvProgress, divider,
          dividerButton, tvAccept, tvContent, tvReject, tvTime, tvTitle, verticalGuideline, viewBg);
    }
    // Turns the int id into its full resource name for the message that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
