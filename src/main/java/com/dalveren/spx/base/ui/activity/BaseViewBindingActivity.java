/*
 * Base activity whose content view comes from a ViewBinding of type VB. onCreate runs the parent
 * setup, opens the page-init span, inflates the binding, stores it in binding and makes its root
 * the content view, then opens the init-data span. getBinding and getViewBinding read it through
 * ViewBindingHolders, while getBindingOrNull returns the field as it is.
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

public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity implements ViewBindingHolder<VB>, ViewBindingCreator<VB> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until onCreate inflates it; getBindingOrNull hands out this raw value.
     */
    public VB binding;

    @Override
    public VB getBindingOrNull() {
        return binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12709, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        startPageInitSpan();
        // Inflated with no container and attachToParent false, because setContentView on the next
        // line attaches the root itself.
        binding = inflateBinding(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        startInitDataSpan();
    }

    @Override
    public VB getBinding() {
        // Passes this holder to ViewBindingHolders.requireBinding; the holder's getBindingOrNull
        // supplies the field, and the result is cast unchecked to VB.
        return (VB) ViewBindingHolders.requireBinding(this);
    }

    /** The binding under the name Kotlin pages read (viewBinding). */
    public VB getViewBinding() {
        return getBinding();
    }

    @NonNull
    @Override
    public VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Delegates to ViewBindingFactory with this activity and the inflate arguments, then casts
        // the result unchecked to VB.
        return (VB) ViewBindingFactory.inflate(this, inflater, container, attachToParent);
    }

    @Nullable
    @Override
    public VB inflateBindingOrNull(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return (VB) ViewBindingFactory.inflateOrNull(this, layoutInflater, viewGroup, attachToRoot);
    }
}
