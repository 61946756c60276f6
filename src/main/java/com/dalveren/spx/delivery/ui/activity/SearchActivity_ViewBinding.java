/*
 * Binds the views of a SearchActivity layout to the activity's fields and sends clicks on the
 * cancel view to its onViewClicked handler, then undoes all of this in unbind. The constructor
 * runs once for an inflated view. unbind may then run only once: it clears the activity fields and
 * the listener so the activity no longer holds the views.
 */
package com.dalveren.spx.delivery.ui.activity;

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
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.SearchTitle;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * PatchProxy consults this field at the start of unbind; when a patch reports the call as
     * supported, unbind returns without clearing anything.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    public SearchActivity target;
    public View cancelView;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity activity, View view) {
        target = activity;

        // Each lookup throws, with a message naming the quoted field, if the id is absent; the
        // AsType variants also check the view's class.
        activity.mSearchTitle = Utils.findRequiredViewAsType(view, ViewIds.layout_header, "field 'mSearchTitle'", SearchTitle.class);
        activity.mResultContainerView = Utils.findRequiredView(view, ViewIds.container_result, "field 'mResultContainerView'");
        activity.mRlSearchResult = Utils.findRequiredView(view, ViewIds.rl_search_result, "field 'mRlSearchResult'");
        activity.mTvSearchResult = Utils.findRequiredViewAsType(view, ViewIds.tv_search_result, "field 'mTvSearchResult'", TextView.class);
        activity.mRvSearchResult = Utils.findRequiredViewAsType(view, ViewIds.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
        view = Utils.findRequiredView(view, ViewIds.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one burst of
        // taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5853, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mSearchTitle = null;
            target.mResultContainerView = null;
            target.mRlSearchResult = null;
            target.mTvSearchResult = null;
            target.mRvSearchResult = null;
            // The listener is removed before the reference is dropped because the anonymous
            // listener captures the activity.
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
        }
    }
}
