/*
 * Connects the search dialog's view fields to views found by id in a source view, and clears them
 * again on unbind. The constructor looks up all seven views and fails when one is missing or has
 * the wrong type. unbind may run only once, and it nulls every field so the dialog stops holding
 * the views.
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

public class DriveReportSingleSelectionWithSearchDialog_ViewBinding implements Unbinder {
    public DriveReportSingleSelectionWithSearchDialog target;

    @UiThread
    public DriveReportSingleSelectionWithSearchDialog_ViewBinding(DriveReportSingleSelectionWithSearchDialog target, View source) {
        this.target = target;

        // Each lookup passes the field name, so a missing view or a wrong type gives an error that
        // names the field. The divider is looked up as a plain View.
        target.mSearchTitle = Utils.findRequiredViewAsType(source, HomeViewIds.layout_header, "field 'mSearchTitle'", SearchTitle.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, HomeViewIds.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, HomeViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, HomeViewIds.tv_confirm, "field 'mTvConfirm'", PdaTextView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, HomeViewIds.iv_close, "field 'mIvClose'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, HomeViewIds.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mDividerView = Utils.findRequiredView(source, HomeViewIds.divider, "field 'mDividerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DriveReportSingleSelectionWithSearchDialog target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSearchTitle = null;
        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mTvConfirm = null;
        target.mIvClose = null;
        target.mProgressBar = null;
        target.mDividerView = null;
    }
}
