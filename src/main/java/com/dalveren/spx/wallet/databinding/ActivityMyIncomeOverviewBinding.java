/*
 * Holds typed references into the income-overview screen: a scrollable bar chart with its guide
 * lines and marks, an empty-state frame, a time selector, the title bar and a section list.
 * inflate creates the tree and delegates to bind, which checks twelve ids in a fixed order. bind
 * either builds the binding or throws, naming the first id not found. The constructor stores the
 * root and nine of the looked-up views as public final fields, which callers read directly after
 * bind returns.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.income.widget.ScrollableBarChartView;

public final class ActivityMyIncomeOverviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ScrollableBarChartView chart;

    @NonNull
    public final FrameLayout emptyDataView;

    @NonNull
    public final View lineMiddle;

    @NonNull
    public final View lineTop;

    @NonNull
    public final TextView markMiddle;

    @NonNull
    public final TextView markTop;

    @NonNull
    public final ScCommonTitle pageTitle;

    @NonNull
    public final RecyclerView rvDataSections;

    @NonNull
    public final TextView timeSelector;

    /**
     * Parameters follow the same order as the bind call below. Several share the types TextView
     * and View, so swapping two of them still compiles but points fields at the wrong widgets.
     */
    public ActivityMyIncomeOverviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ScrollableBarChartView chart,
            @NonNull TextView chartTitle,
            @NonNull FrameLayout emptyDataView,
            @NonNull View lineBottom,
            @NonNull View lineMiddle,
            @NonNull View lineTop,
            @NonNull TextView markBottom,
            @NonNull TextView markMiddle,
            @NonNull TextView markTop,
            @NonNull ScCommonTitle pageTitle,
            @NonNull RecyclerView rvDataSections,
            @NonNull TextView timeSelector) {
        this.rootView = rootView;
        this.chart = chart;
        this.emptyDataView = emptyDataView;
        this.lineMiddle = lineMiddle;
        this.lineTop = lineTop;
        this.markMiddle = markMiddle;
        this.markTop = markTop;
        this.pageTitle = pageTitle;
        this.rvDataSections = rvDataSections;
        this.timeSelector = timeSelector;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyIncomeOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the layout's own top view. Attaching is done by
        // hand afterwards and needs a non-null parent.
        View root = inflater.inflate(WalletLayouts.activity_my_income_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyIncomeOverviewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so the error names the first missing view.
        int id;
        // Each step sets id before its lookup, so when findViewById returns null, break leaves the
        // block with id naming that view. For example, if mark_bottom is missing, the lookups for
        // chart through line_top succeed, id is set to mark_bottom, and the exception message
        // carries that resource's full name.
        missingId: {
            // findViewById also searches nested descendants, so a view counts as present at any
            // depth; with duplicate ids, the first match found is used.
            id = WalletResourceIds.chart;
            ScrollableBarChartView chart = rootView.findViewById(id);
            if (chart == null) {
                break missingId;
            }

            id = WalletResourceIds.chart_title;
            TextView chartTitle = rootView.findViewById(id);
            if (chartTitle == null) {
                break missingId;
            }

            id = WalletResourceIds.empty_data_view;
            FrameLayout emptyDataView = rootView.findViewById(id);
            if (emptyDataView == null) {
                break missingId;
            }

            id = WalletResourceIds.line_bottom;
            View lineBottom = rootView.findViewById(id);
            if (lineBottom == null) {
                break missingId;
            }

            id = WalletResourceIds.line_middle;
            View lineMiddle = rootView.findViewById(id);
            if (lineMiddle == null) {
                break missingId;
            }

            id = WalletResourceIds.line_top;
            View lineTop = rootView.findViewById(id);
            if (lineTop == null) {
                break missingId;
            }

            id = WalletResourceIds.mark_bottom;
            TextView markBottom = rootView.findViewById(id);
            if (markBottom == null) {
                break missingId;
            }

            id = WalletResourceIds.mark_middle;
            TextView markMiddle = rootView.findViewById(id);
            if (markMiddle == null) {
                break missingId;
            }

            id = WalletResourceIds.mark_top;
            TextView markTop = rootView.findViewById(id);
            if (markTop == null) {
                break missingId;
            }

            id = WalletResourceIds.page_title;
            ScCommonTitle pageTitle = rootView.findViewById(id);
            if (pageTitle == null) {
                break missingId;
            }

            id = WalletResourceIds.rv_data_sections;
            RecyclerView rvDataSections = rootView.findViewById(id);
            if (rvDataSections == null) {
                break missingId;
            }

            id = WalletResourceIds.time_selector;
            TextView timeSelector = rootView.findViewById(id);
            if (timeSelector == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout, even after
            // all twelve lookups have passed.
            return new ActivityMyIncomeOverviewBinding((ConstraintLayout) rootView, chart, chartTitle,
                    emptyDataView, lineBottom, lineMiddle, lineTop, markBottom, markMiddle, markTop, pageTitle, rvDataSections,
                    timeSelector);
        }
        // getResourceName gives the qualified package:type/entry form, so the message names the
        // layout id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
