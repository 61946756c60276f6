/*
 * Binds one income section card: a CardView wrapper, an included header, a list container and a
 * spacer. bind checks these in order. For the header, it hands the found view to
 * MyIncomeSectionHeaderBinding.bind, so the header's children are verified before the list
 * container is looked at. Any missing view ends in a NullPointerException naming its id.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class MyIncomeSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public MyIncomeSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardWrapper,
            @NonNull MyIncomeSectionHeaderBinding header,
            @NonNull LinearLayout listContainer,
            @NonNull View spacer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyIncomeSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(WalletLayouts.my_income_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyIncomeSectionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so the error names the first missing view.
        int id;
        missingId: {
            id = WalletResourceIds.card_wrapper;
            CardView cardWrapper = rootView.findViewById(id);
            if (cardWrapper == null) {
                break missingId;
            }

            id = WalletResourceIds.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Runs before list_container and spacer are checked, so a header without its own
            // children throws from the nested bind with the header's missing child id, even if
            // later views here are also missing. The header root must itself be a
            // ConstraintLayout, or the nested cast fails.
            MyIncomeSectionHeaderBinding headerBinding = MyIncomeSectionHeaderBinding.bind(header);

            id = WalletResourceIds.list_container;
            LinearLayout listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }

            id = WalletResourceIds.spacer;
            View spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }

            // All four lookups have passed at this point; the root cast throws ClassCastException
            // unless the layout root is a ConstraintLayout.
            return new MyIncomeSectionBinding((ConstraintLayout) rootView, cardWrapper, headerBinding,
                    listContainer, spacer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
