/*
 * Wraps the inflated adjust-message layout so callers reach its confirm button, title, content
 * input, counter text and three expandable text rows through typed fields instead of repeated
 * lookups. Control runs from inflate to bind to the constructor. inflate builds the view tree,
 * bind finds every required child by id and stops at the first one absent, and the constructor
 * stores the references. The fields are final, so a binding stays tied to the one tree it was
 * built from.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.popup.FixedEditText;
import com.dalveren.spx.base.widget.text.ExpandableTextView;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityAdjustMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final FixedEditText etContent;

  @NonNull
  public final ExpandableTextView tvBuyerName;

  @NonNull
  public final ExpandableTextView tvBuyerPhone;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final ExpandableTextView tvTrackingNumber;

  /**
   * Takes one reference per view that bind finds, in lookup order. Eight of the sixteen arguments
   * become fields; the other eight stay reachable only through the view tree.
   */
  public ActivityAdjustMessageBinding(@NonNull LinearLayout rootView, @NonNull View bgOrderInfo,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clBuyerName,
      @NonNull ConstraintLayout clBuyerPhone, @NonNull ConstraintLayout clTrackingNumber,
      @NonNull ScCommonTitle commonTitle, @NonNull FixedEditText etContent,
      @NonNull TextView tvBasicInfo, @NonNull ExpandableTextView tvBuyerName,
      @NonNull TextView tvBuyerNameTitle, @NonNull ExpandableTextView tvBuyerPhone,
      @NonNull TextView tvBuyerPhoneTitle, @NonNull TextView tvContentCount,
      @NonNull ExpandableTextView tvTrackingNumber, @NonNull TextView tvTrackingNumberTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.commonTitle = commonTitle;
    this.etContent = etContent;
    this.tvBuyerName = tvBuyerName;
    this.tvBuyerPhone = tvBuyerPhone;
    this.tvContentCount = tvContentCount;
    this.tvTrackingNumber = tvTrackingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent without adding the view; attaching is done separately just below.
    View root = inflater.inflate(LayoutIds.activity_adjust_message, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout lacking any required id fails
    // here, after any attach has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustMessageBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup returned null, which the message below names.
    int id;
    // The fifteen lookups run in a fixed order and the first null leaves the block. For example,
    // if bg_order_info is found but btn_confirm is not, id equals ViewIds.btn_confirm on exit, and
    // the later ids are never checked.
    missingId: {
      id = ViewIds.bg_order_info;
      View bgOrderInfo = rootView.findViewById(id);
      if (bgOrderInfo == null) {
        break missingId;
      }

      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.cl_buyer_name;
      ConstraintLayout clBuyerName = rootView.findViewById(id);
      if (clBuyerName == null) {
        break missingId;
      }

      id = ViewIds.cl_buyer_phone;
      ConstraintLayout clBuyerPhone = rootView.findViewById(id);
      if (clBuyerPhone == null) {
        break missingId;
      }

      id = ViewIds.cl_tracking_number;
      ConstraintLayout clTrackingNumber = rootView.findViewById(id);
      if (clTrackingNumber == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.et_content;
      FixedEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = ViewIds.tv_basic_info;
      TextView tvBasicInfo = rootView.findViewById(id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_name;
      ExpandableTextView tvBuyerName = rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_name_title;
      TextView tvBuyerNameTitle = rootView.findViewById(id);
      if (tvBuyerNameTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_phone;
      ExpandableTextView tvBuyerPhone = rootView.findViewById(id);
      if (tvBuyerPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_phone_title;
      TextView tvBuyerPhoneTitle = rootView.findViewById(id);
      if (tvBuyerPhoneTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_content_count;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = ViewIds.tv_tracking_number;
      ExpandableTextView tvTrackingNumber = rootView.findViewById(id);
      if (tvTrackingNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_tracking_number_title;
      TextView tvTrackingNumberTitle = rootView.findViewById(id);
      if (tvTrackingNumberTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast still needs the root itself to
      // be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityAdjustMessageBinding((LinearLayout) rootView, bgOrderInfo, btnConfirm,
          clBuyerName, clBuyerPhone, clTrackingNumber, commonTitle, etContent, tvBasicInfo,
          tvBuyerName, tvBuyerNameTitle, tvBuyerPhone, tvBuyerPhoneTitle, tvContentCount,
          tvTrackingNumber, tvTrackingNumberTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
