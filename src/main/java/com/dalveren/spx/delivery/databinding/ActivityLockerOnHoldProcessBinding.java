/*
 * Binds the views of the locker on-hold process layout to typed fields: the on-hold button, a
 * tri-state check box, a list inside a swipe-refresh container and an order total. inflate builds
 * the tree from the layout resource, optionally attaches it to the parent, and hands the root to
 * bind. bind requires eight child views in a fixed order and throws a NullPointerException naming
 * the first one it cannot find; otherwise it builds the binding, whose getRoot returns the root it
 * was given.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.base.widget.TriStateCheckBox;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

/**
 * All fields are final and non-null once bind returns, since construction happens only after every
 * lookup succeeds.
 */
public final class ActivityLockerOnHoldProcessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView btnOnHold;

    @NonNull
    public final TriStateCheckBox checkBox;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView totalOrders;

    public ActivityLockerOnHoldProcessBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView btnOnHold, @NonNull TriStateCheckBox checkBox,
            @NonNull ConstraintLayout clSelectTask, @NonNull CommonTitle title,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView totalText, @NonNull TextView totalOrders) {
        this.rootLayout = rootLayout;
        this.btnOnHold = btnOnHold;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.totalOrders = totalOrders;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityLockerOnHoldProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent supply layout params; attaching happens only on
        // request, and then parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.activity_locker_on_hold_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockerOnHoldProcessBinding bind(@NonNull View rootView) {
        int id;
        // The break statements leave this labeled block with id set to the lookup that just
        // failed, and the block falls through to the error code. For example, if common_title is
        // missing, btn_on_hold, checkBox and cl_select_task are found, id becomes common_title,
        // and that name is reported even when later views are also missing.
        missingId:
        {
            id = ViewIds.btn_on_hold;
            TextView btnOnHold = rootView.findViewById(id);
            if (btnOnHold == null) {
                break missingId;
            }

            id = ViewIds.checkBox;
            // The generic findViewById result is cast to TriStateCheckBox at this assignment, so a
            // view with this id of another class throws ClassCastException rather than being
            // reported as missing.
            TriStateCheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = ViewIds.cl_select_task;
            ConstraintLayout clSelectTask = rootView.findViewById(id);
            if (clSelectTask == null) {
                break missingId;
            }

            id = ViewIds.common_title;
            CommonTitle title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.recyclerview;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_total;
            TextView totalText = rootView.findViewById(id);
            if (totalText == null) {
                break missingId;
            }

            id = ViewIds.tv_total_orders;
            TextView totalOrders = rootView.findViewById(id);
            if (totalOrders == null) {
                break missingId;
            }

            // Runs only after all eight views are found; the root passed in must be a
            // ConstraintLayout for this cast to succeed.
            return new ActivityLockerOnHoldProcessBinding((ConstraintLayout) rootView, btnOnHold,
                    checkBox, clSelectTask, title, recyclerView, swipeRefreshLayout, totalText,
                    totalOrders);
        }
        // getResourceName converts the failed id to its package:type/entry name, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
