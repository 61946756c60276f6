/*
 * Binds the facial verification layout, which holds a title bar and an embedded liveness-check
 * section under a LinearLayout root. inflate builds the tree from
 * DriverLayoutRes.activity_facial_verification and passes it to bind. bind checks three ids in
 * order and wraps the included layout_check_face view in a LayoutLivenessCheckBinding, which is
 * exposed as layoutCheckFace. Callers reach the liveness views through that nested binding's
 * fields.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityFacialVerificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * Nested binding for the included liveness layout, built by LayoutLivenessCheckBinding.bind from
   * the view found under layout_check_face.
   */
  @NonNull
  public final LayoutLivenessCheckBinding layoutCheckFace;

  /**
   * bind passes the same root object as both rootView and rootLayout.
   */
  public ActivityFacialVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ScCommonTitle commonTitle,
      @NonNull LayoutLivenessCheckBinding layoutCheckFace, @NonNull LinearLayout llTitleInfo) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.layoutCheckFace = layoutCheckFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacialVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; attachToParent true requires a non-null parent.
    View root = inflater.inflate(DriverLayoutRes.activity_facial_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacialVerificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root is cast once, before any lookup, and the result serves as both constructor
      // arguments below; a non-LinearLayout root fails here with a ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.layout_check_face;
      // Fetched as a plain View because the included layout's root is handed to its own binding
      // rather than cast here.
      View layoutCheckFace = rootView.findViewById(id);
      if (layoutCheckFace == null) {
        break missingId;
      }
      // The nested bind runs before ll_title_info is checked, so checks inside the liveness layout
      // come before that last lookup.
      LayoutLivenessCheckBinding binding_layoutCheckFace = LayoutLivenessCheckBinding.bind(layoutCheckFace);

      id = ViewIds.ll_title_info;
      LinearLayout llTitleInfo = (LinearLayout) rootView.findViewById(id);
      if (llTitleInfo == null) {
        break missingId;
      }

      return new ActivityFacialVerificationBinding(rootView_, rootView_, commonTitle,
          binding_layoutCheckFace, llTitleInfo);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
