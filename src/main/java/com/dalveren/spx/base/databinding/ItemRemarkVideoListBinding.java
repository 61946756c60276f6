/*
 * Binds the item_remark_video_list layout: a RelativeLayout root with two image views, a container
 * and four text views for a recorded video's details. inflate builds the tree and delegates to
 * bind. bind looks the children up by id in a set order, treats the root itself as rlRoot, and
 * builds the binding only when every lookup succeeds. A missing child throws NullPointerException
 * naming the first resource id that is absent.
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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemRemarkVideoListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemRemarkVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecordedVideo, @NonNull ImageView ivVideoPlay,
      @NonNull RelativeLayout rlRoot, @NonNull LinearLayout llVideo,
      @NonNull TextView tvRecordedVideoLength, @NonNull TextView tvShootingTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleShootingTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemarkVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_remark_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemarkVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // The root serves as rlRoot, so no lookup is done for it. The cast runs here, between
      // lookups, so a root that is not a RelativeLayout throws ClassCastException before rl_video
      // and the text views are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The field llVideo comes from the id rl_video and is typed LinearLayout. If that id holds a
      // view of another type, the assignment throws ClassCastException before the null check is
      // reached.
      id = ViewIds.rl_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_recorded_video_length;
      TextView tvRecordedVideoLength = rootView.findViewById(id);
      if (tvRecordedVideoLength == null) {
        break missingId;
      }

      // Field names and ids differ here: tvShootingTime reads tv_recorded_video_shooting_time and
      // tvTitle reads tv_recorded_video_title, so renaming an id means editing these lines, not
      // the field names.
      id = ViewIds.tv_recorded_video_shooting_time;
      TextView tvShootingTime = rootView.findViewById(id);
      if (tvShootingTime == null) {
        break missingId;
      }

      id = ViewIds.tv_recorded_video_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title_recorded_video_shooting_time;
      TextView tvTitleShootingTime = rootView.findViewById(id);
      if (tvTitleShootingTime == null) {
        break missingId;
      }

      // rlRoot is passed twice, once as the root and once as the rlRoot argument, because both
      // refer to the same view.
      return new ItemRemarkVideoListBinding(rlRoot, ivRecordedVideo, ivVideoPlay,
          rlRoot, llVideo, tvRecordedVideoLength, tvShootingTime, tvTitle, tvTitleShootingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
