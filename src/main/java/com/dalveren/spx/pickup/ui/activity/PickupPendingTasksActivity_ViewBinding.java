/*
 * Binds PickupPendingTasksActivity's views into its fields by id and wires the positive button to
 * onPositiveClicked; unbind undoes both. The constructor looks up each view in the given root, and
 * ButterKnife's required lookups throw if a view is missing or has the wrong type, naming the
 * field in the message. A single tv_positive lookup serves both the mTvPositive field and the
 * click listener. unbind may run only once per binding.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class PickupPendingTasksActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PickupPendingTasksActivity target;

    /**
     * Kept so unbind can detach the click listener from this view.
     */
    public View positiveView;

    @UiThread
    public PickupPendingTasksActivity_ViewBinding(PickupPendingTasksActivity activity, View activityView) {
        this.target = activity;

        activity.mCommonTitle = Utils.findRequiredViewAsType(activityView, ViewIdResources.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(activityView, ViewIdResources.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(activityView, ViewIdResources.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        activity.mFabScan = Utils.findRequiredViewAsType(activityView, ViewIdResources.fab_scan, "field 'mFabScan'", FloatingActionButton.class);
        activity.mCbSelectAll = Utils.findRequiredViewAsType(activityView, ViewIdResources.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
        activity.mTvTotal = Utils.findRequiredViewAsType(activityView, ViewIdResources.tv_total, "field 'mTvTotal'", TextView.class);

        // One lookup, then a cast, so the field and the listener share the same view; the
        // description names both for the error message.
        View positiveClick = Utils.findRequiredView(activityView, ViewIdResources.tv_positive, "field 'mTvPositive' and method 'onPositiveClicked'");
        activity.mTvPositive = Utils.castView(positiveClick, ViewIdResources.tv_positive, "field 'mTvPositive'", TextView.class);
        this.positiveView = positiveClick;
        // ButterKnife's debouncing listener ignores a repeat click that arrives in quick
        // succession, so a double tap does not call onPositiveClicked twice.
        positiveClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onPositiveClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PickupPendingTasksActivity binding = this.target;
        // A second unbind finds target already null and throws.
        if (binding == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call hits the check above.
        this.target = null;

        binding.mCommonTitle = null;
        binding.mSwipeRefreshLayout = null;
        binding.mRecyclerView = null;
        binding.mFabScan = null;
        binding.mCbSelectAll = null;
        binding.mTvTotal = null;
        binding.mTvPositive = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        this.positiveView.setOnClickListener(null);
        this.positiveView = null;
    }
}
