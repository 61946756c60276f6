/*
 * Binds a horizontally scrolling filter bar: a HorizontalScrollView root and sixteen required
 * child views, among them five checkboxes, five background views and five ConstraintLayout
 * containers. inflate builds the tree and passes it to bind, which looks up every child in a fixed
 * order and throws with the name of the first id it cannot find. When all are present, bind hands
 * them to the constructor, which stores each in a public final field. The root appears twice, as
 * rootView and root, both the same object.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

/**
 * A view binding class for fragment_delivery_todo_filter_new.xml
 */
public final class FragmentDeliveryTodoFilterNewBinding implements ViewBinding {

    /**
     * Returned by getRoot; holds the same instance as root.
     */
    @NonNull
    public final HorizontalScrollView rootView;

    /**
     * Typed as plain View, so only View methods are available without a cast; the same holds for
     * the other bg fields and commonBgAccount.
     */
    @NonNull
    public final View bgExpedite;

    @NonNull
    public final View bgGrouping;

    @NonNull
    public final View bgRegion;

    @NonNull
    public final View bgSortType;

    /**
     * bind's generic findViewById takes the CheckBox type from the assignment, so a different
     * widget at cb_expedite makes bind throw ClassCastException instead of returning.
     */
    @NonNull
    public final CheckBox cbExpedite;

    @NonNull
    public final CheckBox cbGrouping;

    @NonNull
    public final CheckBox cbRegion;

    @NonNull
    public final CheckBox cbSortType;

    /**
     * Unlike the other region views this container is found by the cl_region id; every field's id
     * is the snake-case form of its name except where a common_ prefix is part of both.
     */
    @NonNull
    public final ConstraintLayout clRegion;

    @NonNull
    public final View commonBgAccount;

    /**
     * Resolved from common_cb_account; like the other two common fields it is required, so a
     * layout without it cannot be bound.
     */
    @NonNull
    public final CheckBox commonCbAccount;

    @NonNull
    public final ConstraintLayout commonClAccount;

    @NonNull
    public final ConstraintLayout containerSort;

    @NonNull
    public final ConstraintLayout layoutExpedite;

    @NonNull
    public final ConstraintLayout layoutGrouping;

    /**
     * Required like the rest; a layout missing ll_filter makes bind throw before any binding
     * exists.
     */
    @NonNull
    public final LinearLayout llFilter;

    /**
     * Same object as rootView, since bind casts its argument once and passes that result to both
     * parameters.
     */
    @NonNull
    public final HorizontalScrollView root;

    /**
     * Stores each argument unchanged with no null checks; the NonNull annotations only record the
     * contract that bind fulfils by throwing first.
     */
    public FragmentDeliveryTodoFilterNewBinding(@NonNull HorizontalScrollView rootView,
                                                @NonNull View bgExpedite,
                                                @NonNull View bgGrouping,
                                                @NonNull View bgRegion,
                                                @NonNull View bgSortType,
                                                @NonNull CheckBox cbExpedite,
                                                @NonNull CheckBox cbGrouping,
                                                @NonNull CheckBox cbRegion,
                                                @NonNull CheckBox cbSortType,
                                                @NonNull ConstraintLayout clRegion,
                                                @NonNull View commonBgAccount,
                                                @NonNull CheckBox commonCbAccount,
                                                @NonNull ConstraintLayout commonClAccount,
                                                @NonNull ConstraintLayout containerSort,
                                                @NonNull ConstraintLayout layoutExpedite,
                                                @NonNull ConstraintLayout layoutGrouping,
                                                @NonNull LinearLayout llFilter,
                                                @NonNull HorizontalScrollView root) {
        this.rootView = rootView;
        this.bgExpedite = bgExpedite;
        this.bgGrouping = bgGrouping;
        this.bgRegion = bgRegion;
        this.bgSortType = bgSortType;
        this.cbExpedite = cbExpedite;
        this.cbGrouping = cbGrouping;
        this.cbRegion = cbRegion;
        this.cbSortType = cbSortType;
        this.clRegion = clRegion;
        this.commonBgAccount = commonBgAccount;
        this.commonCbAccount = commonCbAccount;
        this.commonClAccount = commonClAccount;
        this.containerSort = containerSort;
        this.layoutExpedite = layoutExpedite;
        this.layoutGrouping = layoutGrouping;
        this.llFilter = llFilter;
        this.root = root;
    }

    /**
     * Meets the ViewBinding contract with the scroll view root; root would return the identical
     * instance.
     */
    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliveryTodoFilterNewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only provides layout params; attachToParent true then
        // calls addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_delivery_todo_filter_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind validates all sixteen ids, so a missing view is reported here at inflation time.
        return bind(root);
    }

    @NonNull
    public static FragmentDeliveryTodoFilterNewBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so that, after a break, the exception can name the
        // view that was not found.
        int id;
        // Any break skips the return at the end of this labeled block and reaches the throw below;
        // there is no other way out of the block except returning the binding.
        missingId:
        {
            // The order of lookups decides which id is reported when several are missing;
            // bg_expedite is checked first and ll_filter last.
            id = ViewIds.bg_expedite;
            View bgExpedite = rootView.findViewById(id);
            if (bgExpedite == null) {
                break missingId;
            }

            id = ViewIds.bg_grouping;
            View bgGrouping = rootView.findViewById(id);
            if (bgGrouping == null) {
                break missingId;
            }

            id = ViewIds.bg_region;
            View bgRegion = rootView.findViewById(id);
            if (bgRegion == null) {
                break missingId;
            }

            id = ViewIds.bg_sort_type;
            View bgSortType = rootView.findViewById(id);
            if (bgSortType == null) {
                break missingId;
            }

            id = ViewIds.cb_expedite;
            CheckBox cbExpedite = rootView.findViewById(id);
            if (cbExpedite == null) {
                break missingId;
            }

            id = ViewIds.cb_grouping;
            CheckBox cbGrouping = rootView.findViewById(id);
            if (cbGrouping == null) {
                break missingId;
            }

            id = ViewIds.cb_region;
            CheckBox cbRegion = rootView.findViewById(id);
            if (cbRegion == null) {
                break missingId;
            }

            id = ViewIds.cb_sort_type;
            CheckBox cbSortType = rootView.findViewById(id);
            if (cbSortType == null) {
                break missingId;
            }

            id = ViewIds.cl_region;
            ConstraintLayout clRegion = rootView.findViewById(id);
            if (clRegion == null) {
                break missingId;
            }

            // The three common_ ids are looked up back to back, so if more than one is absent the
            // exception names common_bg_account first.
            id = ViewIds.common_bg_account;
            View commonBgAccount = rootView.findViewById(id);
            if (commonBgAccount == null) {
                break missingId;
            }

            id = ViewIds.common_cb_account;
            CheckBox commonCbAccount = rootView.findViewById(id);
            if (commonCbAccount == null) {
                break missingId;
            }

            id = ViewIds.common_cl_account;
            ConstraintLayout commonClAccount = rootView.findViewById(id);
            if (commonClAccount == null) {
                break missingId;
            }

            id = ViewIds.container_sort;
            ConstraintLayout containerSort = rootView.findViewById(id);
            if (containerSort == null) {
                break missingId;
            }

            id = ViewIds.layout_expedite;
            ConstraintLayout layoutExpedite = rootView.findViewById(id);
            if (layoutExpedite == null) {
                break missingId;
            }

            id = ViewIds.layout_grouping;
            ConstraintLayout layoutGrouping = rootView.findViewById(id);
            if (layoutGrouping == null) {
                break missingId;
            }

            id = ViewIds.ll_filter;
            LinearLayout llFilter = rootView.findViewById(id);
            if (llFilter == null) {
                break missingId;
            }

            // Casting throws ClassCastException if the layout's top element is not a
            // HorizontalScrollView.
            HorizontalScrollView root = (HorizontalScrollView) rootView;

            // The root is cast again for the first argument and also passed as the last, so
            // rootView and root end up holding the same instance.
            return new FragmentDeliveryTodoFilterNewBinding((HorizontalScrollView) rootView, bgExpedite, bgGrouping,
                    bgRegion, bgSortType, cbExpedite, cbGrouping, cbRegion, cbSortType, clRegion, commonBgAccount,
                    commonCbAccount, commonClAccount, containerSort, layoutExpedite, layoutGrouping, llFilter, root);
        }
        // getResourceName maps the remembered numeric id to its resource name so the message
        // identifies which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
