/*
 * Binds the activity_ticket_progress layout to a typed holder. inflate builds the view tree from
 * LayoutIds and hands its root to bind. bind looks up twenty-two child views by ViewIds and fails
 * fast if any is absent. Only the root ConstraintLayout is kept, and getRoot returns it. Use
 * either inflate, which calls bind itself, or bind alone on a tree that already holds every listed
 * id.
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

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.base.widget.ImageUploadLayout;
import com.dalveren.spx.ui.widget.PdaTextView;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ActivityTicketProgressBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to ConstraintLayout, so a layout
   * with another root type fails with a ClassCastException before this field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives every view bind found but stores only the root. Holding this object gives no field
   * access to the child views; bind is where their presence is enforced.
   */
  public ActivityTicketProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull LinearLayout containerPhoto,
      @NonNull ConstraintLayout containerRemark, @NonNull View divider,
      @NonNull View dividerName, @NonNull EditText etIssueType, @NonNull EditText etRemark,
      @NonNull ImageUploadLayout pickerLayout1, @NonNull ImageUploadLayout pickerLayout2,
      @NonNull ImageUploadLayout pickerLayout3, @NonNull ScrollView scrollView,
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

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root rather than
   * parent, which is what bind needs; a non-null parent still supplies layout params. When
   * attachToParent is true the root is added afterwards, so parent must then be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityTicketProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_ticket_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one findViewById cannot find in
   * rootView or its descendants. For example, if common_title is found but container_photo is not,
   * the block exits after the second lookup with id equal to ViewIds.container_photo.
   */
  @NonNull
  public static ActivityTicketProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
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
      EditText etIssueType = rootView.findViewById(id);
      if (etIssueType == null) {
        break missingId;
      }

      id = ViewIds.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = ViewIds.picker_layout1;
      ImageUploadLayout pickerLayout1 = rootView.findViewById(id);
      if (pickerLayout1 == null) {
        break missingId;
      }

      id = ViewIds.picker_layout2;
      ImageUploadLayout pickerLayout2 = rootView.findViewById(id);
      if (pickerLayout2 == null) {
        break missingId;
      }

      id = ViewIds.picker_layout3;
      ImageUploadLayout pickerLayout3 = rootView.findViewById(id);
      if (pickerLayout3 == null) {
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

      // Reached only when all twenty-two lookups succeed.
      return new ActivityTicketProgressBinding((ConstraintLayout) rootView, commonTitle,
          containerPhoto, containerRemark, divider, dividerName, etIssueType, etRemark,
          pickerLayout1, pickerLayout2, pickerLayout3, scrollView, tvBuyerAddress, tvBuyerName,
          tvConfirm, tvNameIssue, tvNameRequiredMark, tvOrderNumber, tvPhotoRequiredMark,
          tvRemarkCount, tvRemarkRequiredMark, tvRemarkTip, tvTakePhotoTip);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its
    // package:type/entry name, and itself throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial object, so bind never returns while a required view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
