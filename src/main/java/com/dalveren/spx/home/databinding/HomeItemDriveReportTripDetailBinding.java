/*
 * Binds a trip-detail row and holds its check box and three text views in public fields for
 * callers to fill, unlike the bindings here that keep only the root. bind looks up five children
 * beneath a ConstraintLayout root, stopping at the first one missing and throwing a
 * NullPointerException with its resource name. inflate builds the layout, optionally attaches it,
 * then runs bind.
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

public final class HomeItemDriveReportTripDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Looked up under the compound_button id, not an id matching the field name.
     */
    @NonNull
    public final CusCheckBox box;

    @NonNull
    public final TextView tripAssignedDate;

    @NonNull
    public final TextView tripDetail;

    @NonNull
    public final TextView tripNumber;

    /**
     * divider is checked by bind but not stored; the other views land in the matching fields.
     */
    public HomeItemDriveReportTripDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CusCheckBox box, @NonNull View divider, @NonNull TextView tripAssignedDate,
            @NonNull TextView tripDetail, @NonNull TextView tripNumber) {
        this.root = rootView;
        this.box = box;
        this.tripAssignedDate = tripAssignedDate;
        this.tripDetail = tripDetail;
        this.tripNumber = tripNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemDriveReportTripDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the row parent's layout params;
        // addView attaches it only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.home_item_drive_report_trip_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemDriveReportTripDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Order is compound_button, divider, tv_trip_assigned_date, tv_trip_detail,
        // tv_trip_number; id always holds the id of the most recent lookup, so a break reports
        // exactly the view that was null.
        missingId: {
            id = HomeViewIds.compound_button;
            CusCheckBox box = (CusCheckBox) rootView.findViewById(id);
            if (box == null) {
                break missingId;
            }
            id = HomeViewIds.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = HomeViewIds.tv_trip_assigned_date;
            TextView tripAssignedDate = (TextView) rootView.findViewById(id);
            if (tripAssignedDate == null) {
                break missingId;
            }
            id = HomeViewIds.tv_trip_detail;
            TextView tripDetail = (TextView) rootView.findViewById(id);
            if (tripDetail == null) {
                break missingId;
            }
            id = HomeViewIds.tv_trip_number;
            TextView tripNumber = (TextView) rootView.findViewById(id);
            if (tripNumber == null) {
                break missingId;
            }
            // The root is cast only after every lookup succeeds.
            return new HomeItemDriveReportTripDetailBinding((ConstraintLayout) rootView, box, divider,
                    tripAssignedDate, tripDetail, tripNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
