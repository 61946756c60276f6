/*
 * Binds the activity_terms_and_agreement layout, whose root must be a RelativeLayout, and gives
 * access to that root. bind requires eight ids, covering a title, two LinearLayouts, a
 * RecyclerView, accept and reject buttons and two TextViews. It throws a NullPointerException
 * naming the first one absent. inflate creates the layout and passes it through bind, so an
 * instance exists only when every one of those views is present.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityTermsAndAgreementBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Parameters follow bind's lookup order, and bind has checked each one for null before calling
     * this.
     */
    public ActivityTermsAndAgreementBinding(
            @NonNull RelativeLayout root,
            @NonNull ScCommonTitle commonTitle,
            @NonNull LinearLayout llBtn,
            @NonNull LinearLayout llFirstTitle,
            @NonNull RecyclerView recyclerView,
            @NonNull Button tvAccept,
            @NonNull TextView tvFirstTitle,
            @NonNull Button tvReject,
            @NonNull TextView tvTime) {
        this.root = root;
    }

    /**
     * Resolves common_title, ll_btn, ll_first_title, recycler_view, tv_accept, tv_first_title,
     * tv_reject and tv_time in order, updating id before each one. If ll_first_title is missing,
     * for example, the message names ll_first_title and recycler_view is never searched.
     */
    @NonNull
    public static ActivityTermsAndAgreementBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.common_title;
            ScCommonTitle commonTitle = view.findViewById(id);
            if (commonTitle != null) {
                id = ViewIds.ll_btn;
                LinearLayout llBtn = view.findViewById(id);
                if (llBtn != null) {
                    id = ViewIds.ll_first_title;
                    LinearLayout llFirstTitle = view.findViewById(id);
                    if (llFirstTitle != null) {
                        id = ViewIds.recycler_view;
                        RecyclerView recyclerView = view.findViewById(id);
                        if (recyclerView != null) {
                            // tv_accept and tv_reject are assigned to Button, so the generic
                            // findViewById result is cast. A plain TextView declared under either
                            // id fails with ClassCastException instead of the missing-view error.
                            id = ViewIds.tv_accept;
                            Button tvAccept = view.findViewById(id);
                            if (tvAccept != null) {
                                id = ViewIds.tv_first_title;
                                TextView tvFirstTitle = view.findViewById(id);
                                if (tvFirstTitle != null) {
                                    id = ViewIds.tv_reject;
                                    Button tvReject = view.findViewById(id);
                                    if (tvReject != null) {
                                        id = ViewIds.tv_time;
                                        TextView tvTime = view.findViewById(id);
                                        if (tvTime != null) {
                                            // The view passed in must be a RelativeLayout, or this
                                            // cast throws ClassCastException.
                                            return new ActivityTermsAndAgreementBinding((RelativeLayout) view, commonTitle, llBtn, llFirstTitle, recyclerView, tvAccept, tvFirstTitle, tvReject, tvTime);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only reached after one of the eight lookups returned null.
            break missingId;
        }
        // Converts the failed id into its resource name for the exception text.
        String missingId =
                view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityTermsAndAgreementBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind casts.
        View root = inflater.inflate(LayoutIds.activity_terms_and_agreement, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root stored by the constructor.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
