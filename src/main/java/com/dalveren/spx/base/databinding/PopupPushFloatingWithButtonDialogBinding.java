/*
 * Wraps the view tree of the push floating dialog variant that has a confirm button. inflate
 * builds the tree from LayoutIds.popup_push_floating_with_button_dialog and passes it to bind.
 * bind takes the root as rootLayout, then requires four children: an icon, a PdaTextView confirm
 * control, a content text and a title. The binding holds the root for getRoot, and a missing child
 * ends in a NullPointerException naming it.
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
import com.dalveren.spx.ui.widget.PdaTextView;

public final class PopupPushFloatingWithButtonDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public PopupPushFloatingWithButtonDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
            @NonNull PdaTextView tvConfirm, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupPushFloatingWithButtonDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
        // false keeps the inflater from attaching the view. The explicit addView is what adds it
        // to parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.popup_push_floating_with_button_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPushFloatingWithButtonDialogBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in id, so a break leaves the absent view's ID for the
        // message. The first assignment happens after the rootLayout cast.
        int id;
        missingId: {
            // rootLayout is rootView cast to ConstraintLayout and needs no lookup. A root of
            // another type throws ClassCastException before any child is checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // The checks run icon, tv_confirm, tv_content, tv_title and stop at the first null
            // result.
            id = ViewIds.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // tv_confirm must be a PdaTextView. Because findViewById is generic, a plain TextView
            // under this ID throws ClassCastException at the assignment instead of breaking.
            id = ViewIds.tv_confirm;
            PdaTextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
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

            // rootView and rootLayout refer to the same view, and the remaining arguments follow
            // the lookup order.
            return new PopupPushFloatingWithButtonDialogBinding((ConstraintLayout) rootView,
                    rootLayout, icon, tvConfirm, tvContent, tvTitle);
        }
        // getResourceName converts the numeric id to its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
