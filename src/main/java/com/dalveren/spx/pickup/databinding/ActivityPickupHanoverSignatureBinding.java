/*
 * Binds the handover signature layout, whose LinearLayout root holds a signing view, a title
 * widget, a detail icon, a spacer, and text views for the confirm actions and totals. inflate
 * builds the tree, and bind finds nine views by id in a fixed order, throwing with the name of the
 * first one absent. Every field of a returned object is a non-null view.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.widget.PickupSignView;

public final class ActivityPickupHanoverSignatureBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull public final LinearLayout rootView;

  /**
   * Looked up by bind under the id cl_sign_view.
   */
  @NonNull public final PickupSignView signView;

  @NonNull public final CommonTitle commonTitle;

  @NonNull public final ImageView ivDetail;

  /**
   * Typed as a plain View, so a view of any class may carry this id.
   */
  @NonNull public final View space;

  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvConfirmTouch;

  @NonNull public final TextView tvTotalDesc;

  @NonNull public final TextView tvTotalInfo;

  /**
   * Every argument except the multi-recipient container is kept; that container only has to exist
   * for bind to succeed.
   */
  public ActivityPickupHanoverSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull PickupSignView signView, @NonNull CommonTitle commonTitle,
      @NonNull ConstraintLayout containerMultiRecipient, @NonNull ImageView ivDetail,
      @NonNull View space, @NonNull TextView tvConfirm, @NonNull TextView tvConfirmTouch,
      @NonNull TextView tvTotalDesc, @NonNull TextView tvTotalInfo) {
    this.rootView = rootView;
    this.signView = signView;
    this.commonTitle = commonTitle;
    this.ivDetail = ivDetail;
    this.space = space;
    this.tvConfirm = tvConfirm;
    this.tvConfirmTouch = tvConfirmTouch;
    this.tvTotalDesc = tvTotalDesc;
    this.tvTotalInfo = tvTotalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupHanoverSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterwards only when attachToParent is
    // set, then bound.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_hanover_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupHanoverSignatureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The field and id names differ here: the view with id cl_sign_view must be a
      // PickupSignView, or the assignment fails with a ClassCastException.
      id = ViewIdResources.cl_sign_view;
      PickupSignView signView = rootView.findViewById(id);
      if (signView == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.container_multi_recipient;
      ConstraintLayout containerMultiRecipient = rootView.findViewById(id);
      if (containerMultiRecipient == null) {
        break missingId;
      }

      id = ViewIdResources.iv_detail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = ViewIdResources.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIdResources.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.tv_confirm_touch;
      TextView tvConfirmTouch = rootView.findViewById(id);
      if (tvConfirmTouch == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_desc;
      TextView tvTotalDesc = rootView.findViewById(id);
      if (tvTotalDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_info;
      TextView tvTotalInfo = rootView.findViewById(id);
      if (tvTotalInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed.
      return new ActivityPickupHanoverSignatureBinding((LinearLayout) rootView, signView,
          commonTitle, containerMultiRecipient, ivDetail, space, tvConfirm, tvConfirmTouch,
          tvTotalDesc, tvTotalInfo);
    }
    // The first id not found is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
