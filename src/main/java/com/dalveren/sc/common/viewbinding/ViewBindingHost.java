package com.dalveren.sc.common.viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A page that holds the ViewBinding it made for itself.
 */
public interface ViewBindingHost<VB extends ViewBinding> {
    /** The binding made by {@link #createViewBinding}. */
    VB getViewBinding();

    /** Inflates the binding that the host's type arguments name (the host is its ViewBindingCreator). */
    @NonNull
    @SuppressWarnings("unchecked")
    default VB createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (VB) ViewBindingCreatorDefaults.inflateViewBinding((ViewBindingCreator<?>) this, inflater, parent, attachToParent);
    }
}
