/*
 * Holds typed references to the views of the activity_pnr_provide_evidence layout so an activity
 * can reach them without looking each one up by id. inflate builds the view tree from the layout
 * and passes it to bind. bind looks up each required view by id in a fixed order and, on success,
 * hands them all to the constructor, which keeps a subset as public final fields. If any lookup
 * returns null, bind stops at that view and throws a NullPointerException naming its resource, so
 * a layout edit that drops or renames an id fails when binding rather than later at use. The
 * binding holds no state beyond the references captured at construction.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Every field is final and set once in the constructor, so the references always point at views
 * inside the tree passed to bind; inflating the layout again needs a new binding.
 */
public final class ActivityPnrProvideEvidenceBinding implements ViewBinding {
  /**
   * The top view of the layout, which bind casts to ConstraintLayout; getRoot returns it so
   * callers can place the whole tree, for example as an activity's content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecipientName;

  @NonNull
  public final ConstraintLayout clRecipientType;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final LinearLayout containerPhoto;

  @NonNull
  public final LinearLayout documentTypeContainer;

  @NonNull
  public final EditText documentNumberInput;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ShowImagesLayout imagePickerLayout;

  @NonNull
  public final RadioGroup rgParcelReceived;

  @NonNull
  public final RecyclerView rvDocumentType;

  /**
   * The view with id tv_confirm must be a PdaTextView or a subclass, because bind assigns the
   * lookup result to a variable of this type.
   */
  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final TextView tvDocumentNumberError;

  @NonNull
  public final TextView tvDocumentNumberMark;

  @NonNull
  public final TextView tvDocumentTypeMark;

  @NonNull
  public final TextView tvNameRequiredMark;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPhotoRequiredMark;

  @NonNull
  public final TextView tvRecipientTypeDesc;

  @NonNull
  public final TextView tvTakePhotoTip;

  /**
   * Parameters follow the same order as the lookups in bind, and many share the type TextView or
   * ConstraintLayout, so two swapped arguments still compile but bind the wrong views; bind checks
   * each argument for null before calling.
   */
  public ActivityPnrProvideEvidenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParcelReceived, @NonNull ConstraintLayout clRecipientName,
      @NonNull ConstraintLayout clRecipientType, @NonNull ScCommonTitle commonTitle,
      @NonNull ScrollView container, @NonNull LinearLayout containerPhoto, @NonNull View divider1,
      @NonNull LinearLayout documentTypeContainer, @NonNull EditText documentNumberInput,
      @NonNull EditText etName, @NonNull View horizontalDivider,
      @NonNull ShowImagesLayout imagePickerLayout, @NonNull CusRadioButton rbNo,
      @NonNull CusRadioButton rbYes, @NonNull RadioGroup rgParcelReceived,
      @NonNull RecyclerView rvDocumentType, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvDocumentNumber, @NonNull TextView tvDocumentNumberError,
      @NonNull TextView tvDocumentNumberMark, @NonNull TextView tvDocumentType,
      @NonNull TextView tvDocumentTypeMark, @NonNull TextView tvNameRequiredMark,
      @NonNull TextView tvNameTip, @NonNull TextView tvParcelReceived,
      @NonNull TextView tvParcelReceivedMark, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvPhotoRequiredMark, @NonNull TextView tvRecipientType,
      @NonNull TextView tvRecipientTypeDesc, @NonNull TextView tvRecipientTypeRequiredMark,
      @NonNull TextView tvTakePhotoTip) {
    // Plain reference assignments that leave the views untouched, so constructing a binding has no
    // visible effect on the layout.
    this.rootView = rootView;
    this.clRecipientName = clRecipientName;
    this.clRecipientType = clRecipientType;
    this.container = container;
    this.containerPhoto = containerPhoto;
    this.documentTypeContainer = documentTypeContainer;
    this.documentNumberInput = documentNumberInput;
    this.etName = etName;
    this.imagePickerLayout = imagePickerLayout;
    this.rgParcelReceived = rgParcelReceived;
    this.rvDocumentType = rvDocumentType;
    this.tvConfirm = tvConfirm;
    this.tvDocumentNumberError = tvDocumentNumberError;
    this.tvDocumentNumberMark = tvDocumentNumberMark;
    this.tvDocumentTypeMark = tvDocumentTypeMark;
    this.tvNameRequiredMark = tvNameRequiredMark;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPhotoRequiredMark = tvPhotoRequiredMark;
    this.tvRecipientTypeDesc = tvRecipientTypeDesc;
    this.tvTakePhotoTip = tvTakePhotoTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as rootView, typed as ConstraintLayout, a narrower
    // return type than the View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityPnrProvideEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so LayoutInflater returns the inflated layout root itself rather
    // than parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(LayoutIds.activity_pnr_provide_evidence, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with a null parent, pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding every required id;
   * findViewById searches rootView itself and all its descendants.
   */
  @NonNull
  public static ActivityPnrProvideEvidenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id that failed; for example,
    // if cl_parcel_received is found but cl_recipient_name is not, the block exits with id equal
    // to HomeViewIds.cl_recipient_name and none of the later lookups run.
    missingId: {
      id = HomeViewIds.cl_parcel_received;
      // findViewById takes its target type from the variable, so a view of another class under
      // this id throws ClassCastException here instead of reaching the missing-view error below.
      ConstraintLayout clParcelReceived = rootView.findViewById(id);
      if (clParcelReceived == null) {
        // Each check breaks out of the labelled block instead of returning, so one shared error
        // path after the block handles every missing view.
        break missingId;
      }

      id = HomeViewIds.cl_recipient_name;
      ConstraintLayout clRecipientName = rootView.findViewById(id);
      if (clRecipientName == null) {
        break missingId;
      }

      id = HomeViewIds.cl_recipient_type;
      ConstraintLayout clRecipientType = rootView.findViewById(id);
      if (clRecipientType == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.container;
      ScrollView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = HomeViewIds.container_photo;
      LinearLayout containerPhoto = rootView.findViewById(id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = HomeViewIds.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = HomeViewIds.document_type_container;
      LinearLayout documentTypeContainer = rootView.findViewById(id);
      if (documentTypeContainer == null) {
        break missingId;
      }

      // The field documentNumberInput is filled from the view with id etDocumentNumber, not from
      // an id matching its own name, so search for etDocumentNumber when editing the layout.
      id = HomeViewIds.etDocumentNumber;
      EditText documentNumberInput = rootView.findViewById(id);
      if (documentNumberInput == null) {
        break missingId;
      }

      id = HomeViewIds.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = HomeViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = HomeViewIds.image_picker_layout;
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = HomeViewIds.rb_no;
      CusRadioButton rbNo = rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = HomeViewIds.rb_yes;
      CusRadioButton rbYes = rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      id = HomeViewIds.rg_parcel_received;
      RadioGroup rgParcelReceived = rootView.findViewById(id);
      if (rgParcelReceived == null) {
        break missingId;
      }

      id = HomeViewIds.rvDocumentType;
      RecyclerView rvDocumentType = rootView.findViewById(id);
      if (rvDocumentType == null) {
        break missingId;
      }

      id = HomeViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.tvDocumentNumber;
      TextView tvDocumentNumber = rootView.findViewById(id);
      if (tvDocumentNumber == null) {
        break missingId;
      }

      id = HomeViewIds.tvDocumentNumberError;
      TextView tvDocumentNumberError = rootView.findViewById(id);
      if (tvDocumentNumberError == null) {
        break missingId;
      }

      id = HomeViewIds.tvDocumentNumberMark;
      TextView tvDocumentNumberMark = rootView.findViewById(id);
      if (tvDocumentNumberMark == null) {
        break missingId;
      }

      id = HomeViewIds.tvDocumentType;
      TextView tvDocumentType = rootView.findViewById(id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = HomeViewIds.tvDocumentTypeMark;
      TextView tvDocumentTypeMark = rootView.findViewById(id);
      if (tvDocumentTypeMark == null) {
        break missingId;
      }

      id = HomeViewIds.tv_name_required_mark;
      TextView tvNameRequiredMark = rootView.findViewById(id);
      if (tvNameRequiredMark == null) {
        break missingId;
      }

      id = HomeViewIds.tv_name_tip;
      TextView tvNameTip = rootView.findViewById(id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = HomeViewIds.tv_parcel_received;
      TextView tvParcelReceived = rootView.findViewById(id);
      if (tvParcelReceived == null) {
        break missingId;
      }

      id = HomeViewIds.tv_parcel_received_mark;
      TextView tvParcelReceivedMark = rootView.findViewById(id);
      if (tvParcelReceivedMark == null) {
        break missingId;
      }

      id = HomeViewIds.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_photo_required_mark;
      TextView tvPhotoRequiredMark = rootView.findViewById(id);
      if (tvPhotoRequiredMark == null) {
        break missingId;
      }

      id = HomeViewIds.tv_recipient_type;
      TextView tvRecipientType = rootView.findViewById(id);
      if (tvRecipientType == null) {
        break missingId;
      }

      id = HomeViewIds.tv_recipient_type_desc;
      TextView tvRecipientTypeDesc = rootView.findViewById(id);
      if (tvRecipientTypeDesc == null) {
        break missingId;
      }

      id = HomeViewIds.tv_recipient_type_required_mark;
      TextView tvRecipientTypeRequiredMark = rootView.findViewById(id);
      if (tvRecipientTypeRequiredMark == null) {
        break missingId;
      }

      id = HomeViewIds.tv_take_photo_tip;
      TextView tvTakePhotoTip = rootView.findViewById(id);
      if (tvTakePhotoTip == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed; the cast then requires the layout root to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new ActivityPnrProvideEvidenceBinding((ConstraintLayout) rootView, clParcelReceived,
          clRecipientName, clRecipientType, commonTitle, container, containerPhoto, divider1,
          documentTypeContainer, documentNumberInput, etName, horizontalDivider, imagePickerLayout,
          rbNo, rbYes, rgParcelReceived, rvDocumentType, tvConfirm, tvDocumentNumber,
          tvDocumentNumberError, tvDocumentNumberMark, tvDocumentType, tvDocumentTypeMark,
          tvNameRequiredMark, tvNameTip, tvParcelReceived, tvParcelReceivedMark, tvPhotoCount,
          tvPhotoRequiredMark, tvRecipientType, tvRecipientTypeDesc, tvRecipientTypeRequiredMark,
          tvTakePhotoTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view as it is named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; a root
    // already attached by inflate stays attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
