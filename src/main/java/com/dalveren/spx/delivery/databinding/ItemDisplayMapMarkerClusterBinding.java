/*
 * Binds the map marker cluster layout, a ConstraintLayout root holding a badge and an icon, both
 * CheckedTextViews. bind treats the root as the container, finds ct_badge and ct_icon by ID, and
 * throws an exception naming the first one absent. inflate supplies a newly inflated
 * LayoutIds.item_display_map_marker_cluster tree.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ItemDisplayMapMarkerClusterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * bind passes the same view as root and container. Only root is kept; the container and the
     * two checked text views are not stored.
     */
    public ItemDisplayMapMarkerClusterBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull CheckedTextView ctBadge,
            @NonNull CheckedTextView ctIcon) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDisplayMapMarkerClusterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root itself, so it is cast rather than looked up and cannot
            // trigger the missing-ID path. A root that is not a ConstraintLayout fails here with
            // ClassCastException before any ID is recorded.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIds.ct_badge;
            CheckedTextView ctBadge = rootView.findViewById(id);
            if (ctBadge == null) {
                break missingId;
            }

            id = ViewIds.ct_icon;
            CheckedTextView ctIcon = rootView.findViewById(id);
            if (ctIcon == null) {
                break missingId;
            }

            return new ItemDisplayMapMarkerClusterBinding((ConstraintLayout) rootView, container,
                    ctBadge, ctIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDisplayMapMarkerClusterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters here. The view joins the parent through
        // addView when attachToParent is true, and bind runs after that in either case.
        View root = inflater.inflate(LayoutIds.item_display_map_marker_cluster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
