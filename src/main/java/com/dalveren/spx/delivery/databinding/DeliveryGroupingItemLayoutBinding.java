/*
 * Wraps a ConstraintLayout-rooted layout after confirming that six required child views are
 * present. inflate creates the tree unattached, adds it to parent when asked, and calls bind. bind
 * checks the ids in a fixed order and throws naming the first missing one. Only the root is kept.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryGroupingItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind passes the root as both the first and the second argument; only the first is stored.
     */
    public DeliveryGroupingItemLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static DeliveryGroupingItemLayoutBinding bind(@NonNull View view) {
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every id is present.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id tracks the id being looked up so that the exception names the first missing view in
        // this order.
        int id = ViewIds.iv_enter_group;
        // Each result is cast to its view type; a view with the right id but a different type
        // throws ClassCastException rather than reaching the null check.
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = ViewIds.iv_expand_more;
            ImageView imageView2 = (ImageView) view.findViewById(id);
            if (imageView2 != null) {
                id = ViewIds.iv_group_icon;
                ImageView imageView3 = (ImageView) view.findViewById(id);
                if (imageView3 != null) {
                    id = ViewIds.iv_recommend_group;
                    ImageView imageView4 = (ImageView) view.findViewById(id);
                    if (imageView4 != null) {
                        id = ViewIds.tv_group_name;
                        TextView textView = (TextView) view.findViewById(id);
                        if (textView != null) {
                            // Example: if only tv_group_order_quantity is missing, the first five
                            // lookups succeed and id holds tv_group_order_quantity at the throw.
                            id = ViewIds.tv_group_order_quantity;
                            TextView textView2 = (TextView) view.findViewById(id);
                            if (textView2 != null) {
                                return new DeliveryGroupingItemLayoutBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, imageView4, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException when id has no resource entry, and
        // that exception then replaces this one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DeliveryGroupingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.delivery_grouping_item_layout, parent, false);
        // attachToParent true requires a non-null parent. The view is attached before bind, so it remains
        // attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // root is the layout's own top view, since attachToRoot was false.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
