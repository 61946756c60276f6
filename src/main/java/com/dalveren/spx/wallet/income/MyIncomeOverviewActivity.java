/*
 * Route-registered screen that shows income by month. It combines a scrollable bar chart, a month
 * picker and card-style section lists, all redrawn from LiveData on a MyIncomeViewModel. Tapping a
 * bar or picking in the dialog both end in setYearMonth, and the observers then update the label,
 * the chart selection, the rows and the chart scale from what the view model posts. Tapping a
 * clickable section row asks the view model to open details. onCreate obtains the view model
 * before setupViews, then calls loadData before registering the observers.
 */
package com.dalveren.spx.wallet.income;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.activity.PdfPreviewActivity;
import com.dalveren.spx.wallet.WalletDrawables;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.databinding.ActivityMyIncomeOverviewBinding;
import com.dalveren.spx.wallet.income.widget.MonthYearPickerDialog;
import com.dalveren.spx.wallet.income.widget.ScrollableBarChartView;
import com.dalveren.spx.wallet.income.widget.SectionDividerItemDecoration;

@Route(path = "/wallet/MyIncomeOverviewActivity")
public class MyIncomeOverviewActivity extends BaseViewBindingActivity<ActivityMyIncomeOverviewBinding> {

    /**
     * Assigned in onCreate before setupViews; the click lambdas read it only when a tap happens.
     */
    public MyIncomeViewModel viewModel;
    public MyIncomeAdapter incomeAdapter;
    public ScrollableBarChartView chartView;

    /**
     * A tap on a bar forwards the year and month of that bar's DateItem to the view model.
     */
    public final void setupBarChart() {
        chartView = getBinding().chart;
        chartView.setOnBarClickListener(barEntry -> {
            DateItem dateItem = barEntry.getDate();
            viewModel.setYearMonth(dateItem.getYear(), dateItem.getMonth());
        });
    }

    public final void setupViews() {
        RecyclerView rvDataSections = getBinding().rvDataSections;
        rvDataSections.setLayoutManager(new LinearLayoutManager(this));
        rvDataSections.addItemDecoration(new SectionDividerItemDecoration());
        // The card style gives child rows a padded, rounded background. The row listener passes
        // this activity along with the tapped item.
        incomeAdapter = new MyIncomeAdapter(
                WalletLayouts.my_income_section,
                item -> viewModel.openDetails(item, MyIncomeOverviewActivity.this),
                SectionStyle.CARD_BACKGROUND);
        rvDataSections.setAdapter(incomeAdapter);
        getBinding().timeSelector.setOnClickListener(v -> {
            // A tap is ignored while the summary is null. Its min and max dates
            // bound the picker.
            DateRange summary = viewModel.getSummary();
            if (summary == null) return;
            MonthYearPickerDialog.Builder builder = MonthYearPickerDialog.createBuilder(this);
            builder.setStartDate(summary.getMinDate());
            builder.setEndDate(summary.getMaxDate());
            // The picker opens on the currently selected month, which may still be null if nothing
            // has been posted yet.
            builder.setSelectedDate(viewModel.selectedMonth.getValue());
            builder.setListener((year, month) -> viewModel.setYearMonth(year, month));
            builder.build().show();
        });
        setupBarChart();
    }

    public final void observeViewModel() {
        // Each emission replaces the adapter's whole list instead of merging into it.
        viewModel.incomeItems.observe(this, items -> incomeAdapter.replaceData(items));
        viewModel.selectedMonth.observe(this, dateItem -> {
            // A null month is ignored, so the label and the chart highlight keep their previous
            // state.
            if (dateItem == null) return;
            getBinding().timeSelector.setText(dateItem.toMonthYearString());
            getBinding().chart.setSelectedDate(dateItem);
        });

        viewModel.barChartData.observe(this, chartData -> {
            // setData runs first so that getScaleTextConfig reflects the new data. When the config
            // is null, the scale labels and lines are left as they were.
            chartView.setData(chartData);
            ChartViewScaleTextConfig scaleTextConfig = chartView.getScaleTextConfig();
            if (scaleTextConfig != null) {
                getBinding().markTop.setText(scaleTextConfig.getMaxValueText());
                getBinding().lineTop.setVisibility(View.VISIBLE);
                getBinding().markMiddle.setText(scaleTextConfig.getMidRangeValueText());
                getBinding().lineMiddle.setVisibility(View.VISIBLE);
            }
        });
        viewModel.pdfUrl.observe(this, url -> {
            // A null or empty URL leaves the title bar alone. A non-empty one adds the info icon,
            // whose listener opens the PDF under the scheme_instruction title and is replaced on
            // each new URL.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            getBinding().pageTitle.setRightIcons(WalletDrawables.ic_info_24_dark, 0, 0);
            getBinding().pageTitle.setFirstRightIconListener(v -> {
                PdfPreviewActivity.start(MyIncomeOverviewActivity.this,
                        getString(WalletStringIds.scheme_instruction), url);
            });
        });
        // Loading drives the base activity's loader, and emptyState shows or hides the empty-data
        // view.
        viewModel.loading.observe(this, this::setLoadingVisible);
        viewModel.emptyState.observe(this, empty -> getBinding().emptyDataView.setVisibility(empty ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The view model must exist before setupViews, because the listeners created there read
        // this field.
        viewModel = MyIncomeViewModel.getInstance(this, getApplication());
        setupViews();
        // Observers are registered after loadData. LiveData hands a newly attached observer the
        // latest value once the activity is started, so values posted during loading still reach
        // the views.
        viewModel.loadData();
        observeViewModel();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
