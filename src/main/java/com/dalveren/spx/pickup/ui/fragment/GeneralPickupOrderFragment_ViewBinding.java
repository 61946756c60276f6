/*
 * Connects the fragment's five annotated view fields to views found in the inflated layout and
 * later releases them. The constructor looks up each required view by id and type and assigns it
 * on the target. unbind clears the target reference and all five fields, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public class GeneralPickupOrderFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, and also serves as the flag that shows whether the
     * bindings are already cleared.
     */
    public GeneralPickupOrderFragment target;

    @UiThread
    public GeneralPickupOrderFragment_ViewBinding(GeneralPickupOrderFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails, naming the quoted field in its message, when the view is
        // missing or has another type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIdResources.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIdResources.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mPositive = Utils.findRequiredViewAsType(source, ViewIdResources.tv_positive, "field 'mPositive'", PdaTextView.class);
        target.mTvOnlineWithOfflineDataTips = Utils.findRequiredViewAsType(source, ViewIdResources.tv_online_with_offline_data_tips, "field 'mTvOnlineWithOfflineDataTips'", TextView.class);
        target.mTvOfflineModeTips = Utils.findRequiredViewAsType(source, ViewIdResources.tv_offline_mode_tips, "field 'mTvOfflineModeTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24963, new Class[0], void.class).isSupported) {
            return;
        }
        // The target is copied to a local before this.target is set to null, so the fields can
        // still be cleared afterwards.
        GeneralPickupOrderFragment view = this.target;
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            view.mSwipeRefreshLayout = null;
            view.mRecyclerView = null;
            view.mPositive = null;
            view.mTvOnlineWithOfflineDataTips = null;
            view.mTvOfflineModeTips = null;
        }
    }
}
