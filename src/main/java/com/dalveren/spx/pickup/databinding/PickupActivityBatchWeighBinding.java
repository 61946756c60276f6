/*
 * Binds the pickup_activity_batch_weigh screen, a ConstraintLayout with a title, an input row
 * holding an EditText, a scan button, a RecyclerView, a failed-info text and a positive-action
 * text view. Callers may use the one-argument inflate for a detached view, or the three-argument
 * form to inflate against a parent. Both paths end in bind, which verifies eight views in order
 * before building the binding. Unlike the item bindings, this class keeps most found views in
 * public final fields so the screen can read input, show results and handle taps.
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
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes2;

public final class PickupActivityBatchWeighBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * Container of the input row, kept so callers can work on the row as a whole, separately from
   * etInput inside it.
   */
  @NonNull
  public final LinearLayout containerInput;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FloatingActionButton fabScan;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Text view found under tv_failed_info, which must be present in the layout for bind to succeed.
   */
  @NonNull
  public final TextView tvFailedInfo;

  @NonNull
  public final PdaTextView tvPositive;

  /**
   * dividerHeader is a required parameter, so bind must find divider_header even though the
   * constructor does not assign it to a field.
   */
  public PickupActivityBatchWeighBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull LinearLayout containerInput,
      @NonNull View dividerHeader, @NonNull EditText etInput,
      @NonNull FloatingActionButton fabScan, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFailedInfo, @NonNull PdaTextView tvPositive) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.containerInput = containerInput;
    this.etInput = etInput;
    this.fabScan = fabScan;
    this.recyclerView = recyclerView;
    this.tvFailedInfo = tvFailedInfo;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupActivityBatchWeighBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attaching, so the view gets no
    // parent-derived layout params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupActivityBatchWeighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.pickup_activity_batch_weigh, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupActivityBatchWeighBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Eight lookups run in the order common_title, container_input, divider_header, et_input,
    // fab_scan, recycler_view, tv_failed_info, tv_positive. Each sets id first, so a break leaves
    // id on the failing one. For example, if fab_scan and tv_positive are both absent, the error
    // names fab_scan, because it is reached first.
    missingId: {
      id = IdRes2.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = IdRes2.container_input;
      LinearLayout containerInput = rootView.findViewById(id);
      if (containerInput == null) {
        break missingId;
      }

      id = IdRes2.divider_header;
      // divider_header is fetched as a plain View, so its widget type is not checked.
      View dividerHeader = rootView.findViewById(id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = IdRes2.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = IdRes2.fab_scan;
      FloatingActionButton fabScan = rootView.findViewById(id);
      if (fabScan == null) {
        break missingId;
      }

      id = IdRes2.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes2.tv_failed_info;
      TextView tvFailedInfo = rootView.findViewById(id);
      if (tvFailedInfo == null) {
        break missingId;
      }

      id = IdRes2.tv_positive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // All eight views are non-null by this point. The root must still be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new PickupActivityBatchWeighBinding((ConstraintLayout) rootView, commonTitle,
          containerInput, dividerHeader, etInput, fabScan, recyclerView, tvFailedInfo, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
