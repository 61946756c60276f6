/*
 * Binds an error-refresh row: bind requires one TextView beneath a ConstraintLayout root, and
 * inflate builds the row, optionally attaches it to parent, then binds it.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemIncentiveErrorRefreshBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * tvErrorRefresh is checked by bind but not stored; only rootView is kept.
     */
    public HomeItemIncentiveErrorRefreshBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvErrorRefresh) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemIncentiveErrorRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachment is left to addView.
        View root = inflater.inflate(LayoutIds.home_item_incentive_error_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemIncentiveErrorRefreshBinding bind(@NonNull View rootView) {
        // With a single required child no labeled block is needed; the null check throws straight
        // away with that child's resource name.
        int id = HomeViewIds.tv_error_refresh;
        TextView tvErrorRefresh = (TextView) rootView.findViewById(id);
        if (tvErrorRefresh == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs after the lookup, so a missing text view is reported before a wrong root
        // type.
        return new HomeItemIncentiveErrorRefreshBinding((ConstraintLayout) rootView, tvErrorRefresh);
    }
}
