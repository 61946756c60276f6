package com.dalveren.spx.home.biz.incentive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.logger.api.ScLogger;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.activity.PdfPreviewActivity;
import com.dalveren.spx.home.R;
import com.dalveren.spx.home.biz.incentive.adapters.DriverFunctionFilterAdapter;
import com.dalveren.spx.home.biz.incentive.adapters.IncentiveViewPagerAdapter;
import com.dalveren.spx.home.biz.incentive.widget.MonthPickerView;
import com.dalveren.spx.home.databinding.ActivityMyIncentiveOverviewBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/MyIncentiveMonthlyPreviewActivity")
public class MyIncentiveMonthlyPreviewActivity extends BaseViewBindingActivity<ActivityMyIncentiveOverviewBinding> {
    public MonthlyPreviewViewModel viewModel;
    public DropdownController2 dropdownController;
    public IncentiveViewPagerAdapter pagerAdapter;
    public ViewPager2 viewPager;

    /**
     * Returns a new list on each call, with the daily tab at id 0 and the bonus tab at id 1.
     */
    @NonNull
    public final List<TabInfo> createTabList() {
        List<TabInfo> tabList = new ArrayList<>();
        tabList.add(new TabInfo(0, R.string.daily_details));
        tabList.add(new TabInfo(1, R.string.monthly_bonus_targets));
        return tabList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The begin and end calls wrap the whole method, including super.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Obtained before setupViews, because the month picker and function filter read their
        // ranges and options from it.
        viewModel = MonthlyPreviewViewModel.getInstance(this, getApplication());
        // Views must exist before observers run, because the hasData observer uses pagerAdapter
        // and viewPager, which are created here.
        setupViews();
        observeViewModel();
        viewModel.refresh();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void setupViews() {
        setupViewPager();
        setupDropdowns();
    }

    public final void setupViewPager() {
        viewPager = getBinding().cardOverview.viewPager;
        pagerAdapter = new IncentiveViewPagerAdapter(this, createTabList());
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so both pages stay created while switching tabs.
        viewPager.setOffscreenPageLimit(createTabList().size());

        new TabLayoutMediator(getBinding().cardOverview.tabLayout, viewPager, (tab, position) -> {
            tab.setText(createTabList().get(position).getTabTitleRes());
        }).attach();
    }

    public final void setupDropdowns() {
        DropdownController2.Builder builder = DropdownController2.builder();
        builder.setMaskView(getBinding().viewMask);
        builder.addItem(
                new DropdownController(getBinding().dateFilterCheckBox, getBinding().bgDateFilter),
                new DropdownAnchor(getBinding().dropdownDatePickerContainer)
        );

        builder.addItem(
                new DropdownController(getBinding().functionFilterCheckBox, getBinding().bgDropDown),
                new DropdownAnchor(getBinding().dropdownFunctionFilterContainer)
        );
        // Built before the picker and filter are set up. Their listeners call dismiss on this
        // group.
        dropdownController = builder.build();

        setupMonthPicker();
        setupFunctionFilter();
    }

    public final void setupMonthPicker() {
        MonthPickerView datePicker = getBinding().datePicker;
        DatePickerConfig dateRange = viewModel.getDateRange();
        MonthPickerView.MonthPickerOptions options = MonthPickerView.createOptions();
        options.setMinMonth(dateRange.getMinMonth());
        options.setMaxMonth(dateRange.getMaxMonth());
        options.setSelectedMonth(dateRange.getSelectedMonth());
        // Picking a month closes the dropdown, marks the date filter as active and then reloads
        // through the view model.
        options.setOnMonthSelectedListener((year, month) -> {
            dropdownController.close(true);
            getBinding().dateFilterCheckBox.setText(new DateItem(year, month).formatMonthYear());
            getBinding().dateFilterCheckBox.setActivated(true);
            getBinding().dateFilterCheckBox.setTextColor(getResources().getColor(R.color.orange_brand));
            getBinding().bgDateFilter.setBackgroundResource(R.drawable.bg_incentive_radio_checked);
            viewModel.onDateSelected(year, month, 0);
        });

        datePicker.setOption(options);
        getBinding().dateFilterCheckBox.setText(dateRange.getSelectedMonth().formatMonthYear());
    }

    public final void setupFunctionFilter() {
        RecyclerView rvFunctions = getBinding().dropdownFunctionFilterContainer.findViewById(R.id.rv_functions);
        rvFunctions.setLayoutManager(new GridLayoutManager(this, 3));
        List<FunctionTypeOption> list = viewModel.buildFunctionOptions();
        DriverFunctionFilterAdapter adapter = new DriverFunctionFilterAdapter(list);
        TextView confirm = getBinding().dropdownFunctionFilterContainer.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(v -> {
            FunctionTypeOption model = adapter.getCheckedModel();
            // With no checked option the label is cleared, but null is still passed on to the view
            // model.
            getBinding().functionFilterCheckBox.setText(model != null ? model.getName() : "");
            viewModel.onFunctionSelected(model);
            dropdownController.close(true);
            getBinding().functionFilterCheckBox.setActivated(true);
            getBinding().functionFilterCheckBox.setTextColor(getResources().getColor(R.color.orange_brand));
            getBinding().bgDropDown.setBackgroundResource(R.drawable.bg_incentive_radio_checked);
        });
        TextView reset = getBinding().dropdownFunctionFilterContainer.findViewById(R.id.tv_reset);
        reset.setOnClickListener(v -> {
            adapter.clearSelection();
            // Reset only changes the adapter's selection back to the first option. Nothing reaches
            // the view model until confirm is pressed.
            adapter.selectPosition(0);
        });

        rvFunctions.setAdapter(adapter);
        // Expects buildFunctionOptions to return at least one option. An empty list throws here,
        // and the first option is the default label.
        getBinding().functionFilterCheckBox.setText(list.get(0).getName());
    }

    public final void observeViewModel() {
        viewModel.previewLiveData.observe(this, this::showIncentiveSummary);
        viewModel.hasDataLiveData.observe(this, hasData -> {
            ScLogger.info("MyIncentiveMonthlyPreviewActivity", "showBonusTargetsTab: " + hasData);
            // Tabs are added back or removed by their title resource, not by position.
            if (hasData) {
                pagerAdapter.restoreTab(R.string.monthly_bonus_targets);
            } else {
                // Jumps to the first tab before the bonus tab is removed, so the pager is not left
                // on the page being taken away.
                viewPager.setCurrentItem(0);
                pagerAdapter.remove(R.string.monthly_bonus_targets);
            }
        });
        viewModel.disclaimerLiveData.observe(this, disclaimer -> {
            TextView tvDisclaimer = getBinding().tvDisclaimer;
            // Shown once any disclaimer arrives, and never hidden again by this screen.
            tvDisclaimer.setVisibility(View.VISIBLE);
            tvDisclaimer.setText(getString(R.string.estimated_incentives_disclaimer, disclaimer));
        });
        viewModel.loadingLiveData.observe(this, this::setLoadingVisible);
        viewModel.errorLiveData.observe(this, error -> {
            // The empty view shows only while the error flag is true.
            getBinding().emptyDataView.setVisibility(error ? View.VISIBLE : View.GONE);
        });
        viewModel.pdfUrlLiveData.observe(this, url -> {
            // With a null or empty URL the title bar gets no info icon and no click handler.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            getBinding().pageTitle.setRightIcons(R.drawable.ic_info_24_dark, 0, 0);
            getBinding().pageTitle.setFirstRightIconListener(v -> {
                PdfPreviewActivity.start(this, getString(R.string.scheme_instruction), url);
            });
        });
    }

    public final void showIncentiveSummary(IncentiveStatSection model) {
        getBinding().cardStat.layoutSummary.tvLabel.setText(R.string.estimated_incentive);
        getBinding().cardStat.layoutSummary.tvValue.setText(model.getTotalValue());
        getBinding().cardStat.layoutSummary.tvUnit.setText(model.getUnit());
        ViewGroup container = (ViewGroup) getBinding().cardStat.getRoot().findViewById(R.id.order_stat);
        int childCount = container.getChildCount();
        List<OrderStatItem> stateList = model.getOrderStateItems();
        // Fills only the child views already in the layout. Items beyond the child count are not
        // shown.
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (i < stateList.size()) {
                OrderStatItem item = stateList.get(i);
                ((TextView) child.findViewById(R.id.title)).setText(item.getTitle());
                ((TextView) child.findViewById(R.id.value)).setText(item.getValue());
                ((TextView) child.findViewById(R.id.suffix)).setVisibility(item.getShowSuffix() ? View.VISIBLE : View.GONE);
                child.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the slot's space, so the filled slots do not
                // move.
                child.setVisibility(View.INVISIBLE);
            }
        }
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

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
