/*
 * Binds the recent-search item layout, whose root view is itself a CusRadioButton, so there are no
 * child lookups. inflate builds the view from its layout resource and optionally adds it to
 * parent, then bind casts the root and wraps it.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.home.LayoutIds;

public final class ItemRecentSearchBinding implements ViewBinding {

    @NonNull
    public final CusRadioButton rootView;

    public ItemRecentSearchBinding(@NonNull CusRadioButton rootView,
            @NonNull CusRadioButton root) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CusRadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. Attaching is done separately, and
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_recent_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentSearchBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView" and not later in the cast. A non-null
        // view of any other type fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CusRadioButton root = (CusRadioButton) rootView;
        return new ItemRecentSearchBinding(root, root);
    }
}
