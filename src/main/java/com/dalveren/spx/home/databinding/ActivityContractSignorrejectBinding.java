/*
 * Binds the contract sign-or-reject layout, which combines a PaletteView signing area with confirm
 * and rewrite controls and a reject-reason EditText with a count label. inflate builds the tree
 * and calls bind. bind resolves twelve children by id in a fixed order and throws a
 * NullPointerException with the first missing id's name; otherwise it constructs the holder. Every
 * looked-up view except the common title is stored as a field alongside the root.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.PaletteView;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityContractSignorrejectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnConfirm and btnReWrite are PdaTextView instances, not Button, so click and text handling
   * follows that widget's type.
   */
  @NonNull
  public final PdaTextView btnConfirm;

  @NonNull
  public final PdaTextView btnReWrite;

  /**
   * clSignContainer is bound from the cstl_sign_container id, so the field name does not match the
   * id.
   */
  @NonNull
  public final ConstraintLayout clSignContainer;

  @NonNull
  public final EditText etRejectReason;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTag;

  /**
   * llRejectContainer is a ConstraintLayout despite its ll prefix. The layout element must be that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llRejectContainer;

  @NonNull
  public final PaletteView signView;

  @NonNull
  public final TextView tvContractTips;

  @NonNull
  public final TextView tvRejectReasonCount;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * commonTitle is the fourth parameter but is not assigned, so the title is verified by bind but
   * not reachable through the holder.
   */
  public ActivityContractSignorrejectBinding(@NonNull LinearLayout rootView,
      @NonNull PdaTextView btnConfirm, @NonNull PdaTextView btnReWrite,
      @NonNull ScCommonTitle commonTitle, @NonNull ConstraintLayout clSignContainer,
      @NonNull EditText etRejectReason, @NonNull ImageView ivLogo, @NonNull ImageView ivTag,
      @NonNull ConstraintLayout llRejectContainer, @NonNull PaletteView signView,
      @NonNull TextView tvContractTips, @NonNull TextView tvRejectReasonCount,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReWrite = btnReWrite;
    this.clSignContainer = clSignContainer;
    this.etRejectReason = etRejectReason;
    this.ivLogo = ivLogo;
    this.ivTag = ivTag;
    this.llRejectContainer = llRejectContainer;
    this.signView = signView;
    this.tvContractTips = tvContractTips;
    this.tvRejectReasonCount = tvRejectReasonCount;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractSignorrejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The view is attached afterwards only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_contract_signorreject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractSignorrejectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the same order as the constructor's parameters, and the first null breaks
    // out. If both sign_view and tv_tips_title are absent, the error names sign_view, the ninth
    // lookup.
    missingId: {
      id = HomeViewIds.btn_confirm;
      PdaTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // btnReWrite is found under btn_on_rewrite, not a btn_rewrite id.
      id = HomeViewIds.btn_on_rewrite;
      PdaTextView btnReWrite = rootView.findViewById(id);
      if (btnReWrite == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.cstl_sign_container;
      ConstraintLayout clSignContainer = rootView.findViewById(id);
      if (clSignContainer == null) {
        break missingId;
      }

      id = HomeViewIds.et_reject_reason;
      EditText etRejectReason = rootView.findViewById(id);
      if (etRejectReason == null) {
        break missingId;
      }

      id = HomeViewIds.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = HomeViewIds.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = HomeViewIds.ll_reject_container;
      ConstraintLayout llRejectContainer = rootView.findViewById(id);
      if (llRejectContainer == null) {
        break missingId;
      }

      id = HomeViewIds.sign_view;
      PaletteView signView = rootView.findViewById(id);
      if (signView == null) {
        break missingId;
      }

      id = HomeViewIds.tv_contract_tips;
      TextView tvContractTips = rootView.findViewById(id);
      if (tvContractTips == null) {
        break missingId;
      }

      id = HomeViewIds.tv_reject_reason_count;
      TextView tvRejectReasonCount = rootView.findViewById(id);
      if (tvRejectReasonCount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_tips_title;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // This point is reached only if all twelve lookups found a view. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityContractSignorrejectBinding((LinearLayout) rootView, btnConfirm,
          btnReWrite, commonTitle, clSignContainer, etRejectReason, ivLogo, ivTag,
          llRejectContainer, signView, tvContractTips, tvRejectReasonCount, tvTipsTitle);
    }
    // The numeric id still held from the failed lookup is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
