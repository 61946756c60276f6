/*
 * Binds the FAQ list layout, a LinearLayout with a CommonTitle, a RecyclerView and a
 * SwipeRefreshLayout, to typed references. inflate builds the tree from
 * LayoutIds.home_activity_faq_list without attaching it, adds it to parent only when asked, and
 * then calls bind. bind returns a holder only when all three children are found under the root;
 * otherwise it throws and names the first one absent.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeActivityFaqListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public HomeActivityFaqListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull RecyclerView rvFaq,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.rvFaq = rvFaq;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. A true attachToParent with a null parent fails
    // at addView before bind runs.
    View root = inflater.inflate(LayoutIds.home_activity_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFaqListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = HomeViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.rv_faq;
      RecyclerView rvFaq = rootView.findViewById(id);
      if (rvFaq == null) {
        break missingId;
      }

      id = HomeViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Unlike the detail binding, every view checked here is also stored. If the root is not a
      // LinearLayout, the cast throws ClassCastException after the three lookups have passed.
      return new HomeActivityFaqListBinding((LinearLayout) rootView, commonTitle, rvFaq,
          swipeRefreshLayout);
    }
    // With three lookups in this order, id names common_title, rv_faq or swipe_refresh_layout,
    // whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
