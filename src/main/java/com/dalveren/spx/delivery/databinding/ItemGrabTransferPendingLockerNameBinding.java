/*
 * Binds a pending locker name row, a ConstraintLayout with one TextView for the locker name. bind
 * finds tv_locker_name and either builds the binding or throws an exception naming that ID.
 * inflate supplies a newly inflated LayoutIds.item_grab_transfer_pending_locker_name tree.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ItemGrabTransferPendingLockerNameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The signature requires tvLockerName, but only root is stored.
     */
    public ItemGrabTransferPendingLockerNameBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvLockerName) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGrabTransferPendingLockerNameBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, tv_locker_name is the only ID the exception can name.
        missingId: {
            id = ViewIds.tv_locker_name;
            TextView tvLockerName = rootView.findViewById(id);
            if (tvLockerName == null) {
                break missingId;
            }

            return new ItemGrabTransferPendingLockerNameBinding((ConstraintLayout) rootView,
                    tvLockerName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemGrabTransferPendingLockerNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row takes layout params from parent without being attached here. It joins parent
        // only when attachToParent is true, and a null parent then throws NullPointerException.
        View root = inflater.inflate(LayoutIds.item_grab_transfer_pending_locker_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
