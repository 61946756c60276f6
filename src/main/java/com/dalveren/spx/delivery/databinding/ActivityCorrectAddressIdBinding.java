/*
 * Binds the activity_correct_address_id layout. bind checks the same sixteen ids, in the same
 * order, as ActivityCorrectAddressBinding. The difference is the expected class: address fields 1
 * to 4 must be PickAddressEditLayout and fields 5 and 6 RecommendAddressEditLayout. inflate
 * creates the tree and delegates to bind, and only the root is stored in the result.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.RecommendAddressEditLayout;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.widget.PickAddressEditLayout;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * getRoot() is the sole view accessor. Any child is found again from the root by its id.
 */
public final class ActivityCorrectAddressIdBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    /**
     * Only rootView is assigned. The other sixteen parameters carry views that bind has already
     * proven present, and they are discarded here.
     */
    public ActivityCorrectAddressIdBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox selectLocationType, @NonNull ScCommonTitle commonTitle,
            @NonNull PickAddressEditLayout etRecommendAddress1,
            @NonNull PickAddressEditLayout etRecommendAddress2,
            @NonNull PickAddressEditLayout etRecommendAddress3,
            @NonNull PickAddressEditLayout etRecommendAddress4,
            @NonNull RecommendAddressEditLayout etRecommendAddress5,
            @NonNull RecommendAddressEditLayout etRecommendAddress6,
            @NonNull TextView tvAddressLabel1, @NonNull TextView tvAddressLabel2,
            @NonNull TextView tvAddressLabel3, @NonNull TextView tvAddressLabel4,
            @NonNull TextView tvAddressLabel5, @NonNull TextView tvAddressLabel6,
            @NonNull TextView tvConfirm, @NonNull TextView tvSkip) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCorrectAddressIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching, so the returned View is the inflated root
        // itself. The optional parent is used only to generate layout params.
        View root = inflater.inflate(LayoutIds.activity_correct_address_id, parent, false);
        if (attachToParent) {
            // This throws NullPointerException if attachToParent is true and parent is null.
            // Attachment happens before bind, so a failed bind leaves the view in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCorrectAddressIdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labelled block lets any failed lookup jump straight to the exception code below. id
        // holds the last id tried, which is the missing one.
        missingId: {
            id = ViewIds.cb_select_location_type;
            CheckBox selectLocationType = rootView.findViewById(id);
            if (selectLocationType == null) {
                break missingId;
            }

            id = ViewIds.common_title;
            ScCommonTitle commonTitle = rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ViewIds.et_recommend_address1;
            // A view with this id that is not a PickAddressEditLayout causes ClassCastException at
            // this assignment. That differs from the NullPointerException used for a missing view.
            PickAddressEditLayout etRecommendAddress1 = rootView.findViewById(id);
            if (etRecommendAddress1 == null) {
                break missingId;
            }

            id = ViewIds.et_recommend_address2;
            PickAddressEditLayout etRecommendAddress2 = rootView.findViewById(id);
            if (etRecommendAddress2 == null) {
                break missingId;
            }

            id = ViewIds.et_recommend_address3;
            PickAddressEditLayout etRecommendAddress3 = rootView.findViewById(id);
            if (etRecommendAddress3 == null) {
                break missingId;
            }

            id = ViewIds.et_recommend_address4;
            PickAddressEditLayout etRecommendAddress4 = rootView.findViewById(id);
            if (etRecommendAddress4 == null) {
                break missingId;
            }

            id = ViewIds.et_recommend_address5;
            // Address fields 5 and 6 switch to RecommendAddressEditLayout. Only the first four
            // address ids differ in class from the sibling binding.
            RecommendAddressEditLayout etRecommendAddress5 = rootView.findViewById(id);
            if (etRecommendAddress5 == null) {
                break missingId;
            }

            id = ViewIds.et_recommend_address6;
            RecommendAddressEditLayout etRecommendAddress6 = rootView.findViewById(id);
            if (etRecommendAddress6 == null) {
                break missingId;
            }

            id = ViewIds.tv_address_label1;
            TextView tvAddressLabel1 = rootView.findViewById(id);
            if (tvAddressLabel1 == null) {
                break missingId;
            }

            id = ViewIds.tv_address_label2;
            TextView tvAddressLabel2 = rootView.findViewById(id);
            if (tvAddressLabel2 == null) {
                break missingId;
            }

            id = ViewIds.tv_address_label3;
            TextView tvAddressLabel3 = rootView.findViewById(id);
            if (tvAddressLabel3 == null) {
                break missingId;
            }

            id = ViewIds.tv_address_label4;
            TextView tvAddressLabel4 = rootView.findViewById(id);
            if (tvAddressLabel4 == null) {
                break missingId;
            }

            id = ViewIds.tv_address_label5;
            TextView tvAddressLabel5 = rootView.findViewById(id);
            if (tvAddressLabel5 == null) {
                break missingId;
            }

            id = ViewIds.tv_address_label6;
            TextView tvAddressLabel6 = rootView.findViewById(id);
            if (tvAddressLabel6 == null) {
                break missingId;
            }

            // The order of checks decides which id appears in the error. If tv_confirm is present
            // but tv_skip is not, the message names tv_skip.
            id = ViewIds.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = ViewIds.tv_skip;
            TextView tvSkip = rootView.findViewById(id);
            if (tvSkip == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and this cast fails with ClassCastException
            // otherwise. That failure can only happen once every child lookup has passed.
            return new ActivityCorrectAddressIdBinding((LinearLayout) rootView, selectLocationType,
                    commonTitle, etRecommendAddress1, etRecommendAddress2, etRecommendAddress3,
                    etRecommendAddress4, etRecommendAddress5, etRecommendAddress6, tvAddressLabel1,
                    tvAddressLabel2, tvAddressLabel3, tvAddressLabel4, tvAddressLabel5,
                    tvAddressLabel6, tvConfirm, tvSkip);
        }
        // The message ends with the resource name in package:type/entry form. getResourceName
        // itself throws Resources.NotFoundException for an id with no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
