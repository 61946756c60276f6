package com.dalveren.sc.common.viewbinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A page that keeps its ViewBinding once made.
 */
public interface ViewBindingHolder<VB extends ViewBinding> {
    /** Null until the binding was made. */
    @Nullable
    VB getBindingOrNull();

    /** The binding; fails before it was made. */
    @NonNull
    VB getBinding();

    /** Short for getBinding(). */
    @NonNull
    default VB vb() {
        return getBinding();
    }
}
