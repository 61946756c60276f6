/*
 * Binds the chat_remote_item_view layout to a holder that keeps its ConstraintLayout root. inflate
 * creates the view tree, attaches it if asked, and calls bind. bind requires the children
 * ly_content and tv_time and throws a NullPointerException naming the first one it cannot find.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ChatRemoteItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ChatRemoteItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRemoteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; only the attachToParent flag causes addView to
    // run.
    View root = inflater.inflate(LayoutIds.chat_remote_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRemoteItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // ly_content is checked before tv_time, so if both are absent the message names ly_content.
    missingId: {
      id = ViewIds.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ChatRemoteItemViewBinding((ConstraintLayout) rootView, lyContent, tvTime);
    }
    // Runs only after a break; the message names the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
