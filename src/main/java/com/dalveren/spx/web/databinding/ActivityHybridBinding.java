/*
 * Binds the hybrid activity layout, whose ConstraintLayout root holds a title-bar container and a
 * web-view container, both FrameLayouts. inflate creates the layout without attaching it, adds it
 * to the parent only when asked, and then passes the root to bind. bind looks up each container by
 * id in turn and returns a binding that keeps all three views. If a container is missing, it
 * throws a NullPointerException that names the first id not found.
 */
package com.dalveren.spx.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.web.LayoutIds;
import com.dalveren.spx.web.ViewIds;

public final class ActivityHybridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout titleBarContainer;

    @NonNull
    public final FrameLayout webViewContainer;

    public ActivityHybridBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout titleBarContainer,
            @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.titleBarContainer = titleBarContainer;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHybridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs; attaching is done separately below.
        View root = inflater.inflate(LayoutIds.activity_hybrid, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, even though the parameter is
            // marked nullable.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHybridBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view id
        // that was not found, so the message below names it.
        missingId: {
            id = ViewIds.title_bar_container;
            FrameLayout titleBarContainer = rootView.findViewById(id);
            if (titleBarContainer == null) {
                break missingId;
            }
            id = ViewIds.webview_container;
            FrameLayout webviewContainer = rootView.findViewById(id);
            if (webviewContainer == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivityHybridBinding((ConstraintLayout) rootView, titleBarContainer, webviewContainer);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
