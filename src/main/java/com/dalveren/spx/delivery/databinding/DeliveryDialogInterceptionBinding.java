/*
 * Binds a small dialog layout to typed, final fields. inflate builds the tree from
 * LayoutIds.delivery_dialog_interception and passes it to bind, which can also be called on an
 * existing tree. bind requires four child views in fixed order and throws at the first one
 * missing, but the constructor keeps only the root, btnPositive and tvMsg.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryDialogInterceptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView tvMsg;

  /**
   * divider and tvTitle are accepted but not stored, though bind still fails without them.
   */
  public DeliveryDialogInterceptionBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnPositive, @NonNull View divider, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnPositive = btnPositive;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * attachToParent true needs a non-null parent for the addView call.
   */
  @NonNull
  public static DeliveryDialogInterceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.delivery_dialog_interception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryDialogInterceptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means that if btn_positive is found but divider is not, the
      // exception names ViewIds.divider.
      id = ViewIds.btn_positive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DeliveryDialogInterceptionBinding((ConstraintLayout) rootView, btnPositive,
          divider, tvMsg, tvTitle);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
