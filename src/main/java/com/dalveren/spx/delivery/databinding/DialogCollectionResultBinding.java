/*
 * Gives typed access to a result layout whose root is a ConstraintLayout, with an order list,
 * transaction record and result sections, payment text views and an accept button. bind requires
 * twenty-five child ids and throws with the name of the first one absent. After building the
 * binding it fetches three more views without any check and stores them in mutable fields.
 * Required views therefore arrive in @NonNull final fields, while groupFailure, groupSuccessExtra
 * and tvTimeLabel may be null, because findViewById returns null for an id not in the tree.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogCollectionResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from the id cl_transaction_record, so the field name and the layout id
   * differ.
   */
  @NonNull
  public final ConstraintLayout transactionRecordLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivPaymentFinish;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; the code using it must
   * attach both before items can show.
   */
  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final PdaTextView tvAccept;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderReceiver;

  @NonNull
  public final TextView tvPayChannel;

  @NonNull
  public final TextView tvPayChannelDesc;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPaymentReceiveDesc;

  @NonNull
  public final TextView tvPaymentReceiveHint;

  @NonNull
  public final TextView tvReceivePaymentAmount;

  @NonNull
  public final TextView tvReceivePaymentUnit;

  @NonNull
  public final TextView tvShopeepay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionId;

  /** The result screen's failure and success-extra groups and the time label (CollectionResultActivity). */
  public Group groupFailure;

  /**
   * Not final and not annotated: bind sets it once after construction, and it stays null when the
   * layout has no group_success_extra. Setting visibility on a ConstraintLayout Group applies to
   * every view the group references.
   */
  public Group groupSuccessExtra;

  /**
   * Like the two groups, this is filled only by bind's unchecked lookup, so code reading it has to
   * handle null.
   */
  public TextView tvTimeLabel;

  /**
   * The three optional fields are not parameters, so a binding created directly with this
   * constructor leaves them null until something assigns them.
   */
  public DialogCollectionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderList, @NonNull ConstraintLayout transactionRecordLayout,
      @NonNull ConstraintLayout clTransactionResult, @NonNull View divider1,
      @NonNull View divider2, @NonNull View dividerTitle, @NonNull ImageView ivPaymentFinish,
      @NonNull LinearLayout llBtn, @NonNull RecyclerView rvOrderList,
      @NonNull ScrollView svContainer, @NonNull PdaTextView tvAccept,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderReceiver,
      @NonNull TextView tvPayChannel, @NonNull TextView tvPayChannelDesc,
      @NonNull TextView tvPayTime, @NonNull TextView tvPaymentReceiveDesc,
      @NonNull TextView tvPaymentReceiveHint, @NonNull TextView tvReceivePaymentAmount,
      @NonNull TextView tvReceivePaymentUnit, @NonNull TextView tvShopeepay,
      @NonNull TextView tvTitle, @NonNull TextView tvTransactionHint,
      @NonNull TextView tvTransactionId, @NonNull View viewBg) {
    this.rootView = rootView;
    this.transactionRecordLayout = transactionRecordLayout;
    this.divider1 = divider1;
    this.ivPaymentFinish = ivPaymentFinish;
    this.rvOrderList = rvOrderList;
    this.tvAccept = tvAccept;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderReceiver = tvOrderReceiver;
    this.tvPayChannel = tvPayChannel;
    this.tvPayChannelDesc = tvPayChannelDesc;
    this.tvPayTime = tvPayTime;
    this.tvPaymentReceiveDesc = tvPaymentReceiveDesc;
    this.tvPaymentReceiveHint = tvPaymentReceiveHint;
    this.tvReceivePaymentAmount = tvReceivePaymentAmount;
    this.tvReceivePaymentUnit = tvReceivePaymentUnit;
    this.tvShopeepay = tvShopeepay;
    this.tvTitle = tvTitle;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectionResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = ViewIds.cl_order_list;
      ConstraintLayout clOrderList = rootView.findViewById(id);
      if (clOrderList == null) {
        break missingId;
      }

      id = ViewIds.cl_transaction_record;
      ConstraintLayout transactionRecordLayout = rootView.findViewById(id);
      if (transactionRecordLayout == null) {
        break missingId;
      }

      id = ViewIds.cl_transaction_result;
      ConstraintLayout clTransactionResult = rootView.findViewById(id);
      if (clTransactionResult == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_payment_finish;
      ImageView ivPaymentFinish = rootView.findViewById(id);
      if (ivPaymentFinish == null) {
        break missingId;
      }

      id = ViewIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIds.rv_order_list;
      RecyclerView rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = ViewIds.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_accept;
      PdaTextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      // This is the same ViewIds entry that the grab-transfer item binding reads as a CusTextView.
      // Here it is typed as plain TextView, which accepts that subclass too.
      id = ViewIds.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = ViewIds.tv_order_receiver;
      TextView tvOrderReceiver = rootView.findViewById(id);
      if (tvOrderReceiver == null) {
        break missingId;
      }

      // These two ids are spelled in camelCase in ViewIds, unlike the others, so search the layout
      // for exactly tvPayChannel and tvPayChannelDesc.
      id = ViewIds.tvPayChannel;
      TextView tvPayChannel = rootView.findViewById(id);
      if (tvPayChannel == null) {
        break missingId;
      }

      id = ViewIds.tvPayChannelDesc;
      TextView tvPayChannelDesc = rootView.findViewById(id);
      if (tvPayChannelDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = ViewIds.tv_payment_receive_desc;
      TextView tvPaymentReceiveDesc = rootView.findViewById(id);
      if (tvPaymentReceiveDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_payment_receive_hint;
      TextView tvPaymentReceiveHint = rootView.findViewById(id);
      if (tvPaymentReceiveHint == null) {
        break missingId;
      }

      id = ViewIds.tv_receive_payment_amount;
      TextView tvReceivePaymentAmount = rootView.findViewById(id);
      if (tvReceivePaymentAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_receive_payment_unit;
      TextView tvReceivePaymentUnit = rootView.findViewById(id);
      if (tvReceivePaymentUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_shopeepay;
      TextView tvShopeepay = rootView.findViewById(id);
      if (tvShopeepay == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_transaction_hint;
      TextView tvTransactionHint = rootView.findViewById(id);
      if (tvTransactionHint == null) {
        break missingId;
      }

      id = ViewIds.tv_transaction_id;
      TextView tvTransactionId = rootView.findViewById(id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The binding must exist before the optional lookups, because they assign fields on this
      // instance rather than passing through the constructor.
      DialogCollectionResultBinding binding = new DialogCollectionResultBinding((ConstraintLayout) rootView, clOrderList,
          transactionRecordLayout, clTransactionResult, divider1, divider2, dividerTitle,
          ivPaymentFinish, llBtn, rvOrderList, svContainer, tvAccept, tvOrderCount, tvOrderReceiver,
          tvPayChannel, tvPayChannelDesc, tvPayTime, tvPaymentReceiveDesc, tvPaymentReceiveHint,
          tvReceivePaymentAmount, tvReceivePaymentUnit, tvShopeepay, tvTitle, tvTransactionHint,
          tvTransactionId, viewBg);
      // These lookups use the delivery module's R.id directly and are not null-checked, so a
      // missing id leaves the field null instead of throwing. A view found under one of these ids
      // that is not a Group, or not a TextView for tv_time_label, still throws ClassCastException
      // on assignment.
      binding.groupFailure = rootView.findViewById(com.dalveren.spx.delivery.R.id.group_failure);
      binding.groupSuccessExtra = rootView.findViewById(com.dalveren.spx.delivery.R.id.group_success_extra);
      binding.tvTimeLabel = rootView.findViewById(com.dalveren.spx.delivery.R.id.tv_time_label);
      return binding;
    }
    // Only the twenty-five required lookups can reach this error; the three optional views never
    // do.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCollectionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings here, parent gives layout params during inflation, and
    // attachToParent true then adds the root to parent, which must be non-null.
    View root = inflater.inflate(LayoutIds.dialog_collection_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
