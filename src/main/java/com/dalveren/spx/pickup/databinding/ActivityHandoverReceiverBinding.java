/*
 * Gives typed access to the views of the handover receiver layout: the two PdaTextView buttons,
 * the add-parcel action, the list and its empty view, and the summary texts. inflate turns the
 * layout resource into a view tree and passes the root to bind. bind finds eighteen views in a
 * fixed order and throws at the first missing one, naming its id. It then builds the binding, and
 * getRoot returns that same root. Instances keep no state beyond the final fields set once in the
 * constructor.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityHandoverReceiverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PdaTextView btnNegative;

  @NonNull
  public final PdaTextView btnPositive;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PdaTextView tvAddParcel;

  @NonNull
  public final TextView tvTotalOrder;

  @NonNull
  public final TextView tvTotalTask;

  @NonNull
  public final TextView tvTransferor;

  /**
   * Receives everything bind resolved, in lookup order, and assigns the exposed fields without
   * checking anything. A direct caller must therefore pass views taken from one tree.
   */
  public ActivityHandoverReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierOrder, @NonNull PdaTextView btnNegative,
      @NonNull PdaTextView btnPositive, @NonNull CommonTitle commonTitle,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout containerTop,
      @NonNull View divider, @NonNull TextView emptyView, @NonNull ConstraintLayout flBtn,
      @NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
      @NonNull PdaTextView tvAddParcel, @NonNull TextView tvTotalOrder,
      @NonNull TextView tvTotalOrderDesc, @NonNull TextView tvTotalTask,
      @NonNull TextView tvTotalTaskDesc, @NonNull TextView tvTransferor) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.commonTitle = commonTitle;
    this.container = container;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.tvAddParcel = tvAddParcel;
    this.tvTotalOrder = tvTotalOrder;
    this.tvTotalTask = tvTotalTask;
    this.tvTransferor = tvTransferor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind was given, so it is the view inflate attached to parent when that was
    // requested.
    return rootView;
  }

  @NonNull
  public static ActivityHandoverReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of parent, and parent still supplies layout
    // params. The manual addView then attaches only when attachToParent is set.
    View root = inflater.inflate(PickupLayoutRes.activity_handover_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the view already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverReceiverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out here with id left at the id it was searching for. Only the
    // return leaves the block normally.
    missingId: {
      id = ViewIdResources.barrier_order;
      // A Barrier only positions other ConstraintLayout children, yet it must still be present in
      // the tree or bind fails.
      Barrier barrierOrder = rootView.findViewById(id);
      if (barrierOrder == null) {
        break missingId;
      }

      id = ViewIdResources.btn_negative;
      PdaTextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = ViewIdResources.btn_positive;
      PdaTextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ViewIdResources.container_top;
      ConstraintLayout containerTop = rootView.findViewById(id);
      if (containerTop == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      // divider is looked up as a plain View, so a view of any class with this id passes the cast.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIdResources.fl_btn;
      ConstraintLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it needs no id. A root that is not a ConstraintLayout
      // throws ClassCastException here, before recycler_view and the later ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIdResources.recycler_view;
      // As with every lookup, a view that has this id but is not the declared class throws
      // ClassCastException instead of giving null.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.tv_add_parcel;
      PdaTextView tvAddParcel = rootView.findViewById(id);
      if (tvAddParcel == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_order;
      TextView tvTotalOrder = rootView.findViewById(id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_order_desc;
      TextView tvTotalOrderDesc = rootView.findViewById(id);
      if (tvTotalOrderDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_task;
      TextView tvTotalTask = rootView.findViewById(id);
      if (tvTotalTask == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_task_desc;
      TextView tvTotalTaskDesc = rootView.findViewById(id);
      if (tvTotalTaskDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_transferor;
      TextView tvTransferor = rootView.findViewById(id);
      if (tvTransferor == null) {
        break missingId;
      }

      // All eighteen lookups succeeded, so the @NonNull fields hold for the life of the binding.
      return new ActivityHandoverReceiverBinding((ConstraintLayout) rootView, barrierOrder,
          btnNegative, btnPositive, commonTitle, container, containerTop, divider, emptyView, flBtn,
          root, recyclerView, tvAddParcel, tvTotalOrder, tvTotalOrderDesc, tvTotalTask,
          tvTotalTaskDesc, tvTransferor);
    }
    // Example: if barrier_order through fl_btn resolve and the root cast passes but recycler_view
    // is absent, id holds recycler_view. getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that no binding exists with a null view. Callers see it as a NullPointerException
    // with this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
