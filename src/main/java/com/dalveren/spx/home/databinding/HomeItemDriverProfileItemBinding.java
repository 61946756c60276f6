/*
 * Binds a profile row: bind checks that a divider, an arrow image and two text views exist beneath
 * the root, then wraps the root as a ConstraintLayout. inflate builds the row, attaches it to
 * parent only when asked, and calls bind. The first absent child stops the checks and is named in
 * a NullPointerException.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemDriverProfileItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Keeps only rootView; divider, ivArrow, tvProfileContext and tvProfileTitle are verified by
     * bind but not retained.
     */
    public HomeItemDriverProfileItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull ImageView ivArrow, @NonNull TextView tvProfileContext,
            @NonNull TextView tvProfileTitle) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemDriverProfileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params; addView below performs
        // attachment.
        View root = inflater.inflate(LayoutIds.home_item_driver_profile_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemDriverProfileItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run divider, iv_arrow, tv_profile_context, tv_profile_title; a null result
        // breaks out with id still set to the id just queried.
        missingId: {
            id = HomeViewIds.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = HomeViewIds.iv_arrow;
            ImageView ivArrow = (ImageView) rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }
            id = HomeViewIds.tv_profile_context;
            TextView tvProfileContext = (TextView) rootView.findViewById(id);
            if (tvProfileContext == null) {
                break missingId;
            }
            id = HomeViewIds.tv_profile_title;
            TextView tvProfileTitle = (TextView) rootView.findViewById(id);
            if (tvProfileTitle == null) {
                break missingId;
            }
            return new HomeItemDriverProfileItemBinding((ConstraintLayout) rootView, divider, ivArrow,
                    tvProfileContext, tvProfileTitle);
        }
        // getResourceName expands the integer id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
