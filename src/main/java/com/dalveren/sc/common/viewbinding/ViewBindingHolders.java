package com.dalveren.sc.common.viewbinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBindingHolders {
    private ViewBindingHolders() {
    }

    @NonNull
    public static ViewBinding requireBinding(@NonNull ViewBindingHolder<?> holder) {
        ViewBinding binding = holder.getBindingOrNull();
        if (binding == null) {
            throw new IllegalStateException("the binding of " + holder.getClass().getName()
                    + " is used before it was made");
        }
        return binding;
    }
}
