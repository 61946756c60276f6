/*
 * Binds the chat_notification_item_view layout to a holder that keeps its ConstraintLayout root.
 * inflate creates the views, attaches them if asked, and calls bind. bind requires five children,
 * checked in order: iv_noti, layout_new, layout_old, tv_chat_notification_text, tv_noti_hint. It
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ChatNotificationItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ChatNotificationItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoti, @NonNull ConstraintLayout layoutNew,
      @NonNull ConstraintLayout layoutOld, @NonNull TextView tvChatNotificationText,
      @NonNull TextView tvNotiHint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNotificationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attachment happens through the explicit
    // addView when the flag is set.
    View root = inflater.inflate(LayoutIds.chat_notification_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNotificationItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still set to its ID; if layout_new is absent, for
    // example, the message names layout_new even when later children are also absent.
    missingId: {
      id = ViewIds.iv_noti;
      ImageView ivNoti = rootView.findViewById(id);
      if (ivNoti == null) {
        break missingId;
      }

      // layout_new and layout_old are both required, so the layout must contain both containers
      // for the binding to be built.
      id = ViewIds.layout_new;
      ConstraintLayout layoutNew = rootView.findViewById(id);
      if (layoutNew == null) {
        break missingId;
      }

      id = ViewIds.layout_old;
      ConstraintLayout layoutOld = rootView.findViewById(id);
      if (layoutOld == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_notification_text;
      TextView tvChatNotificationText = rootView.findViewById(id);
      if (tvChatNotificationText == null) {
        break missingId;
      }

      id = ViewIds.tv_noti_hint;
      TextView tvNotiHint = rootView.findViewById(id);
      if (tvNotiHint == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ChatNotificationItemViewBinding((ConstraintLayout) rootView, ivNoti, layoutNew,
          layoutOld, tvChatNotificationText, tvNotiHint);
    }
    // getResourceName converts the failing ID into a readable name and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
