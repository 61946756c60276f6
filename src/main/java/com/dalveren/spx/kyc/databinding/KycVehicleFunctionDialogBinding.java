/*
 * Holds typed references to the views of the vehicle function dialog so callers avoid repeated
 * lookups. inflate builds the view tree from LayoutRes2.kyc_vehicle_function_dialog and hands the
 * root to bind, which looks up each required child by id and throws on the first id it cannot
 * find. The constructor is reached only after every lookup succeeds, so an instance built through
 * bind never holds a null field. The root must be a ConstraintLayout, because bind casts it
 * without checking.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class KycVehicleFunctionDialogBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the object getRoot returns; it is the same view that was
   * passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeliverySelect;

  @NonNull
  public final ImageView ivPickupSelect;

  @NonNull
  public final TextView tvDeliveryContent1;

  @NonNull
  public final TextView tvDeliveryContent2;

  @NonNull
  public final TextView tvDeliveryTitle;

  @NonNull
  public final TextView tvPickupContent1;

  @NonNull
  public final TextView tvPickupContent2;

  @NonNull
  public final TextView tvPickupTitle;

  /**
   * Receives sixteen views but keeps only ten. The four sequence labels, tvTitle and
   * viewTitleDivider must exist for bind to succeed, but they get no field, so callers cannot
   * reach them through this binding.
   */
  public KycVehicleFunctionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDeliverySelect, @NonNull ImageView ivPickupSelect,
      @NonNull TextView tvDeliveryContent1, @NonNull TextView tvDeliveryContent2,
      @NonNull TextView tvDeliveryContentSeq1, @NonNull TextView tvDeliveryContentSeq2,
      @NonNull TextView tvDeliveryTitle, @NonNull TextView tvPickupContent1,
      @NonNull TextView tvPickupContent2, @NonNull TextView tvPickupContentSeq1,
      @NonNull TextView tvPickupContentSeq2, @NonNull TextView tvPickupTitle, @NonNull TextView tvTitle,
      @NonNull View viewTitleDivider) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDeliverySelect = ivDeliverySelect;
    this.ivPickupSelect = ivPickupSelect;
    this.tvDeliveryContent1 = tvDeliveryContent1;
    this.tvDeliveryContent2 = tvDeliveryContent2;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvPickupContent1 = tvPickupContent1;
    this.tvPickupContent2 = tvPickupContent2;
    this.tvPickupTitle = tvPickupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static KycVehicleFunctionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root.
   */
  @NonNull
  public static KycVehicleFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it. Attaching separately below means bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(LayoutRes2.kyc_vehicle_function_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycVehicleFunctionDialogBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block, and the block's last statement
    // returns, so reaching the code after it always means a view was absent. For example, if
    // tv_pickup_title were absent, the twelve earlier lookups would succeed, id would be set to
    // ViewIds.tv_pickup_title, and the exception would report that name.
    missingId: {
      id = ViewIds.iv_close;
      // findViewById searches the root and all its descendants and returns null when no view
      // carries the id.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_delivery_select;
      ImageView ivDeliverySelect = rootView.findViewById(id);
      if (ivDeliverySelect == null) {
        break missingId;
      }

      id = ViewIds.iv_pickup_select;
      ImageView ivPickupSelect = rootView.findViewById(id);
      if (ivPickupSelect == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_content1;
      TextView tvDeliveryContent1 = rootView.findViewById(id);
      if (tvDeliveryContent1 == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_content2;
      TextView tvDeliveryContent2 = rootView.findViewById(id);
      if (tvDeliveryContent2 == null) {
        break missingId;
      }

      // The sequence labels are checked even though no field keeps them, so a layout without them
      // still fails to bind.
      id = ViewIds.tv_delivery_content_seq1;
      TextView tvDeliveryContentSeq1 = rootView.findViewById(id);
      if (tvDeliveryContentSeq1 == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_content_seq2;
      TextView tvDeliveryContentSeq2 = rootView.findViewById(id);
      if (tvDeliveryContentSeq2 == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_title;
      TextView tvDeliveryTitle = rootView.findViewById(id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_pickup_content1;
      TextView tvPickupContent1 = rootView.findViewById(id);
      if (tvPickupContent1 == null) {
        break missingId;
      }

      id = ViewIds.tv_pickup_content2;
      TextView tvPickupContent2 = rootView.findViewById(id);
      if (tvPickupContent2 == null) {
        break missingId;
      }

      id = ViewIds.tv_pickup_content_seq1;
      TextView tvPickupContentSeq1 = rootView.findViewById(id);
      if (tvPickupContentSeq1 == null) {
        break missingId;
      }

      id = ViewIds.tv_pickup_content_seq2;
      TextView tvPickupContentSeq2 = rootView.findViewById(id);
      if (tvPickupContentSeq2 == null) {
        break missingId;
      }

      id = ViewIds.tv_pickup_title;
      TextView tvPickupTitle = rootView.findViewById(id);
      if (tvPickupTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_title_divider;
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new KycVehicleFunctionDialogBinding((ConstraintLayout) rootView, ivClose,
          ivDeliverySelect, ivPickupSelect, tvDeliveryContent1, tvDeliveryContent2,
          tvDeliveryContentSeq1, tvDeliveryContentSeq2, tvDeliveryTitle, tvPickupContent1,
          tvPickupContent2, tvPickupContentSeq1, tvPickupContentSeq2, tvPickupTitle, tvTitle,
          viewTitleDivider);
    }
    // getResourceName turns the int id into its full resource name for a readable message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
