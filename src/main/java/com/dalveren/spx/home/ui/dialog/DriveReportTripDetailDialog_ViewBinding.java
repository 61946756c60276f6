/*
 * Connects the trip detail dialog's five view fields to views found by id in a source view, and
 * clears them on unbind. A missing view or a wrong type fails in the constructor. unbind may run
 * only once and nulls every field.
 */
package com.dalveren.spx.home.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public class DriveReportTripDetailDialog_ViewBinding implements Unbinder {
    public DriveReportTripDetailDialog target;

    @UiThread
    public DriveReportTripDetailDialog_ViewBinding(DriveReportTripDetailDialog target, View source) {
        this.target = target;

        // Each lookup names its field, so a failure message points to the view that is missing or
        // mistyped.
        target.mTvTitle = Utils.findRequiredViewAsType(source, HomeViewIds.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, HomeViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, HomeViewIds.tv_confirm, "field 'mTvConfirm'", PdaTextView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, HomeViewIds.iv_close, "field 'mIvClose'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, HomeViewIds.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriveReportTripDetailDialog target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mTvConfirm = null;
        target.mIvClose = null;
        target.mProgressBar = null;
    }
}
