/*
 * Gives typed access to the tab strip and pager of the handover result detail layout. inflate
 * turns the layout resource into a view tree and hands it to bind. bind checks three ids in order
 * and throws naming the first one missing. Otherwise it builds the binding on the same root that
 * getRoot returns.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ActivityHandoverResultDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called by bind with the resolved views. It stores them without checks, so they must come from
   * the tree whose root is passed.
   */
  public ActivityHandoverResultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandoverResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent. Attaching, when asked, is
    // done by addView afterwards.
    View root = inflater.inflate(PickupLayoutRes.activity_handover_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverResultDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks here with id still set to the id searched. Only the return exits the
    // block normally.
    missingId: {
      id = ViewIdResources.common_title;
      // bind requires common_title to be present, and a missing one fails the whole bind.
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIdResources.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException rather than the missing-view error.
      return new ActivityHandoverResultDetailBinding((ConstraintLayout) rootView, commonTitle,
          tabLayout, viewPager);
    }
    // Example: with common_title and tab_layout present but view_pager absent, id holds
    // view_pager, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
