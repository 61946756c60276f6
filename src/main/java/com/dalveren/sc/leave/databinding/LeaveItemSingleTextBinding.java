/*
 * Binds the leave_item_single_text layout, whose root view is itself the title text, so bind
 * performs no ID lookups and only checks the root for null before casting it.
 */
package com.dalveren.sc.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusTextView;
import com.dalveren.sc.leave.LeaveLayoutRes;

public final class LeaveItemSingleTextBinding implements ViewBinding {
    @NonNull
    public final CusTextView rootView;

    public LeaveItemSingleTextBinding(@NonNull CusTextView rootView, @NonNull CusTextView tvTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CusTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaveItemSingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LeaveLayoutRes.leave_item_single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaveItemSingleTextBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only missing-view error this binding
        // can raise.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Title and root are the same object; a root that is not a CusTextView fails here with
        // ClassCastException.
        CusTextView tvTitle = (CusTextView) rootView;

        return new LeaveItemSingleTextBinding((CusTextView) rootView, tvTitle);
    }
}
