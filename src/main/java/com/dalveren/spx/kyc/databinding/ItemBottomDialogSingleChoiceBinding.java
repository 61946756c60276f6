/*
 * Binds a list-item layout whose root element is itself a RadioButton. inflate builds the layout,
 * attaches it to the parent only on request, and hands the root to bind. bind checks for null and
 * casts the root without searching for children, so the content view and the root are the same
 * object.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;

public final class ItemBottomDialogSingleChoiceBinding implements ViewBinding {
    @NonNull
    public final RadioButton root;

    public ItemBottomDialogSingleChoiceBinding(@NonNull RadioButton root, @NonNull RadioButton tvContent) {
        this.root = root;
    }

    @NonNull
    public static ItemBottomDialogSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.item_bottom_dialog_single_choice, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemBottomDialogSingleChoiceBinding bind(@NonNull View rootView) {
        // Rejects a null root up front with the argument's name as the message.
        if (rootView == null)
            throw new NullPointerException("rootView");
        // The root doubles as the content view; any root type other than RadioButton fails this
        // cast with ClassCastException.
        RadioButton tvContent = (RadioButton)rootView;
        return new ItemBottomDialogSingleChoiceBinding((RadioButton)rootView, tvContent);
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return root;
    }
}
