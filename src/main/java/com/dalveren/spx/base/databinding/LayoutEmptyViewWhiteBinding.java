/*
 * Binds the white variant of the empty-state layout, inflated from
 * LayoutIds.layout_empty_view_white. It has the same image, progress bar and text children and the
 * same RelativeLayout root as the plain empty view. inflate always routes through bind, so every
 * binding produced that way has passed the child checks.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutEmptyViewWhiteBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public LayoutEmptyViewWhiteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
                @NonNull ProgressBar progressBar, @NonNull RelativeLayout rootLayout,
                @NonNull TextView tvEmpty) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the view is attached below. That means
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.layout_empty_view_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyViewWhiteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each lookup writes its id into id before searching, so when a break leaves the block,
        // the lookup that failed is the one named in the exception. The checks run iv_empty, then
        // progress_bar, then tv_empty.
        missingId:
        {
            id = ViewIds.iv_empty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = ViewIds.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = ViewIds.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new LayoutEmptyViewWhiteBinding((RelativeLayout) rootView, ivEmpty, progressBar, rootLayout,
                        tvEmpty);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
