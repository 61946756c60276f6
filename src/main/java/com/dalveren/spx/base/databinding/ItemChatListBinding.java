/*
 * Binds one chat list row laid out in a ConstraintLayout. The row has six children: a divider and
 * text views for message, name, portrait, time and unread count. inflate builds the row and passes
 * it to bind. bind checks each child in turn and throws at the first one that is absent, naming it
 * by its resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemChatListBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvPortrait,
      @NonNull TextView tvTime, @NonNull TextView tvUnreadMsg) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Order is divider, tvMsg, tvName, tvPortrait, tvTime, tvUnreadMsg. For example, if tvTime and
    // tvUnreadMsg are both absent, the break happens at tvTime, and only tvTime is named in the
    // message.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = ViewIds.tvMsg;
      // If the view found under tvMsg is not a TextView, this cast raises ClassCastException
      // rather than the missing-view error.
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }
      id = ViewIds.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }
      id = ViewIds.tvPortrait;
      TextView tvPortrait = (TextView) rootView.findViewById(id);
      if (tvPortrait == null) {
        break missingId;
      }
      id = ViewIds.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }
      id = ViewIds.tvUnreadMsg;
      TextView tvUnreadMsg = (TextView) rootView.findViewById(id);
      if (tvUnreadMsg == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemChatListBinding((ConstraintLayout) rootView, divider, tvMsg, tvName, tvPortrait, tvTime, tvUnreadMsg);
    }
    // getResourceName gives the package:type/name form of whichever id was assigned last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row, so bind always gets the row itself. attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
