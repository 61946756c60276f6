/*
 * Holds the arguments of one upload-and-submit call so that the combined photo-upload result can
 * be passed back to DriveReportViewModel.onPrecheckResult. Every field is set in the constructor
 * and forwarded unchanged when accept runs.
 */
package com.dalveren.spx.home.viewmodel;

import android.app.Activity;

import com.dalveren.sc.common.bean.Result;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DriveReportResultConsumer implements Consumer {
    public final  DriveReportViewModel viewModel;
    public final int reportType;
    public final List formDisplayEntities;
    public final Activity activity;
    public final boolean forcePass;
    public final long operateUniqueId;
    public final boolean isNeedOperaterUniqueId;
    public DriveReportResultConsumer(DriveReportViewModel viewModel, int reportType, List formDisplayEntities, Activity activity, boolean forcePass, long operateUniqueId, boolean isNeedOperaterUniqueId) {
        this.viewModel = viewModel;
        this.reportType = reportType;
        this.formDisplayEntities = formDisplayEntities;
        this.activity = activity;
        this.forcePass = forcePass;
        this.operateUniqueId = operateUniqueId;
        this.isNeedOperaterUniqueId = isNeedOperaterUniqueId;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The incoming object is cast to Result, so any other type fails with ClassCastException.
        // Exceptions thrown by onPrecheckResult propagate out of accept to RxJava.
        viewModel.onPrecheckResult(reportType, formDisplayEntities, activity, forcePass, operateUniqueId, isNeedOperaterUniqueId, (Result<?>) obj);
    }
}
