/*
 * Binds the search single-choice layout to typed public fields for the root, close icon, progress
 * bar, list, search box and title. Either inflate overload builds the layout and hands its root to
 * bind. bind finds six child views by ID in a fixed order and throws on the first one missing, so
 * a successfully built binding has every field non-null. Callers read the views through the fields
 * and the root through getRoot.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class FragmentSearchSingleChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores the given references; it runs no lookups or checks of its own, so the non-null
     * guarantee on the fields comes from bind.
     */
    public FragmentSearchSingleChoiceBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerview, @NonNull SearchView searchView, @NonNull TextView tvTitle, @NonNull View viewTitleDivider) {
        this.root = root;
        this.ivClose = ivClose;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
        this.searchView = searchView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentSearchSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach; the new view's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the add happens below, and
        // only when attachToParent is true.
        View root = inflater.inflate(LayoutRes2.fragment_search_single_choice, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentSearchSingleChoiceBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the error path can name whichever view
        // failed.
        int id;
        // Any null lookup breaks out of this block to the single throw below, skipping the
        // constructor.
        missingId:
        {
            id = ViewIds.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null)
                break missingId;
            // Lookups run in this order and stop at the first miss: if both the progress bar and
            // the list are absent, only the progress bar's ID is reported.
            id = ViewIds.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null)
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
            // The root element must be a ConstraintLayout for this cast to succeed.
            return new FragmentSearchSingleChoiceBinding((ConstraintLayout)rootView, ivClose, progressBar, recyclerview, searchView, tvTitle, viewTitleDivider);
        }
        // Converts the failing numeric ID to its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
