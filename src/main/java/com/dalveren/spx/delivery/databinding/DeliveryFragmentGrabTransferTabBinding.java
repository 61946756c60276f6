package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

/**
 * Binds the tab layout and view pager of the grab transfer tab layout. Both are required.
 */
public final class DeliveryFragmentGrabTransferTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public DeliveryFragmentGrabTransferTabBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.root = constraintLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DeliveryFragmentGrabTransferTabBinding bind(@NonNull View view) {
        // id is updated before each lookup so that the thrown message names the id that failed. If
        // both views are missing, tab_layout is the one reported.
        int id = ViewIds.tab_layout;
        TabLayout tabLayout = (TabLayout) view.findViewById(id);
        if (tabLayout != null) {
            id = ViewIds.view_pager;
            ViewPager viewPager = (ViewPager) view.findViewById(id);
            if (viewPager != null) {
                // The root must be a ConstraintLayout. Otherwise this cast throws
                // ClassCastException, and only after both children were found.
                return new DeliveryFragmentGrabTransferTabBinding((ConstraintLayout) view, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DeliveryFragmentGrabTransferTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.delivery_fragment_grab_transfer_tab, parent, false);
        // attachToParent true requires a non-null parent. The view is attached before bind, so it remains
        // attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
