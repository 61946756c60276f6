/*
 * Binds the default error view of the hybrid screen: a ConstraintLayout root containing an icon, a
 * reload PdaTextView and a tips TextView. inflate creates the layout unattached, adds it to the
 * parent on request, and passes the root to bind. bind checks the three children in the order
 * icon, reload, tips, and the first one missing causes a NullPointerException naming its id. The
 * constructor receives all three children but stores only the root.
 */
package com.dalveren.spx.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.web.LayoutIds;
import com.dalveren.spx.web.ViewIds;

/**
 * A view binding for {@link LayoutIds#hybrid_default_error_view}.
 */
public final class HybridDefaultErrorViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only rootView is assigned; the icon, reload and tips arguments are not kept in fields.
     */
    public HybridDefaultErrorViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView hybridErrorViewIcon,
            @NonNull PdaTextView hybridErrorViewReload,
            @NonNull TextView hybridErrorViewTips) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HybridDefaultErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout root itself; attaching afterwards requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.hybrid_default_error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HybridDefaultErrorViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, so if both the icon and the tips are absent, the message names the
        // icon id, because the first break leaves id set to it.
        missingId: {
            id = ViewIds.hybrid_error_view_icon;
            ImageView hybridErrorViewIcon = rootView.findViewById(id);
            if (hybridErrorViewIcon == null) {
                break missingId;
            }
            id = ViewIds.hybrid_error_view_reload;
            PdaTextView hybridErrorViewReload = rootView.findViewById(id);
            if (hybridErrorViewReload == null) {
                break missingId;
            }
            id = ViewIds.hybrid_error_view_tips;
            TextView hybridErrorViewTips = rootView.findViewById(id);
            if (hybridErrorViewTips == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException.
            return new HybridDefaultErrorViewBinding((ConstraintLayout) rootView, hybridErrorViewIcon,
                    hybridErrorViewReload, hybridErrorViewTips);
        }
        // The missing id is resolved to its resource name so the exception text says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
