/*
 * Binds the PNR alert layout: inflate builds the tree from LayoutIds.fragment_pnr_alert and hands
 * it to bind. bind requires two text views and, on success, returns a binding holding them
 * together with the ConstraintLayout root.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class FragmentPnrAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPnrPendingTickets;

  @NonNull
  public final TextView tvSuspendHint;

  public FragmentPnrAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPnrPendingTickets, @NonNull TextView tvSuspendHint) {
    this.rootView = rootView;
    this.tvPnrPendingTickets = tvPnrPendingTickets;
    this.tvSuspendHint = tvSuspendHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static FragmentPnrAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_pnr_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPnrAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID of the missing view.
    // tv_pnr_pending_tickets is checked first.
    missingId: {
      id = HomeViewIds.tv_pnr_pending_tickets;
      TextView tvPnrPendingTickets = rootView.findViewById(id);
      if (tvPnrPendingTickets == null) {
        break missingId;
      }

      id = HomeViewIds.tv_suspend_hint;
      TextView tvSuspendHint = rootView.findViewById(id);
      if (tvSuspendHint == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPnrAlertBinding((ConstraintLayout) rootView, tvPnrPendingTickets,
          tvSuspendHint);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
