/*
 * Binds the ticket-detail screen layout to typed view references, so callers reach its buyer,
 * order, deadline, status, image and submit views without their own lookups. inflate builds
 * LayoutIds.activity_pnr_ticket_detail and hands its root to bind. bind finds each child by a
 * HomeViewIds constant, stops at the first id it cannot find, and only when all are present calls
 * the constructor. The constructor keeps a subset of the located views as public final fields, and
 * getRoot returns the root ConstraintLayout. A caller creates the binding once, through inflate or
 * bind, before touching any field.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Instances are immutable: every field is final and set once in the constructor, so a rebuilt view
 * tree needs a new binding from bind rather than an update of this one.
 */
public final class ActivityPnrTicketDetailBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the view it receives to
   * ConstraintLayout, so a layout whose top element is another type fails at that cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as PdaTextView, so the btn_submit view in the layout must be that widget or a
   * subclass, or bind's lookup throws ClassCastException.
   */
  @NonNull
  public final PdaTextView btnSubmit;

  @NonNull
  public final ConstraintLayout clBuyerInfo;

  @NonNull
  public final ConstraintLayout clDeadline;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final ConstraintLayout clOriginalDeliveryInfo;

  @NonNull
  public final ShowImagesLayout imagePickerLayout;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivNavigate;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAssignmentTask;

  @NonNull
  public final TextView tvBuyerAddress;

  @NonNull
  public final TextView tvBuyerInfo;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvBuyerPhone;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDeliveredTime;

  /**
   * Unlike the other title labels bind looks up, this one is passed on and also kept as a field,
   * so it can be changed directly.
   */
  @NonNull
  public final TextView tvDeliveredTimeTitle;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvRecipientDocument;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvRecipientType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final TextView tvStatusTag;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvTicketId;

  /**
   * Parameters follow rootView and then run sorted by name, the same order bind passes them. Long
   * runs share the TextView type, so swapping two arguments still compiles and puts the wrong view
   * behind a field; keep this list and bind's call in step.
   */
  public ActivityPnrTicketDetailBinding(@NonNull ConstraintLayout rootView, @NonNull PdaTextView btnSubmit,
      @NonNull ConstraintLayout clBuyerInfo, @NonNull ConstraintLayout clDeadline,
      @NonNull ConstraintLayout clOrderInfo, @NonNull ConstraintLayout clOriginalDeliveryInfo,
      @NonNull ConstraintLayout clStatus, @NonNull ScCommonTitle commonTitle,
      @NonNull Guideline firstGuideline, @NonNull View firstHorizontalDivider,
      @NonNull ShowImagesLayout imagePickerLayout, @NonNull Guideline innerGuideline,
      @NonNull ImageView ivMsg, @NonNull ImageView ivNavigate, @NonNull ImageView ivPhone,
      @NonNull ImageView ivStatus, @NonNull ScrollView scrollView,
      @NonNull Guideline secondGuideline, @NonNull View secondHorizontalDivider,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Guideline thirdGuideline,
      @NonNull View thirdHorizontalDivider, @NonNull TextView tvAssignmentTask,
      @NonNull TextView tvAssignmentTaskTitle, @NonNull TextView tvBuyerAddress,
      @NonNull TextView tvBuyerInfo, @NonNull TextView tvBuyerName, @NonNull TextView tvBuyerPhone,
      @NonNull TextView tvCreatedTime, @NonNull TextView tvCreatedTimeTitle,
      @NonNull TextView tvDeadline, @NonNull TextView tvDeadlineTitle,
      @NonNull TextView tvDeliveredTime, @NonNull TextView tvDeliveredTimeTitle,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderIdTitle,
      @NonNull TextView tvOrderInfo, @NonNull TextView tvOrderValue,
      @NonNull TextView tvOrderValueTitle, @NonNull TextView tvOriginalDeliveryInfo,
      @NonNull TextView tvProductDetail, @NonNull TextView tvProductDetailTitle,
      @NonNull TextView tvRecipientDocument, @NonNull TextView tvRecipientDocumentTitle,
      @NonNull TextView tvRecipientName, @NonNull TextView tvRecipientNameTitle,
      @NonNull TextView tvRecipientType, @NonNull TextView tvRecipientTypeTitle,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusHint, @NonNull TextView tvStatusTag,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvTicketId,
      @NonNull TextView tvTicketIdTitle) {
    // Each assignment copies a reference, so a field and the live view in the tree are the same
    // object and a change made through the field shows on screen.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clBuyerInfo = clBuyerInfo;
    this.clDeadline = clDeadline;
    this.clOrderInfo = clOrderInfo;
    this.clOriginalDeliveryInfo = clOriginalDeliveryInfo;
    this.imagePickerLayout = imagePickerLayout;
    this.ivMsg = ivMsg;
    this.ivNavigate = ivNavigate;
    this.ivPhone = ivPhone;
    this.ivStatus = ivStatus;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAssignmentTask = tvAssignmentTask;
    this.tvBuyerAddress = tvBuyerAddress;
    this.tvBuyerInfo = tvBuyerInfo;
    this.tvBuyerName = tvBuyerName;
    this.tvBuyerPhone = tvBuyerPhone;
    this.tvCreatedTime = tvCreatedTime;
    this.tvDeadline = tvDeadline;
    this.tvDeliveredTime = tvDeliveredTime;
    this.tvDeliveredTimeTitle = tvDeliveredTimeTitle;
    this.tvOrderId = tvOrderId;
    this.tvOrderValue = tvOrderValue;
    this.tvProductDetail = tvProductDetail;
    this.tvRecipientDocument = tvRecipientDocument;
    this.tvRecipientName = tvRecipientName;
    this.tvRecipientType = tvRecipientType;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvStatusHint = tvStatusHint;
    this.tvStatusTag = tvStatusTag;
    this.tvSubmitTime = tvSubmitTime;
    this.tvTicketId = tvTicketId;
  }

  /**
   * Returns the exact view bind was given, which a caller attaches to a window or parent when
   * inflate ran without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null when attachToParent is false; the caller then gets a detached tree and must
   * add getRoot itself.
   */
  @NonNull
  public static ActivityPnrTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which is
    // the view bind must receive; parent still supplies layout parameters for that root.
    View root = inflater.inflate(LayoutIds.activity_pnr_ticket_detail, parent, false);
    // Attachment happens after inflation, so the root is added to parent here and bind then runs
    // on the attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing or wrongly typed child surfaces here as an exception from bind, not later on field
    // access.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as its top view is a ConstraintLayout
   * holding every required id.
   */
  @NonNull
  public static ActivityPnrTicketDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup and not touched after a failure, so when a break leaves the
    // block it still holds the id that was not found.
    missingId: {
      // findViewById searches rootView and all its descendants and casts the result to the
      // declared type, so a view with this id that is not a PdaTextView throws ClassCastException
      // instead of reaching the null check.
      id = HomeViewIds.btn_submit;
      PdaTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = HomeViewIds.cl_buyer_info;
      ConstraintLayout clBuyerInfo = rootView.findViewById(id);
      if (clBuyerInfo == null) {
        break missingId;
      }

      id = HomeViewIds.cl_deadline;
      ConstraintLayout clDeadline = rootView.findViewById(id);
      if (clDeadline == null) {
        break missingId;
      }

      id = HomeViewIds.cl_order_info;
      ConstraintLayout clOrderInfo = rootView.findViewById(id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = HomeViewIds.cl_original_delivery_info;
      ConstraintLayout clOriginalDeliveryInfo = rootView.findViewById(id);
      if (clOriginalDeliveryInfo == null) {
        break missingId;
      }

      // Views with no field in this class, such as this one, are still required: if any is absent,
      // binding fails the same way as for a stored view.
      id = HomeViewIds.cl_status;
      ConstraintLayout clStatus = rootView.findViewById(id);
      if (clStatus == null) {
        break missingId;
      }

      // ActivityTotalNotificationSoundBinding and ActivityUploadBinding look up this same
      // HomeViewIds constant, so one id value serves every layout with this title bar.
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.first_guideline;
      Guideline firstGuideline = rootView.findViewById(id);
      if (firstGuideline == null) {
        break missingId;
      }

      // Dividers are looked up as plain View, so a widget of any type with this id passes the
      // check.
      id = HomeViewIds.first_horizontal_divider;
      View firstHorizontalDivider = rootView.findViewById(id);
      if (firstHorizontalDivider == null) {
        break missingId;
      }

      id = HomeViewIds.image_picker_layout;
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = HomeViewIds.inner_guideline;
      Guideline innerGuideline = rootView.findViewById(id);
      if (innerGuideline == null) {
        break missingId;
      }

      id = HomeViewIds.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = HomeViewIds.iv_navigate;
      ImageView ivNavigate = rootView.findViewById(id);
      if (ivNavigate == null) {
        break missingId;
      }

      id = HomeViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = HomeViewIds.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = HomeViewIds.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = HomeViewIds.second_guideline;
      Guideline secondGuideline = rootView.findViewById(id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = HomeViewIds.second_horizontal_divider;
      View secondHorizontalDivider = rootView.findViewById(id);
      if (secondHorizontalDivider == null) {
        break missingId;
      }

      id = HomeViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = HomeViewIds.third_guideline;
      Guideline thirdGuideline = rootView.findViewById(id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = HomeViewIds.third_horizontal_divider;
      View thirdHorizontalDivider = rootView.findViewById(id);
      if (thirdHorizontalDivider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_assignment_task;
      TextView tvAssignmentTask = rootView.findViewById(id);
      if (tvAssignmentTask == null) {
        break missingId;
      }

      id = HomeViewIds.tv_assignment_task_title;
      TextView tvAssignmentTaskTitle = rootView.findViewById(id);
      if (tvAssignmentTaskTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_buyer_address;
      TextView tvBuyerAddress = rootView.findViewById(id);
      if (tvBuyerAddress == null) {
        break missingId;
      }

      id = HomeViewIds.tv_buyer_info;
      TextView tvBuyerInfo = rootView.findViewById(id);
      if (tvBuyerInfo == null) {
        break missingId;
      }

      id = HomeViewIds.tv_buyer_name;
      TextView tvBuyerName = rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = HomeViewIds.tv_buyer_phone;
      TextView tvBuyerPhone = rootView.findViewById(id);
      if (tvBuyerPhone == null) {
        break missingId;
      }

      id = HomeViewIds.tv_created_time;
      TextView tvCreatedTime = rootView.findViewById(id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_created_time_title;
      TextView tvCreatedTimeTitle = rootView.findViewById(id);
      if (tvCreatedTimeTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_deadline;
      TextView tvDeadline = rootView.findViewById(id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = HomeViewIds.tv_deadline_title;
      TextView tvDeadlineTitle = rootView.findViewById(id);
      if (tvDeadlineTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_delivered_time;
      TextView tvDeliveredTime = rootView.findViewById(id);
      if (tvDeliveredTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_delivered_time_title;
      TextView tvDeliveredTimeTitle = rootView.findViewById(id);
      if (tvDeliveredTimeTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = HomeViewIds.tv_order_id_title;
      TextView tvOrderIdTitle = rootView.findViewById(id);
      if (tvOrderIdTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_order_info;
      TextView tvOrderInfo = rootView.findViewById(id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = HomeViewIds.tv_order_value;
      TextView tvOrderValue = rootView.findViewById(id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = HomeViewIds.tv_order_value_title;
      TextView tvOrderValueTitle = rootView.findViewById(id);
      if (tvOrderValueTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_original_delivery_info;
      TextView tvOriginalDeliveryInfo = rootView.findViewById(id);
      if (tvOriginalDeliveryInfo == null) {
        break missingId;
      }

      id = HomeViewIds.tv_product_detail;
      TextView tvProductDetail = rootView.findViewById(id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = HomeViewIds.tv_product_detail_title;
      TextView tvProductDetailTitle = rootView.findViewById(id);
      if (tvProductDetailTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_recipient_document;
      TextView tvRecipientDocument = rootView.findViewById(id);
      if (tvRecipientDocument == null) {
        break missingId;
      }

      id = HomeViewIds.tv_recipient_document_title;
      TextView tvRecipientDocumentTitle = rootView.findViewById(id);
      if (tvRecipientDocumentTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_recipient_name;
      TextView tvRecipientName = rootView.findViewById(id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = HomeViewIds.tv_recipient_name_title;
      TextView tvRecipientNameTitle = rootView.findViewById(id);
      if (tvRecipientNameTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_recipient_type;
      TextView tvRecipientType = rootView.findViewById(id);
      if (tvRecipientType == null) {
        break missingId;
      }

      id = HomeViewIds.tv_recipient_type_title;
      TextView tvRecipientTypeTitle = rootView.findViewById(id);
      if (tvRecipientTypeTitle == null) {
        break missingId;
      }

      // Because the lookups run in fixed order, if both tv_remark and tv_status were absent the
      // error would name tv_remark, since it is checked first.
      id = HomeViewIds.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = HomeViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = HomeViewIds.tv_status_hint;
      TextView tvStatusHint = rootView.findViewById(id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_status_tag;
      TextView tvStatusTag = rootView.findViewById(id);
      if (tvStatusTag == null) {
        break missingId;
      }

      id = HomeViewIds.tv_submit_time;
      TextView tvSubmitTime = rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_ticket_id;
      TextView tvTicketId = rootView.findViewById(id);
      if (tvTicketId == null) {
        break missingId;
      }

      // The last check; reaching the return means every required id resolved to a view of its
      // declared type.
      id = HomeViewIds.tv_ticket_id_title;
      TextView tvTicketIdTitle = rootView.findViewById(id);
      if (tvTicketIdTitle == null) {
        break missingId;
      }

      // The root cast comes after every child check, so a missing child is reported as
      // NullPointerException before a non-ConstraintLayout root could raise ClassCastException.
      return new ActivityPnrTicketDetailBinding((ConstraintLayout) rootView, btnSubmit, clBuyerInfo,
          clDeadline, clOrderInfo, clOriginalDeliveryInfo, clStatus, commonTitle, firstGuideline,
          firstHorizontalDivider, imagePickerLayout, innerGuideline, ivMsg, ivNavigate, ivPhone,
          ivStatus, scrollView, secondGuideline, secondHorizontalDivider, swipeRefreshLayout,
          thirdGuideline, thirdHorizontalDivider, tvAssignmentTask, tvAssignmentTaskTitle,
          tvBuyerAddress, tvBuyerInfo, tvBuyerName, tvBuyerPhone, tvCreatedTime,
          tvCreatedTimeTitle, tvDeadline, tvDeadlineTitle, tvDeliveredTime, tvDeliveredTimeTitle,
          tvOrderId, tvOrderIdTitle, tvOrderInfo, tvOrderValue, tvOrderValueTitle,
          tvOriginalDeliveryInfo, tvProductDetail, tvProductDetailTitle, tvRecipientDocument,
          tvRecipientDocumentTitle, tvRecipientName, tvRecipientNameTitle, tvRecipientType,
          tvRecipientTypeTitle, tvRemark, tvStatus, tvStatusHint, tvStatusTag, tvSubmitTime,
          tvTicketId, tvTicketIdTitle);
    }
    // getResourceName returns a fully qualified name in package:type/entry form, for example
    // ending in id/tv_ticket_id_title when that view is the missing one; an id with no resource
    // behind it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate and bind see a plain NullPointerException for a missing view; reusing
    // missingId as a local name is legal because Java keeps labels and variables in separate
    // namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
