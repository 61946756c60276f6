/*
 * Binds the activity_add_remark layout, whose root is a RelativeLayout, to an object with a typed
 * public field for each child view the screen works with. inflate expands
 * LayoutIds.activity_add_remark and passes the result to bind. bind looks up each expected child
 * by ID in a fixed sequence and stops at the first absent one with a NullPointerException naming
 * it. When every lookup succeeds, the found views go to the constructor, which copies them into
 * final fields. Those fields are set once, so a binding stays tied to the views of one inflation.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.popup.FixedEditText;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Instances come from inflate or bind. The constructor is public but expects views already found
 * in this layout.
 */
public final class ActivityAddRemarkBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received. getRoot returns it, and it is the view to place in a
   * window or in a parent.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from ViewIds.clAddressType, a camelCase ID, unlike the snake_case IDs used for most
   * other views here. Renaming it in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final ConstraintLayout clAddressType;

  @NonNull
  public final ConstraintLayout clRecipientName;

  @NonNull
  public final ConstraintLayout clSenderName;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final LinearLayout containerPhoto;

  /**
   * Separate from containerPhoto: the two are looked up under the distinct IDs container_photo and
   * container_photo_reception_area.
   */
  @NonNull
  public final LinearLayout containerPhotoReceptionArea;

  @NonNull
  public final ConstraintLayout containerRemark;

  /**
   * Looked up under et_name, while etRemark and etSenderName come from et_remark and
   * et_sender_name. All three share the FixedEditText type, so pointing one at another's ID would
   * still pass the type check in bind.
   */
  @NonNull
  public final FixedEditText etName;

  @NonNull
  public final FixedEditText etRemark;

  @NonNull
  public final FixedEditText etSenderName;

  /**
   * FrameLayout from fragment_video_list_container. The binding locates it but places no fragment
   * in it.
   */
  @NonNull
  public final FrameLayout fragmentVideoListContainer;

  /**
   * Bound from image_area_picker_layout, while imagePickerLayout comes from image_picker_layout.
   * Both are ShowImagesLayout, so swapping the two IDs would not fail at runtime.
   */
  @NonNull
  public final ShowImagesLayout imageAreaPickerLayout;

  @NonNull
  public final ShowImagesLayout imagePickerLayout;

  @NonNull
  public final ImageView ivMoreVideo;

  @NonNull
  public final ImageView ivRecordedVideo;

  @NonNull
  public final LinearLayout llGroupVideo;

  @NonNull
  public final LinearLayout llMoreVideo;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Bound from the camelCase ID ViewIds.rvAddressType. The binding only locates this RecyclerView
   * and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAddressType;

  /**
   * A PdaTextView from tv_confirm. Its lookup in bind assigns to that type, so a view of another
   * class under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final TextView tvMoreVideo;

  @NonNull
  public final TextView tvNameRequiredMark;

  @NonNull
  public final TextView tvNoAwbHint;

  /**
   * TextView from tv_photo_count. bind only finds it and leaves its text as the layout defines it.
   */
  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPhotoReceptionAreaRequiredMark;

  @NonNull
  public final TextView tvPhotoRequiredMark;

  @NonNull
  public final TextView tvPhotoRequiredTitle;

  /**
   * tv_recorded_video_length, tv_recorded_video_shooting_time and tv_recorded_video_title are
   * looked up one after another in bind, right after tv_photo_required_title.
   */
  @NonNull
  public final TextView tvRecordedVideoLength;

  @NonNull
  public final TextView tvRecordedVideoShootingTime;

  @NonNull
  public final TextView tvRecordedVideoTitle;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvRemarkRequiredMark;

  @NonNull
  public final TextView tvSenderNameRequiredMark;

  @NonNull
  public final TextView tvTakePhotoTip;

  /**
   * Stores the views bind found into the public fields. Each argument is non-null because bind
   * calls this only after every lookup has succeeded. Arguments are matched by position, so the
   * order here must line up with the argument list in bind.
   */
  public ActivityAddRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAddressType, @NonNull ConstraintLayout clRecipientName,
      @NonNull ConstraintLayout clSenderName, @NonNull ScCommonTitle commonTitle,
      @NonNull LinearLayout containerPhoto, @NonNull LinearLayout containerPhotoReceptionArea,
      @NonNull ConstraintLayout containerRemark, @NonNull FixedEditText etName,
      @NonNull FixedEditText etRemark, @NonNull FixedEditText etSenderName,
      @NonNull FrameLayout fragmentVideoListContainer,
      @NonNull ShowImagesLayout imageAreaPickerLayout, @NonNull ShowImagesLayout imagePickerLayout,
      @NonNull ImageView ivMoreVideo, @NonNull ImageView ivRecordedVideo,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout llGroupVideo,
      @NonNull LinearLayout llMoreVideo, @NonNull LinearLayout llVideo,
      @NonNull RecyclerView rvAddressType, @NonNull TextView tvAddressTypeRequiredMark,
      @NonNull TextView tvAddressTypeTip, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvMoreVideo, @NonNull TextView tvNameRequiredMark,
      @NonNull TextView tvNameTip, @NonNull TextView tvNoAwbHint,
      @NonNull TextView tvPhotoAreaRequiredTitle, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvPhotoReceptionAreaRequiredMark, @NonNull TextView tvPhotoRequiredMark,
      @NonNull TextView tvPhotoRequiredTitle, @NonNull TextView tvRecordedVideoLength,
      @NonNull TextView tvRecordedVideoShootingTime, @NonNull TextView tvRecordedVideoTitle,
      @NonNull TextView tvRemarkCount, @NonNull TextView tvRemarkRequiredMark,
      @NonNull TextView tvRemarkTip, @NonNull TextView tvSenderNameRequiredMark,
      @NonNull TextView tvSenderNameTip, @NonNull TextView tvTakePhotoTip,
      @NonNull TextView tvTitleRecordedVideoShootingTime, @NonNull View videoDivider) {
    this.rootView = rootView;
    this.clAddressType = clAddressType;
    this.clRecipientName = clRecipientName;
    this.clSenderName = clSenderName;
    this.commonTitle = commonTitle;
    this.containerPhoto = containerPhoto;
    this.containerPhotoReceptionArea = containerPhotoReceptionArea;
    this.containerRemark = containerRemark;
    this.etName = etName;
    this.etRemark = etRemark;
    this.etSenderName = etSenderName;
    this.fragmentVideoListContainer = fragmentVideoListContainer;
    this.imageAreaPickerLayout = imageAreaPickerLayout;
    this.imagePickerLayout = imagePickerLayout;
    this.ivMoreVideo = ivMoreVideo;
    this.ivRecordedVideo = ivRecordedVideo;
    this.llGroupVideo = llGroupVideo;
    this.llMoreVideo = llMoreVideo;
    this.llVideo = llVideo;
    this.rvAddressType = rvAddressType;
    this.tvConfirm = tvConfirm;
    this.tvMoreVideo = tvMoreVideo;
    this.tvNameRequiredMark = tvNameRequiredMark;
    this.tvNoAwbHint = tvNoAwbHint;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPhotoReceptionAreaRequiredMark = tvPhotoReceptionAreaRequiredMark;
    this.tvPhotoRequiredMark = tvPhotoRequiredMark;
    this.tvPhotoRequiredTitle = tvPhotoRequiredTitle;
    this.tvRecordedVideoLength = tvRecordedVideoLength;
    this.tvRecordedVideoShootingTime = tvRecordedVideoShootingTime;
    this.tvRecordedVideoTitle = tvRecordedVideoTitle;
    this.tvRemarkCount = tvRemarkCount;
    this.tvRemarkRequiredMark = tvRemarkRequiredMark;
    this.tvSenderNameRequiredMark = tvSenderNameRequiredMark;
    this.tvTakePhotoTip = tvTakePhotoTip;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers get the root's
   * concrete class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters generated by
    // that parent, while the add is left to the check below.
    View root = inflater.inflate(LayoutIds.activity_add_remark, parent, false);
    // A null parent is allowed only when attachToParent is false; otherwise the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere from activity_add_remark. It must be a RelativeLayout, or
   * the cast in the constructor call throws ClassCastException once all lookups pass.
   */
  @NonNull
  public static ActivityAddRemarkBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up ID as missing.
    int id;
    // Code inside this block runs only until the first absent view. Normal completion ends in the
    // return, so control reaches the code after the block only through a break.
    missingId: {
      id = ViewIds.clAddressType;
      // findViewById checks the root and all its descendants. A null result means no view with
      // this ID exists anywhere in the inflated tree.
      ConstraintLayout clAddressType = rootView.findViewById(id);
      if (clAddressType == null) {
        // Leaves id set to ViewIds.clAddressType, so the error names this ID even though no later
        // view has been checked.
        break missingId;
      }

      id = ViewIds.cl_recipient_name;
      ConstraintLayout clRecipientName = rootView.findViewById(id);
      if (clRecipientName == null) {
        break missingId;
      }

      id = ViewIds.cl_sender_name;
      ConstraintLayout clSenderName = rootView.findViewById(id);
      if (clSenderName == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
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

      id = ViewIds.et_name;
      FixedEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = ViewIds.et_remark;
      FixedEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = ViewIds.et_sender_name;
      FixedEditText etSenderName = rootView.findViewById(id);
      if (etSenderName == null) {
        break missingId;
      }

      id = ViewIds.fragment_video_list_container;
      FrameLayout fragmentVideoListContainer = rootView.findViewById(id);
      if (fragmentVideoListContainer == null) {
        break missingId;
      }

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

      // Required like the others: when iv_video_play is absent, bind stops here with that ID in
      // the message.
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

      id = ViewIds.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      // The fixed lookup order decides which ID is reported when several are missing. For
      // instance, with both rvAddressType and tv_confirm absent, only rvAddressType appears in the
      // message, because it is checked first.
      id = ViewIds.rvAddressType;
      RecyclerView rvAddressType = rootView.findViewById(id);
      if (rvAddressType == null) {
        break missingId;
      }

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

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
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

      id = ViewIds.tv_no_awb_hint;
      TextView tvNoAwbHint = rootView.findViewById(id);
      if (tvNoAwbHint == null) {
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

      id = ViewIds.tv_sender_name_required_mark;
      TextView tvSenderNameRequiredMark = rootView.findViewById(id);
      if (tvSenderNameRequiredMark == null) {
        break missingId;
      }

      id = ViewIds.tv_sender_name_tip;
      TextView tvSenderNameTip = rootView.findViewById(id);
      if (tvSenderNameTip == null) {
        break missingId;
      }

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

      // Last lookup; once video_divider is found, every required view is present.
      id = ViewIds.video_divider;
      View videoDivider = rootView.findViewById(id);
      if (videoDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the cast to RelativeLayout
      // is the root-type check.
      return new ActivityAddRemarkBinding((RelativeLayout) rootView, clAddressType, clRecipientName,
          clSenderName, commonTitle, containerPhoto, containerPhotoReceptionArea, containerRemark,
          etName, etRemark, etSenderName, fragmentVideoListContainer, imageAreaPickerLayout,
          imagePickerLayout, ivMoreVideo, ivRecordedVideo, ivVideoPlay, llGroupVideo, llMoreVideo,
          llVideo, rvAddressType, tvAddressTypeRequiredMark, tvAddressTypeTip, tvConfirm,
          tvMoreVideo, tvNameRequiredMark, tvNameTip, tvNoAwbHint, tvPhotoAreaRequiredTitle,
          tvPhotoCount, tvPhotoReceptionAreaRequiredMark, tvPhotoRequiredMark, tvPhotoRequiredTitle,
          tvRecordedVideoLength, tvRecordedVideoShootingTime, tvRecordedVideoTitle, tvRemarkCount,
          tvRemarkRequiredMark, tvRemarkTip, tvSenderNameRequiredMark, tvSenderNameTip,
          tvTakePhotoTip, tvTitleRecordedVideoShootingTime, videoDivider);
    }
    // Resolves id, which still holds the first failed lookup, to its resource name, such as the
    // entry for tv_photo_count. This makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch this to handle a mismatched layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
