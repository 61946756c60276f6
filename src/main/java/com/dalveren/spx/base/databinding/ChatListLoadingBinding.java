/*
 * Binds the chat_list_loading layout, whose root is a LinearLayout, to a holder that keeps that
 * root. inflate creates the view tree, attaches it if asked, and calls bind. bind requires a child
 * with ID iv_loading and throws a NullPointerException naming that ID if it cannot find it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ChatListLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ChatListLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters, but attachment is left to the addView call below,
    // so the view is never added twice.
    View root = inflater.inflate(LayoutIds.chat_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The single lookup means the error path can only report iv_loading.
    missingId: {
      id = ViewIds.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ChatListLoadingBinding((LinearLayout) rootView, ivLoading);
    }
    // Builds the failure message from the resource name of the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
