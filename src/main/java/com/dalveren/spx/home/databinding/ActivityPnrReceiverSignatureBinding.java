/*
 * Holds typed references to the views of the activity_pnr_receiver_signature layout, among them
 * two action buttons, a title, a hint text and a PaletteView used as the signing surface. inflate
 * creates the view tree and passes it to bind. bind finds eight views by id in a fixed order and
 * builds the binding, or throws a NullPointerException naming the first one that is missing.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * All fields are final and set once in the constructor, each referencing a view inside the tree
 * given to bind.
 */
public final class ActivityPnrReceiverSignatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PdaTextView btnDelivered;

  @NonNull
  public final PdaTextView btnOnRewrite;

  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * Looked up under id sign_view; the layout view must be a PaletteView or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final PaletteView signView;

  @NonNull
  public final TextView tvDeliveryProofHint;

  /**
   * Parameters follow the lookup order in bind, and several share a type, so a mismatched order
   * still compiles but binds the wrong views.
   */
  public ActivityPnrReceiverSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnArea, @NonNull PdaTextView btnDelivered,
      @NonNull PdaTextView btnOnRewrite, @NonNull ConstraintLayout clSignContainer,
      @NonNull ScCommonTitle commonTitle, @NonNull ImageView ivLogo, @NonNull PaletteView signView,
      @NonNull TextView tvDeliveryProofHint) {
    this.rootView = rootView;
    this.btnDelivered = btnDelivered;
    this.btnOnRewrite = btnOnRewrite;
    this.commonTitle = commonTitle;
    this.signView = signView;
    this.tvDeliveryProofHint = tvDeliveryProofHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPnrReceiverSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is the layout root rather than
    // parent; that root is then bound.
    View root = inflater.inflate(LayoutIds.activity_pnr_receiver_signature, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPnrReceiverSignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if btn_area, btn_delivered and btn_on_rewrite are found but cl_sign_container
    // is not, id equals HomeViewIds.cl_sign_container at the break and the remaining four lookups
    // are skipped.
    missingId: {
      id = HomeViewIds.btn_area;
      ConstraintLayout btnArea = rootView.findViewById(id);
      if (btnArea == null) {
        break missingId;
      }

      id = HomeViewIds.btn_delivered;
      PdaTextView btnDelivered = rootView.findViewById(id);
      if (btnDelivered == null) {
        break missingId;
      }

      id = HomeViewIds.btn_on_rewrite;
      PdaTextView btnOnRewrite = rootView.findViewById(id);
      if (btnOnRewrite == null) {
        break missingId;
      }

      id = HomeViewIds.cl_sign_container;
      ConstraintLayout clSignContainer = rootView.findViewById(id);
      if (clSignContainer == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = HomeViewIds.sign_view;
      PaletteView signView = rootView.findViewById(id);
      if (signView == null) {
        break missingId;
      }

      id = HomeViewIds.tv_delivery_proof_hint;
      TextView tvDeliveryProofHint = rootView.findViewById(id);
      if (tvDeliveryProofHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups pass; any other root
      // type throws ClassCastException here.
      return new ActivityPnrReceiverSignatureBinding((ConstraintLayout) rootView, btnArea,
          btnDelivered, btnOnRewrite, clSignContainer, commonTitle, ivLogo, signView,
          tvDeliveryProofHint);
    }
    // The resource name, not the raw number, goes into the message thrown next, and any root
    // attached by inflate stays attached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
