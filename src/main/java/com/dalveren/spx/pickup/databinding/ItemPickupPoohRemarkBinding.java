/*
 * Binds the item_pickup_pooh_remark layout, a LinearLayout holding a recipient-name block, a photo
 * block with an image picker, a remark block with an edit field and counters, and on-hold
 * information. bind resolves seventeen child IDs in a fixed order and throws with the name of the
 * first missing one. Only after all are found does it cast the root and build the holder. The
 * holder exposes eleven of those views as public final fields next to the root.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.widget.popup.FixedEditText;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupPoohRemarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so a binding keeps referring to
   * the views found when bind ran.
   */
  @NonNull
  public final LinearLayout containerPhoto;

  @NonNull
  public final ConstraintLayout containerRemark;

  @NonNull
  public final FixedEditText etRemark;

  @NonNull
  public final ShowImagesLayout imagePickerLayout;

  @NonNull
  public final TextView tvNameRequiredMark;

  @NonNull
  public final TextView tvOnHoldInfo;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPhotoRequiredMark;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvRemarkRequiredMark;

  @NonNull
  public final TextView tvTakePhotoTip;

  /**
   * Several neighbouring parameters share the TextView type, so a swap in the argument order would
   * compile but bind the wrong views; the order must match the call at the end of bind.
   */
  public ItemPickupPoohRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRecipientName, @NonNull LinearLayout containerPhoto,
      @NonNull ConstraintLayout containerRemark, @NonNull FixedEditText etRemark,
      @NonNull ShowImagesLayout imagePickerLayout, @NonNull LinearLayout llOnHoldReason,
      @NonNull TextView tvLeaveStatus, @NonNull TextView tvNameRequiredMark,
      @NonNull TextView tvNameTip, @NonNull TextView tvOnHoldInfo, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvPhotoRequiredMark, @NonNull TextView tvPhotoRequiredTitle,
      @NonNull TextView tvRemarkCount, @NonNull TextView tvRemarkRequiredMark,
      @NonNull TextView tvRemarkTip, @NonNull TextView tvTakePhotoTip) {
    this.rootView = rootView;
    this.containerPhoto = containerPhoto;
    this.containerRemark = containerRemark;
    this.etRemark = etRemark;
    this.imagePickerLayout = imagePickerLayout;
    this.tvNameRequiredMark = tvNameRequiredMark;
    this.tvOnHoldInfo = tvOnHoldInfo;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPhotoRequiredMark = tvPhotoRequiredMark;
    this.tvRemarkCount = tvRemarkCount;
    this.tvRemarkRequiredMark = tvRemarkRequiredMark;
    this.tvTakePhotoTip = tvTakePhotoTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupPoohRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_pooh_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupPoohRemarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup, so if the recipient-name container is missing, id still holds
      // its ID at the break and the error names cl_recipient_name even if later views are missing
      // too.
      id = ViewIdResources.cl_recipient_name;
      ConstraintLayout clRecipientName = rootView.findViewById(id);
      if (clRecipientName == null) {
        break missingId;
      }

      id = ViewIdResources.container_photo;
      LinearLayout containerPhoto = rootView.findViewById(id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = ViewIdResources.container_remark;
      ConstraintLayout containerRemark = rootView.findViewById(id);
      if (containerRemark == null) {
        break missingId;
      }

      id = ViewIdResources.et_remark;
      // The et_remark view must be a FixedEditText or a subclass; otherwise the assignment throws
      // ClassCastException instead of the missing-view error.
      FixedEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = ViewIdResources.image_picker_layout;
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = ViewIdResources.ll_on_hold_reason;
      LinearLayout llOnHoldReason = rootView.findViewById(id);
      if (llOnHoldReason == null) {
        break missingId;
      }

      id = ViewIdResources.tv_leave_status;
      TextView tvLeaveStatus = rootView.findViewById(id);
      if (tvLeaveStatus == null) {
        break missingId;
      }

      id = ViewIdResources.tv_name_required_mark;
      TextView tvNameRequiredMark = rootView.findViewById(id);
      if (tvNameRequiredMark == null) {
        break missingId;
      }

      id = ViewIdResources.tv_name_tip;
      TextView tvNameTip = rootView.findViewById(id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_on_hold_info;
      TextView tvOnHoldInfo = rootView.findViewById(id);
      if (tvOnHoldInfo == null) {
        break missingId;
      }

      id = ViewIdResources.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      // The required-mark views for name, photo and remark are each mandatory, so removing any of
      // them from the layout makes bind throw rather than leave a null field.
      id = ViewIdResources.tv_photo_required_mark;
      TextView tvPhotoRequiredMark = rootView.findViewById(id);
      if (tvPhotoRequiredMark == null) {
        break missingId;
      }

      id = ViewIdResources.tv_photo_required_title;
      TextView tvPhotoRequiredTitle = rootView.findViewById(id);
      if (tvPhotoRequiredTitle == null) {
        break missingId;
      }

      id = ViewIdResources.tv_remark_count;
      TextView tvRemarkCount = rootView.findViewById(id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_remark_required_mark;
      TextView tvRemarkRequiredMark = rootView.findViewById(id);
      if (tvRemarkRequiredMark == null) {
        break missingId;
      }

      id = ViewIdResources.tv_remark_tip;
      TextView tvRemarkTip = rootView.findViewById(id);
      if (tvRemarkTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_take_photo_tip;
      TextView tvTakePhotoTip = rootView.findViewById(id);
      if (tvTakePhotoTip == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout throws
      // ClassCastException after all seventeen lookups have succeeded.
      return new ItemPickupPoohRemarkBinding((LinearLayout) rootView, clRecipientName, containerPhoto, containerRemark, etRemark, imagePickerLayout, llOnHoldReason, tvLeaveStatus, tvNameRequiredMark, tvNameTip, tvOnHoldInfo, tvPhotoCount, tvPhotoRequiredMark, tvPhotoRequiredTitle, tvRemarkCount, tvRemarkRequiredMark, tvRemarkTip, tvTakePhotoTip);
    }
    // This runs only after a break; getResourceName turns the integer ID into its full resource
    // name, and it would itself throw Resources.NotFoundException for an ID absent from the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
