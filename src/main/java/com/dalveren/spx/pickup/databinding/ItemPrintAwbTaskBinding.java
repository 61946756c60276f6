/*
 * Binds the print-AWB task row, which holds a completed container and an ongoing container.
 * inflate creates the row, and bind walks ten child IDs in a fixed order, each nested inside the
 * previous success, before building the holder around the root ConstraintLayout. The first missing
 * ID ends the walk and is reported by name. getRoot returns the root for the caller's list or
 * container.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ItemPrintAwbTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPrintAwbTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerCompleted,
      @NonNull ConstraintLayout containerOngoing, @NonNull View divider, @NonNull ImageView ivOngoingClose,
      @NonNull ProgressBar pbOngoing, @NonNull TextView tvCompletedReprint, @NonNull PdaTextView tvCompletedStatus,
      @NonNull TextView tvOngoingProgress, @NonNull TextView tvOrderId, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintAwbTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row itself, which bind needs as its search root; a supplied
    // parent still sets the layout params.
    View root = inflater.inflate(PickupLayoutRes.item_print_awb_task, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintAwbTaskBinding bind(@NonNull View rootView) {
    // Lookup order here decides which ID is reported. Both containers are checked before any of
    // their contents, so a missing container hides any other missing views.
    int id = ViewIdResources.container_completed;
    ConstraintLayout containerCompleted = (ConstraintLayout) rootView.findViewById(id);
    if (containerCompleted != null) {
      id = ViewIdResources.container_ongoing;
      ConstraintLayout containerOngoing = (ConstraintLayout) rootView.findViewById(id);
      if (containerOngoing != null) {
        id = ViewIdResources.divider;
        View divider = rootView.findViewById(id);
        if (divider != null) {
          id = ViewIdResources.iv_ongoing_close;
          ImageView ivOngoingClose = (ImageView) rootView.findViewById(id);
          if (ivOngoingClose != null) {
            id = ViewIdResources.pb_ongoing;
            // A view with this ID that is not a ProgressBar throws ClassCastException instead of
            // producing the missing-view message.
            ProgressBar pbOngoing = (ProgressBar) rootView.findViewById(id);
            if (pbOngoing != null) {
              id = ViewIdResources.tv_completed_reprint;
              TextView tvCompletedReprint = (TextView) rootView.findViewById(id);
              if (tvCompletedReprint != null) {
                id = ViewIdResources.tv_completed_status;
                // The cast targets PdaTextView, so a plain TextView under tv_completed_status
                // fails with ClassCastException.
                PdaTextView tvCompletedStatus = (PdaTextView) rootView.findViewById(id);
                if (tvCompletedStatus != null) {
                  id = ViewIdResources.tv_ongoing_progress;
                  TextView tvOngoingProgress = (TextView) rootView.findViewById(id);
                  if (tvOngoingProgress != null) {
                    id = ViewIdResources.tv_order_id;
                    TextView tvOrderId = (TextView) rootView.findViewById(id);
                    if (tvOrderId != null) {
                      id = ViewIdResources.tv_time;
                      TextView tvTime = (TextView) rootView.findViewById(id);
                      if (tvTime != null) {
                        // Reached only after all ten lookups succeed; the root is cast to
                        // ConstraintLayout only here.
                        return new ItemPrintAwbTaskBinding((ConstraintLayout) rootView, containerCompleted,
                            containerOngoing, divider, ivOngoingClose, pbOngoing, tvCompletedReprint,
                            tvCompletedStatus, tvOngoingProgress, tvOrderId, tvTime);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id is reassigned before each lookup, so it holds the first ID not found. If pb_ongoing is
    // absent, for example, the message names pb_ongoing and the five later lookups never run.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
