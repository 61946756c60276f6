/*
 * Binds the ShopeePay guide dialog, whose root is a ConstraintLayout with a top background image,
 * a bottom background view, a divider, a title, a message and a confirm text. inflate builds the
 * tree without attaching it and passes the root to bind. bind requires all six child ids in the
 * written order and returns a binding around the cast root. A missing id makes bind throw with
 * that id's resource name.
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

public final class DialogShopeePayGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogShopeePayGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivTopBg, @NonNull TextView tvConfirm, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull View viewBottomBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopeePayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog root itself. parent, when given, still
    // shapes the root's layout parameters.
    View root = inflater.inflate(LayoutIds.dialog_shopee_pay_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopeePayGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The top image is checked before the texts and the bottom background last. If only
    // view_bottom_bg is absent, every other lookup succeeds, and id ends as
    // ViewIds.view_bottom_bg.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_top_bg;
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_bottom_bg;
      // Bound as a plain View with no cast, like divider, so only its presence is required.
      View viewBottomBg = rootView.findViewById(id);
      if (viewBottomBg == null) {
        break missingId;
      }

      return new DialogShopeePayGuideBinding((ConstraintLayout) rootView, divider, ivTopBg,
          tvConfirm, tvMessage, tvTitle, viewBottomBg);
    }
    // Only a break reaches this line. A successful pass returns from inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
