/*
 * Wraps the layout LayoutRes2.dialog_two_action_common_layout, with a ConstraintLayout root, in a
 * typed holder. inflate inflates unattached, attaches manually when requested, and delegates to
 * bind. bind requires six children, from btn_negative through vertical_divider, and stores none of
 * them. Only the root survives on the instance.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class DialogTwoActionCommonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The two buttons, two dividers and two text views are taken only so bind can prove they exist.
   * Nothing but rootView is assigned.
   */
  public DialogTwoActionCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull View horizontalDivider, @NonNull TextView tvMsg, @NonNull TextView tvTitle,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoActionCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Adding to the parent
    // happens on the next line, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(LayoutRes2.dialog_two_action_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoActionCommonLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If btn_positive and tv_msg are both absent,
      // the error names btn_positive, because it is checked first.
      id = ViewIds.btn_negative;
      TextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = ViewIds.btn_positive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vertical_divider;
      View verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, not with
      // the missing-view error.
      return new DialogTwoActionCommonLayoutBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, horizontalDivider, tvMsg, tvTitle, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
