/*
 * Binds the order-group item of the daily details list: a ConstraintLayout with content and header
 * containers, a divider, two spacers, a SubRecycleView of orders, an order-list header and three
 * condition sections. bind looks up ten child views in a fixed order and stops at the first
 * missing one. Four of them are handed to nested bindings as soon as they are found, so a nested
 * failure can surface before later IDs are checked. inflate builds the item from its layout
 * resource and calls bind.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.biz.incentive.widget.SubRecycleView;

public final class LayoutDailyDetailsOrderGroupItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public LayoutDailyDetailsOrderGroupItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentContainer,
            @NonNull ConstraintLayout contentHeaderContainer, @NonNull View divider1,
            @NonNull SubRecycleView orderList,
            @NonNull LayoutDailyDetailsOrderListHeaderBinding orderListHeader,
            @NonNull LayoutOrderGroupConditionBinding sellerTierContainer, @NonNull View spacer,
            @NonNull View spacerBottom, @NonNull LayoutOrderGroupConditionBinding wardContainer,
            @NonNull LayoutOrderGroupConditionBinding weightContainer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDailyDetailsOrderGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; the item is added to it afterwards,
        // and only when attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(LayoutIds.layout_daily_details_order_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailyDetailsOrderGroupItemBinding bind(@NonNull View rootView) {
        // Order is content_container, content_header_container, divider1, order_list,
        // order_list_header, seller_tier_container, spacer, spacer_bottom, ward_container,
        // weight_container. For example, with both spacer and weight_container absent, the message
        // names spacer.
        int viewId = HomeViewIds.content_container;
        ConstraintLayout contentContainer = rootView.findViewById(viewId);
        if (contentContainer == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.content_header_container;
        ConstraintLayout contentHeaderContainer = rootView.findViewById(viewId);
        if (contentHeaderContainer == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.divider1;
        View divider1 = rootView.findViewById(viewId);
        if (divider1 == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.order_list;
        // findViewById infers the requested type, so a view under order_list that is not a
        // SubRecycleView fails this assignment with ClassCastException and not the missing-view
        // check.
        SubRecycleView orderList = rootView.findViewById(viewId);
        if (orderList == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.order_list_header;
        View orderListHeader = rootView.findViewById(viewId);
        if (orderListHeader == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        // The header section gets its own binding from the view just found, before the remaining
        // IDs are checked. If this nested bind throws, spacer, spacer_bottom and the later IDs are
        // never looked up.
        LayoutDailyDetailsOrderListHeaderBinding binding_orderListHeader =
                LayoutDailyDetailsOrderListHeaderBinding.bind(orderListHeader);

        viewId = HomeViewIds.seller_tier_container;
        View sellerTierContainer = rootView.findViewById(viewId);
        if (sellerTierContainer == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        // seller_tier_container, ward_container and weight_container all use
        // LayoutOrderGroupConditionBinding. Each is bound to its own container view, giving three
        // separate bindings of one class rooted at three different views.
        LayoutOrderGroupConditionBinding binding_sellerTierContainer =
                LayoutOrderGroupConditionBinding.bind(sellerTierContainer);

        viewId = HomeViewIds.spacer;
        View spacer = rootView.findViewById(viewId);
        if (spacer == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.spacer_bottom;
        View spacerBottom = rootView.findViewById(viewId);
        if (spacerBottom == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.ward_container;
        View wardContainer = rootView.findViewById(viewId);
        if (wardContainer == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        // As with the seller tier section, this nested bind runs before weight_container is
        // checked, so a failure here hides whether weight_container exists.
        LayoutOrderGroupConditionBinding binding_wardContainer =
                LayoutOrderGroupConditionBinding.bind(wardContainer);

        viewId = HomeViewIds.weight_container;
        View weightContainer = rootView.findViewById(viewId);
        if (weightContainer == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        // This is the last nested bind; it runs only after every other child and nested binding
        // has succeeded.
        LayoutOrderGroupConditionBinding binding_weightContainer =
                LayoutOrderGroupConditionBinding.bind(weightContainer);

        // The root is cast last, so a wrong root type shows up only after all ten children and
        // four nested bindings have succeeded.
        return new LayoutDailyDetailsOrderGroupItemBinding((ConstraintLayout) rootView,
                contentContainer, contentHeaderContainer, divider1, orderList,
                binding_orderListHeader, binding_sellerTierContainer, spacer, spacerBottom,
                binding_wardContainer, binding_weightContainer);
    }
}
