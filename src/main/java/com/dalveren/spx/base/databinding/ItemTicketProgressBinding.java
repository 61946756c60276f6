/*
 * Binds item_ticket_progress, a ConstraintLayout whose children include a barrier, a guideline, a
 * divider, a nested reply container, two progress icons, three reply images and five TextViews.
 * inflate builds the tree and optionally attaches it to parent, then passes it to bind. bind looks
 * up each child in a fixed order, stops at the first one absent and reports that id's resource
 * name. The root ConstraintLayout also fills the rootLayout argument, so it is never looked up by
 * id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemTicketProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemTicketProgressBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clTicketReplyMsg, @NonNull View divider,
      @NonNull Guideline guideLine, @NonNull ImageView ivTicketProgressBigIcon,
      @NonNull ImageView ivTicketProgressSmallIcon, @NonNull ImageView ivTicketReplyImage1,
      @NonNull ImageView ivTicketReplyImage2, @NonNull ImageView ivTicketReplyImage3,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvTicketProgressDate,
      @NonNull TextView tvTicketProgressDesc, @NonNull TextView tvTicketProgressHour,
      @NonNull TextView tvTicketProgressTitle, @NonNull TextView tvTicketReplyMessage) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTicketProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated ConstraintLayout and gives it
    // parent-derived layout params; attaching is done explicitly after.
    View root = inflater.inflate(LayoutIds.item_ticket_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Barrier and Guideline are ConstraintLayout helper views, and findViewById finds them like
      // any other child, so a layout that omits either fails at this point.
      id = ViewIds.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.cl_ticket_reply_msg;
      // findViewById searches the whole subtree, so the nested reply container and any views
      // inside it are found from the root.
      ConstraintLayout clTicketReplyMsg = rootView.findViewById(id);
      if (clTicketReplyMsg == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Taken as a plain View, so any view type carrying this id passes the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.iv_ticket_progress_big_icon;
      ImageView ivTicketProgressBigIcon = rootView.findViewById(id);
      if (ivTicketProgressBigIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_ticket_progress_small_icon;
      ImageView ivTicketProgressSmallIcon = rootView.findViewById(id);
      if (ivTicketProgressSmallIcon == null) {
        break missingId;
      }

      // The three reply images are checked one by one. A layout holding only image1 and image2
      // breaks here with id set to iv_ticket_reply_image3.
      id = ViewIds.iv_ticket_reply_image1;
      ImageView ivTicketReplyImage1 = rootView.findViewById(id);
      if (ivTicketReplyImage1 == null) {
        break missingId;
      }

      id = ViewIds.iv_ticket_reply_image2;
      ImageView ivTicketReplyImage2 = rootView.findViewById(id);
      if (ivTicketReplyImage2 == null) {
        break missingId;
      }

      id = ViewIds.iv_ticket_reply_image3;
      ImageView ivTicketReplyImage3 = rootView.findViewById(id);
      if (ivTicketReplyImage3 == null) {
        break missingId;
      }

      // This is the root itself, cast rather than looked up, so it sets no id and cannot trigger
      // the break. A root that is not a ConstraintLayout throws ClassCastException here, after the
      // first nine lookups have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The five TextViews follow the root cast, so a missing one is only reported when every
      // earlier view was found.
      id = ViewIds.tv_ticket_progress_date;
      TextView tvTicketProgressDate = rootView.findViewById(id);
      if (tvTicketProgressDate == null) {
        break missingId;
      }

      id = ViewIds.tv_ticket_progress_desc;
      TextView tvTicketProgressDesc = rootView.findViewById(id);
      if (tvTicketProgressDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_ticket_progress_hour;
      TextView tvTicketProgressHour = rootView.findViewById(id);
      if (tvTicketProgressHour == null) {
        break missingId;
      }

      id = ViewIds.tv_ticket_progress_title;
      TextView tvTicketProgressTitle = rootView.findViewById(id);
      if (tvTicketProgressTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_ticket_reply_message;
      TextView tvTicketReplyMessage = rootView.findViewById(id);
      if (tvTicketReplyMessage == null) {
        break missingId;
      }

      // The same root object is passed as both root and rootLayout.
      return new ItemTicketProgressBinding((ConstraintLayout) rootView, barrier, clTicketReplyMsg,
          divider, guideLine, ivTicketProgressBigIcon, ivTicketProgressSmallIcon,
          ivTicketReplyImage1, ivTicketReplyImage2, ivTicketReplyImage3, rootLayout,
          tvTicketProgressDate, tvTicketProgressDesc, tvTicketProgressHour, tvTicketProgressTitle,
          tvTicketReplyMessage);
    }
    // id still holds the lookup that failed, and getResourceName converts it to a readable name.
    // It throws Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
