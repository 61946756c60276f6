/*
 * Binds the job list layout, a RelativeLayout root that must hold an ScCommonTitle, a
 * FixedTabLayout and a ViewPager under fixed IDs. inflate builds the tree from
 * LayoutIds.activity_freelancer_job_list, attaches it if asked, and passes it to bind. bind looks
 * the three views up in turn, then returns a binding that holds only the root, or throws naming
 * the first missing ID.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ActivityFreelancerJobListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  // Only the root view is kept; the child views are checked in bind().
  public ActivityFreelancerJobListBinding(@NonNull RelativeLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull FixedTabLayout fixedTab,
      @NonNull ViewPager viewPager) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFreelancerJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_freelancer_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreelancerJobListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported.
    int id;
    missingId: {
      id = HomeViewIds.common_title;
      // Here the view under common_title must be an ScCommonTitle, not the CommonTitle that the
      // detail binding expects for the same ID; a mismatch throws ClassCastException on this
      // assignment.
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.fixed_tab;
      FixedTabLayout fixedTab = rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = HomeViewIds.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFreelancerJobListBinding((RelativeLayout) rootView, commonTitle, fixedTab,
          viewPager);
    }
    // Reached only after a break, when id holds the failed ID. For example, it is view_pager when
    // the title and tabs exist but the pager does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
