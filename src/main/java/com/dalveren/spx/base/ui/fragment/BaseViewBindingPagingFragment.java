/*
 * A paging list fragment whose view comes from a ViewBinding instead of a layout id. getLayoutId
 * is fixed at 0 and onCreateView is final. onCreateView inflates through inflateBinding, keeps the
 * result in binding for getBinding, and wraps the inflation between startPageSpans and
 * finishInflateSpan. The binding is built by ViewBindingFactory or ViewBindingCreator from this
 * fragment and cast unchecked to VB.
 */
package com.dalveren.spx.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.viewbinding.ViewBindingCreator;
import com.dalveren.sc.common.viewbinding.ViewBindingFactory;
import com.dalveren.sc.common.viewbinding.ViewBindingInflater;
import com.dalveren.sc.common.viewbinding.ViewBindingProvider;

public abstract class BaseViewBindingPagingFragment<T, VB extends ViewBinding> extends
    BasePagingFragment<T>
    implements ViewBindingProvider<VB>, ViewBindingInflater<VB> {
    /**
     * Null until onCreateView has run, so subclasses must not read it earlier.
     */
    public VB binding;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public VB getBinding() {
        return binding;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        startPageSpans();
        // Passes false for attachToParent because the fragment framework attaches the returned
        // root to the container.
        binding = inflateBinding(inflater, container, false);
        finishInflateSpan();
        return binding.getRoot();
    }

    @Override
    public VB createBinding() {
        return (VB) ViewBindingCreator.create(this);
    }

    @NonNull
    @Override
    public VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (VB) ViewBindingFactory.inflate(this, inflater, parent, attachToParent);
    }

    @Nullable
    @Override
    public VB tryInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (VB) ViewBindingFactory.tryInflate(this, inflater, parent, attachToParent);
    }
}
