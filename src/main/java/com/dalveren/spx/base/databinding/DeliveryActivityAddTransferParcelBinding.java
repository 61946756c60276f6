/*
 * Binds the delivery_activity_add_transfer_parcel layout. inflate builds the view tree, and bind
 * checks thirteen child ids in order, throwing a NullPointerException that names the first missing
 * one. Nine of those views plus the root are stored as fields, including two RecyclerViews, a
 * remark EditText with its count text and the confirm PdaTextView. The reason container, the title
 * and two description texts are required but not kept.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.ui.widget.PdaTextView;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DeliveryActivityAddTransferParcelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the view with id cl_transfer_list_container.
   */
  @NonNull
  public final ConstraintLayout transferListContainer;

  @NonNull
  public final View dividerTitle;

  /**
   * Bound to the view with id et_add_remark.
   */
  @NonNull
  public final EditText addRemark;

  @NonNull
  public final ImageView addTransferList;

  @NonNull
  public final RecyclerView transferListView;

  /**
   * Bound to rv_transfer_reason_list. The separate id cl_transfer_reason_list is looked up into
   * transferReasonContainer and not stored.
   */
  @NonNull
  public final RecyclerView transferReasonList;

  @NonNull
  public final PdaTextView confirm;

  @NonNull
  public final TextView remarkCount;

  /**
   * Bound to tv_transfer_list_size, not tv_transfer_list. The view with id tv_transfer_list goes
   * only to the constructor parameter tvTransferList.
   */
  @NonNull
  public final TextView transferListTitle;

  /**
   * Takes fourteen views in the order bind finds them and assigns only the nine that have fields.
   */
  public DeliveryActivityAddTransferParcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout transferListContainer,
      @NonNull ConstraintLayout transferReasonContainer, @NonNull CommonTitle commonTitle,
      @NonNull View dividerTitle, @NonNull EditText addRemark, @NonNull ImageView addTransferList,
      @NonNull RecyclerView transferListView, @NonNull RecyclerView transferReasonList,
      @NonNull PdaTextView confirm, @NonNull TextView remarkCount,
      @NonNull TextView tvTransferList, @NonNull TextView transferListTitle,
      @NonNull TextView tvTransferReasonDesc) {
    this.rootView = rootView;
    this.transferListContainer = transferListContainer;
    this.dividerTitle = dividerTitle;
    this.addRemark = addRemark;
    this.addTransferList = addTransferList;
    this.transferListView = transferListView;
    this.transferReasonList = transferReasonList;
    this.confirm = confirm;
    this.remarkCount = remarkCount;
    this.transferListTitle = transferListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so bind gets the layout root rather than parent. If attachToParent
   * is true, parent must be non-null because the root is added to it before binding.
   */
  @NonNull
  public static DeliveryActivityAddTransferParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.delivery_activity_add_transfer_parcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryActivityAddTransferParcelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Failure example: if both cl_ containers and common_title are found but divider_title is not,
    // the break leaves id equal to ViewIds.divider_title, and that resource name ends up in the
    // exception message.
    missingId: {
      id = ViewIds.cl_transfer_list_container;
      ConstraintLayout transferListContainer = rootView.findViewById(id);
      if (transferListContainer == null) {
        break missingId;
      }

      id = ViewIds.cl_transfer_reason_list;
      ConstraintLayout transferReasonContainer = rootView.findViewById(id);
      if (transferReasonContainer == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = ViewIds.et_add_remark;
      EditText addRemark = rootView.findViewById(id);
      if (addRemark == null) {
        break missingId;
      }

      id = ViewIds.iv_add_transfer_list;
      ImageView addTransferList = rootView.findViewById(id);
      if (addTransferList == null) {
        break missingId;
      }

      id = ViewIds.rv_transfer_list;
      RecyclerView transferListView = rootView.findViewById(id);
      if (transferListView == null) {
        break missingId;
      }

      id = ViewIds.rv_transfer_reason_list;
      RecyclerView transferReasonList = rootView.findViewById(id);
      if (transferReasonList == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_count;
      TextView remarkCount = rootView.findViewById(id);
      if (remarkCount == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_list;
      TextView tvTransferList = rootView.findViewById(id);
      if (tvTransferList == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_list_size;
      TextView transferListTitle = rootView.findViewById(id);
      if (transferListTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_reason_desc;
      TextView tvTransferReasonDesc = rootView.findViewById(id);
      if (tvTransferReasonDesc == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast needs the root to be a
      // ConstraintLayout.
      return new DeliveryActivityAddTransferParcelBinding((ConstraintLayout) rootView,
          transferListContainer, transferReasonContainer, commonTitle, dividerTitle, addRemark,
          addTransferList, transferListView, transferReasonList, confirm, remarkCount,
          tvTransferList, transferListTitle, tvTransferReasonDesc);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if id is
    // unknown to these resources, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
