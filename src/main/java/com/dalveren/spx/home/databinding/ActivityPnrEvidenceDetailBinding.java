/*
 * Gives typed access to the views of the pnr evidence detail layout. inflate builds it from
 * LayoutIds.activity_pnr_evidence_detail and passes the root to bind. bind looks up 19 ids under a
 * ConstraintLayout root and throws on the first one that is absent. Nine of the resolved views
 * plus the root are kept. For each recipient and parcel row only the value text view is stored,
 * while its title view, along with the dividers, the guideline and the section labels, is required
 * but not stored.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Fields are final and set once by the constructor, so they describe only the tree given to bind.
 */
public final class ActivityPnrEvidenceDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout clReceiverSignature;

  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * Typed as ShowImagesLayout, so the view with id image_picker_layout must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShowImagesLayout imagePickerLayout;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final TextView tvParcelReceived;

  @NonNull
  public final TextView tvRecipientDocument;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvRecipientType;

  /**
   * Parameters come in bind's lookup order, which is alphabetical by id name. Ten of them,
   * including every title text view, are accepted without being stored.
   */
  public ActivityPnrEvidenceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOriginalDeliveryInfo, @NonNull ConstraintLayout clPhoto,
      @NonNull ConstraintLayout clReceiverSignature, @NonNull ScCommonTitle commonTitle,
      @NonNull View firstHorizontalDivider, @NonNull Guideline guideline,
      @NonNull ShowImagesLayout imagePickerLayout, @NonNull ImageView ivSignature,
      @NonNull View secondHorizontalDivider, @NonNull TextView tvParcelReceived,
      @NonNull TextView tvParcelReceivedTitle, @NonNull TextView tvPhoto,
      @NonNull TextView tvReceiverSignature, @NonNull TextView tvRecipientDocument,
      @NonNull TextView tvRecipientDocumentTitle, @NonNull TextView tvRecipientName,
      @NonNull TextView tvRecipientNameTitle, @NonNull TextView tvRecipientType,
      @NonNull TextView tvRecipientTypeTitle) {
    this.rootView = rootView;
    this.clPhoto = clPhoto;
    this.clReceiverSignature = clReceiverSignature;
    this.commonTitle = commonTitle;
    this.imagePickerLayout = imagePickerLayout;
    this.ivSignature = ivSignature;
    this.tvParcelReceived = tvParcelReceived;
    this.tvRecipientDocument = tvRecipientDocument;
    this.tvRecipientName = tvRecipientName;
    this.tvRecipientType = tvRecipientType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor.
    return rootView;
  }

  @NonNull
  public static ActivityPnrEvidenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind casts,
    // rather than parent.
    View root = inflater.inflate(LayoutIds.activity_pnr_evidence_detail, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPnrEvidenceDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // id is assigned before each lookup, so it names the failed view when the block is left early.
    missingId: {
      id = HomeViewIds.cl_original_delivery_info;
      ConstraintLayout clOriginalDeliveryInfo = rootView.findViewById(id);
      if (clOriginalDeliveryInfo == null) {
        break missingId;
      }

      id = HomeViewIds.cl_photo;
      ConstraintLayout clPhoto = rootView.findViewById(id);
      if (clPhoto == null) {
        break missingId;
      }

      id = HomeViewIds.cl_receiver_signature;
      ConstraintLayout clReceiverSignature = rootView.findViewById(id);
      if (clReceiverSignature == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.first_horizontal_divider;
      View firstHorizontalDivider = rootView.findViewById(id);
      if (firstHorizontalDivider == null) {
        break missingId;
      }

      // Guideline is a View subclass, so findViewById finds it like any other child, and bind
      // fails if it is absent even though no field keeps it.
      id = HomeViewIds.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = HomeViewIds.image_picker_layout;
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = HomeViewIds.iv_signature;
      ImageView ivSignature = rootView.findViewById(id);
      if (ivSignature == null) {
        break missingId;
      }

      id = HomeViewIds.second_horizontal_divider;
      View secondHorizontalDivider = rootView.findViewById(id);
      if (secondHorizontalDivider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_parcel_received;
      TextView tvParcelReceived = rootView.findViewById(id);
      if (tvParcelReceived == null) {
        break missingId;
      }

      id = HomeViewIds.tv_parcel_received_title;
      TextView tvParcelReceivedTitle = rootView.findViewById(id);
      if (tvParcelReceivedTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = HomeViewIds.tv_receiver_signature;
      TextView tvReceiverSignature = rootView.findViewById(id);
      if (tvReceiverSignature == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout. The 19 view arguments
      // must stay in the constructor's order, since most share a type and a swap would still
      // compile.
      return new ActivityPnrEvidenceDetailBinding((ConstraintLayout) rootView,
          clOriginalDeliveryInfo, clPhoto, clReceiverSignature, commonTitle, firstHorizontalDivider,
          guideline, imagePickerLayout, ivSignature, secondHorizontalDivider, tvParcelReceived,
          tvParcelReceivedTitle, tvPhoto, tvReceiverSignature, tvRecipientDocument,
          tvRecipientDocumentTitle, tvRecipientName, tvRecipientNameTitle, tvRecipientType,
          tvRecipientTypeTitle);
    }
    // For example, if only tv_recipient_type_title is absent, 18 lookups pass and the message
    // names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
