/*
 * Binds the activity_display_map layout, whose root must be a ConstraintLayout. inflate creates
 * the tree and hands it to bind, which requires nine child views by id and throws on the first one
 * absent. Four of those children are exposed as fields alongside the root: the no-network hint
 * container, the title, the button container and the hint text. The other five are only checked
 * for presence.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ActivityDisplayMapBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    /**
     * Each field below is non-null once the binding is built through bind, because bind checks
     * every lookup before calling the constructor.
     */
    @NonNull public final ConstraintLayout clNoNetworkHint;

    @NonNull public final CommonTitle commonTitle;

    @NonNull public final LinearLayout llBtnContainer;

    @NonNull public final TextView tvHint;

    /**
     * container, flHint, horizontalScrollview, ivIconAlert and tvNoNetworkHint are accepted but
     * not assigned. Only the four children with fields remain reachable from the binding.
     */
    public ActivityDisplayMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clNoNetworkHint, @NonNull CommonTitle commonTitle,
            @NonNull FrameLayout container, @NonNull FrameLayout flHint,
            @NonNull HorizontalScrollView horizontalScrollview, @NonNull ImageView ivIconAlert,
            @NonNull LinearLayout llBtnContainer, @NonNull TextView tvHint,
            @NonNull TextView tvNoNetworkHint) {
        this.rootView = rootView;
        this.clNoNetworkHint = clNoNetworkHint;
        this.commonTitle = commonTitle;
        this.llBtnContainer = llBtnContainer;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDisplayMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back rather than the parent. Attaching,
        // if requested, is done by hand on the next line.
        View root = inflater.inflate(LayoutIds.activity_display_map, parent, false);
        if (attachToParent) {
            // The parent is marked Nullable, but with attachToParent true a null parent makes this
            // addView throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDisplayMapBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Every lookup sets id first and breaks out on null. Breaking skips the return, so id
        // names the first missing view.
        missingId: {
            id = ViewIds.cl_no_network_hint;
            ConstraintLayout clNoNetworkHint = rootView.findViewById(id);
            if (clNoNetworkHint == null) {
                break missingId;
            }

            id = ViewIds.common_title;
            // The id common_title must resolve here to a CommonTitle. A view of another class with
            // that id throws ClassCastException at this assignment.
            CommonTitle commonTitle = rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ViewIds.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.fl_hint;
            FrameLayout flHint = rootView.findViewById(id);
            if (flHint == null) {
                break missingId;
            }

            id = ViewIds.horizontal_scrollview;
            HorizontalScrollView horizontalScrollview = rootView.findViewById(id);
            if (horizontalScrollview == null) {
                break missingId;
            }

            id = ViewIds.iv_icon_alert;
            ImageView ivIconAlert = rootView.findViewById(id);
            if (ivIconAlert == null) {
                break missingId;
            }

            id = ViewIds.ll_btn_container;
            LinearLayout llBtnContainer = rootView.findViewById(id);
            if (llBtnContainer == null) {
                break missingId;
            }

            id = ViewIds.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            // tv_no_network_hint is checked last. It is reported only when all eight earlier views
            // are present.
            id = ViewIds.tv_no_network_hint;
            TextView tvNoNetworkHint = rootView.findViewById(id);
            if (tvNoNetworkHint == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all nine lookups succeed. Any other
            // root class throws ClassCastException here.
            return new ActivityDisplayMapBinding((ConstraintLayout) rootView, clNoNetworkHint,
                    commonTitle, container, flHint, horizontalScrollview, ivIconAlert, llBtnContainer,
                    tvHint, tvNoNetworkHint);
        }
        // The id is turned into its package:type/entry resource name for the message. An id
        // unknown to the resources makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
