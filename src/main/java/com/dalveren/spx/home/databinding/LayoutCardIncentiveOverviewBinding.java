/*
 * Binds the incentive overview card, a ConstraintLayout holding a TabLayout and a ViewPager2, and
 * exposes both as public fields for callers to use directly. bind looks up the tab strip first and
 * then the pager, failing on the first one missing. inflate creates the card from its layout
 * resource and passes it to bind.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutCardIncentiveOverviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under the ID HomeViewIds.tab, whose name differs from this field's name.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public LayoutCardIncentiveOverviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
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
    public static LayoutCardIncentiveOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation; the view is added to it
        // afterwards, and only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.layout_card_incentive_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardIncentiveOverviewBinding bind(@NonNull View rootView) {
        // If both IDs are absent, the message names tab, since it is looked up first.
        int viewId = HomeViewIds.tab;
        TabLayout tabLayout = rootView.findViewById(viewId);
        if (tabLayout == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.view_pager;
        ViewPager2 viewPager = rootView.findViewById(viewId);
        if (viewPager == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        // The root cast comes last, so a missing child is reported before a wrong root type would
        // raise ClassCastException.
        return new LayoutCardIncentiveOverviewBinding((ConstraintLayout) rootView,
                tabLayout, viewPager);
    }
}
