/*
 * Binds the add-transfer-parcel screen to a typed object rooted in a ConstraintLayout. inflate
 * creates the view tree, and bind looks up each required child in a fixed order. bind returns a
 * binding only when all of them are present; otherwise it throws a NullPointerException that names
 * the first missing id. Most children become public fields for the screen code to use. The
 * reason-list container, common title, receiver hint icon and transfer list label are required by
 * bind but not kept.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DeliveryActivityAddTransferParcelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTransferListContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerHeader;

  /**
   * Holds the view whose id is divider_title, not one with id divider1.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final EditText etAddRemark;

  @NonNull
  public final ImageView ivAddTransferList;

  @NonNull
  public final RelativeLayout rlReceiver;

  @NonNull
  public final RecyclerView rvTransferList;

  @NonNull
  public final RecyclerView rvTransferReasonList;

  /**
   * Typed as PdaTextView, so a view with id tv_confirm of another class causes a
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final TextView tvHintReceiverInfo;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvTransferInfoDesc;

  @NonNull
  public final TextView tvTransferListSize;

  @NonNull
  public final TextView tvTransferReasonDesc;

  /**
   * clTransferReasonList, commonTitle, ivHintReceiverInfo and tvTransferList are accepted but not
   * assigned; every other argument becomes the field of the same name.
   */
  public DeliveryActivityAddTransferParcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTransferListContainer,
      @NonNull ConstraintLayout clTransferReasonList, @NonNull CommonTitle commonTitle,
      @NonNull View divider, @NonNull View dividerHeader, @NonNull View divider1,
      @NonNull EditText etAddRemark, @NonNull ImageView ivAddTransferList,
      @NonNull ImageView ivHintReceiverInfo, @NonNull RelativeLayout rlReceiver,
      @NonNull RecyclerView rvTransferList, @NonNull RecyclerView rvTransferReasonList,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvHintReceiverInfo,
      @NonNull TextView tvRemarkCount, @NonNull TextView tvTransferInfoDesc,
      @NonNull TextView tvTransferList, @NonNull TextView tvTransferListSize,
      @NonNull TextView tvTransferReasonDesc) {
    this.rootView = rootView;
    this.clTransferListContainer = clTransferListContainer;
    this.divider = divider;
    this.dividerHeader = dividerHeader;
    this.divider1 = divider1;
    this.etAddRemark = etAddRemark;
    this.ivAddTransferList = ivAddTransferList;
    this.rlReceiver = rlReceiver;
    this.rvTransferList = rvTransferList;
    this.rvTransferReasonList = rvTransferReasonList;
    this.tvConfirm = tvConfirm;
    this.tvHintReceiverInfo = tvHintReceiverInfo;
    this.tvRemarkCount = tvRemarkCount;
    this.tvTransferInfoDesc = tvTransferInfoDesc;
    this.tvTransferListSize = tvTransferListSize;
    this.tvTransferReasonDesc = tvTransferReasonDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryActivityAddTransferParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root rather than parent; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.delivery_activity_add_transfer_parcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryActivityAddTransferParcelBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent,
      // because the first null ends the walk.
      id = ViewIds.cl_transfer_list_container;
      ConstraintLayout clTransferListContainer = rootView.findViewById(id);
      if (clTransferListContainer == null) {
        break missingId;
      }

      // Required even though the constructor does not keep it, so a layout without this container
      // still fails to bind.
      id = ViewIds.cl_transfer_reason_list;
      ConstraintLayout clTransferReasonList = rootView.findViewById(id);
      if (clTransferReasonList == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.dividerHeader;
      View dividerHeader = rootView.findViewById(id);
      if (dividerHeader == null) {
        break missingId;
      }

      // The id divider_title is stored into the divider1 field; renaming either side must keep
      // that pairing.
      id = ViewIds.divider_title;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.et_add_remark;
      EditText etAddRemark = rootView.findViewById(id);
      if (etAddRemark == null) {
        break missingId;
      }

      id = ViewIds.iv_add_transfer_list;
      ImageView ivAddTransferList = rootView.findViewById(id);
      if (ivAddTransferList == null) {
        break missingId;
      }

      // This icon is checked but not kept, while the matching tvHintReceiverInfo text view is kept
      // as a field.
      id = ViewIds.ivHintReceiverInfo;
      ImageView ivHintReceiverInfo = rootView.findViewById(id);
      if (ivHintReceiverInfo == null) {
        break missingId;
      }

      id = ViewIds.rlReceiver;
      RelativeLayout rlReceiver = rootView.findViewById(id);
      if (rlReceiver == null) {
        break missingId;
      }

      id = ViewIds.rv_transfer_list;
      RecyclerView rvTransferList = rootView.findViewById(id);
      if (rvTransferList == null) {
        break missingId;
      }

      id = ViewIds.rv_transfer_reason_list;
      RecyclerView rvTransferReasonList = rootView.findViewById(id);
      if (rvTransferReasonList == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvHintReceiverInfo;
      TextView tvHintReceiverInfo = rootView.findViewById(id);
      if (tvHintReceiverInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_count;
      TextView tvRemarkCount = rootView.findViewById(id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_info_desc;
      TextView tvTransferInfoDesc = rootView.findViewById(id);
      if (tvTransferInfoDesc == null) {
        break missingId;
      }

      // tv_transfer_list is required but not stored; only tv_transfer_list_size below is exposed.
      id = ViewIds.tv_transfer_list;
      TextView tvTransferList = rootView.findViewById(id);
      if (tvTransferList == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_list_size;
      TextView tvTransferListSize = rootView.findViewById(id);
      if (tvTransferListSize == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_reason_desc;
      TextView tvTransferReasonDesc = rootView.findViewById(id);
      if (tvTransferReasonDesc == null) {
        break missingId;
      }

      // Arguments follow the lookup order above; the cast requires the layout's top element to be
      // a ConstraintLayout, otherwise ClassCastException is thrown.
      return new DeliveryActivityAddTransferParcelBinding((ConstraintLayout) rootView,
          clTransferListContainer, clTransferReasonList, commonTitle, divider, dividerHeader,
          divider1, etAddRemark, ivAddTransferList, ivHintReceiverInfo, rlReceiver, rvTransferList,
          rvTransferReasonList, tvConfirm, tvHintReceiverInfo, tvRemarkCount, tvTransferInfoDesc,
          tvTransferList, tvTransferListSize, tvTransferReasonDesc);
    }
    // Reached only through break, with id holding the lookup that returned null. For example, if
    // every view up to et_add_remark exists but iv_add_transfer_list does not, the message names
    // iv_add_transfer_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
