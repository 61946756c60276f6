/*
 * Lists the signed-in user's drive reports for a chosen date range, page by page, with a date
 * header before each run of reports uploaded on the same day. onCreate sets the range through
 * onDateRangeConfirmed before initPaging, so startDate and endDate are filled when the paging base
 * class calls loadPagingBean. loadPagingBean groups each page's reports under headers, and
 * onResult then drops a header that would repeat the day of the last item already shown. Picking a
 * new range in the dialog goes back through onDateRangeConfirmed, which stores the range, updates
 * the label and reloads paging.
 */
package com.dalveren.spx.home.ui.activity.drivereport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.dialog.SelectDateRangeDialog;
import com.dalveren.spx.home.bean.drivereport.BaseDriveReportHistoryDisplayEntity;
import com.dalveren.spx.home.bean.drivereport.DriveReportBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportHistoryDateHeaderBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportParams;
import com.dalveren.spx.home.databinding.HomeActivityDriveReportHistoryListBinding;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.drivereport.DriveReportHistoryAdapter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DriveReportHistoryListActivity extends BaseViewBindingPagingActivity<BaseDriveReportHistoryDisplayEntity, HomeActivityDriveReportHistoryListBinding> {
    /**
     * Created on first use by showDateRangeDialog and reused after that.
     */
    public SelectDateRangeDialog dateRangeDialog;
    public DriveReportHistoryAdapter historyAdapter;

    /**
     * Range read by loadPagingBean; assigned only in onDateRangeConfirmed.
     */
    public CalendarBean startDate;
    public CalendarBean endDate;

    public static void start(Context context) {
        Intent intent = new Intent(context, DriveReportHistoryListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // The default range ends today and starts one day after the same date three months back,
        // so today 15 March gives 16 December to 15 March. The end bean is built before the
        // calendar is shifted.
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(System.currentTimeMillis());
        CalendarBean endDate = (new CalendarBean(endCalendar));
        endCalendar.add(Calendar.DAY_OF_MONTH, 1);
        endCalendar.add(Calendar.MONTH, -3);
        CalendarBean startDate = (new CalendarBean(endCalendar));
        onDateRangeConfirmed(startDate, endDate);

        getBinding().tvDateSelector.setOnClickListener(v -> {
            showDateRangeDialog();
        });

        historyAdapter = new DriveReportHistoryAdapter(true);
        // Editable reports reopen the form for editing and other reports open the detail screen.
        // Date headers are ignored because only DriveReportBean items react.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object item = adapter.getItem(position);
            if (item instanceof DriveReportBean) {
                DriveReportBean reportBean = (DriveReportBean) item;
                if (reportBean.isEditable()) {
                    DriveReportFormActivity.launchForEdit(
                            this,
                            reportBean.getReportType(),
                            true,
                            reportBean.getReportUniqueId()
                    );
                } else {
                    DriveReportDetailActivity.start(this, reportBean);
                }
            }
        });

        initPaging(
                getBinding().swipeRefreshLayout,
                getBinding().recyclerView,
                historyAdapter
        );
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public Single<Result<PagingBean<BaseDriveReportHistoryDisplayEntity>>> loadPagingBean(
            int page,
            int pageSize,
            boolean forceFetch) {
        // The start is moved to the beginning of its day and the end to the end of its day, so
        // both chosen days are fully covered by the query.
        long startDateMillis = CommonUtils.getDayStartSeconds(startDate.getTimeInMillis());
        long endDateMillis = CommonUtils.getDayEndSeconds(endDate.getTimeInMillis());

        DriveReportParams params = new DriveReportParams(
                page,
                pageSize,
                AccountManager.getInstance().getUid2(),
                startDateMillis,
                endDateMillis
        );
        return HomeNetworkManager.getInstance().getDefaultService()
                .getDriveReportList(params)
                .map(res -> {
                    // A header is added only when the upload day changes: reports on days A, A, B
                    // become header A, report, report, header B, report. Same-day reports share
                    // one header only when they are adjacent in the response.
                    if (res.isStrictSuccess()) {
                        DriveReportBean lastStartDataBean = null;
                        List<DriveReportBean> reportBeans = res.data.getList();
                        int size = reportBeans.size();
                        List<BaseDriveReportHistoryDisplayEntity> distinctList = new ArrayList<>();
                        // Insert a date header before the first report of each upload day
                        for (int i = 0; i < size; i++) {
                            DriveReportBean current = reportBeans.get(i);
                            // The upload time is multiplied by 1000 before formatting, so it is in
                            // seconds. The date string is also stored on the report so that
                            // onResult can compare days.
                            String dateString = FormatUtils.formatDate(current.getUploadTime() * 1000L, "yyyy/MM/dd");
                            current.setDateString(dateString);

                            if (null == lastStartDataBean || !lastStartDataBean.getDateString().equals(dateString)) {
                                DriveReportHistoryDateHeaderBean headerBean = new DriveReportHistoryDateHeaderBean(dateString);
                                distinctList.add(headerBean);
                            }
                            distinctList.add(current);
                            lastStartDataBean = current;
                        }
                        // The count passed to paging is the number of reports, not the length of
                        // the list with headers added.
                        return new Result<>(new PagingBean<>(size, distinctList), 0);
                    } else {
                        // On failure an empty paging body is returned with the server's code and
                        // message.
                        return new Result<PagingBean<BaseDriveReportHistoryDisplayEntity>>(
                                PagingBean.fromList(null),
                                res.retcode, res.message
                        );
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result from a launched screen, such as the edit form, calls
        // setLoadingEnabled(true).
        if (resultCode == RESULT_OK) {
            setLoadingEnabled(true);
        }
    }

    public final String formatDateRange(long rangeStart, long rangeEnd) {
        return FormatUtils.formatDate(rangeStart, "yyyy/MM/dd") +
                " - " +
                FormatUtils.formatDate(rangeEnd, "yyyy/MM/dd");
    }

    /**
     * Adds the localized today suffix only when the date matches the current day in yyyy/MM/dd
     * form.
     */
    public final String formatDateLabel(long date) {
        String todayLabel = FormatUtils.formatDate(
                System.currentTimeMillis(), "yyyy/MM/dd");
        String dateLabel = FormatUtils.formatDate(
                date, "yyyy/MM/dd");
        if (todayLabel.equals(dateLabel)) {
            return todayLabel + getString(HomeStringIds.drive_report_select_time_today);
        } else {
            return dateLabel;
        }
    }

    public void showDateRangeDialog() {
        // The dialog, its confirm listener and its initial preselection are set up only once, and
        // later opens show the same instance.
        if (dateRangeDialog == null) {
            dateRangeDialog = new SelectDateRangeDialog(this);
            dateRangeDialog.setOnDateRangeConfirmListener(this::onDateRangeConfirmed);
            dateRangeDialog.selectDateRangeFromNow(0, 3, 0, 0, 0, 0);
        }
        dateRangeDialog.show();
    }

    public final void onDateRangeConfirmed(CalendarBean start, CalendarBean end) {
        Logger2.info(
                "DriveReportHistoryListA",
                "onRangeConfirm start=" + start + ", end=" + end);
        // If either end of the range is missing, it falls back to a one-month range ending today,
        // built the same way as the default in onCreate.
        if (start == null || end == null) {
            Calendar endDay = Calendar.getInstance();
            endDay.setTimeInMillis(System.currentTimeMillis());
            end = new CalendarBean(endDay);

            endDay.add(Calendar.DAY_OF_MONTH, 1);
            endDay.add(Calendar.MONTH, -1);
            start = new CalendarBean(endDay);
        }
        // The fields must be stored before reloadPaging, because loadPagingBean reads them.
        startDate = start;
        endDate = end;
        String rangeLabel;
        // A single-day range shows one date, with the today suffix where it applies, instead of a
        // start - end pair.
        if (start.equals(end)) {
            rangeLabel = formatDateLabel(start.getTimeInMillis());
        } else {
            rangeLabel = formatDateRange(start.getTimeInMillis(), end.getTimeInMillis());
        }

        getBinding().tvDateSelected.setText(rangeLabel);
        CommonUtils.buildDateRangeKey(start, end, ",");
        reloadPaging();
    }

    @Override
    public void onResult(
            @NonNull PagingType type,
            @NonNull PagingBean<BaseDriveReportHistoryDisplayEntity> body) {
        // The last item already in the adapter is used to avoid a repeated header across a page
        // boundary.
        BaseDriveReportHistoryDisplayEntity lastStartDataBean = historyAdapter.getLastItem();
        List<BaseDriveReportHistoryDisplayEntity> distinctList = body.finalList;
        // Drop the leading date header when the loaded page continues the last shown day
        if (!type.isForceFetch() && !distinctList.isEmpty()) {
            if (null != lastStartDataBean) {
                BaseDriveReportHistoryDisplayEntity topItemInResultList = distinctList.get(0);
                String dateString = lastStartDataBean.getDateString();
                if (dateString.equals(topItemInResultList.getDateString())) {
                    if (topItemInResultList instanceof DriveReportHistoryDateHeaderBean) {
                        distinctList.remove(0);
                    }
                }
            }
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
