/*
 * Binds the handover list screen, whose root is a CoordinatorLayout, to a holder that keeps only
 * that root. inflate builds PickupLayoutRes.fragment_handover_list and hands the tree to bind.
 * bind checks sixteen children by id in a fixed order and treats the root itself as the
 * seventeenth. It also binds one included layout through ButtonContainerSpreadBinding. The first
 * child that is absent aborts the whole bind with a NullPointerException naming its id, and no
 * instance is created.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.databinding.ButtonContainerSpreadBinding;
import com.dalveren.spx.base.widget.NoScrollShopGridView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Holds the root CoordinatorLayout; the constructor's other arguments are required by bind but are
 * not stored here.
 */
public final class FragmentHandoverListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Seventeen child arguments follow the root, including the root again as coordinatorLayout and
     * the nested binding for the included tip layout. Only rootView is assigned.
     */
    public FragmentHandoverListBinding(@NonNull CoordinatorLayout rootView, @NonNull Barrier barrierBottom,
            @NonNull PdaTextView btnHandover, @NonNull PdaTextView btnPositive, @NonNull ConstraintLayout clBtn,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ButtonContainerSpreadBinding layoutNavigateTip,
            @NonNull LinearLayout llHandover, @NonNull LinearLayout llPickupHint, @NonNull RecyclerView recyclerView,
            @NonNull NoScrollShopGridView shopGridView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvHandoverOrder, @NonNull TextView tvOfflineModeTips,
            @NonNull TextView tvOfflineQuickPickupHint, @NonNull TextView tvOnlineWithOfflineDataTips,
            @NonNull TextView tvSelectedDate, @NonNull TextView tvTotalOrder) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHandoverListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // id is set before every lookup, so breaking out of this block leaves it on the first
        // missing view. If btn_positive were absent, barrier_bottom and btn_handover would already
        // have been found and the message would name btn_positive. A wrong view type shows up as a
        // ClassCastException from the cast, not through this path.
        missingId: {
            id = ViewIdResources.barrier_bottom;
            Barrier barrierBottom = (Barrier) rootView.findViewById(id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = ViewIdResources.btn_handover;
            PdaTextView btnHandover = (PdaTextView) rootView.findViewById(id);
            if (btnHandover == null) {
                break missingId;
            }

            id = ViewIdResources.btn_positive;
            PdaTextView btnPositive = (PdaTextView) rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = ViewIdResources.cl_btn;
            ConstraintLayout clBtn = (ConstraintLayout) rootView.findViewById(id);
            if (clBtn == null) {
                break missingId;
            }

            // The coordinatorLayout argument is the root view itself, so there is no lookup and id
            // is not changed. If the root is not a CoordinatorLayout, this cast throws
            // ClassCastException before any later view is checked.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            // This id marks an included layout, found as a plain View so that its own binding
            // class can wrap it.
            id = ViewIdResources.layout_navigate_tip;
            View layoutNavigateTip = rootView.findViewById(id);
            if (layoutNavigateTip == null) {
                break missingId;
            }
            // The include is bound by ButtonContainerSpreadBinding.bind, so anything that call
            // throws passes straight out of this method instead of through missingId.
            ButtonContainerSpreadBinding binding_layoutNavigateTip = ButtonContainerSpreadBinding
                    .bind(layoutNavigateTip);

            id = ViewIdResources.llHandover;
            LinearLayout llHandover = (LinearLayout) rootView.findViewById(id);
            if (llHandover == null) {
                break missingId;
            }

            id = ViewIdResources.ll_pickup_hint;
            LinearLayout llPickupHint = (LinearLayout) rootView.findViewById(id);
            if (llPickupHint == null) {
                break missingId;
            }

            // findViewById searches only below this root, so ids such as recycler_view resolve to
            // this layout's view even though other layouts use the same id.
            id = ViewIdResources.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIdResources.shop_grid_view;
            NoScrollShopGridView shopGridView = (NoScrollShopGridView) rootView.findViewById(id);
            if (shopGridView == null) {
                break missingId;
            }

            id = ViewIdResources.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = ViewIdResources.tvHandoverOrder;
            TextView tvHandoverOrder = (TextView) rootView.findViewById(id);
            if (tvHandoverOrder == null) {
                break missingId;
            }

            id = ViewIdResources.tv_offline_mode_tips;
            TextView tvOfflineModeTips = (TextView) rootView.findViewById(id);
            if (tvOfflineModeTips == null) {
                break missingId;
            }

            id = ViewIdResources.tv_offline_quick_pickup_hint;
            TextView tvOfflineQuickPickupHint = (TextView) rootView.findViewById(id);
            if (tvOfflineQuickPickupHint == null) {
                break missingId;
            }

            id = ViewIdResources.tv_online_with_offline_data_tips;
            TextView tvOnlineWithOfflineDataTips = (TextView) rootView.findViewById(id);
            if (tvOnlineWithOfflineDataTips == null) {
                break missingId;
            }

            id = ViewIdResources.tv_selected_date;
            TextView tvSelectedDate = (TextView) rootView.findViewById(id);
            if (tvSelectedDate == null) {
                break missingId;
            }

            id = ViewIdResources.tvTotalOrder;
            TextView tvTotalOrder = (TextView) rootView.findViewById(id);
            if (tvTotalOrder == null) {
                break missingId;
            }

            // The root is cast again here. This cannot fail once the earlier cast has passed.
            return new FragmentHandoverListBinding((CoordinatorLayout) rootView, barrierBottom, btnHandover,
                    btnPositive, clBtn, coordinatorLayout, binding_layoutNavigateTip, llHandover, llPickupHint,
                    recyclerView, shopGridView, swipeRefreshLayout, tvHandoverOrder, tvOfflineModeTips,
                    tvOfflineQuickPickupHint, tvOnlineWithOfflineDataTips, tvSelectedDate, tvTotalOrder);
        }
        // The message carries the readable resource name that getResourceName derives from the
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentHandoverListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it. The call returns the layout root, which bind needs.
        View root = inflater.inflate(PickupLayoutRes.fragment_handover_list, parent, false);
        // parent must be non-null on this branch even though it is marked @Nullable; addView on
        // null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
