/*
 * Binds the list activity's title, swipe refresh layout and recycler view by id, with
 * findRequiredViewAsType throwing if a view is missing or of the wrong type, and nulls them again
 * on unbind.
 */
package com.dalveren.spx.base.ui.activity.earning;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * 收益列表
 *
 */
public class EarningsMadeListActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind and then serves as the marker that the bindings are already cleared.
     */
    public EarningsMadeListActivity target;

    @UiThread
    public EarningsMadeListActivity_ViewBinding(EarningsMadeListActivity target, View source) {
        this.target = target;

        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so a second unbind throws
        // while this one can still reset the three fields.
        EarningsMadeListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCommonTitle = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
