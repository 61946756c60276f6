/*
 * Binds the default hybrid title bar: a FrameLayout root containing a RobotoToolBar. inflate
 * creates the layout unattached, adds it to the parent on request, and passes the root to bind.
 * bind requires the toolbar to be present and otherwise throws a NullPointerException naming its
 * id.
 */
package com.dalveren.spx.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.web.LayoutIds;
import com.dalveren.spx.web.ViewIds;
import com.dalveren.spx.web.hybrid.ui.RobotoToolBar;

/**
 * A view binding for {@link LayoutIds#hybrid_default_titlebar}.
 */
public final class HybridDefaultTitlebarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The toolbar argument is checked in bind but not stored; only the FrameLayout root is kept.
     */
    public HybridDefaultTitlebarBinding(@NonNull FrameLayout rootView,
            @NonNull RobotoToolBar toolbar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HybridDefaultTitlebarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the layout's root; attaching with true requires a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.hybrid_default_titlebar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HybridDefaultTitlebarBinding bind(@NonNull View rootView) {
        int id;
        // A missing toolbar breaks out here with id still set, so the exception names it.
        missingId: {
            id = ViewIds.toolbar;
            RobotoToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Unlike the other hybrid bindings, the root here is cast to FrameLayout, so the
            // layout's top view must be one.
            return new HybridDefaultTitlebarBinding((FrameLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
