/*
 * Checks that a LinearLayout-rooted layout contains twenty-five required child views and wraps its
 * root. inflate creates the tree unattached, adds it to parent when asked, and passes the root to
 * bind. bind looks each id up in a fixed order, stops at the first one missing and throws with
 * that id's resource name; when all are found it builds the binding. The binding keeps only the
 * root, so getRoot is the one view it exposes.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryGroupingChildLayoutBinding implements ViewBinding {
    /**
     * Set from the root cast in bind, the same object bind also passes as the constructor's
     * fourteenth argument.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Takes the root first, then the looked-up views and the root again, in the order bind passes
     * them.
     */
    public DeliveryGroupingChildLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull View view, @NonNull View view2, @NonNull FlowLabelLayout flowLabelLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11) {
        // Only the first argument is stored; the other twenty-six are the views bind confirmed
        // present.
        this.rootView = linearLayout;
    }

    /**
     * findViewById checks view itself and then its descendants depth-first and returns the first
     * match, so if two views share an id, the earlier one in the tree is the one checked.
     */
    @NonNull
    public static DeliveryGroupingChildLayoutBinding bind(@NonNull View view) {
        // Lookups run in this fixed order and stop at the first null. id is assigned before each
        // lookup, so the exception names that view's id.
        int id = ViewIds.delivery_status_layout;
        // Example: if iv_phone is absent, the eight lookups before it succeed, id holds iv_phone
        // at the throw, and the sixteen lookups after it never run.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
        if (linearLayout != null) {
            id = ViewIds.divider_line;
            // divider_line and first_divider_line are taken as plain View with no cast, so any
            // view type with these ids passes.
            View findViewById = view.findViewById(id);
            if (findViewById != null) {
                id = ViewIds.first_divider_line;
                View findViewById2 = view.findViewById(id);
                if (findViewById2 != null) {
                    id = ViewIds.flow_label_layout;
                    // A view with this id that is not a FlowLabelLayout makes the cast throw
                    // ClassCastException instead of reaching the null check; the typed lookups
                    // after it behave the same way.
                    FlowLabelLayout flowLabelLayout = (FlowLabelLayout) view.findViewById(id);
                    if (flowLabelLayout != null) {
                        id = ViewIds.img_copy;
                        ImageView imageView = (ImageView) view.findViewById(id);
                        if (imageView != null) {
                            id = ViewIds.img_delivery_status;
                            ImageView imageView2 = (ImageView) view.findViewById(id);
                            if (imageView2 != null) {
                                id = ViewIds.iv_message;
                                ImageView imageView3 = (ImageView) view.findViewById(id);
                                if (imageView3 != null) {
                                    id = ViewIds.iv_message_ok;
                                    ImageView imageView4 = (ImageView) view.findViewById(id);
                                    if (imageView4 != null) {
                                        id = ViewIds.iv_phone;
                                        ImageView imageView5 = (ImageView) view.findViewById(id);
                                        if (imageView5 != null) {
                                            id = ViewIds.iv_phone_ok;
                                            ImageView imageView6 = (ImageView) view.findViewById(id);
                                            if (imageView6 != null) {
                                                id = ViewIds.layout_receive_info;
                                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                                                if (linearLayout2 != null) {
                                                    id = ViewIds.ll_cod_changed;
                                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(id);
                                                    if (linearLayout3 != null) {
                                                        // The root is cast only after the first twelve
                                                        // lookups succeed. A root that is not a LinearLayout
                                                        // throws ClassCastException here, but if an earlier
                                                        // id is missing, the NullPointerException at the end
                                                        // is thrown first and this cast never runs.
                                                        LinearLayout linearLayout4 = (LinearLayout) view;
                                                        id = ViewIds.order_info_layout;
                                                        LinearLayout linearLayout5 = (LinearLayout) view.findViewById(id);
                                                        if (linearLayout5 != null) {
                                                            id = ViewIds.recommend_at_layout;
                                                            // recommend_at_layout is cast to RelativeLayout,
                                                            // while delivery_status_layout, layout_receive_info,
                                                            // ll_cod_changed and order_info_layout are cast to
                                                            // LinearLayout; a change to any of these types in
                                                            // the layout must be matched by its cast here.
                                                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id);
                                                            if (relativeLayout != null) {
                                                                id = ViewIds.tv_at_id;
                                                                // The eleven TextView lookups that follow run only
                                                                // if every earlier view was found; the last one,
                                                                // tv_reject_time, gates the constructor call.
                                                                TextView textView = (TextView) view.findViewById(id);
                                                                if (textView != null) {
                                                                    id = ViewIds.tv_buyer_address;
                                                                    TextView textView2 = (TextView) view.findViewById(id);
                                                                    if (textView2 != null) {
                                                                        id = ViewIds.tv_buyer_name;
                                                                        TextView textView3 = (TextView) view.findViewById(id);
                                                                        if (textView3 != null) {
                                                                            id = ViewIds.tv_cod_changed;
                                                                            TextView textView4 = (TextView) view.findViewById(id);
                                                                            if (textView4 != null) {
                                                                                id = ViewIds.tv_delivery_time;
                                                                                TextView textView5 = (TextView) view.findViewById(id);
                                                                                if (textView5 != null) {
                                                                                    id = ViewIds.tv_num;
                                                                                    TextView textView6 = (TextView) view.findViewById(id);
                                                                                    if (textView6 != null) {
                                                                                        id = ViewIds.tv_order_id;
                                                                                        TextView textView7 = (TextView) view.findViewById(id);
                                                                                        if (textView7 != null) {
                                                                                            id = ViewIds.tv_receive_title;
                                                                                            TextView textView8 = (TextView) view.findViewById(id);
                                                                                            if (textView8 != null) {
                                                                                                id = ViewIds.tv_receiver_remark;
                                                                                                TextView textView9 = (TextView) view.findViewById(id);
                                                                                                if (textView9 != null) {
                                                                                                    id = ViewIds.tv_reject_reason;
                                                                                                    TextView textView10 = (TextView) view.findViewById(id);
                                                                                                    if (textView10 != null) {
                                                                                                        id = ViewIds.tv_reject_time;
                                                                                                        TextView textView11 = (TextView) view.findViewById(id);
                                                                                                        if (textView11 != null) {
                                                                                                            // linearLayout4 is the root and fills both the first
                                                                                                            // and the fourteenth parameter; the arguments must
                                                                                                            // match the constructor's parameter order, so
                                                                                                            // reordering the lookups means reordering this call
                                                                                                            // too.
                                                                                                            return new DeliveryGroupingChildLayoutBinding(linearLayout4, linearLayout, findViewById, findViewById2, flowLabelLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, linearLayout2, linearLayout3, linearLayout4, linearLayout5, relativeLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, with id holding that view's id.
        // getResourceName throws Resources.NotFoundException if the id has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Each call inflates a new view tree, so bindings from separate calls never share views.
     */
    @NonNull
    public static DeliveryGroupingChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params here. Attachment happens
        // below, and only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.delivery_grouping_child_layout, parent, false);
        // attachToParent true requires a non-null parent. The view is added before bind, so a failing bind
        // leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // root is the layout's own top view because attachToRoot was false; with true, inflate
        // would return parent and bind would search from the wrong view.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view bind received, so its children can still be reached with
        // findViewById even though no field holds them.
        return this.rootView;
    }
}
