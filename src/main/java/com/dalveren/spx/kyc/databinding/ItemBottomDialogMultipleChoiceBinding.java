/*
 * Binds a list-item layout whose root element is itself a CheckBox. inflate builds the layout,
 * attaches it to the parent only on request, and passes the root to bind. bind does no child
 * lookups: it checks for null and casts the root, so the content view and the root are the same
 * object.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;

public final class ItemBottomDialogMultipleChoiceBinding implements ViewBinding {
    @NonNull
    public final CheckBox root;

    public ItemBottomDialogMultipleChoiceBinding(@NonNull CheckBox root, @NonNull CheckBox tvContent) {
        this.root = root;
    }

    @NonNull
    public static ItemBottomDialogMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.item_bottom_dialog_multiple_choice, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemBottomDialogMultipleChoiceBinding bind(@NonNull View rootView) {
        // Explicit null check so a null root fails with a message naming the argument rather than
        // at the cast or constructor.
        if (rootView == null)
            throw new NullPointerException("rootView");
        // The content view is the root itself, so no findViewById is needed; a root that is not a
        // CheckBox throws ClassCastException here.
        CheckBox tvContent = (CheckBox)rootView;
        return new ItemBottomDialogMultipleChoiceBinding((CheckBox)rootView, tvContent);
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return root;
    }
}
