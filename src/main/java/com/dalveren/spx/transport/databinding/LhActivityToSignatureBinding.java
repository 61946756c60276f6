/*
 * Binds the views of the lh_activity_to_signature layout, whose root is a ConstraintLayout, to
 * typed fields. inflate creates the tree and passes its root to bind. bind checks fifteen ids in
 * order and throws on the first one that is absent. Only six of the checked views, plus the root,
 * are kept as fields, so the others must exist in the layout but can be reached only through the
 * tree.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.PaletteView;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LhActivityToSignatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  /**
   * bind's implicit cast requires the view under sign_view to be a PaletteView or a subclass of
   * it. Any other class throws ClassCastException there.
   */
  @NonNull
  public final PaletteView signView;

  @NonNull
  public final PdaTextView tvComplete;

  @NonNull
  public final TextView tvHandoverInfo;

  @NonNull
  public final TextView tvLoadingDesc;

  @NonNull
  public final PdaTextView tvSignRewrite;

  /**
   * Receives every checked view in bind's order but stores only the root and six of them. A caller
   * still has to pass a non-null value for each parameter, because nothing is checked here.
   */
  public LhActivityToSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSignature, @NonNull ScCommonTitle commonTitle,
      @NonNull FrameLayout containerSignature, @NonNull ImageView ivDetail, @NonNull ImageView ivSign,
      @NonNull NestedScrollView nestedScrollView, @NonNull PaletteView signView, @NonNull View space,
      @NonNull PdaTextView tvComplete, @NonNull TextView tvHandoverInfo,
      @NonNull TextView tvLoadingDesc, @NonNull TextView tvSign, @NonNull TextView tvSignBg,
      @NonNull TextView tvSignRequire, @NonNull PdaTextView tvSignRewrite) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.signView = signView;
    this.tvComplete = tvComplete;
    this.tvHandoverInfo = tvHandoverInfo;
    this.tvLoadingDesc = tvLoadingDesc;
    this.tvSignRewrite = tvSignRewrite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent only provides layout params during inflation. The root is added to it afterwards when
   * attachToParent is true, and that case needs parent to be non-null.
   */
  @NonNull
  public static LhActivityToSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.lh_activity_to_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityToSignatureBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break out of missingId it still holds the id
    // that failed.
    int id;
    missingId: {
      id = ViewIds.cl_signature;
      ConstraintLayout clSignature = rootView.findViewById(id);
      if (clSignature == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container_signature;
      FrameLayout containerSignature = rootView.findViewById(id);
      if (containerSignature == null) {
        break missingId;
      }

      id = ViewIds.iv_detail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = ViewIds.iv_sign;
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = ViewIds.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.sign_view;
      PaletteView signView = rootView.findViewById(id);
      if (signView == null) {
        break missingId;
      }

      id = ViewIds.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_complete;
      PdaTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = ViewIds.tv_handover_info;
      TextView tvHandoverInfo = rootView.findViewById(id);
      if (tvHandoverInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_loading_desc;
      TextView tvLoadingDesc = rootView.findViewById(id);
      if (tvLoadingDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = ViewIds.tv_sign_bg;
      TextView tvSignBg = rootView.findViewById(id);
      if (tvSignBg == null) {
        break missingId;
      }

      id = ViewIds.tv_sign_require;
      TextView tvSignRequire = rootView.findViewById(id);
      if (tvSignRequire == null) {
        break missingId;
      }

      id = ViewIds.tv_sign_rewrite;
      PdaTextView tvSignRewrite = rootView.findViewById(id);
      if (tvSignRewrite == null) {
        break missingId;
      }

      // Returns only when all fifteen lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException if the layout's root element is of another type.
      return new LhActivityToSignatureBinding((ConstraintLayout) rootView, clSignature,
          commonTitle, containerSignature, ivDetail, ivSign, nestedScrollView, signView, space,
          tvComplete, tvHandoverInfo, tvLoadingDesc, tvSign, tvSignBg, tvSignRequire,
          tvSignRewrite);
    }
    // For example, if tv_sign_bg is absent, the walk stops there with id set to ViewIds.tv_sign_bg
    // and the message names that resource. Later ids such as tv_sign_require are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
