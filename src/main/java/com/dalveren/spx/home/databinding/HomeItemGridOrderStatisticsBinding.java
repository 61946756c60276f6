/*
 * Binds a layout whose root view is itself a RecyclerView, so no child lookup is needed: bind only
 * casts the root, and inflate builds, optionally attaches, then binds it.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.LayoutIds;

public final class HomeItemGridOrderStatisticsBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    /**
     * Both arguments are the same RecyclerView when built by bind; only rootView is stored.
     */
    public HomeItemGridOrderStatisticsBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvGridOrderList) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemGridOrderStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.home_item_grid_order_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemGridOrderStatisticsBinding bind(@NonNull View rootView) {
        // An explicit null check gives a NullPointerException with the message rootView before the
        // cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        RecyclerView rvGridOrderList = (RecyclerView) rootView;

        return new HomeItemGridOrderStatisticsBinding(rvGridOrderList, rvGridOrderList);
    }
}
