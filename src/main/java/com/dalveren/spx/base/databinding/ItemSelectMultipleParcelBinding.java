/*
 * Wraps an inflated order-selection list row whose root is a LinearLayout, holding a checkbox,
 * several containers, image, progress and text views. Callers either use inflate, which builds the
 * view tree from the item layout and hands it to bind, or call bind directly on a tree that
 * already exists, such as a recycled row. bind looks up each required id in a fixed order and
 * stops at the first one it cannot find, throwing an exception that names that id. When every view
 * is found it returns a binding whose getRoot gives back the tree's top view.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Instances built through bind exist only after every required id below the root was found with a
 * matching type.
 */
public final class ItemSelectMultipleParcelBinding implements ViewBinding {
  /**
   * The view that bind was called on; getRoot returns it, and it is the view a parent or adapter
   * attaches.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind passes each argument in the same order it resolves the views, all taken from the tree
   * under rootView.
   */
  public ItemSelectMultipleParcelBinding(@NonNull LinearLayout rootView,
      @NonNull CusCheckBox compoundButton, @NonNull LinearLayout containerHeader,
      @NonNull LinearLayout containerNoUnboxing, @NonNull LinearLayout containerUnboxChoice,
      @NonNull View divider, @NonNull ImageView ivCopyOrderId, @NonNull ImageView ivRecordedVideo,
      @NonNull ImageView ivVideoEditMore, @NonNull ImageView ivVideoPlay,
      @NonNull ConstraintLayout layoutOrderDetail, @NonNull CustomItemView layoutShipFee,
      @NonNull LinearLayout llCodChanged, @NonNull LinearLayout llPlayVideo,
      @NonNull LinearLayout llVideo, @NonNull ProgressBar pbRecordedVideo,
      @NonNull RelativeLayout rlShowRecordedVideo, @NonNull Space space,
      @NonNull TextView tvCodAmount, @NonNull TextView tvCodChanged,
      @NonNull TextView tvHighValueTag, @NonNull TextView tvHint, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderTips, @NonNull TextView tvPaidTag,
      @NonNull PdaTextView tvReceiverNoUnboxing, @NonNull PdaTextView tvReceiverRejectUnbox,
      @NonNull TextView tvRecordedVideoLength, @NonNull TextView tvRecordedVideoShootingTime,
      @NonNull TextView tvRecordedVideoTitle, @NonNull PdaTextView tvSwitchToUnbox,
      @NonNull TextView tvTitleRecordedVideoShootingTime,
      @NonNull PdaTextView tvUnboxAndTakeVideo) {
    this.rootView = rootView;
  }

  /**
   * Satisfies ViewBinding, so generic code can reach the row's top view without knowing this
   * concrete layout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a fresh tree from the item layout and binds it; when attachToParent is true, parent
   * must be non-null because it receives addView.
   */
  @NonNull
  public static ItemSelectMultipleParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself rather than parent, which is
    // the view bind needs; passing parent still lets the inflater build layout params that suit
    // that parent.
    View root = inflater.inflate(LayoutIds.item_select_multiple_parcel, parent, false);
    if (attachToParent) {
      // Adding the view only after inflation attaches it to parent while keeping root, not parent,
      // as the view that gets bound.
      parent.addView(root);
    }
    // If the layout lacks a required id, the exception thrown by bind reaches the caller from
    // here.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView, whose findViewById also checks rootView itself,
   * and returns a binding only when all of them are present.
   */
  @NonNull
  public static ItemSelectMultipleParcelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each failed lookup breaks out of this block to the reporting code after it, and a full pass
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = ViewIds.compound_button;
      // findViewById is generic, so the result is cast to CusCheckBox on assignment; a view of
      // another type under this id throws ClassCastException here instead of taking the missing-id
      // path.
      CusCheckBox compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        // Lookups stop at the first missing id, so when several are absent only the earliest one
        // in this order is reported.
        break missingId;
      }

      id = ViewIds.container_header;
      LinearLayout containerHeader = rootView.findViewById(id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ViewIds.containerNoUnboxing;
      LinearLayout containerNoUnboxing = rootView.findViewById(id);
      if (containerNoUnboxing == null) {
        break missingId;
      }

      id = ViewIds.containerUnboxChoice;
      LinearLayout containerUnboxChoice = rootView.findViewById(id);
      if (containerUnboxChoice == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_copy_order_id;
      ImageView ivCopyOrderId = rootView.findViewById(id);
      if (ivCopyOrderId == null) {
        break missingId;
      }

      id = ViewIds.iv_recorded_video;
      ImageView ivRecordedVideo = rootView.findViewById(id);
      if (ivRecordedVideo == null) {
        break missingId;
      }

      id = ViewIds.iv_video_edit_more;
      ImageView ivVideoEditMore = rootView.findViewById(id);
      if (ivVideoEditMore == null) {
        break missingId;
      }

      id = ViewIds.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = ViewIds.layout_order_detail;
      ConstraintLayout layoutOrderDetail = rootView.findViewById(id);
      if (layoutOrderDetail == null) {
        break missingId;
      }

      id = ViewIds.layout_ship_fee;
      // The cast to CustomItemView succeeds only if the layout declares that class, or a subclass
      // of it, under this id.
      CustomItemView layoutShipFee = rootView.findViewById(id);
      if (layoutShipFee == null) {
        break missingId;
      }

      id = ViewIds.ll_cod_changed;
      LinearLayout llCodChanged = rootView.findViewById(id);
      if (llCodChanged == null) {
        break missingId;
      }

      id = ViewIds.ll_play_video;
      LinearLayout llPlayVideo = rootView.findViewById(id);
      if (llPlayVideo == null) {
        break missingId;
      }

      id = ViewIds.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = ViewIds.pb_recorded_video;
      ProgressBar pbRecordedVideo = rootView.findViewById(id);
      if (pbRecordedVideo == null) {
        break missingId;
      }

      id = ViewIds.rl_show_recorded_video;
      RelativeLayout rlShowRecordedVideo = rootView.findViewById(id);
      if (rlShowRecordedVideo == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_amount;
      TextView tvCodAmount = rootView.findViewById(id);
      if (tvCodAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_changed;
      TextView tvCodChanged = rootView.findViewById(id);
      if (tvCodChanged == null) {
        break missingId;
      }

      id = ViewIds.tv_high_value_tag;
      TextView tvHighValueTag = rootView.findViewById(id);
      if (tvHighValueTag == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_order_tips;
      TextView tvOrderTips = rootView.findViewById(id);
      if (tvOrderTips == null) {
        break missingId;
      }

      id = ViewIds.tv_paid_tag;
      TextView tvPaidTag = rootView.findViewById(id);
      if (tvPaidTag == null) {
        break missingId;
      }

      id = ViewIds.tvReceiverNoUnboxing;
      // Like the other custom types here, PdaTextView must match the declared view type, or the
      // assignment throws ClassCastException.
      PdaTextView tvReceiverNoUnboxing = rootView.findViewById(id);
      if (tvReceiverNoUnboxing == null) {
        break missingId;
      }

      id = ViewIds.tvReceiverRejectUnbox;
      PdaTextView tvReceiverRejectUnbox = rootView.findViewById(id);
      if (tvReceiverRejectUnbox == null) {
        break missingId;
      }

      id = ViewIds.tv_recorded_video_length;
      TextView tvRecordedVideoLength = rootView.findViewById(id);
      if (tvRecordedVideoLength == null) {
        break missingId;
      }

      id = ViewIds.tv_recorded_video_shooting_time;
      TextView tvRecordedVideoShootingTime = rootView.findViewById(id);
      if (tvRecordedVideoShootingTime == null) {
        break missingId;
      }

      id = ViewIds.tv_recorded_video_title;
      TextView tvRecordedVideoTitle = rootView.findViewById(id);
      if (tvRecordedVideoTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSwitchToUnbox;
      PdaTextView tvSwitchToUnbox = rootView.findViewById(id);
      if (tvSwitchToUnbox == null) {
        break missingId;
      }

      id = ViewIds.tv_title_recorded_video_shooting_time;
      TextView tvTitleRecordedVideoShootingTime = rootView.findViewById(id);
      if (tvTitleRecordedVideoShootingTime == null) {
        break missingId;
      }

      id = ViewIds.tvUnboxAndTakeVideo;
      PdaTextView tvUnboxAndTakeVideo = rootView.findViewById(id);
      if (tvUnboxAndTakeVideo == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; binding a tree with a different
      // root type throws ClassCastException.
      return new ItemSelectMultipleParcelBinding((LinearLayout) rootView, compoundButton,
          containerHeader, containerNoUnboxing, containerUnboxChoice, divider, ivCopyOrderId,
          ivRecordedVideo, ivVideoEditMore, ivVideoPlay, layoutOrderDetail, layoutShipFee,
          llCodChanged, llPlayVideo, llVideo, pbRecordedVideo, rlShowRecordedVideo, space,
          tvCodAmount, tvCodChanged, tvHighValueTag, tvHint, tvOrderId, tvOrderTips, tvPaidTag,
          tvReceiverNoUnboxing, tvReceiverRejectUnbox, tvRecordedVideoLength,
          tvRecordedVideoShootingTime, tvRecordedVideoTitle, tvSwitchToUnbox,
          tvTitleRecordedVideoShootingTime, tvUnboxAndTakeVideo);
    }
    // Example: if tv_hint is absent, id still holds ViewIds.tv_hint at the break, and
    // getResourceName turns it into a package:type/entry name for the message; an id these
    // resources do not know would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved resource name goes into the message, so the layout and view that failed can be
    // told apart from the number alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
