/*
 * Binds the verify-code entry layout. inflate builds the tree, and bind requires the code input
 * layout and two hint TextViews before it builds the binding, which keeps only the root
 * LinearLayout. A missing view ends bind with a NullPointerException naming it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.ui.widget.input.VerifyCodeInputLayout;

public final class ActivityEnterVerifyCodeBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * bind checks the three child arguments for presence; the only assignment is rootView.
   */
  public ActivityEnterVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyCodeInputLayout verifyCodeInputLayout,
      @NonNull TextView tvEnterVerifyCodeHint, @NonNull TextView tvInputHelper) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_enter_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id checked is layout_verify_code; a layout that gives the input another id fails here.
      id = ViewIds.layout_verify_code;
      VerifyCodeInputLayout verifyCodeInputLayout = rootView.findViewById(id);
      if (verifyCodeInputLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_enter_verify_code_hint;
      TextView tvEnterVerifyCodeHint = rootView.findViewById(id);
      if (tvEnterVerifyCodeHint == null) {
        break missingId;
      }

      id = ViewIds.tv_input_helper;
      TextView tvInputHelper = rootView.findViewById(id);
      if (tvInputHelper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new ActivityEnterVerifyCodeBinding((LinearLayout) rootView, verifyCodeInputLayout,
          tvEnterVerifyCodeHint, tvInputHelper);
    }
    // id is the last constant assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
