/*
 * Binds the web activity layout: a ConstraintLayout root containing a WebView. inflate creates the
 * layout unattached, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up the WebView by id and returns a binding that keeps both the root and the WebView. If
 * the WebView is missing, it throws a NullPointerException naming the id.
 */
package com.dalveren.spx.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.web.LayoutIds;
import com.dalveren.spx.web.ViewIds;

/**
 * A view binding for {@link LayoutIds#web_js_activity_web}.
 */
public final class WebJsActivityWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    public WebJsActivityWebBinding(@NonNull ConstraintLayout rootView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebJsActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout's own root for bind; a true attachToParent then
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIds.web_js_activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebJsActivityWebBinding bind(@NonNull View rootView) {
        int id;
        // If the WebView lookup fails, control leaves this block with id still holding the WebView
        // id for the message.
        missingId: {
            id = ViewIds.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout.
            return new WebJsActivityWebBinding((ConstraintLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
