package com.dalveren.sc.common.viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Inflates the ViewBinding VB named by the implementing class's type arguments.
 */
public interface ViewBindingInflater<VB extends ViewBinding> {
    @NonNull
    @SuppressWarnings("unchecked")
    default VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (VB) ViewBindingFactory.inflate(this, inflater, parent, attachToParent);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    default VB tryInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (VB) ViewBindingFactory.tryInflate(this, inflater, parent, attachToParent);
    }

    @NonNull
    default VB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateBinding(inflater, parent, attachToParent);
    }
}
