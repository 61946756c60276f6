/*
 * Binds the activity_feeder_task_detail layout to a LinearLayout root and nine child views. These
 * are a title, a TabLayout, six TextViews and a ViewPager2. inflate builds the tree and calls
 * bind, which finds each child by id in a fixed order and throws naming the first one missing.
 * Unlike the bindings that keep only some lookups, every view bind finds is stored in a field.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

/**
 * Every lookup result is kept, so each field is non-null whenever the instance came from bind.
 */
public final class ActivityFeederTaskDetailBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final CommonTitle commonTitle;

    @NonNull public final TabLayout tabLayout;

    @NonNull public final TextView tvAtNumber;

    @NonNull public final TextView tvCall;

    @NonNull public final TextView tvDriverName;

    @NonNull public final TextView tvHandoverTime;

    @NonNull public final TextView tvListTitle;

    @NonNull public final TextView tvOrderCount;

    @NonNull public final ViewPager2 viewPager;

    /**
     * Assigns all nine children plus the root, and discards none of the arguments.
     */
    public ActivityFeederTaskDetailBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitle commonTitle, @NonNull TabLayout tabLayout,
            @NonNull TextView tvAtNumber, @NonNull TextView tvCall, @NonNull TextView tvDriverName,
            @NonNull TextView tvHandoverTime, @NonNull TextView tvListTitle,
            @NonNull TextView tvOrderCount, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.tabLayout = tabLayout;
        this.tvAtNumber = tvAtNumber;
        this.tvCall = tvCall;
        this.tvDriverName = tvDriverName;
        this.tvHandoverTime = tvHandoverTime;
        this.tvListTitle = tvListTitle;
        this.tvOrderCount = tvOrderCount;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeederTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here, because attachToRoot is false.
        // This keeps the return value the layout's own root.
        View root = inflater.inflate(LayoutIds.activity_feeder_task_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException. If bind fails
            // afterwards, the root is still attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeederTaskDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step records its id before the lookup, so a break leaves id at the failing one. The
        // construction at the end of the block runs only if no break occurs.
        missingId: {
            id = ViewIds.common_title;
            CommonTitle commonTitle = rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ViewIds.tab_layout;
            // TabLayout comes from the Material Components library. A view with id tab_layout of
            // another class throws ClassCastException here.
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_at_number;
            TextView tvAtNumber = rootView.findViewById(id);
            if (tvAtNumber == null) {
                break missingId;
            }

            id = ViewIds.tv_call;
            TextView tvCall = rootView.findViewById(id);
            if (tvCall == null) {
                break missingId;
            }

            id = ViewIds.tv_driver_name;
            TextView tvDriverName = rootView.findViewById(id);
            if (tvDriverName == null) {
                break missingId;
            }

            id = ViewIds.tv_handover_time;
            TextView tvHandoverTime = rootView.findViewById(id);
            if (tvHandoverTime == null) {
                break missingId;
            }

            id = ViewIds.tv_list_title;
            TextView tvListTitle = rootView.findViewById(id);
            if (tvListTitle == null) {
                break missingId;
            }

            // The checks are ordered, so if both tv_order_count and view_pager are missing, the
            // message names tv_order_count.
            id = ViewIds.tv_order_count;
            TextView tvOrderCount = rootView.findViewById(id);
            if (tvOrderCount == null) {
                break missingId;
            }

            id = ViewIds.view_pager;
            // view_pager must be a ViewPager2. It is the last requirement before the binding is
            // built.
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // This cast requires the root to be a LinearLayout. It runs only after all nine
            // children have been found.
            return new ActivityFeederTaskDetailBinding((LinearLayout) rootView, commonTitle,
                    tabLayout, tvAtNumber, tvCall, tvDriverName, tvHandoverTime, tvListTitle,
                    tvOrderCount, viewPager);
        }
        // The reported name has the form package:type/entry. getResourceName throws
        // Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
