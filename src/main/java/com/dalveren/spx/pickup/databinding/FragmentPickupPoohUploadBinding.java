/*
 * Binds the upload screen whose root is a ConstraintLayout. bind checks for a nested scroll view
 * and a reason list, and the holder keeps the root and the reason RecyclerView as fields. inflate
 * builds PickupLayoutRes.fragment_pickup_pooh_upload and hands it to bind. If either child is
 * absent, bind throws a NullPointerException naming it.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class FragmentPickupPoohUploadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvReason;

    /**
     * nestedScrollview must exist for bind to succeed, but only rootView and rvReason are stored.
     */
    public FragmentPickupPoohUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView nestedScrollview, @NonNull RecyclerView rvReason) {
        this.rootView = rootView;
        this.rvReason = rvReason;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickupPoohUploadBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The scroll view is looked up under ViewIdResources.nestScrollview. id is set before each
        // lookup, so a break reports whichever of the two views was missing first.
        missingId: {
            id = ViewIdResources.nestScrollview;
            NestedScrollView nestedScrollview = (NestedScrollView) rootView.findViewById(id);
            if (nestedScrollview == null) {
                break missingId;
            }

            id = ViewIdResources.rvReason;
            RecyclerView rvReason = (RecyclerView) rootView.findViewById(id);
            if (rvReason == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both children are found. A root of
            // another type throws ClassCastException here.
            return new FragmentPickupPoohUploadBinding((ConstraintLayout) rootView, nestedScrollview, rvReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPickupPoohUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root for bind, and any
        // attaching is done by addView below.
        View root = inflater.inflate(PickupLayoutRes.fragment_pickup_pooh_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
