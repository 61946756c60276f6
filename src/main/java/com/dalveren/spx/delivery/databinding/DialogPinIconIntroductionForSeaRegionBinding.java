/*
 * Wraps the dialog_pin_icon_introduction_for_sea_region layout: inflate produces the view tree and
 * bind requires thirteen child views before building the binding. The views are four icons, eight
 * title and content texts and a confirm text, and none of the lookups is for a second icon or its
 * texts. A layout without second-icon views still binds, while a missing first, third, forth or
 * fifth view throws. The root LinearLayout is returned through rootView and getRoot.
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

public final class DialogPinIconIntroductionForSeaRegionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes the root and the thirteen views found by bind, in bind's lookup order.
   */
  public DialogPinIconIntroductionForSeaRegionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFifthIcon, @NonNull ImageView ivFirstIcon,
      @NonNull ImageView ivForthIcon, @NonNull ImageView ivThirdIcon,
      @NonNull TextView tvConfirm, @NonNull TextView tvFifthContent,
      @NonNull TextView tvFifthTitle, @NonNull TextView tvFirstContent,
      @NonNull TextView tvFirstTitle, @NonNull TextView tvForthContent,
      @NonNull TextView tvForthTitle, @NonNull TextView tvThirdContent,
      @NonNull TextView tvThirdTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinIconIntroductionForSeaRegionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout parameters. The attach
    // happens below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.dialog_pin_icon_introduction_for_sea_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinIconIntroductionForSeaRegionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A missing view leaves the labeled block through break and skips the return. For example, if
    // iv_forth_icon is missing, id is iv_forth_icon and the ten later checks never run.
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

      // The cast to LinearLayout assumes the layout's root element has that type.
      return new DialogPinIconIntroductionForSeaRegionBinding((LinearLayout) rootView, ivFifthIcon,
          ivFirstIcon, ivForthIcon, ivThirdIcon, tvConfirm, tvFifthContent, tvFifthTitle,
          tvFirstContent, tvFirstTitle, tvForthContent, tvForthTitle, tvThirdContent, tvThirdTitle);
    }
    // Only the first missing id is reported, even if others are absent too, because the block is
    // left on the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
