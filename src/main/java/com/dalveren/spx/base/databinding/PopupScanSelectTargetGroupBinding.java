/*
 * Wraps the view tree of the scan target group selection popup, whose root is a FrameLayout.
 * inflate builds the tree from LayoutIds.popup_scan_select_target_group and passes it to bind.
 * bind requires six children: an ScCommonTitle header, a group container, a MaxLimitRecyclerView
 * list, a progress bar, and confirm and reset texts. The binding holds the root for getRoot. A
 * missing child ends in a NullPointerException naming the first absent ID.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.MaxLimitRecyclerView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class PopupScanSelectTargetGroupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public PopupScanSelectTargetGroupBinding(@NonNull FrameLayout rootView,
            @NonNull ScCommonTitle commonTitle, @NonNull LinearLayout layoutSelectGroup,
            @NonNull MaxLimitRecyclerView recyclerView, @NonNull ProgressBar selectGroupProgressBar,
            @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupScanSelectTargetGroupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
        // The view is inflated unattached, with parent supplying only layout parameters, and is
        // added to parent only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.popup_scan_select_target_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupScanSelectTargetGroupBinding bind(@NonNull View rootView) {
        // id follows each lookup, so after a break it identifies the view that was not found. Each
        // break comes after an assignment, so it is never read unset.
        int id;
        missingId: {
            // The six checks run in alphabetical order of ID name, from common_title to tv_reset.
            // For example, if the first four views are present and tv_confirm is absent, five
            // lookups run and the message names tv_confirm.
            id = ViewIds.common_title;
            ScCommonTitle commonTitle = rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ViewIds.layout_select_group;
            LinearLayout layoutSelectGroup = rootView.findViewById(id);
            if (layoutSelectGroup == null) {
                break missingId;
            }

            id = ViewIds.recycler_view;
            // recycler_view must resolve to a MaxLimitRecyclerView. Because the generic
            // findViewById casts on assignment, a plain RecyclerView under this ID throws
            // ClassCastException.
            MaxLimitRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.select_group_progress_bar;
            ProgressBar selectGroupProgressBar = rootView.findViewById(id);
            if (selectGroupProgressBar == null) {
                break missingId;
            }

            id = ViewIds.tv_confirm;
            // tv_confirm is read as a TextView here, so any TextView subclass under that ID passes
            // the check.
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = ViewIds.tv_reset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            // The root cast runs only after all six children are found. A root that is not a
            // FrameLayout throws ClassCastException.
            return new PopupScanSelectTargetGroupBinding((FrameLayout) rootView, commonTitle,
                    layoutSelectGroup, recyclerView, selectGroupProgressBar, tvConfirm, tvReset);
        }
        // This is reached only after a break. getResourceName makes the missing ID readable in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
