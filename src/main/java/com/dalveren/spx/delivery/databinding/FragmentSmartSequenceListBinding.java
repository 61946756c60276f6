/*
 * Binds the smart-sequence list layout, whose root is a StickyHeaderLayout holding a RecyclerView
 * and a CustomSwipeRefreshLayout, to typed fields. inflate builds the view tree from
 * LayoutIds.fragment_smart_sequence_list and passes it to bind. bind looks up each child by ID and
 * either constructs the binding or throws an exception naming the first ID it could not find. The
 * root view fills both root and stickyHeader, so those two fields refer to the same object.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.widget.StickyHeaderLayout;

public final class FragmentSmartSequenceListBinding implements ViewBinding {
    @NonNull
    public final StickyHeaderLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StickyHeaderLayout stickyHeader;

    @NonNull
    public final CustomSwipeRefreshLayout swipeRefreshLayout;

    public FragmentSmartSequenceListBinding(@NonNull StickyHeaderLayout root,
            @NonNull RecyclerView recyclerView, @NonNull StickyHeaderLayout stickyHeader,
            @NonNull CustomSwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.stickyHeader = stickyHeader;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public StickyHeaderLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSmartSequenceListBinding bind(@NonNull View rootView) {
        // id always holds the ID most recently looked up, so a failed lookup reports exactly that
        // view. For example, a layout without swipe_refresh_layout passes the recycler check and
        // then fails with that ID.
        int id;
        missingId: {
            id = ViewIds.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The sticky header is the root itself rather than a child, so it needs no lookup or
            // null check. A root of any other type throws ClassCastException here.
            StickyHeaderLayout stickyHeader = (StickyHeaderLayout) rootView;

            id = ViewIds.swipe_refresh_layout;
            CustomSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new FragmentSmartSequenceListBinding((StickyHeaderLayout) rootView, recyclerView,
                    stickyHeader, swipeRefreshLayout);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSmartSequenceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false lets the parent supply layout
        // params while leaving attachment to the next step. Passing attachToParent with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.fragment_smart_sequence_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
