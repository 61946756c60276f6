/*
 * Connects a DriverModeDialog's fields and close button to views found in the source view, and
 * undoes that in unbind. The constructor fills the recycler view and progress bar and routes close
 * clicks to onViewClicked.
 */
package com.dalveren.spx.base.widget.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import wb.R;

public class DriverModeDialog_ViewBinding implements Unbinder {

    public DriverModeDialog target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    public View closeView;

    @UiThread
    public DriverModeDialog_ViewBinding(DriverModeDialog target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = f.ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = f.ViewFinder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        view = f.ViewFinder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new f.ClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * {@inheritDoc}
     *
     * @throws IllegalStateException if bindings have already been cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        DriverModeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind call throws instead of running again.
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressBar = null;

        // Removing the listener stops a later click from calling into the released dialog.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
