/*
 * Same binding setup as BaseViewBindingActivity, but built on BaseDetailLoadingActivity with the
 * loaded item type T passed through. onCreate runs the parent setup, opens the page-init span,
 * inflates VB without a parent, stores it in binding and sets its root as the content view before
 * opening the init-data span. Readers go through getBinding or getViewBinding, or getBindingOrNull
 * for the raw field.
 */
package com.dalveren.spx.base.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.viewbinding.ViewBindingCreator;
import com.dalveren.sc.common.viewbinding.ViewBindingFactory;
import com.dalveren.sc.common.viewbinding.ViewBindingHolder;
import com.dalveren.sc.common.viewbinding.ViewBindingHolders;

public abstract class BaseViewBindingDetailLoadingActivity<T, VB extends ViewBinding> extends BaseDetailLoadingActivity<T> implements ViewBindingHolder<VB>, ViewBindingCreator<VB> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until onCreate inflates it; getBindingOrNull returns exactly this value.
     */
    public VB binding;

    @Override
    public VB getBindingOrNull() {
        return binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12710, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        startPageInitSpan();
        // Stored before setContentView, so getBinding can be used from the following steps; no
        // parent is given because setContentView attaches the root.
        binding = inflateBinding(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        startInitDataSpan();
    }

    @Override
    public VB getBinding() {
        // Hands this holder to ViewBindingHolders.requireBinding and casts the result unchecked to
        // VB.
        return (VB) ViewBindingHolders.requireBinding(this);
    }

    /** The binding under the name the pages read (viewBinding), as in BaseViewBindingActivity. */
    public VB getViewBinding() {
        return getBinding();
    }

    @NonNull
    @Override
    public VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return (VB) ViewBindingFactory.inflate(this, inflater, container, attachToParent);
    }

    @Nullable
    @Override
    public VB inflateBindingOrNull(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The nullable variant of inflateBinding; its result is marked @Nullable, so callers must
        // check it.
        return (VB) ViewBindingFactory.inflateOrNull(this, layoutInflater, viewGroup, attachToRoot);
    }
}
