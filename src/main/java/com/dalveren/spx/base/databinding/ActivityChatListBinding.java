/*
 * Binds the chat-list layout: a LinearLayout root with a CommonTitle, a RecyclerView for the chats
 * and a SwipeRefreshLayout. The holder keeps the list and the refresh layout as public fields, set
 * once in the constructor from the views that bind found. inflate creates the tree and calls bind,
 * which checks the title, the list and the refresh layout in that order and throws a
 * NullPointerException naming the first id missing.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CommonTitle;

public final class ActivityChatListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Final and non-null, so it points at the same RecyclerView for the life of the holder.
   */
  @NonNull
  public final RecyclerView chatList;

  /**
   * Set once from the view bind found; callers reach the refresh control through this field rather
   * than by a new lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ActivityChatListBinding(@NonNull LinearLayout root, @NonNull CommonTitle commonTitle,
      @NonNull RecyclerView chatList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.chatList = chatList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = ViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // The list is found under the id rvChatList, which is not the same as the field name
      // chatList.
      id = ViewIds.rvChatList;
      RecyclerView chatList = rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, so both stored fields are non-null,
      // as their annotations state.
      return new ActivityChatListBinding((LinearLayout) rootView, commonTitle, chatList,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
