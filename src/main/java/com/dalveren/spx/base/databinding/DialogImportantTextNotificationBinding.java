/*
 * Binds the text-notification dialog layout, a FrameLayout root holding a title, scrollable
 * content text, an image, a hint and two text buttons with dividers, and keeps the texts, buttons
 * and vertical divider in final fields. inflate builds the tree and passes its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind checks nine children by id in a fixed
 * order, so a returned binding proves the layout has all of them. The first lookup that fails ends
 * in a NullPointerException carrying that child's resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.MaxLimitScrollView;

public final class DialogImportantTextNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalDivider;

  public DialogImportantTextNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull View horizontalDivider, @NonNull ImageView ivImg,
      @NonNull MaxLimitScrollView scrollview, @NonNull TextView tvContent,
      @NonNull TextView tvHint, @NonNull TextView tvTitle, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportantTextNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so nothing is added
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportantTextNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than to the inflater, so a parent passed
    // in only shapes the root's layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.dialog_important_text_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportantTextNotificationBinding bind(@NonNull View rootView) {
    // Remembers the id of the last lookup so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and jump to the throw; if iv_img is absent, the two buttons
    // and horizontal divider have been found, the error names iv_img, and scrollview through
    // vertical_divider are never looked up.
    missingId: {
      id = ViewIds.btn_negative;
      TextView btnNegative = (TextView) rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = ViewIds.btn_positive;
      TextView btnPositive = (TextView) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.scrollview;
      // This child is cast to the project's MaxLimitScrollView, so the layout must declare that
      // class or a subclass at this id; a plain ScrollView there throws ClassCastException.
      MaxLimitScrollView scrollview = (MaxLimitScrollView) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vertical_divider;
      View verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null; the root cast requires the layout's top
      // element to be a FrameLayout.
      return new DialogImportantTextNotificationBinding((FrameLayout) rootView, btnNegative,
          btnPositive, horizontalDivider, ivImg, scrollview, tvContent, tvHint, tvTitle,
          verticalDivider);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
