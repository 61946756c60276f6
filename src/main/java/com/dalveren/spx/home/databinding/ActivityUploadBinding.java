/*
 * Binds the upload screen, whose layout holds a title bar, an EasyHorizontalTab and a ViewPager,
 * and exposes all three plus the root ConstraintLayout as fields. inflate creates
 * LayoutIds.activity_upload and passes its root to bind. bind checks each id in turn and builds
 * the binding only when all three are present; otherwise it throws, naming the first id it could
 * not find.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.base.widget.EasyHorizontalTab;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * easyTab and viewPager come from the same root, but nothing here links the tabs to the pages;
   * any such pairing is up to callers.
   */
  @NonNull
  public final EasyHorizontalTab easyTab;

  @NonNull
  public final ViewPager viewPager;

  public ActivityUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull EasyHorizontalTab easyTab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.easyTab = easyTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment happens below, and only when
    // requested.
    View root = inflater.inflate(LayoutIds.activity_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // The lookup casts to EasyHorizontalTab, so an easy_tab view of another class throws
      // ClassCastException rather than failing the null check.
      id = HomeViewIds.easy_tab;
      EasyHorizontalTab easyTab = rootView.findViewById(id);
      if (easyTab == null) {
        break missingId;
      }

      id = HomeViewIds.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityUploadBinding((ConstraintLayout) rootView, commonTitle, easyTab,
          viewPager);
    }
    // Turns the last attempted id into its resource name, so the message points straight at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
