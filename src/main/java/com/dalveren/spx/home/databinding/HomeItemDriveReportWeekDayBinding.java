/*
 * Binds a week-day cell whose ConstraintLayout root holds a RadioButton, two report-type image
 * views and two text views. bind casts the root first, then checks the five children in turn,
 * throwing a NullPointerException that names the first absent one. inflate builds the layout,
 * attaches it to parent on request, and hands the result to bind; the binding exposes only the
 * root.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemDriveReportWeekDayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * rootView and constraintLayout receive the same object from bind; only rootView is stored.
     */
    public HomeItemDriveReportWeekDayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull RadioButton compoundButton,
            @NonNull ImageView ivReportTypePost, @NonNull ImageView ivReportTypePre,
            @NonNull TextView tvDayNumber, @NonNull TextView tvWeekDayName) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemDriveReportWeekDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; the explicit addView below is what attaches the
        // cell.
        View root = inflater.inflate(LayoutIds.home_item_drive_report_week_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemDriveReportWeekDayBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // Casting before any lookup means a root of another type fails with ClassCastException
            // even if all children exist.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            // Here the compound_button id is cast to RadioButton, while the other bindings in this
            // package cast it to CusCheckBox; the cast has to match the widget this particular
            // layout declares.
            id = HomeViewIds.compound_button;
            RadioButton compoundButton = (RadioButton) rootView.findViewById(id);
            if (compoundButton == null) {
                break missingId;
            }
            id = HomeViewIds.iv_report_type_post;
            ImageView ivReportTypePost = (ImageView) rootView.findViewById(id);
            if (ivReportTypePost == null) {
                break missingId;
            }
            id = HomeViewIds.iv_report_type_pre;
            ImageView ivReportTypePre = (ImageView) rootView.findViewById(id);
            if (ivReportTypePre == null) {
                break missingId;
            }
            id = HomeViewIds.tv_day_number;
            TextView tvDayNumber = (TextView) rootView.findViewById(id);
            if (tvDayNumber == null) {
                break missingId;
            }
            // If this last lookup returns null, id is HomeViewIds.tv_week_day_name when the block
            // is left.
            id = HomeViewIds.tv_week_day_name;
            TextView tvWeekDayName = (TextView) rootView.findViewById(id);
            if (tvWeekDayName == null) {
                break missingId;
            }
            return new HomeItemDriveReportWeekDayBinding(constraintLayout, constraintLayout,
                    compoundButton, ivReportTypePost, ivReportTypePre, tvDayNumber, tvWeekDayName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
