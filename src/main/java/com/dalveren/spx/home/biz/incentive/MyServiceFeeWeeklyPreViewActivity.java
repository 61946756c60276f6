/*
 * Screen showing the estimated service fee for a chosen week. onCreate gets the shared
 * MonthlyPreviewViewModel, builds a one-tab pager and a dropdown week picker, subscribes to the
 * view model's LiveData, and only then calls refresh. The order matters: setupWeekPicker reads the
 * view model's date range, and its listener closes dropdownHelper, so both must exist first.
 * Picking a week restyles the date filter and forwards the year, month and date to the view model.
 * The observers render the summary card, disclaimer, loading state, error view and the PDF info
 * icon.
 */
package com.dalveren.spx.home.biz.incentive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.activity.PdfPreviewActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.R;
import com.dalveren.spx.home.biz.incentive.adapters.IncentiveViewPagerAdapter;
import com.dalveren.spx.home.biz.incentive.widget.NatureWeekPickerView;
import com.dalveren.spx.home.databinding.ActivityMyServiceFeeWeeklyPreViewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * my service fee weekly preview
 */
@Route(path = "/home/MyServiceFeeWeeklyPreViewActivity")
public class MyServiceFeeWeeklyPreViewActivity extends BaseViewBindingActivity<ActivityMyServiceFeeWeeklyPreViewBinding> {

    /**
     * Assigned in setupDropdown before setupWeekPicker runs, because the picker listener calls
     * close on it.
     */
    public DropdownController2 dropdownHelper;
    public ViewPager2 viewPager;
    public IncentiveViewPagerAdapter pagerAdapter;
    public MonthlyPreviewViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The begin/end calls bracket all of onCreate, including super and the first refresh. The
        // other lifecycle overrides bracket their super call the same way.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // Must be assigned before setupViews, since setupWeekPicker reads getDateRange from it.
        viewModel = MonthlyPreviewViewModel.getInstance(this, getApplication());

        setupViews();
        bindViewModel();

        // Refresh is triggered last, once the views and all observers are in place.
        viewModel.refresh();
        ActivityLifecycleManager.createEnd(this);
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

    public final void setupViews() {
        setupViewPager();
        setupDropdown();
    }

    public final void bindViewModel() {
        viewModel.previewLiveData.observe(this, this::renderSummary);
        // The disclaimer is only ever made visible here, with the emitted time inserted into the
        // string resource. No shown code hides it again.
        viewModel.disclaimerLiveData.observe(this, time -> {
            ActivityMyServiceFeeWeeklyPreViewBinding b = getBinding();
            b.tvDisclaimer.setVisibility(View.VISIBLE);
            b.tvDisclaimer.setText(getString(R.string.estimated_service_fee_disclaimer, time));
        });
        viewModel.loadingLiveData.observe(this, this::setLoadingVisible);
        // A true value shows the empty-data view and a false value removes it from layout.
        viewModel.errorLiveData.observe(this, showError -> getBinding().emptyDataView.setVisibility(showError ? View.VISIBLE : View.GONE));
        viewModel.pdfUrlLiveData.observe(this, url -> {
            // A null or empty URL leaves the title bar as it is, so an icon set by an earlier
            // non-empty URL keeps opening that older URL.
            if (TextUtils.isEmpty(url)) return;

            getBinding().pageTitle.setRightIcons(R.drawable.ic_info_24_dark, 0, 0);
            getBinding().pageTitle.setFirstRightIconListener(view -> PdfPreviewActivity.start(this, getString(R.string.scheme_instruction), url));
        });
    }

    @NonNull
    public final List<TabInfo> buildTabs() {
        List<TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabInfo(0, R.string.daily_details));
        return tabs;
    }

    public final void setupViewPager() {
        viewPager = getBinding().cardOverview.viewPager;
        pagerAdapter = new IncentiveViewPagerAdapter(this, buildTabs());

        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so every page stays created.
        viewPager.setOffscreenPageLimit(buildTabs().size());
        getBinding().cardOverview.tabLayout.setSelectedTabIndicator(0);

        TabLayoutMediator mediator = new TabLayoutMediator(getBinding().cardOverview.tabLayout, viewPager,
                (tab, position) -> tab.setText(buildTabs().get(position).getTabTitleRes()));
        mediator.attach();
    }

    public final void setupDropdown() {
        DropdownController2.Builder builder = DropdownController2.builder();
        builder.setMaskView(getBinding().viewMask);
        // Pairs the date filter checkbox and its background with the week picker container, which
        // serves as the dropdown's anchor.
        builder.addItem(new DropdownController(getBinding().cbDateFilter, getBinding().bgDateFilter), new DropdownAnchor(getBinding().dropdownWeekPickerContainer));
        dropdownHelper = builder.build();
        setupWeekPicker();
    }

    public final void renderSummary(@NonNull IncentiveStatSection statSection) {
        getBinding().cardStat.estimatedIncentive.title.setText(R.string.title_estimated_service_fee);
        getBinding().cardStat.estimatedIncentive.value.setText(statSection.getTotalValue());
        getBinding().cardStat.estimatedIncentive.unit.setText(statSection.getUnit());

        // Child i of the order_stat container shows stat item i. Items beyond the child count are
        // never displayed.
        ViewGroup orderStatHolder = getBinding().cardStat.getRoot().findViewById(R.id.order_stat);
        int childCount = orderStatHolder.getChildCount();
        List<OrderStatItem> orderStateItems = statSection.getOrderStateItems();
        for (int i = 0; i < childCount; i++) {
            View childView = orderStatHolder.getChildAt(i);
            if (i < orderStateItems.size()) {
                OrderStatItem item = orderStateItems.get(i);
                ((TextView) childView.findViewById(R.id.title)).setText(item.getTitle());
                ((TextView) childView.findViewById(R.id.value)).setText(item.getValue());
                ((TextView) childView.findViewById(R.id.suffix)).setVisibility(item.getShowSuffix() ? View.VISIBLE : View.GONE);
                childView.setVisibility(View.VISIBLE);
            } else {
                // Spare children become INVISIBLE rather than GONE, so they keep their layout
                // space. For example, with 3 children and 2 items, the third child stays in place
                // but is blank.
                childView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void setupWeekPicker() {
        NatureWeekPickerView weekPicker = getBinding().weekPicker;
        DatePickerConfig dateRange = viewModel.getDateRange();
        NatureWeekPickerView.NatureWeekPickerOptions options = NatureWeekPickerView.createOptions();
        options.setStartDate(dateRange.getStartDate());
        options.setEndDate(dateRange.getEndDate());
        options.setPreSelectDate(dateRange.getPreSelectedDate());
        // On selection: close the dropdown, show the picker's label, apply the checked style, then
        // tell the view model the new year, month and date.
        options.setListener((year, month, date, activeText) -> {
            dropdownHelper.close(true);
            getBinding().cbDateFilter.setText(activeText);
            getBinding().cbDateFilter.setActivated(true);
            getBinding().cbDateFilter.setTextColor(getResources().getColor(R.color.orange_brand));
            getBinding().bgDateFilter.setBackgroundResource(R.drawable.bg_incentive_radio_checked);
            viewModel.onDateSelected(year, month, date);
        });
        weekPicker.setOption(options);
        // The first label is computed locally from the preselected date. Later labels use the
        // activeText supplied by the picker.
        getBinding().cbDateFilter.setText(formatWeekRange(dateRange.getPreSelectedDate()));
    }

    public final String formatWeekRange(@NonNull DateItem date) {
        // Only year, month and day are overwritten, so the time of day comes from the current
        // clock. The week bounds are derived from that instant.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, date.getYear());
        // DateItem months are treated as 1-based while Calendar.MONTH is 0-based. A month of 3
        // becomes index 2, which is Calendar.MARCH.
        calendar.set(Calendar.MONTH, date.getMonth() - 1);
        calendar.set(Calendar.DATE, date.getDate());
        long weekStartTime = CommonUtils.getWeekStartMillis(calendar.getTimeInMillis(), false);
        long weekEndTime = CommonUtils.getWeekEndMillis(calendar.getTimeInMillis(), false);
        String startDate = FormatUtils.formatDate(weekStartTime, "dd/MM/yyyy");
        String endDate = FormatUtils.formatDate(weekEndTime, "dd/MM/yyyy");
        // Both bounds use day/month/year order and are joined by " - ".
        return startDate + " - " + endDate;
    }
}
