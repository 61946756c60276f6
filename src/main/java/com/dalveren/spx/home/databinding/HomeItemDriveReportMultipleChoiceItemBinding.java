/*
 * Binds a multiple-choice row: bind confirms that a CusCheckBox, a TextView and a spacer view
 * exist under the given root, then wraps the root, which must be a ConstraintLayout. inflate
 * builds the row from its layout, optionally attaches it to parent, and delegates to bind. A
 * missing child raises a NullPointerException naming its resource.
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

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemDriveReportMultipleChoiceItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores only rootView; the three children are verified by bind but not kept.
     */
    public HomeItemDriveReportMultipleChoiceItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CusCheckBox compoundButton, @NonNull TextView tvItem, @NonNull View viewSpace) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemDriveReportMultipleChoiceItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row parent's layout params; addView
        // below attaches it only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.home_item_drive_report_multiple_choice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemDriveReportMultipleChoiceItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run in the order compound_button, tv_item, view_space; the first null breaks out
        // with id set to that view's id.
        missingId: {
            id = HomeViewIds.compound_button;
            CusCheckBox compoundButton = (CusCheckBox) rootView.findViewById(id);
            if (compoundButton == null) {
                break missingId;
            }
            id = HomeViewIds.tv_item;
            TextView tvItem = (TextView) rootView.findViewById(id);
            if (tvItem == null) {
                break missingId;
            }
            id = HomeViewIds.view_space;
            View viewSpace = rootView.findViewById(id);
            if (viewSpace == null) {
                break missingId;
            }
            // The root cast happens only after all three lookups succeed, so a
            // non-ConstraintLayout root with every child present throws ClassCastException here.
            return new HomeItemDriveReportMultipleChoiceItemBinding((ConstraintLayout) rootView, compoundButton,
                    tvItem, viewSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
