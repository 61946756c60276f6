/*
 * Binds the handover-result layout to typed views and exposes the trip info, the loaded and
 * unloaded quantities, and the positive and negative actions. inflate builds the layout,
 * optionally adds it to the parent, and calls bind. bind requires all eleven ids to resolve,
 * checks them in a fixed order, and throws naming the first missing one.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LhActivityHandoverResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names drop the tv_ prefix of their ids: loadedQuantity is tv_loaded_quantity,
   * negativeText is tv_negative, positiveText is tv_positive and tripInfo is tv_trip_info.
   */
  @NonNull
  public final TextView loadedQuantity;

  @NonNull
  public final PdaTextView negativeText;

  @NonNull
  public final PdaTextView positiveText;

  @NonNull
  public final TextView tripInfo;

  @NonNull
  public final TextView unloadedQuantity;

  public LhActivityHandoverResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerPickupDetail, @NonNull View divider,
      @NonNull ImageView ivResult, @NonNull TextView tvLoadedHint,
      @NonNull TextView loadedQuantity, @NonNull PdaTextView negativeText,
      @NonNull PdaTextView positiveText, @NonNull TextView tvResult,
      @NonNull TextView tripInfo, @NonNull TextView tvUnloadedHint,
      @NonNull TextView unloadedQuantity) {
    this.rootView = rootView;
    this.loadedQuantity = loadedQuantity;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
    this.tripInfo = tripInfo;
    this.unloadedQuantity = unloadedQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhActivityHandoverResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null because the root is added to it
    // manually after inflating unattached.
    View root = inflater.inflate(LayoutRes2.lh_activity_handover_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityHandoverResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the view
    // that was absent.
    missingId: {
      id = ViewIds.container_pickup_detail;
      ConstraintLayout containerPickupDetail = rootView.findViewById(id);
      if (containerPickupDetail == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = ViewIds.tv_loaded_hint;
      TextView tvLoadedHint = rootView.findViewById(id);
      if (tvLoadedHint == null) {
        break missingId;
      }

      id = ViewIds.tv_loaded_quantity;
      TextView loadedQuantity = rootView.findViewById(id);
      if (loadedQuantity == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      // findViewById returns the view typed as the variable, so a tv_negative or tv_positive that
      // is not a PdaTextView fails with ClassCastException here rather than with the missing-view
      // message.
      PdaTextView negativeText = rootView.findViewById(id);
      if (negativeText == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      PdaTextView positiveText = rootView.findViewById(id);
      if (positiveText == null) {
        break missingId;
      }

      id = ViewIds.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_info;
      TextView tripInfo = rootView.findViewById(id);
      if (tripInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_unloaded_hint;
      TextView tvUnloadedHint = rootView.findViewById(id);
      if (tvUnloadedHint == null) {
        break missingId;
      }

      id = ViewIds.tv_unloaded_quantity;
      TextView unloadedQuantity = rootView.findViewById(id);
      if (unloadedQuantity == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new LhActivityHandoverResultBinding((RelativeLayout) rootView, containerPickupDetail,
          divider, ivResult, tvLoadedHint, loadedQuantity, negativeText, positiveText, tvResult,
          tripInfo, tvUnloadedHint, unloadedQuantity);
    }
    // Only a missing view reaches this point; the resource name of the stored id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
