/*
 * Turns the mass-delivery picture dialog layout into an object that holds its ConstraintLayout
 * root plus the image picker, close icon, confirm control and six text views. The one-argument
 * inflate delegates with no parent. The three-argument inflate builds the tree and hands it to
 * bind, which looks up fourteen child views by id in a fixed order and throws on the first one it
 * cannot find. After that, callers read the public final fields directly; each is set once in the
 * constructor and never reassigned.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogMassDeliverySelectPictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Thumbnail widget from the picture-picker library, found under id image_picker_layout.
   */
  @NonNull
  public final ShowImagesLayout imagePickerLayout;

  @NonNull
  public final ImageView ivCloseIcon;

  /**
   * Typed as the app's PdaTextView rather than a plain TextView, because bind casts the tv_confirm
   * view to that class.
   */
  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final TextView tvNoAwbHint;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPhotoRequiredMark;

  @NonNull
  public final TextView tvPhotoRequiredTitle;

  @NonNull
  public final TextView tvTakePhotoTip;

  /**
   * bind passes the same object as both rootView and rootLayout, since the layout's outer
   * ConstraintLayout is the root view itself.
   */
  public DialogMassDeliverySelectPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clTitle, @NonNull ShowImagesLayout imagePickerLayout,
      @NonNull ImageView ivCloseIcon, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llImagePicker, @NonNull LinearLayout llPhotoCount,
      @NonNull View secondHorizontalDivider, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvNoAwbHint, @NonNull TextView tvOrderId, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvPhotoRequiredMark, @NonNull TextView tvPhotoRequiredTitle,
      @NonNull TextView tvTakePhotoTip) {
    this.rootView = rootView;
    this.imagePickerLayout = imagePickerLayout;
    this.ivCloseIcon = ivCloseIcon;
    this.tvConfirm = tvConfirm;
    this.tvNoAwbHint = tvNoAwbHint;
    this.tvOrderId = tvOrderId;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPhotoRequiredMark = tvPhotoRequiredMark;
    this.tvPhotoRequiredTitle = tvPhotoRequiredTitle;
    this.tvTakePhotoTip = tvTakePhotoTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMassDeliverySelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMassDeliverySelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the explicit addView below.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.dialog_mass_delivery_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMassDeliverySelectPictureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, and the first null breaks out. When several views are
      // missing, only the earliest is reported: with both iv_icon and tv_order_id absent, the
      // exception names iv_icon.
      id = ViewIds.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = ViewIds.image_picker_layout;
      ShowImagesLayout imagePickerLayout = (ShowImagesLayout) rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_close_icon;
      ImageView ivCloseIcon = (ImageView) rootView.findViewById(id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_image_picker;
      LinearLayout llImagePicker = (LinearLayout) rootView.findViewById(id);
      if (llImagePicker == null) {
        break missingId;
      }

      id = ViewIds.ll_photo_count;
      LinearLayout llPhotoCount = (LinearLayout) rootView.findViewById(id);
      if (llPhotoCount == null) {
        break missingId;
      }

      id = ViewIds.second_horizontal_divider;
      View secondHorizontalDivider = rootView.findViewById(id);
      if (secondHorizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      // A view at tv_confirm that is not a PdaTextView makes this cast throw ClassCastException
      // instead of the missing-view error.
      PdaTextView tvConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_no_awb_hint;
      TextView tvNoAwbHint = (TextView) rootView.findViewById(id);
      if (tvNoAwbHint == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_count;
      TextView tvPhotoCount = (TextView) rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_required_mark;
      TextView tvPhotoRequiredMark = (TextView) rootView.findViewById(id);
      if (tvPhotoRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_required_title;
      TextView tvPhotoRequiredTitle = (TextView) rootView.findViewById(id);
      if (tvPhotoRequiredTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_take_photo_tip;
      TextView tvTakePhotoTip = (TextView) rootView.findViewById(id);
      if (tvTakePhotoTip == null) {
        break missingId;
      }

      return new DialogMassDeliverySelectPictureBinding(rootLayout, rootLayout, clTitle,
          imagePickerLayout, ivCloseIcon, ivIcon, llImagePicker, llPhotoCount,
          secondHorizontalDivider, tvConfirm, tvNoAwbHint, tvOrderId, tvPhotoCount,
          tvPhotoRequiredMark, tvPhotoRequiredTitle, tvTakePhotoTip);
    }
    // This line is reached only through a break. id still holds the failed lookup's id, and
    // getResourceName converts it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
