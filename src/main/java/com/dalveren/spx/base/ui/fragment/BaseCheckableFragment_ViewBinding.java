/*
 * Binds BaseCheckableFragment's view fields by id from the fragment's root view and routes clicks
 * on the positive and negative buttons to its handlers through debouncing listeners. unbind
 * reverses this: it drops the target, nulls every bound field and detaches both click listeners. A
 * second unbind call throws, since a null target marks the bindings as already cleared.
 */
package com.dalveren.spx.base.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;

public class BaseCheckableFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    public BaseCheckableFragment target;

    /**
     * Held only so unbind can remove the click listeners it set.
     */
    public View positiveView;
    public View negativeView;

    @UiThread
    public BaseCheckableFragment_ViewBinding(BaseCheckableFragment target, View source) {
        this.target = target;

        // A required lookup fails with an exception carrying the quoted description if the view is
        // missing or has another type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mCbSelectAll = Utils.findRequiredViewAsType(source, ViewIds.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, ViewIds.tv_total, "field 'mTvTotal'", TextView.class);
        // The view is found once and used for both the field and the click handler, which is why
        // the description names both.
        View view = Utils.findRequiredView(source, ViewIds.tv_positive, "field 'mTvPositive' and method 'onPositiveClicked'");
        target.mTvPositive = Utils.castView(view, ViewIds.tv_positive, "field 'mTvPositive'", TextView.class);
        positiveView = view;
        // The debouncing listener drops a click that comes before the previous one has been
        // released, so quick double taps reach the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPositiveClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.tv_negative, "field 'mTvNegative' and method 'onNegativeClicked'");
        target.mTvNegative = Utils.castView(view, ViewIds.tv_negative, "field 'mTvNegative'", TextView.class);
        negativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNegativeClicked(v);
            }
        });
        target.mBtnLinearLayout = Utils.findRequiredViewAsType(source, ViewIds.ll_btn, "field 'mBtnLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be cleared first while the fields below are still nulled on
        // the old target.
        BaseCheckableFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mCbSelectAll = null;
        target.mTvTotal = null;
        target.mTvPositive = null;
        target.mTvNegative = null;
        target.mBtnLinearLayout = null;

        // Detaching the listeners stops the views from keeping the fragment reachable through the
        // anonymous handlers.
        positiveView.setOnClickListener(null);
        positiveView = null;
        negativeView.setOnClickListener(null);
        negativeView = null;
    }
}
