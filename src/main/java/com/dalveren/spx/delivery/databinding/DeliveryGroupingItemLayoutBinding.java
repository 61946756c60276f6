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

/**
 * Binding for the grouping item layout. bind requires four images and two texts under a
 * ConstraintLayout root.
 */
public final class DeliveryGroupingItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public DeliveryGroupingItemLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static DeliveryGroupingItemLayoutBinding bind(@NonNull View view) {
        // The root is cast before any lookup. A root of another type throws ClassCastException
        // before any missing child can be reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the id being looked up so that the exception names the first missing view in
        // this order.
        int i = ViewIds.iv_enter_group;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = ViewIds.iv_expand_more;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                i = ViewIds.iv_group_icon;
                ImageView imageView3 = (ImageView) view.findViewById(i);
                if (imageView3 != null) {
                    i = ViewIds.iv_recommend_group;
                    ImageView imageView4 = (ImageView) view.findViewById(i);
                    if (imageView4 != null) {
                        i = ViewIds.tv_group_name;
                        TextView textView = (TextView) view.findViewById(i);
                        if (textView != null) {
                            i = ViewIds.tv_group_order_quantity;
                            TextView textView2 = (TextView) view.findViewById(i);
                            if (textView2 != null) {
                                // The root fills both ConstraintLayout parameters. The children
                                // follow the lookup order.
                                return new DeliveryGroupingItemLayoutBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, imageView4, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DeliveryGroupingItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.delivery_grouping_item_layout, viewGroup, false);
        // z true requires a non-null viewGroup. The view is attached before bind, so it remains
        // attached if bind throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
