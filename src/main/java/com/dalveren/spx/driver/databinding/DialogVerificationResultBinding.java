/*
 * Binds the verification result dialog layout and exposes only its root. bind checks, in order,
 * the scroll container, content scroll view, divider, tip image, left and right buttons, message
 * and title. A missing view ends the checks and raises a NullPointerException that carries that
 * view's resource name. The left button is looked up as a plain TextView and the right one as a
 * PdaTextView.
 */
package com.dalveren.spx.driver.databinding;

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

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogVerificationResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Eight located views are accepted, but only the root is stored in a field.
   */
  public DialogVerificationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScroll, @NonNull ScrollView contentContainer,
      @NonNull View divider, @NonNull ImageView ivTips, @NonNull TextView tvLeftBtn,
      @NonNull TextView tvMessage, @NonNull PdaTextView tvRightBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the dialog root; it is added to parent
    // afterwards only on request.
    View root = inflater.inflate(DriverLayoutRes.dialog_verification_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationResultBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the missing view for the
    // message below.
    missingId: {
      id = ViewIds.cl_scroll;
      ConstraintLayout clScroll = rootView.findViewById(id);
      if (clScroll == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      ScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The id constant is ivTips, unlike the underscore style of the other ids; the lookup must
      // use that exact name.
      id = ViewIds.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants; a matching id of an incompatible type
      // would fail with a ClassCastException at this assignment instead of reaching the null
      // check.
      id = ViewIds.tv_left_btn;
      TextView tvLeftBtn = rootView.findViewById(id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_right_btn;
      PdaTextView tvRightBtn = rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root is cast to ConstraintLayout,
      // which throws if the layout root is another type.
      return new DialogVerificationResultBinding((ConstraintLayout) rootView, clScroll,
          contentContainer, divider, ivTips, tvLeftBtn, tvMessage, tvRightBtn, tvTitle);
    }
    // getResourceName gives the package:type/name form, for example the name of tv_right_btn when
    // that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
