/*
 * Binds the RFID load-and-remove detail layout. inflate builds
 * LayoutRes2.lh_activity_rfid_load_and_remove_detail and passes its root to bind. bind requires
 * four children and stops with a NullPointerException naming the first missing id. The binding
 * then exposes the title, the sliding tab strip and the view pager to the code that uses it.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

public final class LhActivityRfidLoadAndRemoveDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * splitLine is passed in only so bind can require it; it is not kept, so callers cannot reach
   * that view through the binding.
   */
  public LhActivityRfidLoadAndRemoveDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull View splitLine,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhActivityRfidLoadAndRemoveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind and the
    // RelativeLayout cast expect; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes2.lh_activity_rfid_load_and_remove_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityRfidLoadAndRemoveDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // splitLine is looked up as a plain View, so any view class with this id passes; only its
      // absence stops the bind.
      id = ViewIds.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; it is reached only after all
      // four lookups have found a view.
      return new LhActivityRfidLoadAndRemoveDetailBinding((RelativeLayout) rootView, commonTitle,
          splitLine, tabLayout, viewPager);
    }
    // id still holds the lookup that failed, which getResourceName turns into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
