/*
 * Gives typed access to the views of the item_pickup_task_info_asf_item layout: a divider plus
 * four hint and content pairs of text views for amount, collection method, transaction id and
 * transaction time. A caller either calls inflate, which creates the layout and then delegates to
 * bind, or passes an existing root straight to bind. bind looks each required view up by id and
 * builds the binding only when all nine are found; otherwise it throws and names the first id it
 * could not find. Every view field is final and set once in the constructor, so a binding keeps
 * the same view references for its whole life.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemPickupTaskInfoAsfItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvAsfAmountContent;

  @NonNull
  public final TextView tvAsfAmountHint;

  @NonNull
  public final TextView tvCollectionMethodContent;

  @NonNull
  public final TextView tvCollectionMethodHint;

  @NonNull
  public final TextView tvTransactionIdContent;

  @NonNull
  public final TextView tvTransactionIdHint;

  @NonNull
  public final TextView tvTransactionTimeContent;

  @NonNull
  public final TextView tvTransactionTimeHint;

  /**
   * Stores the references exactly as they are passed and does no lookup or check of its own, so
   * views handed in here are used as given.
   */
  public ItemPickupTaskInfoAsfItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvAsfAmountContent, @NonNull TextView tvAsfAmountHint,
      @NonNull TextView tvCollectionMethodContent, @NonNull TextView tvCollectionMethodHint,
      @NonNull TextView tvTransactionIdContent, @NonNull TextView tvTransactionIdHint,
      @NonNull TextView tvTransactionTimeContent, @NonNull TextView tvTransactionTimeHint) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvAsfAmountContent = tvAsfAmountContent;
    this.tvAsfAmountHint = tvAsfAmountHint;
    this.tvCollectionMethodContent = tvCollectionMethodContent;
    this.tvCollectionMethodHint = tvCollectionMethodHint;
    this.tvTransactionIdContent = tvTransactionIdContent;
    this.tvTransactionIdHint = tvTransactionIdHint;
    this.tvTransactionTimeContent = tvTransactionTimeContent;
    this.tvTransactionTimeHint = tvTransactionTimeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupTaskInfoAsfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout params from it
    // without adding the view; attaching, when asked for, happens separately on the next lines.
    View root = inflater.inflate(LayoutIds.item_pickup_task_info_asf_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent cannot be null, because addView is called on it
      // directly and a null parent throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemPickupTaskInfoAsfItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so the lookup order decides what is reported. For
    // example, if divider is present but tv_asf_amount_content is absent, the break leaves id at
    // tv_asf_amount_content and the message names that view.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_asf_amount_content;
      TextView tvAsfAmountContent = rootView.findViewById(id);
      if (tvAsfAmountContent == null) {
        break missingId;
      }

      id = ViewIds.tv_asf_amount_hint;
      TextView tvAsfAmountHint = rootView.findViewById(id);
      if (tvAsfAmountHint == null) {
        break missingId;
      }

      id = ViewIds.tv_collection_method_content;
      TextView tvCollectionMethodContent = rootView.findViewById(id);
      if (tvCollectionMethodContent == null) {
        break missingId;
      }

      id = ViewIds.tv_collection_method_hint;
      TextView tvCollectionMethodHint = rootView.findViewById(id);
      if (tvCollectionMethodHint == null) {
        break missingId;
      }

      id = ViewIds.tv_transaction_id_content;
      TextView tvTransactionIdContent = rootView.findViewById(id);
      if (tvTransactionIdContent == null) {
        break missingId;
      }

      id = ViewIds.tv_transaction_id_hint;
      TextView tvTransactionIdHint = rootView.findViewById(id);
      if (tvTransactionIdHint == null) {
        break missingId;
      }

      id = ViewIds.tv_transaction_time_content;
      TextView tvTransactionTimeContent = rootView.findViewById(id);
      if (tvTransactionTimeContent == null) {
        break missingId;
      }

      id = ViewIds.tv_transaction_time_hint;
      TextView tvTransactionTimeHint = rootView.findViewById(id);
      if (tvTransactionTimeHint == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast to ConstraintLayout after its
      // children are checked, so a root of another type throws ClassCastException here rather than
      // the missing-view message.
      return new ItemPickupTaskInfoAsfItemBinding((ConstraintLayout) rootView, divider,
          tvAsfAmountContent, tvAsfAmountHint, tvCollectionMethodContent, tvCollectionMethodHint,
          tvTransactionIdContent, tvTransactionIdHint, tvTransactionTimeContent,
          tvTransactionTimeHint);
    }
    // Converts the numeric id into its resource name, so the exception names the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
