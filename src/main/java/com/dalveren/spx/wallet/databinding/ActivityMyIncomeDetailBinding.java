/*
 * Wraps the income-detail screen layout in a typed holder. inflate builds the view tree from
 * WalletLayouts.activity_my_income_detail and hands it to bind, which looks up the title bar and
 * the section list by id and fails fast if either is absent. Callers can either inflate a fresh
 * tree or call bind on a tree they already hold. Both paths end in the same checks, so a returned
 * binding always has non-null fields.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class ActivityMyIncomeDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ScCommonTitle pageTitle;

    @NonNull
    public final RecyclerView rvDataSections;

    public ActivityMyIncomeDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ScCommonTitle pageTitle,
            @NonNull RecyclerView rvDataSections) {
        this.rootView = rootView;
        this.pageTitle = pageTitle;
        this.rvDataSections = rvDataSections;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, while parent still lets the root's layout params be built for it. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(WalletLayouts.activity_my_income_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyIncomeDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so the error names the first missing view.
        int id;
        missingId: {
            id = WalletResourceIds.page_title;
            ScCommonTitle pageTitle = rootView.findViewById(id);
            if (pageTitle == null) {
                break missingId;
            }

            id = WalletResourceIds.rv_data_sections;
            RecyclerView rvDataSections = rootView.findViewById(id);
            if (rvDataSections == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
            return new ActivityMyIncomeDetailBinding((ConstraintLayout) rootView, pageTitle, rvDataSections);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
