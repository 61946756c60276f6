/*
 * Binds activity_p2p_earnings_detail, a LinearLayout root with six required children: a CheckBox,
 * a ConstraintLayout, an ScCommonTitle, a RecyclerView, a SwipeRefreshLayout and a TextView.
 * inflate makes the tree and passes it to bind. bind resolves each child by id, in alphabetical
 * order of id name, and throws a NullPointerException naming the first absent one. Only the root
 * is stored.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityP2pEarningsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityP2pEarningsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbTime, @NonNull ConstraintLayout clContent,
      @NonNull ScCommonTitle layoutHeader, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvSummary) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityP2pEarningsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the layout root itself.
    View root = inflater.inflate(LayoutIds.activity_p2p_earnings_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pEarningsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cb_time;
      CheckBox cbTime = (CheckBox) rootView.findViewById(id);
      if (cbTime == null) {
        break missingId;
      }

      id = ViewIds.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // Unlike the other ScCommonTitle lookups in this package, this one uses the id
      // layout_header, so looking up common_title instead would report a missing view.
      id = ViewIds.layout_header;
      ScCommonTitle layoutHeader = (ScCommonTitle) rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_summary;
      TextView tvSummary = (TextView) rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      return new ActivityP2pEarningsDetailBinding((LinearLayout) rootView, cbTime, clContent,
          layoutHeader, recyclerView, swipeRefreshLayout, tvSummary);
    }
    // Reached only by a break, with id set to the failing view; for example, a layout without
    // tv_summary passes five checks, breaks on the sixth and reports tv_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
