/*
 * Binds the daily-details adjustment row, a ConstraintLayout with title, unit and value text
 * views. inflate builds the row from its layout resource and passes it to bind, which looks up the
 * three children by ID. bind stops with a NullPointerException at the first child that is absent.
 * bind can also be called directly on any ConstraintLayout view that has these three IDs.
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

public final class LayoutDailyDetailsAdjustmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public LayoutDailyDetailsAdjustmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView title, @NonNull TextView unit,
            @NonNull TextView value) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDailyDetailsAdjustmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params here; the row is attached in a separate step,
        // and only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.layout_daily_details_adjustment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailyDetailsAdjustmentBinding bind(@NonNull View rootView) {
        // Lookups go title, unit, value, so a row lacking both unit and value reports unit.
        int viewId = HomeViewIds.title;
        TextView title = rootView.findViewById(viewId);
        if (title == null) {

            // This is reached only on failure. getResourceName throws Resources.NotFoundException
            // if viewId is not a known resource, and that exception would then take the place of
            // the NullPointerException.
            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.unit;
        TextView unit = rootView.findViewById(viewId);
        if (unit == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.value;
        TextView value = rootView.findViewById(viewId);
        if (value == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        // The root is cast after the three lookups, so a missing text view is reported before a
        // wrong root type would throw ClassCastException.
        return new LayoutDailyDetailsAdjustmentBinding((ConstraintLayout) rootView, title,
                unit, value);
    }
}
