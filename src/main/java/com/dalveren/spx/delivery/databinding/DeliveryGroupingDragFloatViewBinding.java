/*
 * Wraps a LinearLayout-rooted layout after checking that it holds a tv_float_address TextView;
 * inflate creates the tree, optionally attaches it, and then calls bind.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryGroupingDragFloatViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public DeliveryGroupingDragFloatViewBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static DeliveryGroupingDragFloatViewBinding bind(@NonNull View view) {
        // The root is cast before the lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when tv_float_address exists.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = ViewIds.tv_float_address;
        TextView textView = (TextView) view.findViewById(id);
        if (textView == null) {
            // Thrown when tv_float_address is absent; if the id has no resource entry,
            // getResourceName throws Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root fills both LinearLayout parameters; only the first is stored.
        return new DeliveryGroupingDragFloatViewBinding(linearLayout, linearLayout, textView);
    }

    @NonNull
    public static DeliveryGroupingDragFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.delivery_grouping_drag_float_view, parent, false);
        // attachToParent true requires a non-null parent. The view is attached before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // root is the layout's own top view, since attachToRoot was false.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
