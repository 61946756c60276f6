/*
 * Gives typed access to a paging list layout rooted in a LinearLayout, with a common title, a
 * RecyclerView for content and a SwipeRefreshLayout. inflate builds the tree and passes it to
 * bind. bind checks four children by id in order and constructs the binding only when all are
 * present; otherwise it throws with the resource name of the first missing id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class BaseActivityPagingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public BaseActivityPagingBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull RecyclerView contentRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull PdaTextView tvNext) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.contentRecyclerView = contentRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflated root itself is returned; a non-null parent still provides
    // layout params for it.
    View root = inflater.inflate(LayoutIds.base_activity_paging, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityPagingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // The field is named contentRecyclerView but is looked up under ViewIds.rvContent, so a
      // rename in the layout must change this id.
      id = ViewIds.rvContent;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // tvNext must exist for binding to succeed, so a layout without it throws here even though
      // the title, list and refresh layout were found.
      id = ViewIds.tvNext;
      PdaTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BaseActivityPagingBinding((LinearLayout) rootView, commonTitle, contentRecyclerView,
          swipeRefreshLayout, tvNext);
    }
    // id still holds the id of the lookup that broke out, because each break directly follows an
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
