package com.dalveren.sc.common.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.viewbinding.ViewBindingCreator;
import com.dalveren.sc.common.viewbinding.ViewBindingFactory;

/**
 * Checks that the ViewBinding a creator names can be inflated, before a page relies on it.
 */
public final class ViewBindingValidator {
    private ViewBindingValidator() {
    }

    /** False when the named binding has no generated inflate method; a creator that names none passes. */
    public static boolean check(@NonNull ViewBindingCreator<?> creator) {
        Class<? extends ViewBinding> bindingClass = ViewBindingFactory.findBindingClass(creator.getClass());
        if (bindingClass == null) {
            return true;
        }
        try {
            bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return true;
        } catch (NoSuchMethodException e) {
            android.util.Log.w("ViewBindingValidator", bindingClass.getName() + " cannot be inflated");
            return false;
        }
    }
}
