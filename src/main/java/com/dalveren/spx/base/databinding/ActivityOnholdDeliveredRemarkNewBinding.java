/*
 * Binds the activity_onhold_delivered_remark_new layout to a typed object whose root is a
 * RelativeLayout. inflate creates the view tree and hands it to bind, and bind can also wrap a
 * tree the caller already holds. bind looks up thirty-eight required child views by id, in
 * alphabetical order of id name, and throws on the first one that is absent, so a binding is only
 * returned for a tree that holds every one of them. Only the root is kept, in rootView, which
 * getRoot returns.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityOnholdDeliveredRemarkNewBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, or the view passed to bind, cast to RelativeLayout; it
   * is the only view this class holds as a field.
   */
  @NonNull
  public final RelativeLayout rootView;

  public ActivityOnholdDeliveredRemarkNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull View divider,
      @NonNull ShowImagesLayout imagePickerLayout, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivRecordedVideo, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPhotoProof, @NonNull LinearLayout llRecipientDocument,
      @NonNull LinearLayout llVideo, @NonNull RelativeLayout rlContent0,
      @NonNull RelativeLayout rlContent1, @NonNull RelativeLayout rlContent2,
      @NonNull RelativeLayout rlContentCpf, @NonNull RelativeLayout rlDocNumber,
      @NonNull RelativeLayout rlDocType, @NonNull RelativeLayout rlEmptyLayout,
      @NonNull RelativeLayout rlPhotoProof, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvContent0, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvContent3, @NonNull TextView tvContentCpf,
      @NonNull TextView tvContentLabel, @NonNull TextView tvDocNumberContent,
      @NonNull TextView tvDocNumberTitle, @NonNull TextView tvDocTypeContent,
      @NonNull TextView tvDocTypeTitle, @NonNull TextView tvMessageTitle,
      @NonNull TextView tvPhotoTitle, @NonNull TextView tvRecordedVideoLength,
      @NonNull TextView tvRecordedVideoShootingTime, @NonNull TextView tvRecordedVideoTitle,
      @NonNull TextView tvTitle0, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitleCpf, @NonNull TextView tvTitleRecordedVideoShootingTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout, optionally attaches it to parent, and returns the binding that bind
   * builds for the new tree.
   */
  @NonNull
  public static ActivityOnholdDeliveredRemarkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater.inflate with true returns parent rather than
    // the layout root, and bind needs the layout root; passing parent still lets the inflater
    // build the root's layout params from it.
    View root = inflater.inflate(LayoutIds.activity_onhold_delivered_remark_new, parent, false);
    // The root is added by hand instead, so parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup stores its id in id before calling findViewById, which searches rootView and all
   * its descendants, so a break leaves id holding exactly the view that failed; for example, if
   * tv_confirm is absent, the first seventeen lookups succeed, the eighteenth breaks, and the
   * exception names tv_confirm.
   */
  @NonNull
  public static ActivityOnholdDeliveredRemarkNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // turned into a resource name after the block.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, and that order decides which id is reported
      // when several are missing.
      id = ViewIds.common_title;
      // Each cast assumes the layout declares this id with this widget type or a subclass; a
      // different type fails here with ClassCastException, not with the missing-view error.
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // divider is kept as a plain View with no cast, so this step can only fail because the view
      // is absent.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.image_picker_layout;
      // ShowImagesLayout comes from the picturepicker widget package, so the layout must use that
      // class or a subclass for image_picker_layout.
      ShowImagesLayout imagePickerLayout = (ShowImagesLayout) rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ViewIds.iv_recorded_video;
      ImageView ivRecordedVideo = (ImageView) rootView.findViewById(id);
      if (ivRecordedVideo == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.ll_photo_proof;
      LinearLayout llPhotoProof = (LinearLayout) rootView.findViewById(id);
      if (llPhotoProof == null) {
        break missingId;
      }

      id = ViewIds.ll_recipient_document;
      LinearLayout llRecipientDocument = (LinearLayout) rootView.findViewById(id);
      if (llRecipientDocument == null) {
        break missingId;
      }

      id = ViewIds.ll_video;
      LinearLayout llVideo = (LinearLayout) rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      // rl_content2 sorts before rl_content_cpf because the digit sorts below the underscore,
      // which is why the cpf row comes after the numbered rows.
      id = ViewIds.rl_content0;
      RelativeLayout rlContent0 = (RelativeLayout) rootView.findViewById(id);
      if (rlContent0 == null) {
        break missingId;
      }

      id = ViewIds.rl_content1;
      RelativeLayout rlContent1 = (RelativeLayout) rootView.findViewById(id);
      if (rlContent1 == null) {
        break missingId;
      }

      id = ViewIds.rl_content2;
      RelativeLayout rlContent2 = (RelativeLayout) rootView.findViewById(id);
      if (rlContent2 == null) {
        break missingId;
      }

      id = ViewIds.rl_content_cpf;
      RelativeLayout rlContentCpf = (RelativeLayout) rootView.findViewById(id);
      if (rlContentCpf == null) {
        break missingId;
      }

      id = ViewIds.rl_doc_number;
      RelativeLayout rlDocNumber = (RelativeLayout) rootView.findViewById(id);
      if (rlDocNumber == null) {
        break missingId;
      }

      id = ViewIds.rl_doc_type;
      RelativeLayout rlDocType = (RelativeLayout) rootView.findViewById(id);
      if (rlDocType == null) {
        break missingId;
      }

      id = ViewIds.rl_empty_layout;
      RelativeLayout rlEmptyLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_photo_proof;
      RelativeLayout rlPhotoProof = (RelativeLayout) rootView.findViewById(id);
      if (rlPhotoProof == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      // tv_confirm is cast to PdaTextView rather than TextView, so a plain TextView in the layout
      // would fail this cast.
      PdaTextView tvConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_content0;
      TextView tvContent0 = (TextView) rootView.findViewById(id);
      if (tvContent0 == null) {
        break missingId;
      }

      id = ViewIds.tv_content1;
      TextView tvContent1 = (TextView) rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = ViewIds.tv_content2;
      TextView tvContent2 = (TextView) rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = ViewIds.tv_content3;
      TextView tvContent3 = (TextView) rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = ViewIds.tv_content_cpf;
      TextView tvContentCpf = (TextView) rootView.findViewById(id);
      if (tvContentCpf == null) {
        break missingId;
      }

      id = ViewIds.tv_content_label;
      TextView tvContentLabel = (TextView) rootView.findViewById(id);
      if (tvContentLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_doc_number_content;
      TextView tvDocNumberContent = (TextView) rootView.findViewById(id);
      if (tvDocNumberContent == null) {
        break missingId;
      }

      id = ViewIds.tv_doc_number_title;
      TextView tvDocNumberTitle = (TextView) rootView.findViewById(id);
      if (tvDocNumberTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_doc_type_content;
      TextView tvDocTypeContent = (TextView) rootView.findViewById(id);
      if (tvDocTypeContent == null) {
        break missingId;
      }

      id = ViewIds.tv_doc_type_title;
      TextView tvDocTypeTitle = (TextView) rootView.findViewById(id);
      if (tvDocTypeTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_message_title;
      TextView tvMessageTitle = (TextView) rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_title;
      TextView tvPhotoTitle = (TextView) rootView.findViewById(id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_recorded_video_length;
      TextView tvRecordedVideoLength = (TextView) rootView.findViewById(id);
      if (tvRecordedVideoLength == null) {
        break missingId;
      }

      id = ViewIds.tv_recorded_video_shooting_time;
      TextView tvRecordedVideoShootingTime = (TextView) rootView.findViewById(id);
      if (tvRecordedVideoShootingTime == null) {
        break missingId;
      }

      id = ViewIds.tv_recorded_video_title;
      TextView tvRecordedVideoTitle = (TextView) rootView.findViewById(id);
      if (tvRecordedVideoTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title0;
      TextView tvTitle0 = (TextView) rootView.findViewById(id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = ViewIds.tv_title1;
      TextView tvTitle1 = (TextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tv_title2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = ViewIds.tv_title_cpf;
      TextView tvTitleCpf = (TextView) rootView.findViewById(id);
      if (tvTitleCpf == null) {
        break missingId;
      }

      // This is the last required view; once it is found, no break can occur and control reaches
      // the return.
      id = ViewIds.tv_title_recorded_video_shooting_time;
      TextView tvTitleRecordedVideoShootingTime = (TextView) rootView.findViewById(id);
      if (tvTitleRecordedVideoShootingTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind throws ClassCastException for a tree with a
      // different root type, even when every child is present.
      return new ActivityOnholdDeliveredRemarkNewBinding((RelativeLayout) rootView, commonTitle,
          divider, imagePickerLayout, ivEmpty, ivRecordedVideo, llContent, llPhotoProof,
          llRecipientDocument, llVideo, rlContent0, rlContent1, rlContent2, rlContentCpf,
          rlDocNumber, rlDocType, rlEmptyLayout, rlPhotoProof, tvConfirm, tvContent0, tvContent1,
          tvContent2, tvContent3, tvContentCpf, tvContentLabel, tvDocNumberContent, tvDocNumberTitle,
          tvDocTypeContent, tvDocTypeTitle, tvMessageTitle, tvPhotoTitle, tvRecordedVideoLength,
          tvRecordedVideoShootingTime, tvRecordedVideoTitle, tvTitle0, tvTitle1, tvTitle2,
          tvTitleCpf, tvTitleRecordedVideoShootingTime);
    }
    // Reached only through a break; getResourceName turns the stored int id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so its @NonNull return holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
