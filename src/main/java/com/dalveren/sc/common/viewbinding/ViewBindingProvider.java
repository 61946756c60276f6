package com.dalveren.sc.common.viewbinding;

import androidx.viewbinding.ViewBinding;

/**
 * A fragment that holds its ViewBinding.
 */
public interface ViewBindingProvider<VB extends ViewBinding> {
    /** The binding, null before the view was made. */
    VB getBinding();

    /** Short for getBinding(). */
    default VB vb() {
        return getBinding();
    }

    /** The binding, failing before the view was made. */
    @SuppressWarnings("unchecked")
    default VB createBinding() {
        return (VB) ViewBindingCreator.create(this);
    }
}
