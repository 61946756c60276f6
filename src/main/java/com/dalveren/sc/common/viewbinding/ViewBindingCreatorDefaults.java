package com.dalveren.sc.common.viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The default bodies of {@link ViewBindingCreator}: the binding named by the creator's type.
 */
public final class ViewBindingCreatorDefaults {
    private ViewBindingCreatorDefaults() {
    }

    @NonNull
    public static ViewBinding inflateViewBinding(@NonNull ViewBindingCreator<?> creator, @NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewBindingFactory.inflate(creator, inflater, parent, attachToParent);
    }

    @Nullable
    public static ViewBinding getViewBinding(@NonNull ViewBindingCreator<?> creator, @NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewBindingFactory.inflateOrNull(creator, inflater, parent, attachToParent);
    }
}
