/*
 * Gives a screen direct references to the views of the add-remark layout, so it does not have to
 * search the view tree each time it needs one. inflate builds the hierarchy from
 * LayoutIds.activity_add_remark_new and passes its root to bind. bind looks up each required id in
 * a fixed order and either builds the binding or throws an exception that names the first id it
 * could not find. The constructor copies the found views into final fields. A second set of fields
 * points at some of those same view objects under other names, so both names reach one widget.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Every field is final and set once in the constructor, so a newly inflated hierarchy needs a new
 * bind. The referenced views stay mutable, and whatever is done through a field acts on the live
 * widget.
 */
public final class ActivityAddRemarkNewBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to ConstraintLayout, and getRoot returns it.
   * Every other field was found by searching this view's subtree, so it stays attached to this
   * root.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clAddressType;

  @NonNull public final ConstraintLayout clRecipientName;

  @NonNull public final ConstraintLayout clRecipientType;

  /**
   * Typed as ScCommonTitle. findViewById's result is cast to this type on assignment in bind, so a
   * common_title view of any other class throws ClassCastException rather than returning null.
   */
  @NonNull public final ScCommonTitle commonTitle;

  /**
   * Found under the id named container, not under a name matching the field. When tracing this
   * ScrollView in the layout, search for container.
   */
  @NonNull public final ScrollView containerScroll;

  @NonNull public final ConstraintLayout containerCpfInfo;

  @NonNull public final ConstraintLayout containerOtpInfo;

  @NonNull public final LinearLayout containerPhoto;

  @NonNull public final LinearLayout containerPhotoReceptionArea;

  @NonNull public final ConstraintLayout containerRemark;

  @NonNull public final View divider1;

  @NonNull public final LinearLayout documentTypeContainer;

  @NonNull public final EditText etCpfInfoDesc;

  @NonNull public final EditText etDocumentNumber;

  @NonNull public final EditText etName;

  @NonNull public final EditText etOtpInfoDesc;

  @NonNull public final EditText etRemark;

  @NonNull public final FrameLayout fragmentVideoListContainer;

  @NonNull public final TextView guideDescription;

  /**
   * Two separate ShowImagesLayout instances, found under image_area_picker_layout and
   * image_picker_layout. They share a type, so swapping the two references still compiles but
   * reads images from the wrong picker.
   */
  @NonNull public final ShowImagesLayout imageAreaPickerLayout;

  @NonNull public final ShowImagesLayout imagePickerLayout;

  @NonNull public final ImageView ivMoreVideo;

  @NonNull public final ImageView ivRecordedVideo;

  @NonNull public final LinearLayout llGroupVideo;

  @NonNull public final LinearLayout llMoreVideo;

  @NonNull public final LinearLayout podGuideContainer;

  @NonNull public final LinearLayout rlVideo;

  /**
   * bind only finds the two RecyclerViews and this class sets no adapter or layout manager. A
   * RecyclerView here lays out no items until the caller supplies both.
   */
  @NonNull public final RecyclerView rvAddressType;

  @NonNull public final RecyclerView rvDocumentType;

  @NonNull public final TextView tvCameraTipNext;

  /**
   * Typed as PdaTextView, so the layout must declare that class or a subclass under tv_confirm. A
   * plain TextView there makes bind fail with ClassCastException.
   */
  @NonNull public final PdaTextView tvConfirm;

  @NonNull public final TextView tvCpfInfoRequiredMark;

  @NonNull public final TextView tvDocumentNumberError;

  @NonNull public final TextView tvDocumentNumberMark;

  @NonNull public final TextView tvDocumentTypeMark;

  @NonNull public final TextView tvInputCpfError;

  @NonNull public final TextView tvInputOtpError;

  @NonNull public final TextView tvMoreVideo;

  @NonNull public final TextView tvNameRequiredMark;

  @NonNull public final TextView tvNext;

  @NonNull public final TextView tvNoAwbHint;

  @NonNull public final TextView tvOtpInfoRequiredMark;

  @NonNull public final TextView tvPhotoCount;

  @NonNull public final TextView tvPhotoReceptionAreaRequiredMark;

  @NonNull public final TextView tvPhotoRequiredMark;

  @NonNull public final TextView tvPhotoRequiredTitle;

  @NonNull public final TextView tvRecipientTypeDesc;

  @NonNull public final TextView tvRecordedVideoLength;

  @NonNull public final TextView tvRecordedVideoShootingTime;

  @NonNull public final TextView tvRecordedVideoTitle;

  @NonNull public final TextView tvRemarkCount;

  @NonNull public final TextView tvRemarkRequiredMark;

  @NonNull public final TextView tvTakePhotoTip;

  // The names the remark screen reads; each is one of the views above.
  @NonNull public final TextView tvRecipientType;
  /**
   * Unlike the fields assigned after it, this one is filled from its own constructor argument.
   * That argument is the view bind found under tvAddressTypeRequiredMark, not a second name for
   * another field.
   */
  @NonNull public final TextView tvAddressTypeRequiredMark;
  @NonNull public final TextView tvPhotoTitle;
  @NonNull public final TextView tvGuideConfirm;
  @NonNull public final TextView tvPhotoGuide;
  @NonNull public final TextView tvDocumentTypeRequiredMark;
  @NonNull public final TextView tvDocumentNumberRequiredMark;
  @NonNull public final TextView tvVideoTrackingNumber;
  @NonNull public final TextView tvVideoDuration;
  @NonNull public final TextView tvVideoRecordTime;
  /**
   * Holds the same EditText as etCpfInfoDesc. getText on either returns the same content, and a
   * TextWatcher added through both names would fire twice for each edit.
   */
  @NonNull public final EditText etCpf;
  @NonNull public final TextView tvRecipientNameRequiredMark;
  @NonNull public final TextView tvCpfRequiredMark;
  @NonNull public final TextView tvCpfError;
  @NonNull public final TextView tvOtpRequiredMark;
  @NonNull public final TextView tvOtpError;

  /**
   * Arguments are positional and many share the TextView type. A swapped pair compiles but binds
   * the wrong widget, so keep this list in step with the call at the end of bind.
   */
  public ActivityAddRemarkNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddressType, @NonNull ConstraintLayout clRecipientCpf,
      @NonNull ConstraintLayout clRecipientName, @NonNull ConstraintLayout clRecipientOtp,
      @NonNull ConstraintLayout clRecipientType, @NonNull ScCommonTitle commonTitle,
      @NonNull ScrollView containerScroll, @NonNull ConstraintLayout containerCpfInfo,
      @NonNull ConstraintLayout containerOtpInfo, @NonNull LinearLayout containerPhoto,
      @NonNull LinearLayout containerPhotoReceptionArea,
      @NonNull ConstraintLayout containerRemark, @NonNull View divider1, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5,
      @NonNull LinearLayout documentTypeContainer, @NonNull EditText etCpfInfoDesc,
      @NonNull EditText etDocumentNumber, @NonNull EditText etName,
      @NonNull EditText etOtpInfoDesc, @NonNull EditText etRemark,
      @NonNull FrameLayout fragmentVideoListContainer, @NonNull TextView guideDescription,
      @NonNull ShowImagesLayout imageAreaPickerLayout,
      @NonNull ShowImagesLayout imagePickerLayout, @NonNull ImageView ivMoreVideo,
      @NonNull ImageView ivRecordedVideo, @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayout llGroupVideo, @NonNull LinearLayout llMoreVideo,
      @NonNull LinearLayout podGuideContainer, @NonNull LinearLayout rlVideo,
      @NonNull RecyclerView rvAddressType, @NonNull RecyclerView rvDocumentType,
      @NonNull TextView tvAddressTypeRequiredMark,
      @NonNull TextView tvAddressTypeTip,
      @NonNull TextView tvCameraTipNext, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvCpfInfo, @NonNull TextView tvCpfInfoRequiredMark,
      @NonNull TextView tvDocumentNumber, @NonNull TextView tvDocumentNumberError,
      @NonNull TextView tvDocumentNumberMark, @NonNull TextView tvDocumentType,
      @NonNull TextView tvDocumentTypeMark, @NonNull TextView tvInputCpfError,
      @NonNull TextView tvInputOtpError, @NonNull TextView tvMoreVideo,
      @NonNull TextView tvNameRequiredMark, @NonNull TextView tvNameTip,
      @NonNull TextView tvNext, @NonNull TextView tvNoAwbHint, @NonNull TextView tvOtpInfo,
      @NonNull TextView tvOtpInfoRequiredMark,
      @NonNull TextView tvPhotoAreaRequiredTitle,
      @NonNull TextView tvPhotoCount,
      @NonNull TextView tvPhotoReceptionAreaRequiredMark,
      @NonNull TextView tvPhotoRequiredMark, @NonNull TextView tvPhotoRequiredTitle,
      @NonNull TextView tvRecipientType, @NonNull TextView tvRecipientTypeDesc,
      @NonNull TextView tvRecipientTypeRequiredMark, @NonNull TextView tvRecordedVideoLength,
      @NonNull TextView tvRecordedVideoShootingTime, @NonNull TextView tvRecordedVideoTitle,
      @NonNull TextView tvRemarkCount, @NonNull TextView tvRemarkRequiredMark,
      @NonNull TextView tvRemarkTip, @NonNull TextView tvTakePhotoTip,
      @NonNull TextView tvTitleRecordedVideoShootingTime, @NonNull View videoDivider,
      @NonNull View viewTitleDivider) {
    // When the binding is built through bind, every argument has already passed a null check, so
    // the @NonNull marks hold for all fields.
    this.rootView = rootView;
    this.clAddressType = clAddressType;
    this.clRecipientName = clRecipientName;
    this.clRecipientType = clRecipientType;
    this.commonTitle = commonTitle;
    this.containerScroll = containerScroll;
    this.containerCpfInfo = containerCpfInfo;
    this.containerOtpInfo = containerOtpInfo;
    this.containerPhoto = containerPhoto;
    this.containerPhotoReceptionArea = containerPhotoReceptionArea;
    this.containerRemark = containerRemark;
    this.divider1 = divider1;
    this.documentTypeContainer = documentTypeContainer;
    this.etCpfInfoDesc = etCpfInfoDesc;
    this.etDocumentNumber = etDocumentNumber;
    this.etName = etName;
    this.etOtpInfoDesc = etOtpInfoDesc;
    this.etRemark = etRemark;
    this.fragmentVideoListContainer = fragmentVideoListContainer;
    this.guideDescription = guideDescription;
    this.imageAreaPickerLayout = imageAreaPickerLayout;
    this.imagePickerLayout = imagePickerLayout;
    this.ivMoreVideo = ivMoreVideo;
    this.ivRecordedVideo = ivRecordedVideo;
    this.llGroupVideo = llGroupVideo;
    this.llMoreVideo = llMoreVideo;
    this.podGuideContainer = podGuideContainer;
    this.rlVideo = rlVideo;
    this.rvAddressType = rvAddressType;
    this.rvDocumentType = rvDocumentType;
    this.tvCameraTipNext = tvCameraTipNext;
    this.tvConfirm = tvConfirm;
    this.tvCpfInfoRequiredMark = tvCpfInfoRequiredMark;
    this.tvDocumentNumberError = tvDocumentNumberError;
    this.tvDocumentNumberMark = tvDocumentNumberMark;
    this.tvDocumentTypeMark = tvDocumentTypeMark;
    this.tvInputCpfError = tvInputCpfError;
    this.tvInputOtpError = tvInputOtpError;
    this.tvMoreVideo = tvMoreVideo;
    this.tvNameRequiredMark = tvNameRequiredMark;
    this.tvNext = tvNext;
    this.tvNoAwbHint = tvNoAwbHint;
    this.tvOtpInfoRequiredMark = tvOtpInfoRequiredMark;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPhotoReceptionAreaRequiredMark = tvPhotoReceptionAreaRequiredMark;
    this.tvPhotoRequiredMark = tvPhotoRequiredMark;
    this.tvPhotoRequiredTitle = tvPhotoRequiredTitle;
    this.tvRecipientTypeDesc = tvRecipientTypeDesc;
    this.tvRecordedVideoLength = tvRecordedVideoLength;
    this.tvRecordedVideoShootingTime = tvRecordedVideoShootingTime;
    this.tvRecordedVideoTitle = tvRecordedVideoTitle;
    this.tvRemarkCount = tvRemarkCount;
    this.tvRemarkRequiredMark = tvRemarkRequiredMark;
    this.tvTakePhotoTip = tvTakePhotoTip;
    // Filled from the view bind found under tv_recipient_type, not from another field.
    this.tvRecipientType = tvRecipientType;
    this.tvAddressTypeRequiredMark = tvAddressTypeRequiredMark;
    // From here each field is set to an argument already stored above, so two fields hold one
    // object. For example, binding.tvPhotoTitle == binding.tvPhotoRequiredTitle is true, and
    // setText through tvPhotoTitle changes the text shown by tvPhotoRequiredTitle.
    this.tvPhotoTitle = tvPhotoRequiredTitle;
    // tvGuideConfirm and tvCameraTipNext are one view, so a click listener set through either name
    // replaces one set through the other.
    this.tvGuideConfirm = tvCameraTipNext;
    this.tvPhotoGuide = tvTakePhotoTip;
    // Both required-mark names for document type and document number point at the views found
    // under tvDocumentTypeMark and tvDocumentNumberMark. Hiding a mark through one name hides it
    // under the other as well.
    this.tvDocumentTypeRequiredMark = tvDocumentTypeMark;
    this.tvDocumentNumberRequiredMark = tvDocumentNumberMark;
    // The three video fields are the recorded-video title, length and shooting-time views, so text
    // written through the tvVideo names appears in those widgets.
    this.tvVideoTrackingNumber = tvRecordedVideoTitle;
    this.tvVideoDuration = tvRecordedVideoLength;
    this.tvVideoRecordTime = tvRecordedVideoShootingTime;
    // etCpf and etCpfInfoDesc are one EditText, so setting an error or text through one is visible
    // through the other.
    this.etCpf = etCpfInfoDesc;
    // tvRecipientNameRequiredMark is the view found under tv_name_required_mark.
    this.tvRecipientNameRequiredMark = tvNameRequiredMark;
    this.tvCpfRequiredMark = tvCpfInfoRequiredMark;
    // The CPF and OTP error and required-mark fields in these lines share objects with
    // tvInputCpfError, tvCpfInfoRequiredMark, tvOtpInfoRequiredMark and tvInputOtpError. A
    // setVisibility call through either name changes one widget.
    this.tvCpfError = tvInputCpfError;
    this.tvOtpRequiredMark = tvOtpInfoRequiredMark;
    this.tvOtpError = tvInputOtpError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured in the constructor, which is the view created by inflate or passed
    // to bind. It is never null on a binding built by bind, because bind casts the non-null
    // argument it was given.
    return rootView;
  }

  @NonNull
  public static ActivityAddRemarkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. A non-null parent is still passed so the inflater
    // can build layout params that fit that parent's type for the root.
    View root = inflater.inflate(LayoutIds.activity_add_remark_new, parent, false);
    // Attaching is done here by hand. When attachToParent is true, parent must be non-null, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only root's own subtree, so attaching first does not change which views are
    // found. If a required view is missing, bind throws after root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required view once and caches it, so later access costs a field read instead of
   * a tree walk. Works on any view whose subtree holds all the ids, whether inflate made it or a
   * caller inflated it elsewhere.
   */
  @NonNull
  public static ActivityAddRemarkNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code below. The label shares its name with the String declared after the block, which
    // Java allows because labels and variables live in separate namespaces.
    missingId: {
      // Lookups run in a fixed order and stop at the first null. The order decides which id the
      // exception reports, and views after the first missing one are never checked.
      id = ViewIds.clAddressType;
      ConstraintLayout clAddressType = rootView.findViewById(id);
      if (clAddressType == null) {
        break missingId;
      }

      id = ViewIds.cl_recipient_cpf;
      ConstraintLayout clRecipientCpf = rootView.findViewById(id);
      if (clRecipientCpf == null) {
        break missingId;
      }

      // For example, if the layout lacks cl_recipient_name, id is still ViewIds.cl_recipient_name
      // when the break happens. The message then names that id, and cl_recipient_otp and the rest
      // are never looked up.
      id = ViewIds.cl_recipient_name;
      ConstraintLayout clRecipientName = rootView.findViewById(id);
      if (clRecipientName == null) {
        break missingId;
      }

      id = ViewIds.cl_recipient_otp;
      ConstraintLayout clRecipientOtp = rootView.findViewById(id);
      if (clRecipientOtp == null) {
        break missingId;
      }

      id = ViewIds.cl_recipient_type;
      ConstraintLayout clRecipientType = rootView.findViewById(id);
      if (clRecipientType == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // The ScrollView is looked up under the id container; the result is assigned to
      // containerScroll.
      id = ViewIds.container;
      ScrollView containerScroll = rootView.findViewById(id);
      if (containerScroll == null) {
        break missingId;
      }

      id = ViewIds.containerCpfInfo;
      ConstraintLayout containerCpfInfo = rootView.findViewById(id);
      if (containerCpfInfo == null) {
        break missingId;
      }

      // The id is spelled containerOTPInfo while the field is containerOtpInfo, so a search by
      // field name will not find it in the layout.
      id = ViewIds.containerOTPInfo;
      ConstraintLayout containerOtpInfo = rootView.findViewById(id);
      if (containerOtpInfo == null) {
        break missingId;
      }

      id = ViewIds.container_photo;
      LinearLayout containerPhoto = rootView.findViewById(id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = ViewIds.container_photo_reception_area;
      LinearLayout containerPhotoReceptionArea = rootView.findViewById(id);
      if (containerPhotoReceptionArea == null) {
        break missingId;
      }

      id = ViewIds.container_remark;
      ConstraintLayout containerRemark = rootView.findViewById(id);
      if (containerRemark == null) {
        break missingId;
      }

      // Dividers are typed as plain View, so any view class under these ids passes. Only their
      // presence is checked.
      id = ViewIds.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = ViewIds.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = ViewIds.document_type_container;
      LinearLayout documentTypeContainer = rootView.findViewById(id);
      if (documentTypeContainer == null) {
        break missingId;
      }

      id = ViewIds.et_cpf_info_desc;
      EditText etCpfInfoDesc = rootView.findViewById(id);
      if (etCpfInfoDesc == null) {
        break missingId;
      }

      id = ViewIds.etDocumentNumber;
      EditText etDocumentNumber = rootView.findViewById(id);
      if (etDocumentNumber == null) {
        break missingId;
      }

      id = ViewIds.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = ViewIds.et_otp_info_desc;
      EditText etOtpInfoDesc = rootView.findViewById(id);
      if (etOtpInfoDesc == null) {
        break missingId;
      }

      id = ViewIds.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = ViewIds.fragment_video_list_container;
      FrameLayout fragmentVideoListContainer = rootView.findViewById(id);
      if (fragmentVideoListContainer == null) {
        break missingId;
      }

      id = ViewIds.guide_description;
      TextView guideDescription = rootView.findViewById(id);
      if (guideDescription == null) {
        break missingId;
      }

      // A wrong class under image_area_picker_layout or image_picker_layout throws
      // ClassCastException at assignment, not the missing-view exception.
      id = ViewIds.image_area_picker_layout;
      ShowImagesLayout imageAreaPickerLayout = rootView.findViewById(id);
      if (imageAreaPickerLayout == null) {
        break missingId;
      }

      id = ViewIds.image_picker_layout;
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_more_video;
      ImageView ivMoreVideo = rootView.findViewById(id);
      if (ivMoreVideo == null) {
        break missingId;
      }

      id = ViewIds.iv_recorded_video;
      ImageView ivRecordedVideo = rootView.findViewById(id);
      if (ivRecordedVideo == null) {
        break missingId;
      }

      id = ViewIds.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = ViewIds.ll_group_video;
      LinearLayout llGroupVideo = rootView.findViewById(id);
      if (llGroupVideo == null) {
        break missingId;
      }

      id = ViewIds.ll_more_video;
      LinearLayout llMoreVideo = rootView.findViewById(id);
      if (llMoreVideo == null) {
        break missingId;
      }

      id = ViewIds.pod_guide_container;
      LinearLayout podGuideContainer = rootView.findViewById(id);
      if (podGuideContainer == null) {
        break missingId;
      }

      id = ViewIds.rl_video;
      LinearLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = ViewIds.rvAddressType;
      RecyclerView rvAddressType = rootView.findViewById(id);
      if (rvAddressType == null) {
        break missingId;
      }

      id = ViewIds.rvDocumentType;
      RecyclerView rvDocumentType = rootView.findViewById(id);
      if (rvDocumentType == null) {
        break missingId;
      }

      // Found under an id with the same spelling as its field and passed to the constructor's
      // tvAddressTypeRequiredMark parameter.
      id = ViewIds.tvAddressTypeRequiredMark;
      TextView tvAddressTypeRequiredMark = rootView.findViewById(id);
      if (tvAddressTypeRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tvAddressTypeTip;
      TextView tvAddressTypeTip = rootView.findViewById(id);
      if (tvAddressTypeTip == null) {
        break missingId;
      }

      id = ViewIds.tv_camera_tip_next;
      TextView tvCameraTipNext = rootView.findViewById(id);
      if (tvCameraTipNext == null) {
        break missingId;
      }

      // Any failure here is a ClassCastException when the view under tv_confirm is not a
      // PdaTextView, or the missing-view exception when no view has that id.
      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_cpf_info;
      TextView tvCpfInfo = rootView.findViewById(id);
      if (tvCpfInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_cpf_info_required_mark;
      TextView tvCpfInfoRequiredMark = rootView.findViewById(id);
      if (tvCpfInfoRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tvDocumentNumber;
      TextView tvDocumentNumber = rootView.findViewById(id);
      if (tvDocumentNumber == null) {
        break missingId;
      }

      id = ViewIds.tvDocumentNumberError;
      TextView tvDocumentNumberError = rootView.findViewById(id);
      if (tvDocumentNumberError == null) {
        break missingId;
      }

      id = ViewIds.tvDocumentNumberMark;
      TextView tvDocumentNumberMark = rootView.findViewById(id);
      if (tvDocumentNumberMark == null) {
        break missingId;
      }

      id = ViewIds.tvDocumentType;
      TextView tvDocumentType = rootView.findViewById(id);
      if (tvDocumentType == null) {
        break missingId;
      }

      // The view found here ends up in two fields, tvDocumentTypeMark and
      // tvDocumentTypeRequiredMark.
      id = ViewIds.tvDocumentTypeMark;
      TextView tvDocumentTypeMark = rootView.findViewById(id);
      if (tvDocumentTypeMark == null) {
        break missingId;
      }

      id = ViewIds.tv_input_cpf_error;
      TextView tvInputCpfError = rootView.findViewById(id);
      if (tvInputCpfError == null) {
        break missingId;
      }

      id = ViewIds.tv_input_otp_error;
      TextView tvInputOtpError = rootView.findViewById(id);
      if (tvInputOtpError == null) {
        break missingId;
      }

      id = ViewIds.tv_more_video;
      TextView tvMoreVideo = rootView.findViewById(id);
      if (tvMoreVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_name_required_mark;
      TextView tvNameRequiredMark = rootView.findViewById(id);
      if (tvNameRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tv_name_tip;
      TextView tvNameTip = rootView.findViewById(id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_no_awb_hint;
      TextView tvNoAwbHint = rootView.findViewById(id);
      if (tvNoAwbHint == null) {
        break missingId;
      }

      id = ViewIds.tv_otp_info;
      TextView tvOtpInfo = rootView.findViewById(id);
      if (tvOtpInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_otp_info_required_mark;
      TextView tvOtpInfoRequiredMark = rootView.findViewById(id);
      if (tvOtpInfoRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_area_required_title;
      TextView tvPhotoAreaRequiredTitle = rootView.findViewById(id);
      if (tvPhotoAreaRequiredTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_reception_area_required_mark;
      TextView tvPhotoReceptionAreaRequiredMark = rootView.findViewById(id);
      if (tvPhotoReceptionAreaRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_required_mark;
      TextView tvPhotoRequiredMark = rootView.findViewById(id);
      if (tvPhotoRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_required_title;
      TextView tvPhotoRequiredTitle = rootView.findViewById(id);
      if (tvPhotoRequiredTitle == null) {
        break missingId;
      }

      // The view found here feeds the tvRecipientType field through its own constructor argument.
      id = ViewIds.tv_recipient_type;
      TextView tvRecipientType = rootView.findViewById(id);
      if (tvRecipientType == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_type_desc;
      TextView tvRecipientTypeDesc = rootView.findViewById(id);
      if (tvRecipientTypeDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_type_required_mark;
      TextView tvRecipientTypeRequiredMark = rootView.findViewById(id);
      if (tvRecipientTypeRequiredMark == null) {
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

      // The view found here becomes both tvTakePhotoTip and tvPhotoGuide.
      id = ViewIds.tv_take_photo_tip;
      TextView tvTakePhotoTip = rootView.findViewById(id);
      if (tvTakePhotoTip == null) {
        break missingId;
      }

      id = ViewIds.tv_title_recorded_video_shooting_time;
      TextView tvTitleRecordedVideoShootingTime = rootView.findViewById(id);
      if (tvTitleRecordedVideoShootingTime == null) {
        break missingId;
      }

      id = ViewIds.video_divider;
      View videoDivider = rootView.findViewById(id);
      if (videoDivider == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call means every id above resolved to a
      // non-null view.
      id = ViewIds.view_title_divider;
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // The cast succeeds only when the root passed to bind is a ConstraintLayout; any other root
      // class throws ClassCastException even though all the lookups passed.
      return new ActivityAddRemarkNewBinding((ConstraintLayout) rootView, clAddressType,
          clRecipientCpf, clRecipientName, clRecipientOtp, clRecipientType, commonTitle,
          containerScroll, containerCpfInfo, containerOtpInfo, containerPhoto,
          containerPhotoReceptionArea, containerRemark, divider1, divider3, divider4, divider5,
          documentTypeContainer, etCpfInfoDesc, etDocumentNumber, etName, etOtpInfoDesc, etRemark,
          fragmentVideoListContainer, guideDescription, imageAreaPickerLayout, imagePickerLayout,
          ivMoreVideo, ivRecordedVideo, ivVideoPlay, llGroupVideo, llMoreVideo, podGuideContainer,
          rlVideo, rvAddressType, rvDocumentType, tvAddressTypeRequiredMark, tvAddressTypeTip,
          tvCameraTipNext, tvConfirm, tvCpfInfo, tvCpfInfoRequiredMark, tvDocumentNumber,
          tvDocumentNumberError, tvDocumentNumberMark, tvDocumentType, tvDocumentTypeMark,
          tvInputCpfError, tvInputOtpError, tvMoreVideo, tvNameRequiredMark, tvNameTip, tvNext,
          tvNoAwbHint, tvOtpInfo, tvOtpInfoRequiredMark, tvPhotoAreaRequiredTitle, tvPhotoCount,
          tvPhotoReceptionAreaRequiredMark, tvPhotoRequiredMark, tvPhotoRequiredTitle,
          tvRecipientType, tvRecipientTypeDesc, tvRecipientTypeRequiredMark, tvRecordedVideoLength,
          tvRecordedVideoShootingTime, tvRecordedVideoTitle, tvRemarkCount, tvRemarkRequiredMark,
          tvRemarkTip, tvTakePhotoTip, tvTitleRecordedVideoShootingTime, videoDivider,
          viewTitleDivider);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, and throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that names the view, so the fault shows up
    // at bind time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
