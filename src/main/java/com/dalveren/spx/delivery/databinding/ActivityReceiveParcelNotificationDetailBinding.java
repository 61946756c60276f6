/*
 * Gives typed access to the parcel-notification detail screen, which is rooted in a
 * RelativeLayout. inflate builds the layout from
 * LayoutIds.activity_receive_parcel_notification_detail and hands it to bind. bind resolves the
 * views by ID one after another and either constructs the binding or throws a NullPointerException
 * naming the first ID not found. A successful binding exposes a detail button, a list inside a
 * SwipeRefreshLayout, and three text views.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityReceiveParcelNotificationDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final PdaTextView ptvGoDetail;

  /**
   * Several field names differ from their IDs: taskList is found by rv_task_list, and content,
   * time and title are found by tv_content, tv_time and tv_title, so the bind lookups show which
   * view each field holds.
   */
  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ActivityReceiveParcelNotificationDetailBinding(@NonNull RelativeLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull LinearLayout llContent,
      @NonNull PdaTextView ptvGoDetail, @NonNull RecyclerView taskList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView content,
      @NonNull TextView time, @NonNull TextView title) {
    this.root = root;
    this.ptvGoDetail = ptvGoDetail;
    this.taskList = taskList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.content = content;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReceiveParcelNotificationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and the returned root stays detached.
    View root = inflater.inflate(LayoutIds.activity_receive_parcel_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveParcelNotificationDetailBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it identifies the view that came back null.
    int id;
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // llContent must be present for bind to succeed, just like the views that end up as fields.
      id = ViewIds.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.ptvGoDetail;
      PdaTextView ptvGoDetail = rootView.findViewById(id);
      if (ptvGoDetail == null) {
        break missingId;
      }

      id = ViewIds.rv_task_list;
      RecyclerView taskList = rootView.findViewById(id);
      if (taskList == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      // Typed as SwipeRefreshLayout, so the view with this ID must be that class or a subclass, or
      // the assignment throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only a complete pass through the lookups reaches here; rootView must be a RelativeLayout
      // for the cast.
      return new ActivityReceiveParcelNotificationDetailBinding((RelativeLayout) rootView, commonTitle,
          llContent, ptvGoDetail, taskList, swipeRefreshLayout, content, time, title);
    }
    // For example, if tv_time is absent, every earlier lookup through tv_content succeeds, and the
    // message ends in tv_time's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
