/*
 * Home screen for drive reports. It loads the user's reports for the last seven days together with
 * a display config, then shows a weekday strip and the reports of the selected day.
 * initLoadingHelper starts the load through requestData, which zips the report list with the
 * config request and stores the config in showConfig as a side effect. onDataLoaded then saves the
 * list to driveReports, builds the views, and uses showConfig to show or hide the two report
 * cards. The weekday listener filters driveReports again on each selection.
 */
package com.dalveren.spx.home.ui.activity.drivereport;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.home.bean.drivereport.DriveReportBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportParams;
import com.dalveren.spx.home.bean.drivereport.DriveReportWeekdayBean;
import com.dalveren.spx.home.databinding.HomeActivityDriveReportHomeBinding;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.drivereport.DriveReportHistoryAdapter;
import com.dalveren.spx.home.ui.adapter.drivereport.DriveReportWeekDayAdapter;
import com.dalveren.spx.home.utils.DriveReportFormHelper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DriveReportHomeActivity extends BaseViewBindingDetailLoadingActivity<PagingResp<DriveReportBean>, HomeActivityDriveReportHomeBinding> {

    public DriveReportWeekDayAdapter weekDayAdapter;
    public DriveReportHistoryAdapter historyAdapter;
    /**
     * Reports for the whole seven-day window. Set in onDataLoaded before initViews reads it.
     */
    public List<DriveReportBean> driveReports;
    /**
     * Written inside the zip in requestData, before onDataLoaded reads it.
     */
    public DriveReportBean.DriveReportShowConfig showConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The arrow opens the full paged history, and the two cards open the report form with type
        // 1 or 2.
        getBinding().ivArrowReportHistory.setOnClickListener(v -> DriveReportHistoryListActivity.start(this));

        getBinding().cardViewPreDrive.setOnClickListener(v -> {
            DriveReportFormActivity.launchForType(this, 1);
        });
        getBinding().cardViewPostDrive.setOnClickListener(v -> {
            DriveReportFormActivity.launchForType(this, 2);
        });

        initLoadingHelper(getBinding().scrollView, null, null);
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initViews() {
        weekDayAdapter = new DriveReportWeekDayAdapter(DriveReportFormHelper.buildWeekdayStatusList(driveReports));
        // Choosing a day refills the history list with that day's reports from driveReports and
        // then updates the empty text.
        weekDayAdapter.setOnCheckedChangeListener((dateModel, checkedIndex) -> {
            historyAdapter.setNewData(new ArrayList<>(DriveReportFormHelper.filterReportsOnDay(driveReports, dateModel.getTimestampSec())));
            updateEmptyView(checkedIndex);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().rvWeekdays.setLayoutManager(layoutManager);
        getBinding().rvWeekdays.setAdapter(weekDayAdapter);

        // Scrolls to the last weekday entry. The check skips scrolling when the list is empty,
        // where lastIndex would be -1.
        int lastIndex = weekDayAdapter.getData().size() - 1;
        if (lastIndex >= 0) {
            getBinding().rvWeekdays.scrollToPosition(lastIndex);
        }

        historyAdapter = new DriveReportHistoryAdapter(false);
        historyAdapter.setEmptyView(LayoutIds.home_layout_drive_report_history_empty_view, getBinding().rvReportHistory);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object item = adapter.getItem(position);
            if (item instanceof DriveReportBean) {
                DriveReportDetailActivity.start(this, (DriveReportBean) item);
            }
        });
        getBinding().rvReportHistory.setAdapter(historyAdapter);
        // Shows the reports of the day the adapter starts with checked. If no day is checked, the
        // list stays empty and shows the empty view.
        DriveReportWeekdayBean latestWeekday = weekDayAdapter.getCheckedModel();
        if (latestWeekday != null) {
            long checkedDate = latestWeekday.getTimestampSec();
            historyAdapter.setNewData(new ArrayList<>(DriveReportFormHelper.filterReportsOnDay(driveReports, checkedDate)));
        }
    }

    public final void updateEmptyView(int checkedIndex) {
        // A new empty view is built only when the filtered list is empty. The last weekday entry
        // asks the user to submit, and any earlier entry says there is no submission record.
        if (historyAdapter.getData().isEmpty()) {
            View emptyView = LayoutInflater.from(this).inflate(
                    LayoutIds.home_layout_drive_report_history_empty_view, getBinding().rvWeekdays, false
            );
            TextView tv_empty_view = emptyView.findViewById(HomeViewIds.tv_empty_view);
            tv_empty_view.setText(
                    checkedIndex == weekDayAdapter.getData().size() - 1 ?
                            HomeStringIds.drive_report_please_submit :
                            HomeStringIds.drive_report_no_submission_record
            );
            historyAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from a launched screen shows the loading state again.
        if (resultCode == RESULT_OK) {
            loadingHelper.showLoading();
        }
    }

    @Override
    public Single<Result<PagingResp<DriveReportBean>>> requestData() {
        // The window runs from the start of the day six days ago to the end of today, seven days
        // in all. For example, on a Sunday it covers Monday through Sunday.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(System.currentTimeMillis());
        startCalendar.add(Calendar.DAY_OF_MONTH, -6);
        long startDateMillis = CommonUtils.getDayStartSeconds(startCalendar.getTimeInMillis());

        long endDateMillis = CommonUtils.getDayEndSeconds(System.currentTimeMillis());

        DriveReportParams listParams = new DriveReportParams(
                AccountManager.getInstance().getUid2(),
                startDateMillis,
                endDateMillis
        );
        // Asks for up to 100 reports in this single request.
        listParams.setCount(100);
        Single<Result<PagingResp<DriveReportBean>>> listRes = HomeNetworkManager.getInstance().getDefaultService().getDriveReportList(listParams);
        Single<Result<DriveReportBean.DriveReportShowConfig>> configRes = HomeNetworkManager.getInstance().getDefaultService().getDriveReportShowConfig(AccountManager.getInstance().getUidString());
        return Single.zip(listRes, configRes, (t1, t2) -> {
            // If the config request fails, its error is converted into the list result type, so
            // the whole load fails even when the list succeeded. Otherwise the list result is
            // returned unchanged.
            if (!t2.isStrictSuccess()) {
                return Result.convertToNewResult(t2);
            } else {
                showConfig = t2.data;
            }
            return t1;
        });
    }

    @Override
    public void onDataLoaded(@NonNull PagingResp<DriveReportBean> data) {
        driveReports = data.getList();
        initViews();
        // Each card container is visible only when the config enables it. Without a config, the
        // layout's own visibility stays.
        if (showConfig != null) {
            getBinding().clPreDriveReport.setVisibility(showConfig.isPreDriverReportVisible() ? View.VISIBLE : View.GONE);
            getBinding().clPostDriveReport.setVisibility(showConfig.isPostDriverReportVisible() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onStart() {
        // Each lifecycle callback wraps the super call in ActivityLifecycleManager begin and end
        // calls.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
