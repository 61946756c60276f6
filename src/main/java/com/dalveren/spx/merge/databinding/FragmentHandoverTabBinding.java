/*
 * Holds a RelativeLayout root together with a HorizontalTab and a NoScrollViewPager found inside
 * it. It is built either by inflate, from the fragment_handover_tab layout, or by bind on an
 * existing view. inflate always funnels into bind, which checks the tab first and the pager second
 * and throws naming whichever is absent first.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.HorizontalTab;
import com.dalveren.spx.base.widget.NoScrollViewPager;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class FragmentHandoverTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalTab tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  public FragmentHandoverTabBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentHandoverTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than parent. The
    // optional attach that follows needs a non-null parent.
    View root = inflater.inflate(MergeLayouts.fragment_handover_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandoverTabBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ResourceIds.tab_layout;
      HorizontalTab tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must also be a RelativeLayout or this
      // cast throws ClassCastException.
      return new FragmentHandoverTabBinding((RelativeLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
