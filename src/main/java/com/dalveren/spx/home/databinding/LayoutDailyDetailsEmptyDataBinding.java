/*
 * Binds the daily-details empty-data layout, whose root is a plain View with no required children.
 * bind only rejects null and wraps the root. inflate builds the view from its layout resource and
 * optionally attaches it to parent.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.LayoutIds;

public final class LayoutDailyDetailsEmptyDataBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public LayoutDailyDetailsEmptyDataBinding(@NonNull View rootView, @NonNull View root) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDailyDetailsEmptyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the placeholder itself, which
        // bind then wraps.
        View root = inflater.inflate(LayoutIds.layout_daily_details_empty_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailyDetailsEmptyDataBinding bind(@NonNull View rootView) {
        // Null fails here with the message "rootView". The root stays typed as View, so no cast
        // can fail and any non-null view is accepted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutDailyDetailsEmptyDataBinding(rootView, rootView);
    }
}
