/*
 * Inflates the pickup notification detail layout and holds typed references to its list, refresh
 * and text views. inflate builds the view tree without attaching it, adds it to the parent only
 * when asked, and then hands the root to bind. bind looks up each required child by id in a fixed
 * order. The caller gets either a complete binding or an exception naming the first view it could
 * not find.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityPickupNotificationDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ActivityPickupNotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull RecyclerView taskList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.taskList = taskList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though a non-null parent still supplies
    // layout params. Attachment happens below only when attachToParent is true.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupNotificationDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. Normal exit from the block happens only through the return.
    missingId: {
      id = ViewIdResources.common_title;
      // common_title must be present for bind to succeed, even though no field of this binding
      // holds it.
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.rv_task_list;
      RecyclerView taskList = rootView.findViewById(id);
      if (taskList == null) {
        break missingId;
      }

      id = ViewIdResources.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIdResources.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIdResources.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here instead of reaching the missing-view message.
      return new ActivityPickupNotificationDetailBinding((LinearLayout) rootView, commonTitle,
          taskList, swipeRefreshLayout, tvContent, tvTime, tvTitle);
    }
    // For example, if tv_time is absent, the lookups for common_title through tv_content succeed,
    // id is left holding tv_time, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
