/*
 * Inflates or binds the batch weigh layout, checking that all eight required children exist before
 * a binding is built. Only the root is exposed, through getRoot, yet bind still fails unless every
 * one of those children is present.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/** Binding for pickup_normal_activity_batch_weigh */
public final class PickupNormalActivityBatchWeighBinding implements ViewBinding {
  /**
   * The single stored view, taken from the view passed to bind after a cast to ConstraintLayout.
   */
  @NonNull public final ConstraintLayout rootView;

  /**
   * Parameters follow bind's lookup order, which the call in bind must match.
   */
  public PickupNormalActivityBatchWeighBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull LinearLayout containerInput,
      @NonNull View dividerHeader, @NonNull EditText etInput,
      @NonNull FloatingActionButton fabScan, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFailedInfo, @NonNull PdaTextView tvPositive) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so inflate returns the layout's root, then adds that root to parent
   * when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static PickupNormalActivityBatchWeighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    android.view.View root =
        inflater.inflate(PickupLayoutRes.pickup_normal_activity_batch_weigh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight IDs in order; the first one missing leaves the labeled block with id still
   * set to it, and the code after the block turns that ID into its resource name for a
   * NullPointerException.
   */
  @NonNull
  public static PickupNormalActivityBatchWeighBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = view.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.container_input;
      LinearLayout containerInput = view.findViewById(id);
      if (containerInput == null) {
        break missingId;
      }

      id = ViewIdResources.divider_header;
      View dividerHeader = view.findViewById(id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = ViewIdResources.et_input;
      EditText etInput = view.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = ViewIdResources.fab_scan;
      FloatingActionButton fabScan = view.findViewById(id);
      if (fabScan == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      RecyclerView recyclerView = view.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.tv_failed_info;
      TextView tvFailedInfo = view.findViewById(id);
      if (tvFailedInfo == null) {
        break missingId;
      }

      id = ViewIdResources.tv_positive;
      PdaTextView tvPositive = view.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast assumes the layout's top element is
      // a ConstraintLayout.
      return new PickupNormalActivityBatchWeighBinding((ConstraintLayout) view, commonTitle,
          containerInput, dividerHeader, etInput, fabScan, recyclerView, tvFailedInfo,
          tvPositive);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
