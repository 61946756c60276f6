/*
 * Binds the web debug entry layout: a ConstraintLayout root containing a PdaTextView button and an
 * EditText for a URL. inflate creates the layout unattached, adds it to the parent on request, and
 * passes the root to bind. bind finds the button and then the input by id and returns a binding
 * that keeps all three views. The first one missing causes a NullPointerException naming its id.
 */
package com.dalveren.spx.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.web.LayoutIds;
import com.dalveren.spx.web.ViewIds;

/**
 * A view binding for {@link LayoutIds#web_js_activity_web_debug_entry}.
 */
public final class WebJsActivityWebDebugEntryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PdaTextView rnTestButton;

    @NonNull
    public final EditText urlInput;

    public WebJsActivityWebDebugEntryBinding(@NonNull ConstraintLayout rootView,
            @NonNull PdaTextView rnTestButton,
            @NonNull EditText urlInput) {
        this.rootView = rootView;
        this.rnTestButton = rnTestButton;
        this.urlInput = urlInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebJsActivityWebDebugEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching so that bind gets its root; when attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.web_js_activity_web_debug_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebJsActivityWebDebugEntryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, so if both views are absent the message names cobtn_rn_test,
        // because the first break leaves id set to it.
        missingId: {
            id = ViewIds.cobtn_rn_test;
            PdaTextView rnTestButton = rootView.findViewById(id);
            if (rnTestButton == null) {
                break missingId;
            }
            id = ViewIds.et_input_url;
            EditText urlInput = rootView.findViewById(id);
            if (urlInput == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or the cast throws ClassCastException before a
            // binding is made.
            return new WebJsActivityWebDebugEntryBinding((ConstraintLayout) rootView, rnTestButton, urlInput);
        }
        // getResourceName converts the failed numeric id into its readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
