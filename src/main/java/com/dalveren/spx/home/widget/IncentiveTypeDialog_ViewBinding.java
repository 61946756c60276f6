/*
 * ButterKnife binding for IncentiveTypeDialog. The constructor finds the recycler view and
 * progress bar in the source view, stores them on the dialog, and routes clicks on the close icon
 * to onViewClicked. unbind reverses this, clearing those fields and the click listener so the
 * dialog no longer holds the views.
 */
package com.dalveren.spx.home.widget;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class IncentiveTypeDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IncentiveTypeDialog target;

    public View closeView;

    @UiThread
    public IncentiveTypeDialog_ViewBinding(IncentiveTypeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field if the view is absent or
        // of another type.
        target.mRecyclerView =
                Utils.findRequiredViewAsType(
                        source,
                        ViewIds.recycler_view,
                        "field 'mRecyclerView'",
                        RecyclerView.class);
        target.mProgressBar =
                Utils.findRequiredViewAsType(
                        source,
                        ViewIds.progress_bar,
                        "field 'mProgressBar'",
                        ProgressBar.class);
        view = Utils.findRequiredView(source, ViewIds.iv_close, "method 'onViewClicked'");
        closeView = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a quick double tap closes the dialog only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IncentiveTypeDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressBar = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
