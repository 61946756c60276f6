/*
 * Binds the on-hold delivered remark layout, rooted in a LinearLayout, to a typed ViewBinding.
 * inflate builds the view tree unattached, adds it to the parent when the flag asks, and forwards
 * it to bind. bind requires seventeen views, among them a ShowImagesLayout from the picture picker
 * library and a PdaTextView confirm control, and checks them one at a time in a fixed order. The
 * first one not found ends the checks and is reported as a NullPointerException built from its
 * resource name; otherwise the root and all found views go to the constructor.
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

public final class ActivityOnholdDeliveredRemarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes the root plus every view bind found, in lookup order; getRoot returns the root.
   */
  public ActivityOnholdDeliveredRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ShowImagesLayout imagePickerLayout,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPhotoProof, @NonNull RelativeLayout rlEmptyLayout,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvContent0, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvPhotoTitle,
      @NonNull TextView tvTitle0, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnholdDeliveredRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so layout params come from the parent while
    // attachment is left to the flag.
    View root = inflater.inflate(LayoutIds.activity_onhold_delivered_remark, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnholdDeliveredRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Reaching the statement after this block means a break fired, and id then holds the view that
    // was not found; the successful path returns from inside.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.image_picker_layout;
      // findViewById's generic return type lets ShowImagesLayout be assigned without an explicit
      // cast; a view of another class under this id fails here with ClassCastException.
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.ll_photo_proof;
      LinearLayout llPhotoProof = rootView.findViewById(id);
      if (llPhotoProof == null) {
        break missingId;
      }

      id = ViewIds.rl_empty_layout;
      RelativeLayout rlEmptyLayout = rootView.findViewById(id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The four content and four title views are looked up by separate numbered ids, so a layout
      // lacking any one of them fails even if the rest exist.
      id = ViewIds.tv_content0;
      TextView tvContent0 = rootView.findViewById(id);
      if (tvContent0 == null) {
        break missingId;
      }

      id = ViewIds.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = ViewIds.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = ViewIds.tv_content3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = ViewIds.tv_message_title;
      TextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_title;
      TextView tvPhotoTitle = rootView.findViewById(id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title0;
      TextView tvTitle0 = rootView.findViewById(id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = ViewIds.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = ViewIds.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityOnholdDeliveredRemarkBinding((LinearLayout) rootView, commonTitle,
          imagePickerLayout, ivEmpty, llContent, llPhotoProof, rlEmptyLayout, tvConfirm,
          tvContent0, tvContent1, tvContent2, tvContent3, tvMessageTitle, tvPhotoTitle, tvTitle0,
          tvTitle1, tvTitle2, tvTitle3);
    }
    // The message carries the full resource name rather than the bare number, so the failing view
    // can be identified from the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
