/*
 * Binds a map marker layout that is a single CustomCheckedTextView with no children. inflate
 * creates it from LayoutIds.item_display_map_marker, and bind simply casts the root.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.text.CustomCheckedTextView;
import com.dalveren.spx.delivery.LayoutIds;

public final class ItemDisplayMapMarkerBinding implements ViewBinding {
    @NonNull
    public final CustomCheckedTextView root;

    public ItemDisplayMapMarkerBinding(@NonNull CustomCheckedTextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public CustomCheckedTextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemDisplayMapMarkerBinding bind(@NonNull View rootView) {
        // With no children to look up, there are only two checks. This explicit null test raises
        // NullPointerException naming rootView. The cast below throws ClassCastException if the
        // root is any other view type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDisplayMapMarkerBinding((CustomCheckedTextView) rootView);
    }

    @NonNull
    public static ItemDisplayMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_display_map_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
