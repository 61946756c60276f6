/*
 * Wraps the view tree of the push floating dialog popup, whose root is a ConstraintLayout. inflate
 * builds the tree from LayoutIds.popup_push_floating_dialog and delegates to bind. bind first
 * takes the root itself as rootLayout, then requires an icon, a content text and a title. A
 * missing child ends in a NullPointerException naming the first absent ID.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class PopupPushFloatingDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public PopupPushFloatingDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupPushFloatingDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
        // Inflation does not attach. parent only gives layout parameters unless attachToParent
        // triggers the addView below.
        View root = inflater.inflate(LayoutIds.popup_push_floating_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPushFloatingDialogBinding bind(@NonNull View rootView) {
        // id has no value when the block starts, but every break comes after an assignment, so the
        // failure path never reads it unset.
        int id;
        missingId: {
            // rootLayout is the root itself, not a looked-up child, so it has no null check. If
            // the root is not a ConstraintLayout, this cast throws ClassCastException before any
            // ID is checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // The children are checked in the order icon, tv_content, tv_title. If icon and
            // tv_title were both missing, the message would name icon.
            id = ViewIds.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and rootLayout are the same object here.
            return new PopupPushFloatingDialogBinding((ConstraintLayout) rootView, rootLayout, icon,
                    tvContent, tvTitle);
        }
        // This is reached only after a break. The resource name of id tells which required view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
