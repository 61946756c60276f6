/*
 * Binds the pickup task tab list, rooted in a LinearLayout, to a holder that keeps the list, its
 * swipe-refresh wrapper and two filter ViewStubs. inflate builds
 * PickupLayoutRes.fragment_pickup_task_tab_list and passes it to bind. bind finds five children in
 * a fixed order, with a FrameLayout that is required but not stored. The first absent child makes
 * bind throw a NullPointerException naming that id.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class FragmentPickupTaskTabListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomSwipeRefreshLayout swipeRefreshLayout;

    /**
     * This field holds the ViewStub object itself. Once the stub is inflated, Android replaces it
     * in the hierarchy, so the field then points to a view that is no longer attached, not to the
     * inflated content.
     */
    @NonNull
    public final ViewStub viewStubButtonFilter;

    @NonNull
    public final ViewStub viewStubDropdownFilter;

    /**
     * fragment must be found for bind to succeed, but only the root, the list, the refresh layout
     * and the two stubs are assigned.
     */
    public FragmentPickupTaskTabListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment,
            @NonNull RecyclerView recyclerView, @NonNull CustomSwipeRefreshLayout swipeRefreshLayout,
            @NonNull ViewStub viewStubButtonFilter, @NonNull ViewStub viewStubDropdownFilter) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewStubButtonFilter = viewStubButtonFilter;
        this.viewStubDropdownFilter = viewStubDropdownFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickupTaskTabListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // id is updated before each lookup, so a break leaves it on the first missing child. For
        // example, if view_stub_dropdown_filter is absent, the four earlier views were found and
        // the message names it.
        missingId: {
            id = ViewIdResources.fragment;
            FrameLayout fragment = (FrameLayout) rootView.findViewById(id);
            if (fragment == null) {
                break missingId;
            }

            id = ViewIdResources.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIdResources.swipeRefreshLayout;
            CustomSwipeRefreshLayout swipeRefreshLayout = (CustomSwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The stubs are found here only if they have not yet been inflated. A stub inflated
            // before bind runs has already left the hierarchy, so its lookup returns null.
            id = ViewIdResources.view_stub_button_filter;
            ViewStub viewStubButtonFilter = (ViewStub) rootView.findViewById(id);
            if (viewStubButtonFilter == null) {
                break missingId;
            }

            id = ViewIdResources.view_stub_dropdown_filter;
            ViewStub viewStubDropdownFilter = (ViewStub) rootView.findViewById(id);
            if (viewStubDropdownFilter == null) {
                break missingId;
            }

            return new FragmentPickupTaskTabListBinding((LinearLayout) rootView, fragment, recyclerView,
                    swipeRefreshLayout, viewStubButtonFilter, viewStubDropdownFilter);
        }
        // getResourceName converts the failing id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPickupTaskTabListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root for bind. parent, if
        // given, still provides layout params.
        View root = inflater.inflate(PickupLayoutRes.fragment_pickup_task_tab_list, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
