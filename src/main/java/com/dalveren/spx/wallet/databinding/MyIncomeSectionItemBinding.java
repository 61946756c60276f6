/*
 * Binds a single row inside an income section. bind checks for a description, an action icon, a
 * title, a value text and its LinearLayout container, in that order, and builds the binding only
 * when all five exist. inflate creates the row from WalletLayouts.my_income_section_item and
 * funnels into the same bind. A missing view ends in a NullPointerException carrying its resource
 * name.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class MyIncomeSectionItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public MyIncomeSectionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView desc,
            @NonNull ImageView iconAction,
            @NonNull TextView title,
            @NonNull TextView value,
            @NonNull LinearLayout valueContainer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyIncomeSectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the row layout params suited to parent
        // without adding it. With attachToParent true, the row is added by addView, and parent
        // must not be null.
        View root = inflater.inflate(WalletLayouts.my_income_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyIncomeSectionItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so the error names the first missing view.
        int id;
        missingId: {
            id = WalletResourceIds.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = WalletResourceIds.icon_action;
            ImageView iconAction = rootView.findViewById(id);
            if (iconAction == null) {
                break missingId;
            }

            // Uses the same WalletResourceIds.title as the date-picker dialog. findViewById
            // searches only this row's subtree, so the shared id does not clash.
            id = WalletResourceIds.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = WalletResourceIds.value;
            TextView value = rootView.findViewById(id);
            if (value == null) {
                break missingId;
            }

            id = WalletResourceIds.value_container;
            LinearLayout valueContainer = rootView.findViewById(id);
            if (valueContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the row root is not a ConstraintLayout.
            return new MyIncomeSectionItemBinding((ConstraintLayout) rootView, desc, iconAction, title,
                    value, valueContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
