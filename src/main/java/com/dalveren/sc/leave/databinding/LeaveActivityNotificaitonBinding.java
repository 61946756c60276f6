/*
 * Binds the notification screen layout from LeaveLayoutRes.leave_activity_notificaiton. inflate
 * creates the views, and bind looks up seven IDs in order, from the title bar to the view-detail
 * text, stopping at the first one absent. The constructor keeps the root, the progress list and
 * five text views as public final fields. The title bar is required by bind but not stored. Any
 * missing view produces a NullPointerException that carries its resource name.
 */
package com.dalveren.sc.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRecyclerView;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LeaveActivityNotificaitonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusRecyclerView rvProgress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * commonTitle is passed in only after bind has found it, but it has no field, so the title bar
   * is reachable only through the root.
   */
  public LeaveActivityNotificaitonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull CusRecyclerView rvProgress,
      @NonNull TextView tvContent, @NonNull TextView tvRejectReason, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.rvProgress = rvProgress;
    this.tvContent = tvContent;
    this.tvRejectReason = tvRejectReason;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveActivityNotificaitonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent, while still applying the parent's layout
    // parameters, so bind searches the right tree.
    View root = inflater.inflate(LeaveLayoutRes.leave_activity_notificaiton, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveActivityNotificaitonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the error path after the block knows which ID was
    // missing.
    missingId: {
      id = LeaveViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = LeaveViewIds.rv_progress;
      CusRecyclerView rvProgress = rootView.findViewById(id);
      if (rvProgress == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_reject_reason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_view_detail;
      TextView tvViewDetail = rootView.findViewById(id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element must be a ConstraintLayout or a
      // ClassCastException is thrown here.
      return new LeaveActivityNotificaitonBinding((ConstraintLayout) rootView, commonTitle,
          rvProgress, tvContent, tvRejectReason, tvTime, tvTitle, tvViewDetail);
    }
    // Only the first missing view is reported. For example, with tv_time and tv_title both absent,
    // the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
