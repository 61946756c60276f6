/*
 * View binding for the ended-list filter fragment, rooted at a ConstraintLayout. bind checks seven
 * required children in a fixed order: three background views, two check boxes and two dividers. It
 * throws a NullPointerException naming the first id it cannot find. Only the root is stored; the
 * checked children go to the constructor but are not kept, so code using this binding finds them
 * through the root.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class FragmentEndedFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentEndedFilterBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull View bgDate,
                                      @NonNull View bgDropDown,
                                      @NonNull View bgStatus,
                                      @NonNull CheckBox cbDate,
                                      @NonNull CheckBox cbStatus,
                                      @NonNull View divider1,
                                      @NonNull View dividerDropDown) {
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentEndedFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent contributes only layout parameters; the addView below
        // attaches the view when asked.
        View root = inflater.inflate(MergeLayouts.fragment_ended_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEndedFilterBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that was missing.
        int id;
        // Leaving this block means the view with the current id is missing
        missingId:
        {
            // Background and divider entries are looked up as plain View, since only their
            // presence is checked.
            id = ResourceIds.bg_date;
            View bgDate = rootView.findViewById(id);
            if (bgDate == null) {
                break missingId;
            }

            id = ResourceIds.bg_drop_down;
            View bgDropDown = rootView.findViewById(id);
            if (bgDropDown == null) {
                break missingId;
            }

            id = ResourceIds.bg_status;
            View bgStatus = rootView.findViewById(id);
            if (bgStatus == null) {
                break missingId;
            }

            id = ResourceIds.cb_date;
            CheckBox cbDate = rootView.findViewById(id);
            if (cbDate == null) {
                break missingId;
            }

            id = ResourceIds.cb_status;
            CheckBox cbStatus = rootView.findViewById(id);
            if (cbStatus == null) {
                break missingId;
            }

            id = ResourceIds.divider1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = ResourceIds.divider_drop_down;
            View dividerDropDown = rootView.findViewById(id);
            if (dividerDropDown == null) {
                break missingId;
            }

            // The root is cast last, so an inflated root of another type throws ClassCastException
            // only after all seven children have been found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new FragmentEndedFilterBinding(rootLayout, bgDate, bgDropDown, bgStatus, cbDate, cbStatus, divider1, dividerDropDown);
        }
        // Example: if cb_status is absent, the first four lookups succeed, id equals
        // ResourceIds.cb_status at the break, and getResourceName turns it into the full name
        // placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
