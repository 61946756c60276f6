/*
 * Finds the four views the activity needs in the inflated layout, assigns them to its public
 * fields, and clears them again on unbind. Each lookup carries a field description, which the
 * lookup helpers use in their error when an id is missing or has the wrong type.
 */
package com.dalveren.spx.pickup.ui.activity.print;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class PrintAwbHistoryActivity_ViewBinding implements Unbinder {
    public PrintAwbHistoryActivity activity;

    @UiThread
    public PrintAwbHistoryActivity_ViewBinding(PrintAwbHistoryActivity target, View source) {
        this.activity = target;
        target.mScCommonTitle = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mScCommonTitle'", ScCommonTitle.class);
        target.mViewTitleDivider = Utils.findRequiredView(source, R.id.view_title_divider, "field 'mViewTitleDivider'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * Passed to PatchProxy in unbind, which runs its body only when the proxy result is not
     * supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PrintAwbHistoryActivity target = this.activity;
        // Null means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the activity reference first makes any later unbind fail the check above; each
        // bound field is then nulled so the activity holds no views.
        this.activity = null;
        target.mScCommonTitle = null;
        target.mViewTitleDivider = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
