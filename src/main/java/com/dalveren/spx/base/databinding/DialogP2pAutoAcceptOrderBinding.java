/*
 * Binds the dialog_p2p_auto_accept_order layout, whose root is a FrameLayout, by checking twelve
 * child ids in turn and throwing on the first missing one. inflate creates the tree, attaches it
 * to the parent only when asked, and passes it to bind; getRoot then returns that same root.
 * Unlike DialogP2pAcceptOrderBinding, container_map is looked up here as a plain FrameLayout.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogP2pAutoAcceptOrderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Only root is assigned; the child views arrive in the order bind finds them.
   */
  public DialogP2pAutoAcceptOrderBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout containerMap, @NonNull View dividerButton,
      @NonNull ImageView ivRefreshFail, @NonNull ProgressBar pbRefresh,
      @NonNull RelativeLayout refreshContainer, @NonNull TextView tvAutoAcceptTip,
      @NonNull TextView tvCombinedTip, @NonNull TextView tvCompensation,
      @NonNull PdaTextView tvNegative, @NonNull PdaTextView tvPositive,
      @NonNull TextView tvRefreshFailHint, @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogP2pAutoAcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false here makes attachment depend solely on attachToParent below, with the
    // parent used only for layout params.
    View root = inflater.inflate(LayoutIds.dialog_p2p_auto_accept_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If two ids are missing, the one earlier in this sequence is reported: for example, a layout
   * lacking both tv_negative and tv_title fails on tv_negative.
   */
  @NonNull
  public static DialogP2pAutoAcceptOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of the block skips the return and leaves id set to the failed lookup for the
    // message below.
    missingId: {
      id = ViewIds.container_map;
      FrameLayout containerMap = rootView.findViewById(id);
      if (containerMap == null) {
        break missingId;
      }

      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.iv_refresh_fail;
      ImageView ivRefreshFail = rootView.findViewById(id);
      if (ivRefreshFail == null) {
        break missingId;
      }

      id = ViewIds.pb_refresh;
      ProgressBar pbRefresh = rootView.findViewById(id);
      if (pbRefresh == null) {
        break missingId;
      }

      id = ViewIds.refresh_container;
      RelativeLayout refreshContainer = rootView.findViewById(id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_auto_accept_tip;
      TextView tvAutoAcceptTip = rootView.findViewById(id);
      if (tvAutoAcceptTip == null) {
        break missingId;
      }

      id = ViewIds.tv_combined_tip;
      TextView tvCombinedTip = rootView.findViewById(id);
      if (tvCombinedTip == null) {
        break missingId;
      }

      id = ViewIds.tv_compensation;
      TextView tvCompensation = rootView.findViewById(id);
      if (tvCompensation == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      PdaTextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_refresh_fail_hint;
      TextView tvRefreshFailHint = rootView.findViewById(id);
      if (tvRefreshFailHint == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeeded; the cast fails with ClassCastException
      // unless the root element is a FrameLayout.
      return new DialogP2pAutoAcceptOrderBinding((FrameLayout) rootView, containerMap,
          dividerButton, ivRefreshFail, pbRefresh, refreshContainer, tvAutoAcceptTip, tvCombinedTip,
          tvCompensation, tvNegative, tvPositive, tvRefreshFailHint, tvTitle);
    }
    // Resolving the id to its resource name makes the error readable; an id without a resource
    // entry would instead throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
