/*
 * Shows a quick pickup task passed as the serializable "pickup_task_bean" extra: its id, order
 * count and scan time in a header, plus two tabs, pending inbound and inbounded, each backed by a
 * QuickPickupTaskDetailFragment. Counts arrive as PickupCountEvent on the default EventBus and are
 * written into the tab strip. A missing bean shows an error toast and finishes before views are
 * filled or the bus is registered.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.ui.fragment.quick.QuickPickupTaskDetailFragment;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import com.dalveren.spx.pickup.event.PickupCountEvent;

import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;
import com.dalveren.spx.pickup.PluralsRes2;
import com.dalveren.spx.pickup.StringRes2;

public class QuickPickupTaskDetailActivity extends BaseActivity {

    @BindView(IdRes2.tv_task_id)
    TextView mTvTaskId;
    @BindView(IdRes2.tv_order_count)
    TextView mTvOrderCount;
    @BindView(IdRes2.tv_scan_time)
    TextView mTvScanTime;
    @BindView(IdRes2.fixed_tab)
    FixedTabLayout mFixedTab;
    @BindView(IdRes2.view_pager)
    ViewPager mViewPager;
    @BindView(IdRes2.divider)
    View mDivider;

    private QuickPickupItemBean taskBean;
    /**
     * Set in bindViews before the bus is registered, so it is not null when a count event arrives.
     */
    private String[] tabTitles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_quick_pickup_task_detail);

        ButterKnife.bind(this);

        this.taskBean = (QuickPickupItemBean) getIntent().getSerializableExtra("pickup_task_bean");
        if (this.taskBean == null) {
            ToastUtils.showShortToast(StringRes2.internal_error);
            finish();
            return;
        }

        bindViews();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Other event types are ignored. The counts are added pending first and inbounded second,
        // matching the order of tabTitles.
        if (event instanceof PickupCountEvent) {
            PickupCountEvent pickupCountEvent = (PickupCountEvent) event;
            ArrayList<String> subTabTitles = new ArrayList<>();
            subTabTitles.add(String.valueOf(pickupCountEvent.getPendingCount()));
            subTabTitles.add(String.valueOf(pickupCountEvent.getInboundedCount()));
            mFixedTab.setTabCounts(tabTitles, subTabTitles);
        }
    }

    private void bindViews() {
        // 隐藏分割线
        mDivider.setVisibility(View.GONE);

        // 入库单号
        mTvTaskId.setText(this.taskBean.getQuickPickupItemId());

        // 订单数量
        mTvOrderCount.setText(getResources().getQuantityString(
            PluralsRes2.order_count, taskBean.getOrderQuantity(),
            taskBean.getOrderQuantity()));

        // 任务详情上部的 时分秒 使用 扫描的时间（取不到就使用创建时间）
        long scanTimestamp = taskBean.getScanTime() > 0 ?
            taskBean.getScanTime() : taskBean.getCtime();
        // Uses the creation time when the scan time is not positive. Times are held in seconds and
        // multiplied by 1000 for the formatter, so 1,000 s becomes 1,000,000 ms.
        mTvScanTime.setText(FormatUtils.formatDate(scanTimestamp * 1000, "yyyy-MM-dd HH:mm:ss"));

        // tab 和 viewpager
        tabTitles = new String[] {getString(StringRes2.quick_pickup_pending_inbound),
            getString(StringRes2.quick_pickup_inbounded)};
        // Page 0 is built with false and page 1 with true, matching the pending and inbounded tab
        // order; any other position throws, but the count is always two.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int i) {
                switch (i) {
                    case 0:
                        return QuickPickupTaskDetailFragment.newInstance(
                            taskBean.getQuickPickupItemId(),
                            false);
                    case 1:
                        return QuickPickupTaskDetailFragment.newInstance(
                            taskBean.getQuickPickupItemId(),
                            true);
                    default:
                        throw new IllegalArgumentException("当前位置是不是忘记初始化了？");
                }
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // notifyDataSetChanged 时重建所有页面
                return POSITION_NONE;
            }
        });
        // Keeps both tab pages alive so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        // Tab titles come from tabTitles rather than the adapter, which defines no page titles.
        mFixedTab.setupWithViewPager(mViewPager, tabTitles);
        // 默认选中第一项
        mFixedTab.selectTab(0, true);
    }
}
