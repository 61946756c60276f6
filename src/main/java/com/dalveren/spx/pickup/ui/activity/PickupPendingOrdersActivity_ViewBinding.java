/*
 * Binds the activity's view fields by id, routes clicks on the positive button to
 * onPositiveClicked, and clears all of it again in unbind.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class PickupPendingOrdersActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PickupPendingOrdersActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been cleared.
     */
    public View positiveView;

    @UiThread
    public PickupPendingOrdersActivity_ViewBinding(PickupPendingOrdersActivity target, View source) {
        this.target = target;

        // Each required lookup fails at once, naming the quoted field, when the layout lacks the
        // id or the view has the wrong type.
        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIdResources.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIdResources.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIdResources.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mCbSelectAll = Utils.findRequiredViewAsType(source, ViewIdResources.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, ViewIdResources.tv_total, "field 'mTvTotal'", TextView.class);
        View view;
        // The positive view is looked up once and used both for the field and for the click
        // wiring. DebouncingOnClickListener drops clicks that come in quick succession before they
        // reach onPositiveClicked.
        view = Utils.findRequiredView(source, ViewIdResources.tv_positive, "field 'mTvPositive' and method 'onPositiveClicked'");
        target.mTvPositive = Utils.castView(view, ViewIdResources.tv_positive, "field 'mTvPositive'", TextView.class);
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onPositiveClicked(source);
            }
        });
        target.mTvNegative = Utils.findRequiredViewAsType(source, ViewIdResources.tv_negative, "field 'mTvNegative'", TextView.class);
    }

    @Override
    public @CallSuper
    void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23468,
                new Class[0], void.class).isSupported) {
            return;
        }
        PickupPendingOrdersActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTitle = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mCbSelectAll = null;
        target.mTvTotal = null;
        target.mTvPositive = null;
        target.mTvNegative = null;

        // The anonymous listener captures the activity, so detaching it releases that reference.
        positiveView.setOnClickListener(null);
        positiveView = null;

    }
}
