/*
 * Holds typed references to the views of one inflated account-group list screen whose root is a
 * StickyHeaderLayout. inflate builds the view tree from the layout resource and passes it to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find, throwing with that id's name. When every lookup succeeds, bind builds the binding through
 * the constructor, and callers then reach the views through the public final fields or getRoot.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.widget.StickyHeaderLayout;

/**
 * A view binding class for fragment_delivery_todo_account_group_list.xml
 */
public final class FragmentDeliveryTodoAccountGroupListBinding implements ViewBinding {

    /**
     * Same object as stickyHeaderLayout, because bind passes the one cast root view to both
     * constructor parameters.
     */
    @NonNull
    public final StickyHeaderLayout root;

    @NonNull
    public final RelativeLayout groupStickyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StickyHeaderLayout stickyHeaderLayout;

    @NonNull
    public final CustomSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Expects views already resolved from a single tree by bind; it performs no lookups or null
     * checks of its own.
     */
    public FragmentDeliveryTodoAccountGroupListBinding(@NonNull StickyHeaderLayout root,
                                                       @NonNull RelativeLayout groupStickyLayout,
                                                       @NonNull ImageView ivStickyGroupEdit,
                                                       @NonNull RecyclerView recyclerView,
                                                       @NonNull StickyHeaderLayout stickyHeaderLayout,
                                                       @NonNull CustomSwipeRefreshLayout swipeRefreshLayout,
                                                       @NonNull TextView tvStickyGroupTitle) {
        this.root = root;
        this.groupStickyLayout = groupStickyLayout;
        this.recyclerView = recyclerView;
        this.stickyHeaderLayout = stickyHeaderLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Satisfies ViewBinding by returning the root field, which is the same instance as
     * stickyHeaderLayout.
     */
    @Override
    @NonNull
    public StickyHeaderLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDeliveryTodoAccountGroupListBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can use it for the root's layout params, but false
        // stops it attaching; attachToParent true then adds the view by hand, which needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_delivery_todo_account_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Routing through bind makes a layout that lacks a required id fail at inflation rather
        // than at first use of a field.
        return bind(root);
    }

    @NonNull
    public static FragmentDeliveryTodoAccountGroupListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing, which the message below reads.
        int id;
        // Every break leaves this labeled block and skips its return, so control falls through to
        // the throw; the block can only be left normally by returning the binding.
        missingId:
        {
            id = ViewIds.group_sticky_layout;
            RelativeLayout groupStickyLayout = rootView.findViewById(id);
            if (groupStickyLayout == null) {
                break missingId;
            }

            id = ViewIds.iv_sticky_group_edit;
            ImageView ivStickyGroupEdit = rootView.findViewById(id);
            if (ivStickyGroupEdit == null) {
                break missingId;
            }

            id = ViewIds.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root itself is not looked up but cast, which throws ClassCastException if the
            // layout's root is not a StickyHeaderLayout.
            StickyHeaderLayout stickyHeaderLayout = (StickyHeaderLayout) rootView;

            id = ViewIds.swipe_refresh_layout;
            CustomSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_sticky_group_title;
            TextView tvStickyGroupTitle = rootView.findViewById(id);
            if (tvStickyGroupTitle == null) {
                break missingId;
            }

            return new FragmentDeliveryTodoAccountGroupListBinding((StickyHeaderLayout) rootView, groupStickyLayout,
                    ivStickyGroupEdit, recyclerView, stickyHeaderLayout, swipeRefreshLayout, tvStickyGroupTitle);
        }
        // getResourceName turns the numeric id back into its resource entry name, so the message
        // says which view the layout lacks instead of printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
