/*
 * Binds the issue-ticket progress screen to typed references: a ConstraintLayout root holding
 * action buttons, header texts, a swipe-refresh list and back and background images. inflate
 * builds the tree from its layout resource, optionally attaches it, and passes the root to bind.
 * bind looks up fourteen children in a fixed order and casts each to its widget type. It either
 * builds the binding around the root or throws NullPointerException naming the first missing id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityIssueTicketProgressBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Argument order mirrors the lookup order in bind. Several parameters share a type (three
   * PdaTextViews, five TextViews, two ImageViews), so swapping two of them in bind's call would
   * still compile.
   */
  public ActivityIssueTicketProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdaTextView btnNegative, @NonNull PdaTextView btnPositive,
      @NonNull PdaTextView btnReopen, @NonNull ConstraintLayout clBtn, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull LinearLayout llIssueTicketInfo,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvIssueOrderNumber, @NonNull TextView tvIssueTicketNumber,
      @NonNull TextView tvIssueTicketSubmitTime, @NonNull TextView tvIssueTicketType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueTicketProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root. Attachment is decided on the next
    // line.
    View root = inflater.inflate(LayoutIds.activity_issue_ticket_progress, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityIssueTicketProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the checks decides which id is reported when several are missing. With both
    // iv_back and tv_title absent, the break at iv_back fires first and only iv_back is named.
    missingId: {
      id = ViewIds.btn_negative;
      // If the view under btn_negative is of another class, the PdaTextView cast throws
      // ClassCastException, not the missing-id error.
      PdaTextView btnNegative = (PdaTextView) rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = ViewIds.btn_positive;
      PdaTextView btnPositive = (PdaTextView) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.btn_reopen;
      PdaTextView btnReopen = (PdaTextView) rootView.findViewById(id);
      if (btnReopen == null) {
        break missingId;
      }

      id = ViewIds.cl_btn;
      ConstraintLayout clBtn = (ConstraintLayout) rootView.findViewById(id);
      if (clBtn == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.ll_issue_ticket_info;
      LinearLayout llIssueTicketInfo = (LinearLayout) rootView.findViewById(id);
      if (llIssueTicketInfo == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      // The list and the refresh layout below are only located and type-checked here. bind sets no
      // adapter or listener on them.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_issue_order_number;
      TextView tvIssueOrderNumber = (TextView) rootView.findViewById(id);
      if (tvIssueOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_issue_ticket_number;
      TextView tvIssueTicketNumber = (TextView) rootView.findViewById(id);
      if (tvIssueTicketNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_issue_ticket_submit_time;
      TextView tvIssueTicketSubmitTime = (TextView) rootView.findViewById(id);
      if (tvIssueTicketSubmitTime == null) {
        break missingId;
      }

      id = ViewIds.tv_issue_ticket_type;
      TextView tvIssueTicketType = (TextView) rootView.findViewById(id);
      if (tvIssueTicketType == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a wrong root type surfaces only when every
      // child exists.
      return new ActivityIssueTicketProgressBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, btnReopen, clBtn, ivBack, ivBg, llIssueTicketInfo, recyclerView,
          swipeRefreshLayout, tvIssueOrderNumber, tvIssueTicketNumber, tvIssueTicketSubmitTime,
          tvIssueTicketType, tvTitle);
    }
    // getResourceName turns the id left by the break into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
