/*
 * Binds the chat_local_item_view layout to a holder that keeps its ConstraintLayout root. inflate
 * creates the views, attaches them to the parent if asked, and calls bind. bind checks seven
 * required children in a fixed order: cl_noti, iv_noti, iv_status, ly_content, ly_content_root,
 * tv_noti_hint, tv_time. It throws a NullPointerException naming the first one it cannot find, so
 * the order of the checks decides which ID is reported when several are absent.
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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ChatLocalItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ChatLocalItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoti, @NonNull ImageView ivNoti, @NonNull ImageView ivStatus,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyContentRoot,
      @NonNull TextView tvNotiHint, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLocalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is held back during inflation so that the attachToParent flag alone controls
    // whether the view is added to the parent.
    View root = inflater.inflate(LayoutIds.chat_local_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLocalItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves id set to the ID that failed; if both iv_status and tv_time are absent,
    // for example, the message names iv_status because it is checked first.
    missingId: {
      id = ViewIds.cl_noti;
      ConstraintLayout clNoti = rootView.findViewById(id);
      if (clNoti == null) {
        break missingId;
      }

      id = ViewIds.iv_noti;
      ImageView ivNoti = rootView.findViewById(id);
      if (ivNoti == null) {
        break missingId;
      }

      id = ViewIds.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = ViewIds.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      // ly_content_root is a separate required ID from ly_content; the layout must contain both
      // for bind to succeed.
      id = ViewIds.ly_content_root;
      LinearLayout lyContentRoot = rootView.findViewById(id);
      if (lyContentRoot == null) {
        break missingId;
      }

      id = ViewIds.tv_noti_hint;
      TextView tvNotiHint = rootView.findViewById(id);
      if (tvNotiHint == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ChatLocalItemViewBinding((ConstraintLayout) rootView, clNoti, ivNoti, ivStatus,
          lyContent, lyContentRoot, tvNotiHint, tvTime);
    }
    // getResourceName converts the failing ID into its resource name and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
