/*
 * Binds the reject-reason screen's views for ButterKnife. The constructor finds the title, the
 * list and the next button in the source view and assigns them to the activity's fields. It then
 * attaches a debounced click listener that calls onNextClicked. unbind clears those fields and the
 * listener, and may run only once.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class P2PSelectRejectReasonActivity_ViewBinding implements Unbinder {
    public P2PSelectRejectReasonActivity target;
    public View nextButtonView;

    @UiThread
    public P2PSelectRejectReasonActivity_ViewBinding(
            P2PSelectRejectReasonActivity target, View source) {
        this.target = target;

        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        View view;
        // The description names both the field and the method, so an error for a missing view
        // points at both.
        view = Utils.findRequiredView(source, ViewIds.btn_next, "field 'mBtnNext' and method 'onNextClicked'");
        target.mBtnNext = Utils.castView(view, ViewIds.btn_next, "field 'mBtnNext'", Button.class);
        // The button is kept here so unbind can still remove its listener after the activity field
        // is cleared.
        nextButtonView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onNextClicked(v);
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        P2PSelectRejectReasonActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTitle = null;
        target.mRecyclerView = null;
        target.mBtnNext = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
