/*
 * Gives typed access to the views of the own-fleet result screen. inflate creates the layout from
 * LayoutIds.activity_own_fleet_result and passes the root to bind, which resolves each child by ID
 * in a fixed order. The first lookup that returns null ends the search and is reported by resource
 * name in a NullPointerException. A successful bind exposes the root, a confirm button, an order
 * list and two text views.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ActivityOwnFleetResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFailOrder;

  public ActivityOwnFleetResultBinding(@NonNull ConstraintLayout root, @NonNull Button btnConfirm,
      @NonNull ImageView ivNotice, @NonNull RecyclerView rvOrder, @NonNull TextView tvDesc,
      @NonNull TextView tvFailOrder, @NonNull TextView tvHint) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.rvOrder = rvOrder;
    this.tvDesc = tvDesc;
    this.tvFailOrder = tvFailOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOwnFleetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the explicit addView below is the one
    // place the view gets attached.
    View root = inflater.inflate(LayoutIds.activity_own_fleet_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnFleetResultBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the block can report exactly which ID came
    // back null.
    int id;
    missingId: {
      id = ViewIds.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // ivNotice and tvHint go through the same presence check as every other view, so removing
      // either from the layout makes bind throw.
      id = ViewIds.ivNotice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = ViewIds.rvOrder;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = ViewIds.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tvFailOrder;
      TextView tvFailOrder = rootView.findViewById(id);
      if (tvFailOrder == null) {
        break missingId;
      }

      id = ViewIds.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only once all lookups succeed; rootView must itself be a ConstraintLayout for the
      // cast to pass.
      return new ActivityOwnFleetResultBinding((ConstraintLayout) rootView, btnConfirm, ivNotice,
          rvOrder, tvDesc, tvFailOrder, tvHint);
    }
    // The message uses the last ID tried. For example, if tvDesc is missing, the lookups for
    // btnConfirm, ivNotice and rvOrder succeed first, and the message ends in tvDesc's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
