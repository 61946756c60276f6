/*
 * Binds the chat room layout's views to typed final fields so callers can reach them without
 * looking them up by id. inflate builds the view tree from LayoutIds.activity_chat_room without
 * attaching it, adds it to the parent only when asked, and then hands the root to bind. bind looks
 * up every required id from ViewIds in a fixed order and either returns a binding holding the
 * views or throws, naming the first id it could not find. Each field is set once in the
 * constructor, so a binding reflects the view tree as it was at bind time.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.chat.ui.view.ChatRecyclerView;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityChatRoomBinding implements ViewBinding {
  /**
   * Top of the layout; it is the same object passed to bind, cast to ConstraintLayout, and getRoot
   * returns it.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout chatMultiFunctionLayout;

  @NonNull public final ConstraintLayout chatSendLayout;

  @NonNull public final ScCommonTitle commonTitle;

  @NonNull public final EditText chatInput;

  @NonNull public final ImageView addChatFunctionIcon;

  @NonNull public final ImageView backBottomIcon;

  @NonNull public final ImageView cameraIcon;

  @NonNull public final ImageView chatSendIcon;

  @NonNull public final ImageView chatTemplateIcon;

  @NonNull public final ImageView dropDownIcon;

  @NonNull public final ImageView galleryIcon;

  @NonNull public final ConstraintLayout chatOrderHeaderLayout;

  @NonNull public final RecyclerView chatTemplateList;

  /**
   * Declared as ChatRecyclerView rather than a plain RecyclerView, so the view under rvContent
   * must be that subclass for bind to succeed.
   */
  @NonNull public final ChatRecyclerView chatContentList;

  @NonNull public final RecyclerView orderList;

  @NonNull public final Space spaceView;

  @NonNull public final TextView chatEndText;

  @NonNull public final TextView orderListText;

  @NonNull public final TextView unreadMsgText;

  public ActivityChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierChatBottom, @NonNull Barrier barrierChatTop,
      @NonNull ConstraintLayout chatMultiFunctionLayout,
      @NonNull ConstraintLayout chatSendLayout, @NonNull ScCommonTitle commonTitle,
      @NonNull EditText chatInput, @NonNull ImageView addChatFunctionIcon,
      @NonNull ImageView backBottomIcon, @NonNull ImageView cameraIcon,
      @NonNull ImageView chatSendIcon, @NonNull ImageView chatTemplateIcon,
      @NonNull ImageView dropDownIcon, @NonNull ImageView galleryIcon,
      @NonNull ConstraintLayout chatOrderHeaderLayout, @NonNull RecyclerView chatTemplateList,
      @NonNull ChatRecyclerView chatContentList, @NonNull RecyclerView orderList,
      @NonNull Space spaceView, @NonNull TextView chatEndText, @NonNull TextView orderListText,
      @NonNull TextView unreadMsgText) {
    this.rootView = rootView;
    this.chatMultiFunctionLayout = chatMultiFunctionLayout;
    this.chatSendLayout = chatSendLayout;
    this.commonTitle = commonTitle;
    this.chatInput = chatInput;
    this.addChatFunctionIcon = addChatFunctionIcon;
    this.backBottomIcon = backBottomIcon;
    this.cameraIcon = cameraIcon;
    this.chatSendIcon = chatSendIcon;
    this.chatTemplateIcon = chatTemplateIcon;
    this.dropDownIcon = dropDownIcon;
    this.galleryIcon = galleryIcon;
    this.chatOrderHeaderLayout = chatOrderHeaderLayout;
    this.chatTemplateList = chatTemplateList;
    this.chatContentList = chatContentList;
    this.orderList = orderList;
    this.spaceView = spaceView;
    this.chatEndText = chatEndText;
    this.orderListText = orderListText;
    this.unreadMsgText = unreadMsgText;
  }

  /**
   * Returns the layout's top view, the same object passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; a layout lacking any required id makes this call throw through bind.
   */
  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater resolve layout params against the
    // parent while leaving the attach decision to the check below.
    View root = inflater.inflate(LayoutIds.activity_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required view; rootView itself must be a
   * ConstraintLayout, since it is cast when the binding is built.
   */
  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the id that
      // failed; for example, if etChat is absent, the six views before it were found and id equals
      // ViewIds.etChat.
      id = ViewIds.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.barrier_chat_bottom;
      Barrier barrierChatBottom = rootView.findViewById(id);
      if (barrierChatBottom == null) {
        break missingId;
      }

      id = ViewIds.barrier_chat_top;
      Barrier barrierChatTop = rootView.findViewById(id);
      if (barrierChatTop == null) {
        break missingId;
      }

      id = ViewIds.clChatMultiFunction;
      ConstraintLayout chatMultiFunctionLayout = rootView.findViewById(id);
      if (chatMultiFunctionLayout == null) {
        break missingId;
      }

      id = ViewIds.clChatSend;
      ConstraintLayout chatSendLayout = rootView.findViewById(id);
      if (chatSendLayout == null) {
        break missingId;
      }

      id = ViewIds.commonTitle;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.etChat;
      EditText chatInput = rootView.findViewById(id);
      if (chatInput == null) {
        break missingId;
      }

      id = ViewIds.ivAddChatFunction;
      ImageView addChatFunctionIcon = rootView.findViewById(id);
      if (addChatFunctionIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_back_bottom;
      ImageView backBottomIcon = rootView.findViewById(id);
      if (backBottomIcon == null) {
        break missingId;
      }

      id = ViewIds.ivCamera;
      ImageView cameraIcon = rootView.findViewById(id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = ViewIds.ivChatSend;
      ImageView chatSendIcon = rootView.findViewById(id);
      if (chatSendIcon == null) {
        break missingId;
      }

      id = ViewIds.ivChatTemplate;
      ImageView chatTemplateIcon = rootView.findViewById(id);
      if (chatTemplateIcon == null) {
        break missingId;
      }

      id = ViewIds.ivDropDown;
      ImageView dropDownIcon = rootView.findViewById(id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = ViewIds.ivGallery;
      ImageView galleryIcon = rootView.findViewById(id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_chat_order_header;
      ConstraintLayout chatOrderHeaderLayout = rootView.findViewById(id);
      if (chatOrderHeaderLayout == null) {
        break missingId;
      }

      id = ViewIds.rvChatTemplate;
      RecyclerView chatTemplateList = rootView.findViewById(id);
      if (chatTemplateList == null) {
        break missingId;
      }

      id = ViewIds.rvContent;
      // findViewById is generic, so a view with this id but of a type other than ChatRecyclerView
      // fails with ClassCastException at this assignment rather than with the missing-view error.
      ChatRecyclerView chatContentList = rootView.findViewById(id);
      if (chatContentList == null) {
        break missingId;
      }

      id = ViewIds.rvOrderList;
      RecyclerView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = ViewIds.tvChatEnd;
      TextView chatEndText = rootView.findViewById(id);
      if (chatEndText == null) {
        break missingId;
      }

      id = ViewIds.tvOrderList;
      TextView orderListText = rootView.findViewById(id);
      if (orderListText == null) {
        break missingId;
      }

      id = ViewIds.tv_unread_msg;
      TextView unreadMsgText = rootView.findViewById(id);
      if (unreadMsgText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityChatRoomBinding((ConstraintLayout) rootView, barrier, barrierChatBottom,
          barrierChatTop, chatMultiFunctionLayout, chatSendLayout, commonTitle, chatInput,
          addChatFunctionIcon, backBottomIcon, cameraIcon, chatSendIcon, chatTemplateIcon,
          dropDownIcon, galleryIcon, chatOrderHeaderLayout, chatTemplateList, chatContentList,
          orderList, spaceView, chatEndText, orderListText, unreadMsgText);
    }
    // Turns the numeric id left by the failing lookup into its resource name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a required view resolved to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
