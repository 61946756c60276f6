/*
 * Wraps the dialog_pin_icon_introduction layout: inflate builds the view tree and hands it to
 * bind. bind looks up sixteen child views (five icons, ten title and content texts, and a confirm
 * text) and fails on the first one that is missing. On success the views are passed to the
 * constructor along with the root. The root LinearLayout is what callers get back through rootView
 * or getRoot.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DialogPinIconIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogPinIconIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFifthIcon, @NonNull ImageView ivFirstIcon,
      @NonNull ImageView ivForthIcon, @NonNull ImageView ivSecondIcon,
      @NonNull ImageView ivThirdIcon, @NonNull TextView tvConfirm,
      @NonNull TextView tvFifthContent, @NonNull TextView tvFifthTitle,
      @NonNull TextView tvFirstContent, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvForthContent, @NonNull TextView tvForthTitle,
      @NonNull TextView tvSecondContent, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvThirdContent, @NonNull TextView tvThirdTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinIconIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; attaching happens in the branch below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_pin_icon_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinIconIntroductionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The checks go in alphabetical order of the view names rather than in first-to-fifth order.
    // So if every image view exists but no text view does, the message names tv_confirm, the first
    // text view checked.
    missingId: {
      id = ViewIds.iv_fifth_icon;
      ImageView ivFifthIcon = rootView.findViewById(id);
      if (ivFifthIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_first_icon;
      ImageView ivFirstIcon = rootView.findViewById(id);
      if (ivFirstIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_forth_icon;
      ImageView ivForthIcon = rootView.findViewById(id);
      if (ivForthIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_second_icon;
      ImageView ivSecondIcon = rootView.findViewById(id);
      if (ivSecondIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_third_icon;
      ImageView ivThirdIcon = rootView.findViewById(id);
      if (ivThirdIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_fifth_content;
      TextView tvFifthContent = rootView.findViewById(id);
      if (tvFifthContent == null) {
        break missingId;
      }

      id = ViewIds.tv_fifth_title;
      TextView tvFifthTitle = rootView.findViewById(id);
      if (tvFifthTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_first_content;
      TextView tvFirstContent = rootView.findViewById(id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = ViewIds.tv_first_title;
      TextView tvFirstTitle = rootView.findViewById(id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_forth_content;
      TextView tvForthContent = rootView.findViewById(id);
      if (tvForthContent == null) {
        break missingId;
      }

      id = ViewIds.tv_forth_title;
      TextView tvForthTitle = rootView.findViewById(id);
      if (tvForthTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_second_content;
      TextView tvSecondContent = rootView.findViewById(id);
      if (tvSecondContent == null) {
        break missingId;
      }

      id = ViewIds.tv_second_title;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_third_content;
      TextView tvThirdContent = rootView.findViewById(id);
      if (tvThirdContent == null) {
        break missingId;
      }

      id = ViewIds.tv_third_title;
      TextView tvThirdTitle = rootView.findViewById(id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The arguments must stay in the
      // constructor's order, since most share a type and a swap would still compile.
      return new DialogPinIconIntroductionBinding((LinearLayout) rootView, ivFifthIcon, ivFirstIcon,
          ivForthIcon, ivSecondIcon, ivThirdIcon, tvConfirm, tvFifthContent, tvFifthTitle,
          tvFirstContent, tvFirstTitle, tvForthContent, tvForthTitle, tvSecondContent,
          tvSecondTitle, tvThirdContent, tvThirdTitle);
    }
    // The id left by the failed step is turned into its resource name, so the NullPointerException
    // message names the missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
