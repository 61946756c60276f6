/*
 * Wraps the view tree of the multiple parcels more menu popup, whose root is a ConstraintLayout.
 * inflate builds the tree from LayoutIds.popup_multiple_parcels_more_menu and hands it to bind.
 * bind requires one child, tv_contact_receiver, and throws a NullPointerException naming it when
 * it is absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class PopupMultipleParcelsMoreMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public PopupMultipleParcelsMoreMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContactReceiver) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMultipleParcelsMoreMenuBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
        // The inflate call always passes false for attaching. The manual addView below is what
        // honours attachToParent.
        View root = inflater.inflate(LayoutIds.popup_multiple_parcels_more_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMultipleParcelsMoreMenuBinding bind(@NonNull View rootView) {
        // With only one lookup, id is tv_contact_receiver whenever the failure path runs.
        int id;
        missingId: {
            // findViewById searches the root and its descendants. Any TextView, including a
            // subclass, under this ID satisfies the check.
            id = ViewIds.tv_contact_receiver;
            TextView tvContactReceiver = rootView.findViewById(id);
            if (tvContactReceiver == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here instead of the
            // missing-ID exception.
            return new PopupMultipleParcelsMoreMenuBinding((ConstraintLayout) rootView,
                    tvContactReceiver);
        }
        // The resource name gives the readable ID in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
