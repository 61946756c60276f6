/*
 * Binds the activity_correct_address layout to code. inflate builds the view tree, optionally adds
 * it to a parent, and passes it to bind. bind looks up sixteen required child views by id in a
 * fixed order and throws on the first one that is absent. Only the root is kept in the returned
 * object, so the lookups serve as a check that the layout has every expected id with the expected
 * widget class.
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
import com.dalveren.spx.delivery.widget.MatchAddressEditLayout;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * The one accessor this binding offers is getRoot() from ViewBinding; the rest of the screen is
 * reached through that root.
 */
public final class ActivityCorrectAddressBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    /**
     * The sixteen child-view arguments are accepted but never assigned. bind calls this
     * constructor only after each of them has been found non-null.
     */
    public ActivityCorrectAddressBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox selectLocationType, @NonNull ScCommonTitle commonTitle,
            @NonNull MatchAddressEditLayout etRecommendAddress1,
            @NonNull MatchAddressEditLayout etRecommendAddress2,
            @NonNull MatchAddressEditLayout etRecommendAddress3,
            @NonNull MatchAddressEditLayout etRecommendAddress4,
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
    public static ActivityCorrectAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachment is wanted, so the result is the
        // layout's own root and not the parent. The parent, when given, still supplies the root's
        // layout params.
        View root = inflater.inflate(LayoutIds.activity_correct_address, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this throws a
            // NullPointerException. If bind then throws, the root stays added to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCorrectAddressBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores its id in id before calling findViewById. A break therefore leaves id
        // naming the view that was just found missing, and it skips the return at the end of the
        // block.
        missingId: {
            id = ViewIds.cb_select_location_type;
            // findViewById searches the root and all its descendants. If a view with this id
            // exists but is of another class, this assignment throws ClassCastException instead of
            // taking the missing-view path.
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
            MatchAddressEditLayout etRecommendAddress1 = rootView.findViewById(id);
            if (etRecommendAddress1 == null) {
                break missingId;
            }

            id = ViewIds.et_recommend_address2;
            MatchAddressEditLayout etRecommendAddress2 = rootView.findViewById(id);
            if (etRecommendAddress2 == null) {
                break missingId;
            }

            id = ViewIds.et_recommend_address3;
            MatchAddressEditLayout etRecommendAddress3 = rootView.findViewById(id);
            if (etRecommendAddress3 == null) {
                break missingId;
            }

            id = ViewIds.et_recommend_address4;
            MatchAddressEditLayout etRecommendAddress4 = rootView.findViewById(id);
            if (etRecommendAddress4 == null) {
                break missingId;
            }

            id = ViewIds.et_recommend_address5;
            // From address 5 on, the expected class becomes RecommendAddressEditLayout. In the
            // layout, ids 1 to 4 must be MatchAddressEditLayout instances and ids 5 and 6
            // RecommendAddressEditLayout instances.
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

            id = ViewIds.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Checks run top to bottom, so only the first absent view is reported. If tv_confirm
            // and tv_skip are both missing, the message names tv_confirm.
            id = ViewIds.tv_skip;
            TextView tvSkip = rootView.findViewById(id);
            if (tvSkip == null) {
                break missingId;
            }

            // The cast to LinearLayout is reached only after all sixteen lookups succeed. A root
            // of any other class fails here with ClassCastException.
            return new ActivityCorrectAddressBinding((LinearLayout) rootView, selectLocationType,
                    commonTitle, etRecommendAddress1, etRecommendAddress2, etRecommendAddress3,
                    etRecommendAddress4, etRecommendAddress5, etRecommendAddress6, tvAddressLabel1,
                    tvAddressLabel2, tvAddressLabel3, tvAddressLabel4, tvAddressLabel5,
                    tvAddressLabel6, tvConfirm, tvSkip);
        }
        // getResourceName returns a name of the form package:type/entry, such as one ending in
        // id/tv_skip. It throws Resources.NotFoundException if the id maps to no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
