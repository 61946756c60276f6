/*
 * Ties the activity_add_issue_ticket layout to a binding object whose root is a ConstraintLayout.
 * inflate builds the view tree from LayoutIds.activity_add_issue_ticket, optionally adds it to a
 * parent, and passes the root to bind. bind checks each expected child ID in a fixed order with
 * findViewById. It then either builds the binding or throws a NullPointerException naming the
 * first ID it could not find. No state is shared between calls, and each call produces a new
 * binding over the views it is given.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityAddIssueTicketBinding implements ViewBinding {
  /**
   * The view passed to bind, after its cast to ConstraintLayout. getRoot returns this same
   * instance, so callers place it in a window or parent themselves unless inflate attached it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the root plus each child view bind located. Every argument is already known to be
   * non-null, because bind only reaches this call after all lookups succeed.
   */
  public ActivityAddIssueTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull LinearLayout containerPhoto,
      @NonNull ConstraintLayout containerRemark, @NonNull View divider, @NonNull View dividerName,
      @NonNull TextView etIssueType, @NonNull EditText etRemark,
      @NonNull ShowImagesLayout imagePickerLayout, @NonNull ScrollView scrollView,
      @NonNull TextView tvBuyerAddress, @NonNull TextView tvBuyerName,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvNameIssue,
      @NonNull TextView tvNameRequiredMark, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPhotoRequiredMark, @NonNull TextView tvRemarkCount,
      @NonNull TextView tvRemarkRequiredMark, @NonNull TextView tvRemarkTip,
      @NonNull TextView tvTakePhotoTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddIssueTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use that parent to build layout
    // parameters for the root without adding it yet. The optional add happens below as a separate
    // step.
    View root = inflater.inflate(LayoutIds.activity_add_issue_ticket, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one produced by inflate. The root must
   * be a ConstraintLayout, or the cast at the end fails with ClassCastException.
   */
  @NonNull
  public static ActivityAddIssueTicketBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up ID as missing.
    int id;
    missingId: {
      id = ViewIds.common_title;
      // findViewById searches the root and its descendants, so the child may sit at any depth of
      // the tree.
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        // Stops at the first absent view. The later lookups are skipped, and id keeps this view's
        // ID for the error message.
        break missingId;
      }

      id = ViewIds.container_photo;
      LinearLayout containerPhoto = rootView.findViewById(id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = ViewIds.container_remark;
      ConstraintLayout containerRemark = rootView.findViewById(id);
      if (containerRemark == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider_name;
      View dividerName = rootView.findViewById(id);
      if (dividerName == null) {
        break missingId;
      }

      id = ViewIds.et_issue_type;
      TextView etIssueType = rootView.findViewById(id);
      if (etIssueType == null) {
        break missingId;
      }

      id = ViewIds.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = ViewIds.image_picker_layout;
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_address;
      TextView tvBuyerAddress = rootView.findViewById(id);
      if (tvBuyerAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_name;
      TextView tvBuyerName = rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_name_issue;
      TextView tvNameIssue = rootView.findViewById(id);
      if (tvNameIssue == null) {
        break missingId;
      }

      id = ViewIds.tv_name_required_mark;
      TextView tvNameRequiredMark = rootView.findViewById(id);
      if (tvNameRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_required_mark;
      TextView tvPhotoRequiredMark = rootView.findViewById(id);
      if (tvPhotoRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_count;
      TextView tvRemarkCount = rootView.findViewById(id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_required_mark;
      TextView tvRemarkRequiredMark = rootView.findViewById(id);
      if (tvRemarkRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_tip;
      TextView tvRemarkTip = rootView.findViewById(id);
      if (tvRemarkTip == null) {
        break missingId;
      }

      id = ViewIds.tv_take_photo_tip;
      TextView tvTakePhotoTip = rootView.findViewById(id);
      if (tvTakePhotoTip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view.
      return new ActivityAddIssueTicketBinding((ConstraintLayout) rootView, commonTitle,
          containerPhoto, containerRemark, divider, dividerName, etIssueType, etRemark,
          imagePickerLayout, scrollView, tvBuyerAddress, tvBuyerName, tvConfirm, tvNameIssue,
          tvNameRequiredMark, tvOrderNumber, tvPhotoRequiredMark, tvRemarkCount,
          tvRemarkRequiredMark, tvRemarkTip, tvTakePhotoTip);
    }
    // Converts the numeric ID into its full resource name. For example, if container_photo is the
    // first lookup to fail, the message ends with that resource's package-qualified name instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
