/*
 * Binds the views of the locker group process layout to typed fields so callers reach them without
 * repeated lookups. inflate builds the view tree from the layout resource, attaches it to the
 * parent only on request, and passes the root to bind. bind searches the tree for each required id
 * in a fixed order; if every view is found it hands them to the constructor, and otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Every public field is non-null after bind, because bind constructs the object only once all
 * lookups have succeeded.
 */
public final class ActivityLockerGroupProcessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonTitle title;

    @NonNull
    public final RecyclerView lockerOrderNumList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView processTips;

    @NonNull
    public final PdaTextView negativeButton;

    @NonNull
    public final PdaTextView positiveButton;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Takes the views in the order bind finds them, root first; it checks nothing itself, so a
     * direct caller must pass real, non-null views.
     */
    public ActivityLockerGroupProcessBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CommonTitle title, @NonNull LinearLayout cslLockerInfo,
            @NonNull LinearLayout llBtn, @NonNull RecyclerView lockerOrderNumList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
            @NonNull TextView processTips, @NonNull PdaTextView negativeButton,
            @NonNull PdaTextView positiveButton, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.lockerOrderNumList = lockerOrderNumList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.processTips = processTips;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityLockerGroupProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the inflater use parent to build the
        // root's layout params; the view is added afterwards only on request. When attachToParent
        // is true, parent must not be null, or addView throws.
        View root = inflater.inflate(LayoutIds.activity_locker_group_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockerGroupProcessBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // searched, so the code after the block reports only the first missing view. For example,
        // if rv_locker_order_num is absent, the three earlier lookups succeed, id is set to that
        // id, and the message names it even if later views are also absent.
        missingId:
        {
            id = ViewIds.common_title;
            // findViewById searches rootView and its descendants, and its result is cast to
            // CommonTitle at this assignment, so a view with this id but another class throws
            // ClassCastException instead of taking the missing-id path.
            CommonTitle title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.csl_common_locker_info;
            LinearLayout cslLockerInfo = rootView.findViewById(id);
            if (cslLockerInfo == null) {
                break missingId;
            }

            id = ViewIds.ll_btn;
            LinearLayout llBtn = rootView.findViewById(id);
            if (llBtn == null) {
                break missingId;
            }

            id = ViewIds.rv_locker_order_num;
            RecyclerView lockerOrderNumList = rootView.findViewById(id);
            if (lockerOrderNumList == null) {
                break missingId;
            }

            id = ViewIds.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = ViewIds.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_locker_process_tips;
            TextView processTips = rootView.findViewById(id);
            if (processTips == null) {
                break missingId;
            }

            id = ViewIds.tv_negative;
            PdaTextView negativeButton = rootView.findViewById(id);
            if (negativeButton == null) {
                break missingId;
            }

            id = ViewIds.tv_positive;
            PdaTextView positiveButton = rootView.findViewById(id);
            if (positiveButton == null) {
                break missingId;
            }

            id = ViewIds.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views; the cast requires the layout's
            // root to be a ConstraintLayout.
            return new ActivityLockerGroupProcessBinding((ConstraintLayout) rootView, title,
                    cslLockerInfo, llBtn, lockerOrderNumList, swipeRefreshLayout, tabLayout,
                    processTips, negativeButton, positiveButton, viewPager);
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message; it throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
