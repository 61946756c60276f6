/*
 * Binds the activity_select_on_hold_reason layout, whose root must be a LinearLayout, and gives
 * access to that root. inflate builds the layout and passes it to bind. bind looks up seven child
 * views by id in a fixed order and stops at the first one that is absent, so an instance exists
 * only when every one of those views is present. Both entry points therefore apply the same
 * presence checks.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivitySelectOnHoldReasonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * The parameters follow the order in which bind finds the views, and bind has already checked
     * each one for null before calling this.
     */
    public ActivitySelectOnHoldReasonBinding(
            @NonNull LinearLayout root,
            @NonNull Button btnNext,
            @NonNull ScCommonTitle commonTitle,
            @NonNull ConstraintLayout containerNoRosReason,
            @NonNull ImageView ivNoRosReason,
            @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlRecyclerView,
            @NonNull TextView tvNoRosReason) {
        this.root = root;
    }

    /**
     * Looks up btn_next, common_title, container_no_ros_reason, iv_no_ros_reason, recycler_view,
     * rl_recycler_view and tv_no_ros_reason in that order with findViewById, which searches the
     * given view and its descendants. Each successful lookup leads to the next, and the first null
     * ends the chain. For example, if recycler_view is absent, id still holds
     * ViewIds.recycler_view when control leaves the block, so the exception names that view.
     */
    @NonNull
    public static ActivitySelectOnHoldReasonBinding bind(@NonNull View view) {
        int id;
        // The labeled block sends every failed lookup to one shared error path, while id keeps the
        // value of the lookup that failed.
        missingId:
        {
            id = ViewIds.btn_next;
            Button btnNext = view.findViewById(id);
            if (btnNext != null) {
                id = ViewIds.common_title;
                ScCommonTitle commonTitle = view.findViewById(id);
                if (commonTitle != null) {
                    id = ViewIds.container_no_ros_reason;
                    ConstraintLayout containerNoRosReason = view.findViewById(id);
                    if (containerNoRosReason != null) {
                        id = ViewIds.iv_no_ros_reason;
                        ImageView ivNoRosReason = view.findViewById(id);
                        if (ivNoRosReason != null) {
                            id = ViewIds.recycler_view;
                            RecyclerView recyclerView = view.findViewById(id);
                            if (recyclerView != null) {
                                id = ViewIds.rl_recycler_view;
                                RelativeLayout rlRecyclerView = view.findViewById(id);
                                if (rlRecyclerView != null) {
                                    id = ViewIds.tv_no_ros_reason;
                                    TextView tvNoRosReason = view.findViewById(id);
                                    if (tvNoRosReason != null) {
                                        // The cast requires the view passed in to be a
                                        // LinearLayout itself; any other root type throws
                                        // ClassCastException here even when all the children were
                                        // found.
                                        return new ActivitySelectOnHoldReasonBinding((LinearLayout) view, btnNext, commonTitle, containerNoRosReason, ivNoRosReason, recyclerView, rlRecyclerView, tvNoRosReason);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, because a full match has already
            // returned above.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view instead of a bare number.
        String missingId =
                view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySelectOnHoldReasonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, and bind needs that root to cast. Attaching is done separately below.
        View root = inflater.inflate(LayoutIds.activity_select_on_hold_reason, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same view object that bind received and cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
