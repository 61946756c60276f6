/*
 * Connects the dialog's six view fields to views found in a layout and clears them again. The
 * constructor looks up each view by its id inside source, checks its type and assigns it to the
 * matching field of the target. unbind nulls those fields, releases the target and may be called
 * only once.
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
import com.dalveren.spx.ui.widget.SearchTitle;

public class DriveReportSingleLHTripsWithSearchDialog_ViewBinding implements Unbinder {
    public DriveReportSingleLHTripsWithSearchDialog target;

    /**
     * Each lookup throws IllegalStateException naming the field if the view is missing or has
     * another type, so the layout must contain all six ids.
     */
    @UiThread
    public DriveReportSingleLHTripsWithSearchDialog_ViewBinding(DriveReportSingleLHTripsWithSearchDialog target,
        View source) {
        this.target = target;

        target.mSearchTitle = Utils.findRequiredViewAsType(source, HomeViewIds.layout_header, "field 'mSearchTitle'",
            SearchTitle.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, HomeViewIds.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, HomeViewIds.recycler_view, "field 'mRecyclerView'",
            RecyclerView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, HomeViewIds.tv_confirm, "field 'mTvConfirm'",
            PdaTextView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, HomeViewIds.iv_close, "field 'mIvClose'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, HomeViewIds.progress_bar, "field 'mProgressBar'",
            ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing this.target before nulling the fields makes a second unbind throw instead of
        // running twice.
        DriveReportSingleLHTripsWithSearchDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, showLoading skips its update because mProgressBar is null.
        target.mSearchTitle = null;
        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mTvConfirm = null;
        target.mIvClose = null;
        target.mProgressBar = null;
    }
}
