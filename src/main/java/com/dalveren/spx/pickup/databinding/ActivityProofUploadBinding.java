/*
 * Binds the activity_proof_upload layout. inflate inflates it and delegates to bind, which finds
 * common_title, tab_layout, tv_confirm and view_pager in that order and throws on the first one
 * that is absent. All four children are kept as public final fields alongside the root
 * ConstraintLayout, so callers use them directly instead of searching the tree.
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
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityProofUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each argument unchanged. When the binding comes from bind, each argument has already
   * been checked to be non-null.
   */
  public ActivityProofUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull TabLayout tabLayout,
      @NonNull PdaTextView tvConfirm, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProofUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent given for layout params; attaching is done below, before bind.
    View root = inflater.inflate(PickupLayoutRes.activity_proof_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProofUploadBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Setting id first keeps the failing id available after a break. For example, with
      // tab_layout missing, common_title passes and the message names tab_layout.
      id = ViewIdResources.common_title;
      CommonTitle commonTitle = (CommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tv_confirm;
      // tv_confirm must be a PdaTextView and view_pager a ViewPager2. A view of another class
      // fails the cast rather than the null check.
      PdaTextView tvConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityProofUploadBinding((ConstraintLayout) rootView, commonTitle, tabLayout,
          tvConfirm, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
