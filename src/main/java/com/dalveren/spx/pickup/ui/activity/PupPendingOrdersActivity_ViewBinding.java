/*
 * Binds PupPendingOrdersActivity's title, refresh layout, list, select-all box, total text, two
 * buttons and shop grid to views found by id under a source view. Only the positive button gets a
 * click listener, which forwards to the activity's onPositiveClicked through a debouncing
 * listener. Any required view that is missing or of another type makes the constructor throw.
 * unbind clears everything and may run only once.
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
import com.dalveren.spx.base.widget.NoScrollShopGridView;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class PupPendingOrdersActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind, which is how a second call is detected.
     */
    public PupPendingOrdersActivity target;

    /**
     * Only the positive button's view is kept, because it is the only one with a listener to
     * remove.
     */
    public View positiveView;

    @UiThread
    public PupPendingOrdersActivity_ViewBinding(final PupPendingOrdersActivity activity, View source) {
        target = activity;

        activity.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIdResources.common_title, "field 'mCommonTitle'",
                ScCommonTitle.class);
        activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIdResources.swipe_refresh_layout,
                "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIdResources.recycler_view, "field 'mRecyclerView'",
                RecyclerView.class);
        activity.mCbSelectAll = Utils.findRequiredViewAsType(source, ViewIdResources.cb_select_all, "field 'mCbSelectAll'",
                CheckBox.class);
        activity.mTvTotal = Utils.findRequiredViewAsType(source, ViewIdResources.tv_total, "field 'mTvTotal'", TextView.class);
        // The untyped lookup lets the same view be both cast into mTvPositive and given the
        // debounced click listener.
        View view = Utils.findRequiredView(source, ViewIdResources.tv_positive, "field 'mTvPositive' and method 'onPositiveClicked'");
        activity.mTvPositive = Utils.castView(view, ViewIdResources.tv_positive, "field 'mTvPositive'", TextView.class);
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onPositiveClicked(view);
            }
        });
        // The negative button is bound as a plain field with no click handling here.
        activity.mTvNegative = Utils.findRequiredViewAsType(source, ViewIdResources.tv_negative, "field 'mTvNegative'",
                TextView.class);
        activity.mShopGridView = Utils.findRequiredViewAsType(source, ViewIdResources.shop_grid_view, "field 'mShopGridView'",
                NoScrollShopGridView.class);
    }

    /**
     * Throws if already unbound. Otherwise it nulls all eight fields and then detaches the
     * positive listener, so the activity is no longer reachable through these views.
     */
    @Override
    @CallSuper
    public void unbind() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23844, new Class[]{},void.class).isSupported){
            return;
        }

        PupPendingOrdersActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mCommonTitle = null;
            target.mSwipeRefreshLayout = null;
            target.mRecyclerView = null;
            target.mCbSelectAll = null;
            target.mTvTotal = null;
            target.mTvPositive = null;
            target.mTvNegative = null;
            target.mShopGridView = null;

            this.positiveView.setOnClickListener(null);
            this.positiveView = null;

        }
    }
}
