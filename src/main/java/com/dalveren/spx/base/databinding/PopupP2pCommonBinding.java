/*
 * Wraps the view tree of the common P2P popup, whose root is a RelativeLayout. inflate builds the
 * tree from LayoutIds.popup_p2p_common and passes it to bind. bind requires the single child
 * tv_message and throws a NullPointerException naming it when it is absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class PopupP2pCommonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public PopupP2pCommonBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMessage) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupP2pCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
    
        // The view is created unattached and joins parent only through the addView call when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.popup_p2p_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupP2pCommonBinding bind(@NonNull View rootView) {
        // The single lookup sets id to tv_message before the check, so the message below can name
        // it after the break.
        int id;
        missingId: {
            id = ViewIds.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root. Any other root type throws
            // ClassCastException.
            return new PopupP2pCommonBinding((RelativeLayout) rootView, tvMessage);
        }
        // getResourceName yields the package:type/entry form of the ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
