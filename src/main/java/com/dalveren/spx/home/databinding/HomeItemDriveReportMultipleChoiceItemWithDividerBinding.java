/*
 * Binds the divider variant of the multiple-choice row: bind checks for a CusCheckBox, a divider
 * and a TextView beneath the root and wraps the root as a ConstraintLayout. inflate builds the
 * layout, attaches it to parent only on request, then calls bind. The first child not found ends
 * the checks and is reported by resource name in a NullPointerException.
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

public final class HomeItemDriveReportMultipleChoiceItemWithDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Keeps rootView only; compoundButton, divider and tvItem are confirmed present by bind but
     * not held.
     */
    public HomeItemDriveReportMultipleChoiceItemWithDividerBinding(
            @NonNull ConstraintLayout rootView, @NonNull CusCheckBox compoundButton,
            @NonNull View divider, @NonNull TextView tvItem) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemDriveReportMultipleChoiceItemWithDividerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params during inflation while attachToRoot stays false, leaving
        // attachment to the explicit addView.
        View root = inflater.inflate(LayoutIds.home_item_drive_report_multiple_choice_item_with_divider, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemDriveReportMultipleChoiceItemWithDividerBinding bind(
            @NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Checks run compound_button, divider, tv_item; if compound_button and divider exist but
        // tv_item does not, id ends as HomeViewIds.tv_item and the message names it.
        missingId: {
            id = HomeViewIds.compound_button;
            CusCheckBox compoundButton = (CusCheckBox) rootView.findViewById(id);
            if (compoundButton == null) {
                break missingId;
            }
            id = HomeViewIds.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = HomeViewIds.tv_item;
            TextView tvItem = (TextView) rootView.findViewById(id);
            if (tvItem == null) {
                break missingId;
            }
            return new HomeItemDriveReportMultipleChoiceItemWithDividerBinding((ConstraintLayout) rootView,
                    compoundButton, divider, tvItem);
        }
        // Reached only through a break, with id naming the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
