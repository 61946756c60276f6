/*
 * Binds a clip footer row for multiple recipients: a LinearLayout root with a divider, an expand
 * icon and an extra Space. inflate builds the row and passes it to bind. bind checks all three
 * children by id and throws, naming the first one that is missing.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemClipFooterMultipleRecipientBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemClipFooterMultipleRecipientBinding(@NonNull LinearLayout root,
      @NonNull View divider, @NonNull ImageView ivExpand, @NonNull Space spaceExtra) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClipFooterMultipleRecipientBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Order is divider, iv_expand, space_extra. id is updated before each lookup, so the message
    // always names the view that ended the block.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = ViewIds.iv_expand;
      // A view under iv_expand that is not an ImageView throws ClassCastException here, not the
      // missing-view error.
      ImageView ivExpand = (ImageView) rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }
      id = ViewIds.space_extra;
      // The view under space_extra must be an android.widget.Space, or this cast throws
      // ClassCastException.
      Space spaceExtra = (Space) rootView.findViewById(id);
      if (spaceExtra == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemClipFooterMultipleRecipientBinding((LinearLayout) rootView, divider, ivExpand,
          spaceExtra);
    }
    // getResourceName gives the package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemClipFooterMultipleRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so bind gets the row itself and not the parent. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_clip_footer_multiple_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
