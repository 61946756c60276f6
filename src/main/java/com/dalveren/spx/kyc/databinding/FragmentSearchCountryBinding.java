/*
 * Gives typed access to the search-country layout. inflate builds the layout unattached, adds it
 * to the parent only when asked, and passes the root to bind. bind looks up five child views by ID
 * in a fixed order and throws on the first one not found, naming it by its resource name. getRoot
 * returns the root as a ConstraintLayout.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class FragmentSearchCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public FragmentSearchCountryBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerview, @NonNull SearchView searchView, @NonNull TextView tvTitle, @NonNull View viewTitleDivider) {
        this.root = root;
    }

    @NonNull
    public static FragmentSearchCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params, but
        // leaves the add to the next step so the view is added at most once.
        View root = inflater.inflate(LayoutRes2.fragment_search_country, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentSearchCountryBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so after a break it identifies exactly the view that
        // was not found.
        int id;
        // The labelled block gives one shared exit: any failed lookup breaks to the error path
        // below instead of repeating the throw after each lookup.
        missingId:
        {
            id = ViewIds.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null)
                break missingId;
            id = ViewIds.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null)
                break missingId;
            id = ViewIds.search_view;
            SearchView searchView = rootView.findViewById(id);
            if (searchView == null)
                break missingId;
            id = ViewIds.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null)
                break missingId;
            id = ViewIds.view_title_divider;
            View viewTitleDivider = rootView.findViewById(id);
            if (viewTitleDivider == null)
                break missingId;
            // Reached only when all five lookups succeeded; the cast requires the layout's root
            // element to be a ConstraintLayout, and any other type throws ClassCastException here.
            return new FragmentSearchCountryBinding((ConstraintLayout)rootView, ivClose, recyclerview, searchView, tvTitle, viewTitleDivider);
        }
        // getResourceName turns the numeric ID into its readable resource name for the message, so
        // a missing search view is reported by the name behind ViewIds.search_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
