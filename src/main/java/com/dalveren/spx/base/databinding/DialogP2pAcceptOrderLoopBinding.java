/*
 * Binds the dialog_p2p_accept_order_loop layout, whose RelativeLayout root holds a status panel
 * and a nested accept-order view tree. inflate follows the same flow as the other bindings. bind
 * checks the pick container first and binds it through DialogP2pAcceptOrderBinding, then checks
 * the status views.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogP2pAcceptOrderLoopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * The nested argument is an already built DialogP2pAcceptOrderBinding rather than a raw view;
   * only root is assigned.
   */
  public DialogP2pAcceptOrderLoopBinding(@NonNull RelativeLayout root,
      @NonNull DialogP2pAcceptOrderBinding containerPickLoop,
      @NonNull LinearLayout containerStatusLoop, @NonNull PdaTextView tvStatusConfirm,
      @NonNull TextView tvStatusMessage, @NonNull TextView tvStatusTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogP2pAcceptOrderLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_p2p_accept_order_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogP2pAcceptOrderLoopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.container_pick_loop;
      View containerPickLoop = rootView.findViewById(id);
      if (containerPickLoop == null) {
        break missingId;
      }
      // The nested bind searches only within containerPickLoop and requires that view to be a
      // ConstraintLayout. It throws its own exception for a missing inner child, and that throw
      // leaves this method directly, so the status views below are not checked and the message
      // names the inner id.
      DialogP2pAcceptOrderBinding binding__containerPickLoop = DialogP2pAcceptOrderBinding.bind(containerPickLoop);

      id = ViewIds.container_status_loop;
      LinearLayout containerStatusLoop = rootView.findViewById(id);
      if (containerStatusLoop == null) {
        break missingId;
      }

      id = ViewIds.tv_status_confirm;
      PdaTextView tvStatusConfirm = rootView.findViewById(id);
      if (tvStatusConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_status_message;
      TextView tvStatusMessage = rootView.findViewById(id);
      if (tvStatusMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_status_title;
      TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // Runs only after the nested binding and all four status lookups succeeded; the cast
      // requires the layout root to be a RelativeLayout.
      return new DialogP2pAcceptOrderLoopBinding((RelativeLayout) rootView,
          binding__containerPickLoop, containerStatusLoop, tvStatusConfirm, tvStatusMessage,
          tvStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
