/*
 * Binds the dialog_notify_normal_revampa layout and exposes its ConstraintLayout root via getRoot.
 * Construction happens only after thirteen required child views have been located. inflate builds
 * the tree from that layout, optionally adds it to a given parent, and then calls bind. bind looks
 * up each child by its ViewIds constant in a fixed sequence. It returns a new binding when all are
 * present, or throws a NullPointerException naming the first missing one. The set of ids checked
 * matches the titled normal-new dialog binding; only the inflated layout differs.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogNotifyNormalRevampaBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNotifyNormalRevampaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScroll, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View dividerButton, @NonNull View innerPic,
      @NonNull View topBg, @NonNull PdaTextView tvButton2, @NonNull PdaTextView tvButton3,
      @NonNull TextView tvCancel, @NonNull PdaTextView tvConfirm, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyNormalRevampaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params here, and attachment happens just below.
    // inflate therefore always returns the layout's root, which is what bind expects.
    View root = inflater.inflate(LayoutIds.dialog_notify_normal_revampa, parent, false);
    // A null parent combined with attachToParent true fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyNormalRevampaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById checks rootView itself as well as its descendants. The id recorded just
      // before each lookup identifies the culprit when the lookup returns null. The order matters:
      // with both inner_pic and tv_message missing, inner_pic is the one reported.
      id = ViewIds.cl_scroll;
      ConstraintLayout clScroll = rootView.findViewById(id);
      if (clScroll == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.inner_pic;
      View innerPic = rootView.findViewById(id);
      if (innerPic == null) {
        break missingId;
      }

      id = ViewIds.top_bg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = ViewIds.tv_button2;
      PdaTextView tvButton2 = rootView.findViewById(id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = ViewIds.tv_button3;
      PdaTextView tvButton3 = rootView.findViewById(id);
      if (tvButton3 == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Each typed local was assigned through findViewById's generic return, so a view of the
      // wrong class under a listed id fails earlier with ClassCastException rather than reaching
      // this line.
      return new DialogNotifyNormalRevampaBinding((ConstraintLayout) rootView, clScroll, divider,
          divider2, divider3, dividerButton, innerPic, topBg, tvButton2, tvButton3, tvCancel,
          tvConfirm, tvMessage, tvTitle);
    }
    // Resolves the integer id into its package:type/entry resource name for the exception text. An
    // unknown id throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
