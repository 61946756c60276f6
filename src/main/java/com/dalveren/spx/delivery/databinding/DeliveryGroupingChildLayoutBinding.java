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

/**
 * Binding for the grouping child layout. getRoot is the only view this class exposes, yet bind
 * still requires all 25 listed child views to exist.
 */
public final class DeliveryGroupingChildLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Parameter positions must match the call in bind. The root appears twice: first, and again as
     * the fourteenth argument, between ll_cod_changed and order_info_layout.
     */
    public DeliveryGroupingChildLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull View view, @NonNull View view2, @NonNull FlowLabelLayout flowLabelLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static DeliveryGroupingChildLayoutBinding bind(@NonNull View view) {
        // Lookups run in this fixed order and stop at the first null. i is assigned before each
        // lookup, so the exception names that view's id.
        int i = ViewIds.delivery_status_layout;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
        if (linearLayout != null) {
            i = ViewIds.divider_line;
            View findViewById = view.findViewById(i);
            if (findViewById != null) {
                i = ViewIds.first_divider_line;
                View findViewById2 = view.findViewById(i);
                if (findViewById2 != null) {
                    i = ViewIds.flow_label_layout;
                    FlowLabelLayout flowLabelLayout = (FlowLabelLayout) view.findViewById(i);
                    if (flowLabelLayout != null) {
                        i = ViewIds.img_copy;
                        ImageView imageView = (ImageView) view.findViewById(i);
                        if (imageView != null) {
                            i = ViewIds.img_delivery_status;
                            ImageView imageView2 = (ImageView) view.findViewById(i);
                            if (imageView2 != null) {
                                i = ViewIds.iv_message;
                                ImageView imageView3 = (ImageView) view.findViewById(i);
                                if (imageView3 != null) {
                                    i = ViewIds.iv_message_ok;
                                    ImageView imageView4 = (ImageView) view.findViewById(i);
                                    if (imageView4 != null) {
                                        i = ViewIds.iv_phone;
                                        ImageView imageView5 = (ImageView) view.findViewById(i);
                                        if (imageView5 != null) {
                                            i = ViewIds.iv_phone_ok;
                                            ImageView imageView6 = (ImageView) view.findViewById(i);
                                            if (imageView6 != null) {
                                                i = ViewIds.layout_receive_info;
                                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                                                if (linearLayout2 != null) {
                                                    i = ViewIds.ll_cod_changed;
                                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                                                    if (linearLayout3 != null) {
                                                        // The root is cast only after the first twelve
                                                        // lookups have succeeded, delivery_status_layout
                                                        // through ll_cod_changed. A root that is not a
                                                        // LinearLayout throws ClassCastException here. An
                                                        // earlier missing child is reported as a missing
                                                        // view instead.
                                                        LinearLayout linearLayout4 = (LinearLayout) view;
                                                        i = ViewIds.order_info_layout;
                                                        LinearLayout linearLayout5 = (LinearLayout) view.findViewById(i);
                                                        if (linearLayout5 != null) {
                                                            i = ViewIds.recommend_at_layout;
                                                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                                                            if (relativeLayout != null) {
                                                                i = ViewIds.tv_at_id;
                                                                TextView textView = (TextView) view.findViewById(i);
                                                                if (textView != null) {
                                                                    i = ViewIds.tv_buyer_address;
                                                                    TextView textView2 = (TextView) view.findViewById(i);
                                                                    if (textView2 != null) {
                                                                        i = ViewIds.tv_buyer_name;
                                                                        TextView textView3 = (TextView) view.findViewById(i);
                                                                        if (textView3 != null) {
                                                                            i = ViewIds.tv_cod_changed;
                                                                            TextView textView4 = (TextView) view.findViewById(i);
                                                                            if (textView4 != null) {
                                                                                i = ViewIds.tv_delivery_time;
                                                                                TextView textView5 = (TextView) view.findViewById(i);
                                                                                if (textView5 != null) {
                                                                                    i = ViewIds.tv_num;
                                                                                    TextView textView6 = (TextView) view.findViewById(i);
                                                                                    if (textView6 != null) {
                                                                                        i = ViewIds.tv_order_id;
                                                                                        TextView textView7 = (TextView) view.findViewById(i);
                                                                                        if (textView7 != null) {
                                                                                            i = ViewIds.tv_receive_title;
                                                                                            TextView textView8 = (TextView) view.findViewById(i);
                                                                                            if (textView8 != null) {
                                                                                                i = ViewIds.tv_receiver_remark;
                                                                                                TextView textView9 = (TextView) view.findViewById(i);
                                                                                                if (textView9 != null) {
                                                                                                    i = ViewIds.tv_reject_reason;
                                                                                                    TextView textView10 = (TextView) view.findViewById(i);
                                                                                                    if (textView10 != null) {
                                                                                                        i = ViewIds.tv_reject_time;
                                                                                                        TextView textView11 = (TextView) view.findViewById(i);
                                                                                                        if (textView11 != null) {
                                                                                                            // Apart from the repeated root, the arguments follow
                                                                                                            // the lookup order above. Adding or removing a view
                                                                                                            // means changing the lookup chain, this call and the
                                                                                                            // constructor signature together.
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
        // This line is reached only when a lookup returned null, with i holding that view's id.
        // getResourceName throws Resources.NotFoundException if the id has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DeliveryGroupingChildLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so viewGroup only supplies layout params here. Attachment happens
        // below, and only when z is true.
        View inflate = layoutInflater.inflate(LayoutIds.delivery_grouping_child_layout, viewGroup, false);
        // z true requires a non-null viewGroup. The view is added before bind, so a failing bind
        // leaves it attached.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
