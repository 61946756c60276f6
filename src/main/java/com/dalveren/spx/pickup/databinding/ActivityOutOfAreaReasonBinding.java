/*
 * Binds the out-of-area reason layout, whose root is a LinearLayout, and exposes its next button,
 * its title widget and its list. bind finds six views by id in a fixed order and throws an
 * exception naming the first one absent; inflate creates the tree from the layout and then calls
 * bind. Every field of a returned object is a non-null view.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityOutOfAreaReasonBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final Button btnNext;

  @NonNull public final ScCommonTitle commonTitle;

  @NonNull public final RecyclerView recyclerView;

  /**
   * Keeps the root, button, title and list; the no-reason container, its text and the list's
   * wrapping RelativeLayout are required by bind but not kept.
   */
  public ActivityOutOfAreaReasonBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ScCommonTitle commonTitle, @NonNull ConstraintLayout containerNoRosReason,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlRecyclerView,
      @NonNull TextView tvNoRosReason) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutOfAreaReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the attach step below stays under the caller's control;
    // bind then runs on the same root.
    View root = inflater.inflate(PickupLayoutRes.activity_out_of_area_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutOfAreaReasonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Reaching the return means all six lookups succeeded; any null breaks here with id set to
    // that lookup's id.
    missingId: {
      id = ViewIdResources.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.container_no_ros_reason;
      ConstraintLayout containerNoRosReason = rootView.findViewById(id);
      if (containerNoRosReason == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.rl_recycler_view;
      RelativeLayout rlRecyclerView = rootView.findViewById(id);
      if (rlRecyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.tv_no_ros_reason;
      TextView tvNoRosReason = rootView.findViewById(id);
      if (tvNoRosReason == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup succeeds, so a missing view
      // is reported before a wrong root type would be.
      return new ActivityOutOfAreaReasonBinding((LinearLayout) rootView, btnNext, commonTitle,
          containerNoRosReason, recyclerView, rlRecyclerView, tvNoRosReason);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
