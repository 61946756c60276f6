package com.dalveren.sc.common.viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Makes the ViewBinding VB of a page. By default the binding class is read from the page's type
 * arguments.
 */
public interface ViewBindingCreator<VB extends ViewBinding> {

    /** The binding a provider already holds; fails before it exists. */
    @NonNull
    static ViewBinding create(@NonNull Object host) {
        if (host instanceof ViewBindingProvider) {
            ViewBinding binding = ((ViewBindingProvider<?>) host).getBinding();
            if (binding != null) {
                return binding;
            }
        } else if (host instanceof ViewBindingHolder) {
            return ViewBindingHolders.requireBinding((ViewBindingHolder<?>) host);
        }
        throw new IllegalStateException("no binding yet in " + host.getClass().getName());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    default VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflateViewBinding(inflater, container, attachToParent);
    }

    @Nullable
    default VB inflateBindingOrNull(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return getViewBinding(inflater, container, attachToParent);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    default VB inflateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (VB) ViewBindingCreatorDefaults.inflateViewBinding(this, inflater, parent, attachToParent);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    default VB getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (VB) ViewBindingCreatorDefaults.getViewBinding(this, inflater, parent, attachToParent);
    }
}
