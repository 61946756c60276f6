package com.dalveren.spx.home;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.biz.incentive.DailyDetailsOrderGroup;
import com.dalveren.spx.home.biz.incentive.DailyDetailsOrderGroupInfo;
import com.dalveren.spx.home.biz.incentive.DailyDetailsStatItem;
import com.dalveren.spx.home.biz.incentive.DailyPreviewFilterOption;
import com.dalveren.spx.home.biz.incentive.DailyPreviewFilterType;
import com.dalveren.spx.home.biz.incentive.FunctionType;
import com.dalveren.spx.home.biz.incentive.MonthlyPreviewViewModel;
import com.dalveren.spx.home.biz.incentive.MyIncentiveDailyDetailsActivity;
import com.dalveren.spx.home.biz.incentive.MyIncentiveMonthlyPreviewActivity;
import com.dalveren.spx.home.biz.incentive.MyServiceFeeWeeklyPreViewActivity;
import com.dalveren.spx.home.biz.incentive.ServiceFeeListItem;
import com.dalveren.spx.home.biz.incentive.fragment.DailyDetailsFragment;
import com.dalveren.spx.home.ui.activity.performance.PerformanceHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The drawer's incentives: the monthly and weekly previews, a day's details and the performance history,
 * as the return driver of the backend stand-in (home_extra.json incentive_orders: delivery, pickup and return orders
 * one and two days ago, and a delivery adjustment).
 */
@RunWith(RobolectricTestRunner.class)
public class IncentiveJobsTest {

    @Before
    public void logIn() throws Exception {
        LaunchApp.startBackend();
        // the home's API clients are made once per process, against the backend of their time: made anew for this one,
        // as the app is when its environment switches
        HomeNetworkManager.getInstance().defaultService = null;
        HomeNetworkManager.getInstance().longTimeoutService = null;
        LaunchApp.logInToHome("81200004");
        // the home's notices of the day, put off
        LaunchApp.putOffDialogs();
    }

    /**
     * The monthly preview (the drawer's entry for drivers of contract type 2, by route) of yesterday's month: the estimated incentive of all
     * functions with the adjustment, one row per day with orders; yesterday opens its details, delivery grouped by
     * weight range and ward.
     */
    @Test
    public void monthlyPreviewSumsTheMonthAndOpensADay() {
        step("open:/home/MyIncentiveMonthlyPreviewActivity");
        assertTrue(String.valueOf(current()), current() instanceof MyIncentiveMonthlyPreviewActivity);
        MyIncentiveMonthlyPreviewActivity preview = (MyIncentiveMonthlyPreviewActivity) current();
        LocalDate yesterday = LocalDate.now(ZoneOffset.UTC).minusDays(1);
        preview.viewModel.onDateSelected(yesterday.getYear(), yesterday.getMonthValue(), 0);
        settle();

        // yesterday: 3 delivery orders (10500) and 1000 adjusted, a pickup (4000) and a return (4500); the day before:
        // a delivery (2500) and a pickup (3500), when it falls in the same month
        boolean twoDays = yesterday.minusDays(1).getMonthValue() == yesterday.getMonthValue();
        assertEquals(twoDays ? "26000" : "20000", preview.getBinding().cardStat.estimatedIncentive.value.getText().toString());
        assertEquals(twoDays ? 2 : 1, dailyList(preview).size());
        DailyDetailsStatItem day = dailyList(preview).get(0);
        assertEquals(yesterday.toString(), day.getDate());
        assertEquals("20000", day.getValue());

        preview.viewModel.openDailyDetails(day, preview);
        settle();
        assertTrue(String.valueOf(current()), current() instanceof MyIncentiveDailyDetailsActivity);
        MyIncentiveDailyDetailsActivity details = (MyIncentiveDailyDetailsActivity) current();
        DailyDetailsOrderGroupInfo delivery = details.viewModel.deliverySection.getValue();
        // the delivery orders in three groups by weight range, ward and order type, then the adjustment row
        List<ServiceFeeListItem> rows = delivery.getGroups();
        assertEquals(4, rows.size());
        assertEquals("11500", delivery.getHeader().getValue());
        assertEquals("1000", rows.get(3).getContent().getValue());
    }

    /** A day's delivery filtered to one ward shows that ward's orders alone, no adjustment row, and the filtered sum. */
    @Test
    public void dailyDetailsFilterNarrowsTheGroups() {
        LocalDate yesterday = LocalDate.now(ZoneOffset.UTC).minusDays(1);
        MyIncentiveDailyDetailsActivity.DailyDetailsParams params = MyIncentiveDailyDetailsActivity.createParams()
                .setYear(yesterday.getYear()).setMonth(yesterday.getMonthValue()).setDay(yesterday.getDayOfMonth())
                .setFunctionType(FunctionType.DELIVERY)
                .setDisplayMode(com.dalveren.spx.home.biz.incentive.DisplayMode.AMOUNT);
        MyIncentiveDailyDetailsActivity.start(current(), params);
        settle();
        MyIncentiveDailyDetailsActivity details = (MyIncentiveDailyDetailsActivity) current();
        Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> options = details.viewModel.deliveryFilterOptions.getValue();
        DailyPreviewFilterOption gambir = null;
        for (DailyPreviewFilterOption option : options.get(DailyPreviewFilterType.WARD)) {
            gambir = "Gambir".equals(option.getName()) ? option : gambir;
        }
        details.viewModel.onFilterChanged(Collections.singletonMap(DailyPreviewFilterType.WARD, Collections.singletonList(gambir)),
                FunctionType.DELIVERY);
        settle();
        DailyDetailsOrderGroupInfo delivery = details.viewModel.deliverySection.getValue();
        assertEquals(1, delivery.getGroups().size());
        DailyDetailsOrderGroup group = delivery.getGroups().get(0).getHeader();
        assertEquals("Gambir", group.getWard());
        assertEquals("5000", delivery.getHeader().getValue());
        assertNull(delivery.getGroups().get(0).getContent());
    }

    /** The weekly service fee preview sums the week that the picker selects. */
    @Test
    public void weeklyPreviewSumsTheWeek() {
        step("open:/home/MyServiceFeeWeeklyPreViewActivity");
        assertTrue(String.valueOf(current()), current() instanceof MyServiceFeeWeeklyPreViewActivity);
        MyServiceFeeWeeklyPreViewActivity weekly = (MyServiceFeeWeeklyPreViewActivity) current();
        // a week that holds no incentive orders
        weekly.viewModel.onDateSelected(2024, 1, 1);
        settle();
        assertEquals("0", weekly.getBinding().cardStat.estimatedIncentive.value.getText().toString());
    }

    /** The performance history lists the key metric of the driver's function in past months. */
    @Test
    public void performanceHistoryListsPastMonths() {
        current().startActivity(new Intent(current(), PerformanceHistoryActivity.class));
        settle();
        PerformanceHistoryActivity history = (PerformanceHistoryActivity) current();
        RecyclerView list = history.findViewById(HomeViewIds.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        String period = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(HomeViewIds.tv_performance_period))
                .getText().toString();
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("MM/yyyy").format(LocalDate.now(ZoneOffset.UTC).minusMonths(1)), period);
    }

    private static List<DailyDetailsStatItem> dailyList(MyIncentiveMonthlyPreviewActivity preview) {
        for (androidx.fragment.app.Fragment f : preview.getSupportFragmentManager().getFragments()) {
            if (f instanceof DailyDetailsFragment) {
                RecyclerView list = f.getView().findViewById(HomeViewIds.lv_daily_details_list);
                return ((com.chad.library.adapter.base.BaseQuickAdapter<DailyDetailsStatItem, ?>) list.getAdapter()).getData();
            }
        }
        throw new AssertionError("no daily details page");
    }
}
