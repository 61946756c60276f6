/*
 * Builds the holder for the terms dialog layout and exposes its close icon and five terms text
 * views as fields. Inflate, with or without a parent, delegates to bind. Bind runs twenty-three
 * lookups in a fixed order covering the scroll container, close icon, text views, title, fourteen
 * numbered titles and divider. The holder is created only when none of them is missing.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class KycTermsDialogBinding implements ViewBinding {
  /**
   * This is the inflated root, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field assigned in the constructor comes from a bind lookup that had to return non-null,
   * so callers can use these fields without null checks.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView termsText1;

  @NonNull
  public final TextView termsText2;

  @NonNull
  public final TextView termsText3;

  @NonNull
  public final TextView termsText4;

  @NonNull
  public final TextView termsText5;

  /**
   * Assigns the root, the close icon and the five terms texts to the final fields. The rest of the
   * arguments are the other views bind required to be present.
   */
  public KycTermsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentScroll, @NonNull ImageView closeIcon,
      @NonNull TextView termsText1, @NonNull TextView termsText2, @NonNull TextView termsText3,
      @NonNull TextView termsText4, @NonNull TextView termsText5, @NonNull TextView title,
      @NonNull TextView termsTitle1, @NonNull TextView termsTitle10,
      @NonNull TextView termsTitle11, @NonNull TextView termsTitle12,
      @NonNull TextView termsTitle13, @NonNull TextView termsTitle14,
      @NonNull TextView termsTitle2, @NonNull TextView termsTitle3, @NonNull TextView termsTitle4,
      @NonNull TextView termsTitle5, @NonNull TextView termsTitle6,
      @NonNull TextView termsTitle7, @NonNull TextView termsTitle8, @NonNull TextView termsTitle9,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.termsText1 = termsText1;
    this.termsText2 = termsText2;
    this.termsText3 = termsText3;
    this.termsText4 = termsText4;
    this.termsText5 = termsText5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycTermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycTermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the view layout params from the
    // parent without adding it. The addView below runs only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes2.kyc_terms_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycTermsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The view with id content is looked up as a ScrollView. If the layout uses another view
      // type under that id, the assignment throws ClassCastException instead of the missing-view
      // exception.
      id = ViewIds.content;
      ScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // Each of the five text lookups maps a tv_content id to the next termsText field, in the
      // order written: 13_1_1, 13_1_2, 13_2, 14_1, then 8_5.
      id = ViewIds.tv_content13_1_1;
      TextView termsText1 = rootView.findViewById(id);
      if (termsText1 == null) {
        break missingId;
      }

      id = ViewIds.tv_content13_1_2;
      TextView termsText2 = rootView.findViewById(id);
      if (termsText2 == null) {
        break missingId;
      }

      id = ViewIds.tv_content13_2;
      TextView termsText3 = rootView.findViewById(id);
      if (termsText3 == null) {
        break missingId;
      }

      id = ViewIds.tv_content14_1;
      TextView termsText4 = rootView.findViewById(id);
      if (termsText4 == null) {
        break missingId;
      }

      id = ViewIds.tv_content8_5;
      TextView termsText5 = rootView.findViewById(id);
      if (termsText5 == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The numbered titles are checked as title1, then title10 to title14, then title2 to title9.
      // So if both tv_title2 and tv_title10 are missing, the message names tv_title10.
      id = ViewIds.tv_title1;
      TextView termsTitle1 = rootView.findViewById(id);
      if (termsTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tv_title10;
      TextView termsTitle10 = rootView.findViewById(id);
      if (termsTitle10 == null) {
        break missingId;
      }

      id = ViewIds.tv_title11;
      TextView termsTitle11 = rootView.findViewById(id);
      if (termsTitle11 == null) {
        break missingId;
      }

      id = ViewIds.tv_title12;
      TextView termsTitle12 = rootView.findViewById(id);
      if (termsTitle12 == null) {
        break missingId;
      }

      id = ViewIds.tv_title13;
      TextView termsTitle13 = rootView.findViewById(id);
      if (termsTitle13 == null) {
        break missingId;
      }

      id = ViewIds.tv_title14;
      TextView termsTitle14 = rootView.findViewById(id);
      if (termsTitle14 == null) {
        break missingId;
      }

      id = ViewIds.tv_title2;
      TextView termsTitle2 = rootView.findViewById(id);
      if (termsTitle2 == null) {
        break missingId;
      }

      id = ViewIds.tv_title3;
      TextView termsTitle3 = rootView.findViewById(id);
      if (termsTitle3 == null) {
        break missingId;
      }

      id = ViewIds.tv_title4;
      TextView termsTitle4 = rootView.findViewById(id);
      if (termsTitle4 == null) {
        break missingId;
      }

      id = ViewIds.tv_title5;
      TextView termsTitle5 = rootView.findViewById(id);
      if (termsTitle5 == null) {
        break missingId;
      }

      id = ViewIds.tv_title6;
      TextView termsTitle6 = rootView.findViewById(id);
      if (termsTitle6 == null) {
        break missingId;
      }

      id = ViewIds.tv_title7;
      TextView termsTitle7 = rootView.findViewById(id);
      if (termsTitle7 == null) {
        break missingId;
      }

      id = ViewIds.tv_title8;
      TextView termsTitle8 = rootView.findViewById(id);
      if (termsTitle8 == null) {
        break missingId;
      }

      id = ViewIds.tv_title9;
      TextView termsTitle9 = rootView.findViewById(id);
      if (termsTitle9 == null) {
        break missingId;
      }

      // The divider is the last lookup, so its absence is reported only when every earlier view is
      // present.
      id = ViewIds.view_title_divider;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      // All twenty-three lookups have succeeded when this line runs. The root is cast here and
      // must be a ConstraintLayout.
      return new KycTermsDialogBinding((ConstraintLayout) rootView, contentScroll, closeIcon,
          termsText1, termsText2, termsText3, termsText4, termsText5, title, termsTitle1,
          termsTitle10, termsTitle11, termsTitle12, termsTitle13, termsTitle14, termsTitle2,
          termsTitle3, termsTitle4, termsTitle5, termsTitle6, termsTitle7, termsTitle8,
          termsTitle9, titleDivider);
    }
    // Here id holds the first failed lookup's id. For example, a missing tv_title7 gives a message
    // ending in <package>:id/tv_title7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
