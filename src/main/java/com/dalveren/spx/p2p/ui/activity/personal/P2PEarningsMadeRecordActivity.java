/*
 * Shows the earnings for one time range: the range, the total with its currency code, a paid or
 * pending status for week-level entries, and two tabs of order lists with their counts. The entity
 * may arrive in the intent; otherwise the range comes from the intent extras, and requestData asks
 * the P2P service for earnings history over it. onDataLoaded fills the header, builds a pager
 * whose fragments get the entity's range, and pushes the per-tab counts into the tab layout.
 */
package com.dalveren.spx.p2p.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.spx.base.bean.earning.EarningsMadeEntity;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseDetailLoadingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.p2p.ui.fragment.P2PEarningsOrderListFragment;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import io.reactivex.Single;

import java.util.ArrayList;

public class P2PEarningsMadeRecordActivity extends BaseDetailLoadingActivity<EarningsMadeEntity> {
    /**
     * Range in seconds sent by requestData; set from the intent only when no entity was passed,
     * otherwise left at 0.
     */
    public long startTime;
    public long endTime;
    public String[] tabTitles;

    @BindView(ViewIds.cl_content)
    public View mMainLayout;
    @BindView(ViewIds.tv_time)
    public TextView mTvTime;
    @BindView(ViewIds.tv_status)
    public TextView mTvStatus;
    @BindView(ViewIds.tv_total_amount)
    public TextView mTvTotalAmount;
    @BindView(ViewIds.tv_amount_unit)
    public TextView mTvAmountUnit;
    @BindView(ViewIds.fixed_tab)
    public FixedTabLayout mFixedTab;
    @BindView(ViewIds.view_pager)
    public ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets its super call between a begin and an end call on
        // ActivityLifecycleManager, so every begin has a matching end.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_p2p_earnings_made_record);
        ButterKnife.bind(this);

        EarningsMadeEntity data = (EarningsMadeEntity) getIntent().getSerializableExtra("key_earnings_made_entity");
        if (data == null) {
            // An absent extra yields -1, so a missing start or end fails the check below and the
            // screen closes with an error toast.
            startTime = getIntent().getLongExtra("start_time", -1);
            endTime = getIntent().getLongExtra("end_time", -1);
            if (startTime < 0 || endTime < 0) {
                ToastUtils.showShortToast(StringResourceIds.internal_error);
                finish();
                // createEnd has to run here because the one at the end of onCreate is skipped; the
                // tab titles and loading helper are not set up on this path.
                ActivityLifecycleManager.createEnd(this);
                return;
            }
        }

        tabTitles = new String[]{getString(StringResourceIds.delivered), getString(StringResourceIds.status_returned)};
        initLoadingHelper(mMainLayout, data, null);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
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

    @Override
    public Single<Result<EarningsMadeEntity>> requestData() {
        // The same Result is passed on, with its entity's range patched only on strict success.
        // Example: a request for 1000..2000 that comes back with start 0 and end 0 leaves the
        // entity at 1000..2000; if only one of the two is 0, nothing changes.
        return ServiceProvider.getInstance().getP2pService().getEarningsMadeHistory(startTime, endTime).map(response -> {
            if (response.isStrictSuccess()) {
                EarningsMadeEntity data = response.data;
                // Fall back to the requested range when the server returns none
                if (data.getStartTime() == 0 && data.getEndTime() == 0) {
                    data.setStartTime(startTime);
                    data.setEndTime(endTime);
                }
            }
            return response;
        });
    }

    @Override
    public void onDataLoaded(@NonNull EarningsMadeEntity entity) {
        // Entity times are seconds; multiplying by 1000 gives the milliseconds formatDateRange
        // takes, e.g. 1000 s becomes 1000000 ms.
        mTvTime.setText(formatDateRange(entity.getStartTime() * 1000, entity.getEndTime() * 1000));
        mTvTotalAmount.setText(FormatUtils.formatDecimalAmount(entity.getTotalAmount(), false));
        mTvAmountUnit.setText(FormatUtils.getCurrencyCode());
        if (entity.isWeekLevel()) {
            mTvStatus.setVisibility(View.VISIBLE);
            // Earning status 2 shows the paid label; every other value shows pending payment.
            int statusId = entity.getEarningStatus() == 2 ? StringResourceIds.earnings_made_status_paid : StringResourceIds.earnings_made_status_pending_payment;
            mTvStatus.setText(statusId);
        } else {
            mTvStatus.setVisibility(View.GONE);
        }

        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the ViewPager recreate every page whenever the adapter
                // reports a data change, instead of keeping old fragments.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public int getCount() {
                // Two titles give positions 0 and 1 only; a new title without a matching case
                // below makes getItem throw.
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return P2PEarningsOrderListFragment.newInstance(11, entity.getStartTime(), entity.getEndTime());
                    case 1:
                        return P2PEarningsOrderListFragment.newInstance(12, entity.getStartTime(), entity.getEndTime());
                    default:
                        throw new IllegalArgumentException("P2P earnings page get wrong position: " + position);
                }
            }
        });
        mFixedTab.setViewPager(mViewPager, tabTitles);
        mFixedTab.setCurrentTab(0, true);
        updateTabCounts(entity.getDeliveredOrders(), entity.getReturnedOrders());
    }

    /**
     * Takes milliseconds. When both fall on the same day only that day is printed as yyyy-MM-dd;
     * otherwise both ends are formatted around the spaced dash separator.
     */
    public final String formatDateRange(long start, long end) {
        if (DateCompareUtils.isSameDay(start, end)) {
            return FormatUtils.formatDate(start, "yyyy-MM-dd");
        } else {
            return FormatUtils.formatDateRange(start, end, "  -  ");
        }
    }

    /**
     * Counts are added in the same index order as tabTitles, so the first labels the delivered tab
     * and the second the returned tab.
     */
    public final void updateTabCounts(int delivery, int returned) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(String.valueOf(delivery));
        strings.add(String.valueOf(returned));
        mFixedTab.setTabCounts(tabTitles, strings);
    }
}
