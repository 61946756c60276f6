/*
 * Wraps the dialog_pin_icon_introduction_for_smart_sequence layout: inflate builds the view tree
 * and passes it to bind, which looks up seven child views and throws on the first one absent. The
 * set is two icons, a confirm text and four title or content texts; there is no lookup for
 * tv_first_content or tv_forth_title. The root LinearLayout is available through rootView and
 * getRoot.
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

public final class DialogPinIconIntroductionForSmartSequenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogPinIconIntroductionForSmartSequenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFifthIcon, @NonNull ImageView ivFirstIcon,
      @NonNull TextView tvConfirm, @NonNull TextView tvFifthContent,
      @NonNull TextView tvFifthTitle, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvForthContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinIconIntroductionForSmartSequenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; otherwise parent only lends layout
    // parameters.
    View root = inflater.inflate(LayoutIds.dialog_pin_icon_introduction_for_smart_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinIconIntroductionForSmartSequenceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Checks run in a fixed order. With iv_fifth_icon found and iv_first_icon missing, id is left
    // as iv_first_icon and the five later checks are skipped.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPinIconIntroductionForSmartSequenceBinding((LinearLayout) rootView, ivFifthIcon,
          ivFirstIcon, tvConfirm, tvFifthContent, tvFifthTitle, tvFirstTitle, tvForthContent);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
