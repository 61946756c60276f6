/*
 * Binds the fragment_to_handover_tab layout, a RelativeLayout root holding a HorizontalTab and a
 * NoScrollViewPager, and exposes all three as final fields. inflate builds the view tree and
 * delegates to bind, which requires both child ids to be present before constructing the binding.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.HorizontalTab;
import com.dalveren.spx.base.widget.NoScrollViewPager;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class FragmentToHandoverTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalTab tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  public FragmentToHandoverTabBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalTab tabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToHandoverTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens through the addView
    // below.
    View root = inflater.inflate(PickupLayoutRes.fragment_to_handover_tab, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToHandoverTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The tab id is checked before the pager id, so if both are absent the error names tab_layout.
    missingId: {
      id = ViewIdResources.tab_layout;
      HorizontalTab tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIdResources.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, not the
      // missing-view error.
      return new FragmentToHandoverTabBinding((RelativeLayout) rootView, tabLayout, viewPager);
    }
    // id holds the last searched id, and getResourceName converts it to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
