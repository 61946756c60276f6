/*
 * Wraps the leave balance screen. inflate loads LeaveLayoutRes.leave_activity_balance and passes
 * the root to bind, which requires common_title and recycler_view to exist and throws naming the
 * first one that is absent. Only the root and the list are stored.
 */
package com.dalveren.sc.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRecyclerView;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LeaveActivityBalanceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by id recycler_view.
     */
    @NonNull
    public final CusRecyclerView recyclerView;

    /**
     * commonTitle is accepted only so that bind can require it; it is not stored.
     */
    public LeaveActivityBalanceBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ScCommonTitle commonTitle, @NonNull CusRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaveActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens below, so the returned
        // view is the layout itself.
        View root = inflater.inflate(LeaveLayoutRes.leave_activity_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaveActivityBalanceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = LeaveViewIds.common_title;
            ScCommonTitle commonTitle = rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }
            id = LeaveViewIds.recycler_view;
            CusRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout.
            return new LeaveActivityBalanceBinding((ConstraintLayout) rootView, commonTitle, recyclerView);
        }
        // id names the lookup that failed; for example, it holds recycler_view when only the title
        // was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
