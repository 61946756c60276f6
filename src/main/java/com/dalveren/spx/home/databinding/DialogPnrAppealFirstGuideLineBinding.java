/*
 * Builds a binding for the first guide-line dialog layout that exposes only its root
 * ConstraintLayout. bind still requires btn_confirm, divider, iv_image, tv_content and tv_title to
 * exist under the root, checked in that order, and throws naming the first one it cannot find.
 * Because no child is kept as a field, code that needs a child view must reach it through getRoot.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class DialogPnrAppealFirstGuideLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only rootView is stored, and the child views passed in serve just to show that bind located
   * them.
   */
  public DialogPnrAppealFirstGuideLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull View divider, @NonNull ImageView ivImage,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPnrAppealFirstGuideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the parent is used only for layout parameters.
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(LayoutIds.dialog_pnr_appeal_first_guide_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPnrAppealFirstGuideLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Breaking out of this block leaves id at the failed lookup. For example, a missing tv_content
    // yields a message naming tv_content, not tv_title.
    missingId: {
      id = HomeViewIds.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = HomeViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root type
      // throws ClassCastException here.
      return new DialogPnrAppealFirstGuideLineBinding((ConstraintLayout) rootView, btnConfirm,
          divider, ivImage, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
