/*
 * Builds a binding for the transfer-tips item layout, either from a fresh inflation or from an
 * existing view tree. inflate produces the tree and hands it to bind. bind requires an ImageView
 * with the click id and a TextView with the pending-locker-tips id before it constructs the
 * binding. getRoot returns the root ConstraintLayout that the binding holds.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class ItemGrabTransferTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemGrabTransferTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClick, @NonNull TextView tvPendingLockerTips) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrabTransferTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked, so a null parent is only
    // acceptable with attachToParent false.
    View root = inflater.inflate(LayoutIds.item_grab_transfer_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabTransferTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block stops at the first miss, so iv_click is reported even when the tips text is also
    // absent.
    missingId: {
      id = ViewIds.iv_click;
      // The cast assumes whatever view carries this id is an ImageView; a different type raises
      // ClassCastException here instead of the missing-view error.
      ImageView ivClick = (ImageView) rootView.findViewById(id);
      if (ivClick == null) {
        break missingId;
      }

      id = ViewIds.tv_pending_locker_tips;
      TextView tvPendingLockerTips = (TextView) rootView.findViewById(id);
      if (tvPendingLockerTips == null) {
        break missingId;
      }

      return new ItemGrabTransferTipsBinding((ConstraintLayout) rootView, ivClick,
          tvPendingLockerTips);
    }
    // Runs only on the failure path and turns the int id into its full resource name so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
