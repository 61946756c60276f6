/*
 * Binds the single-choice layout, exposing its root, close icon, list and title as public fields.
 * inflate builds the layout, optionally attaching it to a parent, and passes the root to bind.
 * bind looks up four child views in a fixed order and throws on the first missing one, naming it
 * by resource name. getRoot returns the root ConstraintLayout.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class FragmentSingleChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns the given views to the fields without checking them; bind is the path that
     * guarantees they are non-null.
     */
    public FragmentSingleChoiceBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerview, @NonNull TextView tvTitle, @NonNull View viewTitleDivider) {
        this.root = root;
        this.ivClose = ivClose;
        this.recyclerview = recyclerview;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach, for when the caller places the view
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the attach below is the only one, and only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutRes2.fragment_single_choice, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentSingleChoiceBinding bind(@NonNull View rootView) {
        // The last ID tried stays in id, which the error path uses to name the missing view.
        int id;
        // Breaking out of this label skips the return and reaches the throw below.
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
            // Lookup order matters only for the message: the first absent view in this sequence is
            // the one reported.
            id = ViewIds.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null)
                break missingId;
            id = ViewIds.view_title_divider;
            View viewTitleDivider = rootView.findViewById(id);
            if (viewTitleDivider == null)
                break missingId;
            // Requires the layout's root element to be a ConstraintLayout; another type fails here
            // with ClassCastException.
            return new FragmentSingleChoiceBinding((ConstraintLayout)rootView, ivClose, recyclerview, tvTitle, viewTitleDivider);
        }
        // Turns the numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
