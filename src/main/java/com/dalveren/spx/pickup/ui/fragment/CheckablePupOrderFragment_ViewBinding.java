/*
 * Binds the views of a checkable order screen onto the fragment's fields and wires two click
 * handlers, then undoes all of it on unbind. The constructor looks up each view by id in the
 * source view, checking its type, and keeps the two clickable views so their listeners can be
 * removed later. Unbind is meant to run once after construction; a second call throws.
 */
package com.dalveren.spx.pickup.ui.fragment;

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
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.NoScrollShopGridView;
import com.dalveren.spx.pickup.ViewIdResources;

public class CheckablePupOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the bindings as already released.
     */
    public CheckablePupOrderFragment target;

    /**
     * Kept so unbind can still reach the view and detach its listener after the fragment's own
     * field is nulled.
     */
    public View positiveView;
    public View negativeView;

    @UiThread
    public CheckablePupOrderFragment_ViewBinding(CheckablePupOrderFragment target, View source) {
        this.target = target;

        target.mCbSelectAll = Utils.findRequiredViewAsType(source, ViewIds.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, ViewIds.tv_total, "field 'mTvTotal'", TextView.class);
        // Fails if the id is absent; the description names both the field and the method so the
        // error says what needed the view.
        View view = Utils.findRequiredView(source, ViewIds.tv_positive, "field 'mTvPositive' and method 'onPositiveClicked'");
        target.mTvPositive = Utils.castView(view, ViewIds.tv_positive, "field 'mTvPositive'",
                TextView.class);
        positiveView = view;
        // Butterknife's debouncing listener suppresses rapid repeat clicks before forwarding to
        // the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onPositiveClicked(p);
            }
        });
        // The local variable is reused for the negative button, since positiveView already holds
        // the first one.
        view = Utils.findRequiredView(source, ViewIds.tv_negative, "field 'mTvNegative' and method 'onNegativeClicked'");
        target.mTvNegative = Utils.castView(view, ViewIds.tv_negative, "field 'mTvNegative'", TextView.class);
        negativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onNegativeClicked(p);
            }
        });

        target.mShopGridView = Utils.findRequiredViewAsType(source, ViewIds.shop_grid_view, "field " +
                "'mShopGridView'", NoScrollShopGridView.class);

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIdResources.swipe_refresh_layout, "field " +
                "'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIdResources.recycler_view, "field " +
                "'mRecyclerView'", RecyclerView.class);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @CallSuper
    public void unbind() {
        // When the redirect hook reports the call as supported, unbind returns at once and leaves
        // every binding in place.
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 24898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CheckablePupOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later call hit the null check above.
        this.target = null;

        target.mCbSelectAll = null;
        target.mTvTotal = null;
        target.mTvPositive = null;
        target.mTvNegative = null;
        target.mShopGridView = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        // Detaching the listeners drops the anonymous listeners, which reference target, from the
        // views.
        positiveView.setOnClickListener(null);
        positiveView = null;
        negativeView.setOnClickListener(null);
        negativeView = null;
    }
}
