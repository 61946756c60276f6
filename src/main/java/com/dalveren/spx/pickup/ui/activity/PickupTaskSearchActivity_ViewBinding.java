/*
 * Connects PickupTaskSearchActivity to its layout: the constructor looks up each required view in
 * source, stores it in the activity's fields and routes clicks on the cancel view to
 * onViewClicked. unbind reverses this and can run only once.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.SearchTitle;

public class PickupTaskSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which uses it to detect a second call.
     */
    public PickupTaskSearchActivity mTarget;
    public View mCancelView;

    @UiThread
    public PickupTaskSearchActivity_ViewBinding(final PickupTaskSearchActivity target, View source) {
        this.mTarget = target;
        // Each findRequired call fails when the view is missing or of the wrong type, and the
        // quoted text names the field or method in that error.
        target.mSearchTitle = Utils.findRequiredViewAsType(source, ViewIdResources.layout_header, "field 'mSearchTitle'", SearchTitle.class);
        target.mResultContainerView = Utils.findRequiredView(source, ViewIdResources.container_result, "field 'mResultContainerView'");
        target.mRlSearchResult = Utils.findRequiredView(source, ViewIdResources.rl_search_result, "field 'mRlSearchResult'");
        target.mTvSearchResult = Utils.findRequiredViewAsType(source, ViewIdResources.tv_search_result, "field 'mTvSearchResult'", TextView.class);
        target.mRvSearchResult = Utils.findRequiredViewAsType(source, ViewIdResources.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
        View view = Utils.findRequiredView(source, ViewIdResources.tv_cancel, "method 'onViewClicked'");
        this.mCancelView = view;
        // DebouncingOnClickListener drops clicks that follow each other in quick succession, so
        // rapid taps on cancel do not call onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears every bound view field and the cancel listener, so the binding and the activity
        // stop holding each other's views. A second call finds mTarget null and throws
        // IllegalStateException.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23788, new Class[0], Void.TYPE).isSupported) {
            PickupTaskSearchActivity target = this.mTarget;
            if (target != null) {
                this.mTarget = null;
                target.mSearchTitle = null;
                target.mResultContainerView = null;
                target.mRlSearchResult = null;
                target.mTvSearchResult = null;
                target.mRvSearchResult = null;
                this.mCancelView.setOnClickListener(null);
                this.mCancelView = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
