/*
 * View binding for the merge pickup/return home screen, whose root is a DrawerLayout. inflate
 * builds the layout and hands its root to bind, which looks up each required child by resource id
 * and throws if any is missing. Only the root is kept as a field; the children that are found are
 * checked for presence and passed to the constructor.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;
import com.dalveren.spx.ui.widget.CustomExpandableTitle;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

public final class ActivityMergePickupReturnHomeBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootLayout;

    public ActivityMergePickupReturnHomeBinding(@NonNull DrawerLayout rootView,
                                                @NonNull DrawerLayout drawerLayout,
                                                @NonNull SlidingTabLayout fixedTab,
                                                @NonNull CustomExpandableTitle layoutHeader,
                                                @NonNull NavigationView navigationView,
                                                @NonNull CustomViewPager vpMergePickupReturn) {
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMergePickupReturnHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so parent only supplies layout parameters; the view
        // is added by hand below when requested, and bind runs in both cases.
        View root = inflater.inflate(MergeLayouts.activity_merge_pickup_return_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMergePickupReturnHomeBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here before searching, so after a break this variable names
        // the view that was not found.
        int id;
        // Leaving this block means the view with the current id is missing
        missingId:
        {
            // The cast happens before any lookup, so a root that is not a DrawerLayout fails with
            // ClassCastException instead of the missing-view message.
            DrawerLayout rootLayout = (DrawerLayout) rootView;

            id = ResourceIds.fixed_tab;
            SlidingTabLayout fixedTab = rootView.findViewById(id);
            if (fixedTab == null) {
                break missingId;
            }

            id = ResourceIds.layout_header;
            CustomExpandableTitle layoutHeader = rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = ResourceIds.navigation_view;
            NavigationView navigationView = rootView.findViewById(id);
            if (navigationView == null) {
                break missingId;
            }

            id = ResourceIds.vp_merge_pickup_return;
            CustomViewPager vpMergePickupReturn = rootView.findViewById(id);
            if (vpMergePickupReturn == null) {
                break missingId;
            }

            // The root is passed twice, as the root view and as the drawer, because the drawer is
            // the root view itself.
            return new ActivityMergePickupReturnHomeBinding(rootLayout, rootLayout, fixedTab, layoutHeader, navigationView, vpMergePickupReturn);
        }
        // Example: if navigation_view is absent, id still holds ResourceIds.navigation_view, and
        // the message ends with the full resource name that getResourceName returns for it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
