/*
 * Binds the section header row. inflate creates it from WalletLayouts.my_income_section_header,
 * and bind checks six children in order: the expand icon, description, title, unit, value and the
 * right-hand LinearLayout. bind can be called directly or from MyIncomeSectionBinding for an
 * included header. The first absent child makes bind throw a NullPointerException with that id's
 * resource name; otherwise a binding holding the root is returned.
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

public final class MyIncomeSectionHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Receives views only after bind has confirmed each is present. Four of them are TextViews, so
     * the argument order in bind must match this list.
     */
    public MyIncomeSectionHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView expandIcon,
            @NonNull TextView headerDesc,
            @NonNull TextView headerTitle,
            @NonNull TextView headerUnit,
            @NonNull TextView headerValue,
            @NonNull LinearLayout llRight) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyIncomeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is the header's own top view; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(WalletLayouts.my_income_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyIncomeSectionHeaderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so the error names the first missing view.
        int id;
        // Lookups go through rootView's subtree only, so when used for an included header they
        // search that header, not the enclosing section card.
        missingId: {
            id = WalletResourceIds.expand_icon;
            ImageView expandIcon = rootView.findViewById(id);
            if (expandIcon == null) {
                break missingId;
            }

            id = WalletResourceIds.header_desc;
            TextView headerDesc = rootView.findViewById(id);
            if (headerDesc == null) {
                break missingId;
            }

            id = WalletResourceIds.header_title;
            TextView headerTitle = rootView.findViewById(id);
            if (headerTitle == null) {
                break missingId;
            }

            id = WalletResourceIds.header_unit;
            TextView headerUnit = rootView.findViewById(id);
            if (headerUnit == null) {
                break missingId;
            }

            id = WalletResourceIds.header_value;
            TextView headerValue = rootView.findViewById(id);
            if (headerValue == null) {
                break missingId;
            }

            id = WalletResourceIds.ll_right;
            LinearLayout llRight = rootView.findViewById(id);
            if (llRight == null) {
                break missingId;
            }

            return new MyIncomeSectionHeaderBinding((ConstraintLayout) rootView, expandIcon, headerDesc,
                    headerTitle, headerUnit, headerValue, llRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
