/*
 * Wraps the submit-success screen layout, whose root is a RelativeLayout, behind the ViewBinding
 * interface. inflate inflates the layout without attaching it, adds the root to the given parent
 * only when attachToParent is true, and passes the root to bind. bind can also be called directly
 * on a view tree that was inflated elsewhere. It looks up eleven required children in a fixed
 * order and throws a NullPointerException naming the first one it cannot find, so a binding
 * returned by bind comes from a tree that contains all of them.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityP2pSubmitSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Receives the root and each child that bind found, in the same order bind looks them up.
   */
  public ActivityP2pSubmitSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull LinearLayout containerCompleted,
      @NonNull LinearLayout containerPickedUp, @NonNull ImageView ivStatus,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvNegative,
      @NonNull PdaTextView tvPickedUpConfirm, @NonNull TextView tvPickedUpNavigate,
      @NonNull TextView tvPickedUpStatus, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusHint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityP2pSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root rather than the parent,
    // which is what bind expects; attaching is done separately below, and only when asked.
    View root = inflater.inflate(LayoutIds.activity_p2p_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pSubmitSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so when a null check breaks out of this block,
    // id still names the view that failed; the block cannot fall through normally because its last
    // statement returns.
    missingId: {
      id = ViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container_completed;
      LinearLayout containerCompleted = rootView.findViewById(id);
      if (containerCompleted == null) {
        break missingId;
      }

      id = ViewIds.container_picked_up;
      LinearLayout containerPickedUp = rootView.findViewById(id);
      if (containerPickedUp == null) {
        break missingId;
      }

      id = ViewIds.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_picked_up_confirm;
      PdaTextView tvPickedUpConfirm = rootView.findViewById(id);
      if (tvPickedUpConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_picked_up_navigate;
      TextView tvPickedUpNavigate = rootView.findViewById(id);
      if (tvPickedUpNavigate == null) {
        break missingId;
      }

      id = ViewIds.tv_picked_up_status;
      TextView tvPickedUpStatus = rootView.findViewById(id);
      if (tvPickedUpStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_status_hint;
      TextView tvStatusHint = rootView.findViewById(id);
      if (tvStatusHint == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityP2pSubmitSuccessBinding((RelativeLayout) rootView, commonTitle,
          containerCompleted, containerPickedUp, ivStatus, tvConfirm, tvNegative,
          tvPickedUpConfirm, tvPickedUpNavigate, tvPickedUpStatus, tvStatus, tvStatusHint);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // exception message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
