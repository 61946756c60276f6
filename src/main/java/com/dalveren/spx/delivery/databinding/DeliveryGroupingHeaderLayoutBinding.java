/*
 * Wraps a HorizontalScrollView-rooted layout after confirming that eight required child views are
 * present. inflate creates the tree without attaching it, adds it to parent when asked, and passes
 * the root to bind. bind looks up the ids in a fixed order and throws with the resource name of
 * the first missing id. Only the root is kept by the binding.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryGroupingHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView rootView;

    /**
     * bind passes the root as both the first and the third argument; only the first is stored.
     */
    public DeliveryGroupingHeaderLayoutBinding(@NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout linearLayout, @NonNull HorizontalScrollView horizontalScrollView2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = horizontalScrollView;
    }

    @NonNull
    public static DeliveryGroupingHeaderLayoutBinding bind(@NonNull View view) {
        // id is set before each lookup so that the exception names the first view not found in this
        // order.
        int id = ViewIds.divide_group_layout;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
        if (linearLayout != null) {
            // The root is cast only after divide_group_layout is found, so a root of another type
            // that lacks divide_group_layout throws the NullPointerException at the end, not
            // ClassCastException.
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view;
            id = ViewIds.layout_batch_move;
            LinearLayout linearLayout3 = (LinearLayout) view.findViewById(id);
            if (linearLayout3 != null) {
                id = ViewIds.layout_create_group;
                LinearLayout linearLayout4 = (LinearLayout) view.findViewById(id);
                if (linearLayout4 != null) {
                    id = ViewIds.layout_regroup;
                    // Example: if layout_regroup is absent, id is layout_regroup at the throw and
                    // the four lookups after it never run.
                    LinearLayout linearLayout5 = (LinearLayout) view.findViewById(id);
                    if (linearLayout5 != null) {
                        id = ViewIds.tv_batch_move;
                        // A view with this id that is not a TextView makes the cast throw
                        // ClassCastException rather than reach the null check; the same applies to
                        // every typed lookup here.
                        TextView textView = (TextView) view.findViewById(id);
                        if (textView != null) {
                            id = ViewIds.tv_create_group;
                            TextView textView2 = (TextView) view.findViewById(id);
                            if (textView2 != null) {
                                id = ViewIds.tv_regroup;
                                TextView textView3 = (TextView) view.findViewById(id);
                                if (textView3 != null) {
                                    id = ViewIds.view_middle;
                                    // view_middle is taken as a plain View, so any view type with
                                    // this id passes.
                                    View findViewById = view.findViewById(id);
                                    if (findViewById != null) {
                                        return new DeliveryGroupingHeaderLayoutBinding(horizontalScrollView, linearLayout, horizontalScrollView, linearLayout3, linearLayout4, linearLayout5, textView, textView2, textView3, findViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only with id holding the id of the first missing view.
        // getResourceName throws Resources.NotFoundException for an id with no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DeliveryGroupingHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.delivery_grouping_header_layout, parent, false);
        // attachToParent true requires a non-null parent. The view is added before bind, so it stays
        // attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // root is the layout's own top view because attachToRoot was false; with true, inflate
        // would return parent instead.
        return bind(root);
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        // Children stay reachable through this view with findViewById, since the binding keeps no
        // field for them.
        return this.rootView;
    }
}
