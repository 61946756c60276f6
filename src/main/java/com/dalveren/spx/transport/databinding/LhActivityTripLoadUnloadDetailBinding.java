/*
 * Binds the views of the lh_activity_trip_load_unload_detail layout to typed fields and keeps
 * every view it checks. inflate builds the tree and passes its root to bind. bind checks six ids
 * in order and throws on the first one that is absent, naming it.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

public final class LhActivityTripLoadUnloadDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View splitLine;

  /**
   * This is the project's SlidingTabLayout, not the material TabLayout that the scan-screen
   * binding finds under the same tab_layout id. The cast in bind requires this class.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each parameter maps to a field of the same name. No argument is checked for null.
   */
  public LhActivityTripLoadUnloadDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull FrameLayout fragmentContainer,
      @NonNull View splitLine, @NonNull SlidingTabLayout tabLayout,
      @NonNull PdaTextView tvConfirm, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.fragmentContainer = fragmentContainer;
    this.splitLine = splitLine;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params only. The root is attached afterwards when attachToParent is
   * true, so that case needs a non-null parent.
   */
  @NonNull
  public static LhActivityTripLoadUnloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.lh_activity_trip_load_unload_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityTripLoadUnloadDetailBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so a break out of missingId leaves it on the first absent
    // id.
    int id;
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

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

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LhActivityTripLoadUnloadDetailBinding((RelativeLayout) rootView, commonTitle,
          fragmentContainer, splitLine, tabLayout, tvConfirm, viewPager);
    }
    // For example, if split_line is absent, common_title and fragment_container pass, the third
    // check breaks out, and the message names split_line's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
