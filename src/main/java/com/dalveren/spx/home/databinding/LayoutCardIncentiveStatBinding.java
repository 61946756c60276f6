/*
 * Binds the incentive stat card, a ConstraintLayout with a divider and an estimated-incentive
 * section that gets its own LayoutEstimatedIncentiveBinding. bind first checks that the divider
 * and the section view exist, then hands the section view to that nested binding's bind. It
 * exposes the nested binding as a public field. inflate creates the card from its layout resource
 * and calls bind.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutCardIncentiveStatBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Built by passing the estimated_incentive view, not the card root, to
     * LayoutEstimatedIncentiveBinding.bind.
     */
    @NonNull
    public final LayoutEstimatedIncentiveBinding estimatedIncentive;

    public LayoutCardIncentiveStatBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull LayoutEstimatedIncentiveBinding estimatedIncentive) {
        this.rootView = rootView;
        this.estimatedIncentive = estimatedIncentive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardIncentiveStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater returns the card root itself, which is what bind
        // expects; attaching to parent is done explicitly afterwards.
        View root = inflater.inflate(LayoutIds.layout_card_incentive_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardIncentiveStatBinding bind(@NonNull View rootView) {
        // divider is checked before estimated_incentive, so if both are absent, the message names
        // divider.
        int viewId = HomeViewIds.divider;
        View divider = rootView.findViewById(viewId);
        if (divider == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.estimated_incentive;
        View estimatedIncentive = rootView.findViewById(viewId);
        if (estimatedIncentive == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        // The nested bind is given only the found section view, not the whole card. Any exception
        // it throws propagates out of this bind unchanged.
        LayoutEstimatedIncentiveBinding binding_estimatedIncentive =
                LayoutEstimatedIncentiveBinding.bind(estimatedIncentive);

        // The root cast runs only after both children and the nested binding have succeeded.
        return new LayoutCardIncentiveStatBinding((ConstraintLayout) rootView, divider,
                binding_estimatedIncentive);
    }
}
