/*
 * Binds the task detail screen's views to the target activity's fields and sends taps on the
 * confirm button to onViewClicked; unbind undoes all of this. The constructor fills the four view
 * fields from the source view. It keeps the confirm view so that unbind can remove its listener.
 */
package com.dalveren.spx.transport.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.transport.ViewIds;

public class LineHaulTaskDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LineHaulTaskDetailActivity target;
    public View tvConfirmView;

    /**
     * Each findRequired call throws an exception naming the field when the id is missing from
     * source, so a layout mismatch shows up at bind time. DebouncingOnClickListener drops taps
     * that arrive in quick succession and passes one on to the activity.
     */
    @UiThread
    public LineHaulTaskDetailActivity_ViewBinding(final LineHaulTaskDetailActivity target, View source) {
        this.target = target;
        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mMainLayout = Utils.findRequiredView(source, ViewIds.main_layout, "field 'mMainLayout'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, ViewIds.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, ViewIds.tv_confirm, "field 'mTvConfirm'", TextView.class);
        this.tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Works once only: a second call finds target null and throws. It nulls the activity's view
     * fields and removes the confirm listener, so the view no longer holds the activity through
     * it.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3047, new Class[0], void.class).isSupported) {
            return;
        }
        LineHaulTaskDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mCommonTitle = null;
            target.mMainLayout = null;
            target.mRecyclerView = null;
            target.mTvConfirm = null;
            this.tvConfirmView.setOnClickListener(null);
            this.tvConfirmView = null;
        }
    }
}
