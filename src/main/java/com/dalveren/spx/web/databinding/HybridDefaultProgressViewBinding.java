/*
 * Binds the default progress view of the hybrid screen: a ConstraintLayout root containing one
 * ProgressBar. inflate creates the layout unattached, adds it to the parent only when asked, and
 * passes the root to bind. bind requires the progress bar to be present and otherwise throws a
 * NullPointerException naming its id.
 */
package com.dalveren.spx.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.web.LayoutIds;
import com.dalveren.spx.web.ViewIds;

/**
 * A view binding for {@link LayoutIds#hybrid_default_progress_view}.
 */
public final class HybridDefaultProgressViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The progress bar is checked by bind but not stored; only the root is kept.
     */
    public HybridDefaultProgressViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar hybridProgressBar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HybridDefaultProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached, so bind receives its root; passing true requires a
        // non-null parent for addView.
        View root = inflater.inflate(LayoutIds.hybrid_default_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HybridDefaultProgressViewBinding bind(@NonNull View rootView) {
        int id;
        // A missing progress bar breaks out of this block with id still set, and the message below
        // names that id.
        missingId: {
            id = ViewIds.hybrid_progress_bar;
            ProgressBar hybridProgressBar = rootView.findViewById(id);
            if (hybridProgressBar == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new HybridDefaultProgressViewBinding((ConstraintLayout) rootView, hybridProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
