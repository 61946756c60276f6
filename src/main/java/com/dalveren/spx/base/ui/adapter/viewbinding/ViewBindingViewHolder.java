/*
 * Item holder that carries an optional typed ViewBinding beside the item view, so binding code
 * reaches child views without id lookups.
 */
package com.dalveren.spx.base.ui.adapter.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder for {@link BaseMultiViewBindingAdapter}
 */
public class ViewBindingViewHolder<VB extends ViewBinding> extends BaseViewHolder {
    public final VB binding;

    /**
     * The binding stays null here, so getBinding callers must handle null.
     */
    public ViewBindingViewHolder(@NonNull View itemView) {
        this(itemView, null);
    }

    public ViewBindingViewHolder(@NonNull View itemView, @Nullable VB binding) {
        super(itemView);
        this.binding = binding;
    }

    @Nullable
    public VB getBinding() {
        return binding;
    }
}
