/*
 * Binds the amount-and-proof dialog layout, whose children include two limited input views, an
 * image picker, a progress bar, a confirm button and several titles. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up thirteen children by ID in a
 * fixed order and throws on the first one missing. Only then does it call the constructor, which
 * stores the root and eight of those views in final fields, so the binding is a fixed set of
 * references to one inflated tree.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.widget.DriveReportFormLimitedInputView;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class HomeDialogAmountAndProofBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the ID image_area_picker_layout, not a name matching this field.
   */
  @NonNull
  public final ShowImagesLayout imagePickerLayout;

  /**
   * Looked up by input_view_amount; remarkInput uses the same widget type under input_view_remark,
   * so the two differ only by ID.
   */
  @NonNull
  public final DriveReportFormLimitedInputView amountInput;

  @NonNull
  public final DriveReportFormLimitedInputView remarkInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Resolved from tv_confirm; field names here often differ from their IDs, so search by ID when
   * editing the layout.
   */
  @NonNull
  public final PdaTextView confirmButton;

  @NonNull
  public final TextView proofCountText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes all thirteen resolved views plus the root in the same order bind finds them; it checks
   * nothing itself and relies on bind for non-null arguments.
   */
  public HomeDialogAmountAndProofBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ShowImagesLayout imagePickerLayout,
      @NonNull DriveReportFormLimitedInputView amountInput,
      @NonNull DriveReportFormLimitedInputView remarkInput, @NonNull ImageView closeIcon,
      @NonNull LinearLayout llImagePicker, @NonNull ProgressBar progressBar,
      @NonNull PdaTextView confirmButton, @NonNull TextView proofCountText,
      @NonNull TextView titleText, @NonNull TextView titleAmount, @NonNull TextView titleProof,
      @NonNull TextView titleRemark) {
    this.rootView = rootView;
    this.imagePickerLayout = imagePickerLayout;
    this.amountInput = amountInput;
    this.remarkInput = remarkInput;
    this.closeIcon = closeIcon;
    this.progressBar = progressBar;
    this.confirmButton = confirmButton;
    this.proofCountText = proofCountText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogAmountAndProofBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container, which suits
    // content that is placed into a dialog window later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogAmountAndProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root; a non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.home_dialog_amount_and_proof, parent, false);
    // Requires a non-null parent when true; the one-argument overload always passes false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogAmountAndProofBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so after a break it still names the failing view.
    int id;
    // Every one of the thirteen lookups is required: if any ID is absent from the layout, control
    // breaks to the throw, even for views that get no field.
    missingId: {
      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // ShowImagesLayout comes from an external picture-picker library, so this lookup depends on
      // that widget being declared with this ID.
      id = HomeViewIds.image_area_picker_layout;
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = HomeViewIds.input_view_amount;
      DriveReportFormLimitedInputView amountInput = rootView.findViewById(id);
      if (amountInput == null) {
        break missingId;
      }

      id = HomeViewIds.input_view_remark;
      DriveReportFormLimitedInputView remarkInput = rootView.findViewById(id);
      if (remarkInput == null) {
        break missingId;
      }

      id = HomeViewIds.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = HomeViewIds.ll_image_picker;
      LinearLayout llImagePicker = rootView.findViewById(id);
      if (llImagePicker == null) {
        break missingId;
      }

      id = HomeViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = HomeViewIds.tv_confirm;
      PdaTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = HomeViewIds.tv_proof_count;
      TextView proofCountText = rootView.findViewById(id);
      if (proofCountText == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title_amount;
      TextView titleAmount = rootView.findViewById(id);
      if (titleAmount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title_proof;
      TextView titleProof = rootView.findViewById(id);
      if (titleProof == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title_remark;
      TextView titleRemark = rootView.findViewById(id);
      if (titleRemark == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the dialog layout; other root types
      // throw ClassCastException.
      return new HomeDialogAmountAndProofBinding((ConstraintLayout) rootView, divider,
          imagePickerLayout, amountInput, remarkInput, closeIcon, llImagePicker, progressBar,
          confirmButton, proofCountText, titleText, titleAmount, titleProof, titleRemark);
    }
    // Resolves the failing ID to its resource name, for example one ending in id/tv_title_remark
    // when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
