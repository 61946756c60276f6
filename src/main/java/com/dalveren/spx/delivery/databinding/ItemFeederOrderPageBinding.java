/*
 * Binds a feeder order page whose whole layout is one RecyclerView. The root and recyclerView
 * fields hold that same view. inflate creates it from LayoutIds.item_feeder_order_page before bind
 * casts it.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;

public final class ItemFeederOrderPageBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemFeederOrderPageBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static ItemFeederOrderPageBinding bind(@NonNull View rootView) {
        // There is no child lookup, so the only failure points are this explicit null check and
        // the RecyclerView cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // recyclerView is the root cast again rather than a child that was found, so both fields
        // always refer to one object.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ItemFeederOrderPageBinding((RecyclerView) rootView, recyclerView);
    }

    @NonNull
    public static ItemFeederOrderPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_feeder_order_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
