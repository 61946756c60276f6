/*
 * Binds the message-template selection screen, rooted in a ConstraintLayout. That root contains a
 * Barrier, a title, a nested ConstraintLayout with an ImageView, two RecyclerViews, a
 * RelativeLayout, a Space and a TextView. inflate builds the layout from
 * LayoutIds.activity_select_message_template and passes the root to bind, which checks each ID in
 * sequence and throws a NullPointerException naming the first missing one. Field names often
 * differ from their IDs, so the lookups in bind are the reference for which view each field holds.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivitySelectMessageTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Looked up by ivDropDown, and it sits among the views checked after the title.
   */
  @NonNull
  public final ImageView dropDownIcon;

  /**
   * A second ConstraintLayout nested inside the root, found by layout_chat_order_header; it is
   * separate from root.
   */
  @NonNull
  public final ConstraintLayout orderHeaderLayout;

  /**
   * Two lists exist: recyclerView comes from recycler_view, while orderListView comes from
   * rvOrderList.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout writeMessageLayout;

  @NonNull
  public final RecyclerView orderListView;

  /**
   * Found by the ID space; although a Space draws nothing, bind still requires it to be present.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView orderListText;

  public ActivitySelectMessageTemplateBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier barrierChatTop, @NonNull ScCommonTitle commonTitle,
      @NonNull ImageView dropDownIcon, @NonNull ConstraintLayout orderHeaderLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout writeMessageLayout,
      @NonNull RecyclerView orderListView, @NonNull Space space, @NonNull TextView orderListText) {
    this.root = root;
    this.dropDownIcon = dropDownIcon;
    this.orderHeaderLayout = orderHeaderLayout;
    this.recyclerView = recyclerView;
    this.writeMessageLayout = writeMessageLayout;
    this.orderListView = orderListView;
    this.space = space;
    this.orderListText = orderListText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectMessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, and it is added to parent only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_select_message_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMessageTemplateBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, which the error path reads after any break.
    int id;
    missingId: {
      id = ViewIds.barrier_chat_top;
      // A Barrier is a ConstraintLayout helper rather than visible content, yet it is looked up
      // and null-checked like any view, so the layout must still define barrier_chat_top.
      Barrier barrierChatTop = rootView.findViewById(id);
      if (barrierChatTop == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.ivDropDown;
      ImageView dropDownIcon = rootView.findViewById(id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_chat_order_header;
      ConstraintLayout orderHeaderLayout = rootView.findViewById(id);
      if (orderHeaderLayout == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rl_write_message;
      RelativeLayout writeMessageLayout = rootView.findViewById(id);
      if (writeMessageLayout == null) {
        break missingId;
      }

      // Of the two RecyclerViews, this one is checked after rl_write_message; when both lists are
      // absent, recycler_view is the one reported because it is looked up earlier.
      id = ViewIds.rvOrderList;
      RecyclerView orderListView = rootView.findViewById(id);
      if (orderListView == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // tvOrderList is the last lookup, so it is reported only if every other view was found.
      id = ViewIds.tvOrderList;
      TextView orderListText = rootView.findViewById(id);
      if (orderListText == null) {
        break missingId;
      }

      // The root is passed both as the binding's root and, through the cast, must be a
      // ConstraintLayout, or this throws ClassCastException.
      return new ActivitySelectMessageTemplateBinding((ConstraintLayout) rootView, barrierChatTop,
          commonTitle, dropDownIcon, orderHeaderLayout, recyclerView, writeMessageLayout,
          orderListView, space, orderListText);
    }
    // getResourceName renders the failing ID as a resource name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
