/*
 * Shows the orders of one pickup task, either as tabbed pages or as a single fragment. onCreate
 * reads the task, the starting tab and the end-tab flag from the intent. When no task is given, it
 * uses an order list extra instead, and setupViewPager then puts one fragment in the container and
 * hides the tabs. With a task, the task status and the end-tab flag decide handover mode, and
 * handover mode together with HandoverTypeResolver picks the tab titles and the fragment for each
 * position. Tab counts come first from the task fields in updateTabCounts, then from
 * PickupTaskOrderCountEvent, which is received between onCreate and onDestroy.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.diff.IPupDiff;
import com.dalveren.spx.pickup.event.PickupTaskOrderCountEvent;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupOrderFragment;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickupOrderListActivity extends BaseActivity {
    @BindView(ViewIdResources.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIdResources.fragment_container)
    public ViewGroup mFragmentContainer;
    @BindView(ViewIdResources.fixed_tab)
    public FixedTabLayout mFixedTab;
    @BindView(ViewIdResources.view_pager)
    public ViewPager mViewPager;

    /**
     * A non-null value selects the tabbed layout; null selects the single-fragment layout fed by
     * orderList.
     */
    public PickupTaskBean taskBean;
    /**
     * Set only when taskBean is null, and then never null, because a missing extra becomes an
     * empty list; setupViewPager takes null as the signal for tabs.
     */
    public ArrayList<PickupOrderBean> orderList;
    /**
     * True for status 10, 16 or 11, or status 7 when opened from the end tab; it decides which
     * tabs and counts are shown.
     */
    public boolean isHandoverMode = false;
    public boolean isFromEndTab = false;

    /**
     * Requested starting tab; setupViewPager clamps it to the last tab, so index 2 with two tabs
     * becomes 1.
     */
    public int currentTabIndex = 0;
    /**
     * Filled in setupViewPager and reused by every setTabCounts call, so count lists must follow
     * its length and order.
     */
    public String[] tabTitles;
    public Unbinder unbinder;

    /**
     * start never puts an order list extra, so this entry point always takes the tabbed path
     * unless taskBean is null.
     */
    public static void start(Context context, PickupTaskBean taskBean, @IntRange(from = 0, to = 2) int tabIndex, boolean isFromEndTab) {
        Intent intent = new Intent(context, PickupOrderListActivity.class);
        intent.putExtra("pickup_task_bean", taskBean);
        intent.putExtra("pickup_order_tab_index", tabIndex);
        intent.putExtra("is_from_end_tab_page", isFromEndTab);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(PickupLayoutRes.activity_pickup_task_order_list);
        // Binding must happen before setupViewPager, which uses every bound view.
        unbinder = ButterKnife.bind(this);

        taskBean = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
        isFromEndTab = getIntent().getBooleanExtra("is_from_end_tab_page", false);
        // Without a task, the order list extra drives the screen and the tab index extra is not
        // read.
        if (taskBean == null) {
            orderList = getIntent().getParcelableArrayListExtra("pickup_order_list");
            if (orderList == null) {
                orderList = new ArrayList<>();
            }
        } else {
            currentTabIndex = getIntent().getIntExtra("pickup_order_tab_index", 0);
            orderList = null;

            // For example, status 7 counts as handover mode only when isFromEndTab is true; status
            // 7 from elsewhere shows the pending, picked up and on-hold tabs.
            isHandoverMode = taskBean.getStatus() == 10 || taskBean.getStatus() == 16
                    || (taskBean.getStatus() == 7 && isFromEndTab)
                    || taskBean.getStatus() == 11;
        }

        setupViewPager();
        // Registered after setupViewPager, so count events arrive once tabTitles has been
        // assigned.
        EventBus.getDefault().register(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before unbinding, so no count event reaches mFixedTab after its reference is
        // cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    public final void setupViewPager() {
        mCommonTitle.setCenterTitle(PickupStringIds.title_order_list);
        // A null orderList means a task was given, so the pager and tabs are built.
        if (orderList == null) {
            mFragmentContainer.setVisibility(View.GONE);
            mCommonTitle.setElevation(ViewUtils.dpToPx(this, 4f));
            mFixedTab.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);

            if (isHandoverMode) {
                // Handshake mode shows three fixed tabs (inbounded, handed over, on hold), each a
                // GeneralPickupOrderFragment for the task with list type 15, 14 or 17 in that
                // order.
                if (HandoverTypeResolver.isHandShakeMode()) {
                    mCommonTitle.setCenterTitle(PickupStringIds.title_pickup_order_handed_over);
                    tabTitles = new String[]{getString(PickupStringIds.inbounded), getString(PickupStringIds.hand_over),
                            getString(PickupStringIds.on_hold)};
                    mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public int getCount() {
                            return tabTitles.length;
                        }

                        @Override
                        public Fragment getItem(int position) {
                            switch (position) {
                                case 0:
                                    return GeneralPickupOrderFragment.newInstance(taskBean.getTaskId(), 15);
                                case 1:
                                    return GeneralPickupOrderFragment.newInstance(taskBean.getTaskId(), 14);
                                case 2:
                                    return GeneralPickupOrderFragment.newInstance(taskBean.getTaskId(), 17);
                                default:
                                    throw new IllegalArgumentException("Picking up page get wrong position: " + position);
                            }
                        }

                        @Override
                        public int getItemPosition(@NonNull Object object) {
                            // POSITION_NONE makes the pager rebuild its pages on
                            // notifyDataSetChanged instead of keeping the existing fragments.
                            return PagerAdapter.POSITION_NONE;
                        }
                    });
                } else {
                    // The IPickupDiff implementation supplies the titles and may also change the
                    // title bar and tabs; the adapter below serves position 0 with type 14 and
                    // position 1 with type 15.
                    tabTitles = CDiffManager.getInstance()
                            .get(IPickupDiff.class)
                            .initViewInPickupOrderListActivity(this, mCommonTitle, mFixedTab);
                    mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public int getCount() {
                            return tabTitles.length;
                        }

                        @Override
                        public Fragment getItem(int position) {
                            switch (position) {
                                case 0:
                                    return CDiffManager.getInstance()
                                            .get(IPupDiff.class)
                                            .getHandoverFragmentInPickupOrderListActivity(taskBean, 14, position);
                                case 1:
                                    return CDiffManager.getInstance()
                                            .get(IPupDiff.class)
                                            .getHandoverFragmentInPickupOrderListActivity(taskBean, 15, position);
                                default:
                                    throw new IllegalArgumentException("Picking up page get wrong position: " + position);
                            }
                        }

                        @Override
                        public int getItemPosition(@NonNull Object object) {
                            return PagerAdapter.POSITION_NONE;
                        }
                    });
                }
            } else {

                // The non-handover layout shows pending, picked up and on-hold tabs, backed by
                // list types 11, 12 and 13.
                tabTitles = new String[]{getString(PickupStringIds.title_pickup_order_pending),
                        getString(PickupStringIds.title_pickup_order_pick_up),
                        getString(PickupStringIds.title_pickup_order_on_hold)};
                mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public int getCount() {
                        return tabTitles.length;
                    }

                    @Override
                    public Fragment getItem(int position) {
                        switch (position) {
                            case 0:
                                // Status 8, 3 or 9 gets a checkable pending list; any other status
                                // gets the general list with type 11.
                                if (taskBean.getStatus() == 8 || taskBean.getStatus() == 3 || taskBean.getStatus() == 9) {
                                    return CDiffManager.getInstance()
                                            .get(IPupDiff.class)
                                            .getCheckableFragmentInPickupOrderListActivity(taskBean, position);
                                } else {
                                    return CDiffManager.getInstance()
                                            .get(IPupDiff.class)
                                            .getGeneralFragmentInPickupOrderListActivity(taskBean, 11, position);
                                }
                            case 1:
                                return CDiffManager.getInstance()
                                        .get(IPupDiff.class)
                                        .getGeneralFragmentInPickupOrderListActivity(taskBean, 12, position);
                            case 2:
                                return CDiffManager.getInstance()
                                        .get(IPupDiff.class)
                                        .getGeneralFragmentInPickupOrderListActivity(taskBean, 13, position);
                            default:
                                throw new IllegalArgumentException("Picking up page get wrong position: " + position);
                        }
                    }

                    @Override
                    public int getItemPosition(@NonNull Object object) {
                        return PagerAdapter.POSITION_NONE;
                    }
                });
            }

            // Clamps only the upper end: 5 with three tabs becomes 2, while values inside the
            // range pass through unchanged.
            currentTabIndex = currentTabIndex >= tabTitles.length ? tabTitles.length - 1 : currentTabIndex;
            mFixedTab.setupWithViewPager(mViewPager, tabTitles);
            mFixedTab.selectTab(currentTabIndex, true);
            // A limit equal to the tab count keeps every page alive rather than rebuilding pages
            // on swipes.
            mViewPager.setOffscreenPageLimit(tabTitles.length);

            // Initial counts come from the task itself until the first count event replaces them.
            updateTabCounts(taskBean);
        } else {
            // The single-fragment layout hides the tabs and the pager and removes the title
            // elevation used above them.
            mFragmentContainer.setVisibility(View.VISIBLE);
            mCommonTitle.setElevation(0);
            mFixedTab.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);

            // taskBean is always null on this path, so the order list from the intent is the data
            // that is passed on.
            Fragment fragment = CDiffManager.getInstance()
                    .get(IPupDiff.class)
                    .getGeneralFragmentInPickupOrderListActivity(taskBean, orderList);
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIdResources.fragment_container, fragment)
                    .commit();
        }
    }

    public final void updateTabCounts(PickupTaskBean taskBean) {
        // Handover tabs get counts only from events; a negative on-hold quantity also skips the
        // initial counts and leaves them to events.
        if (isHandoverMode) {
            return;
        }
        if (taskBean.getOnHoldQuantity() < 0) {
            return;
        }
        // Counts are listed in the same order as the pending, picked up and on-hold titles.
        ArrayList<String> countList = new ArrayList<>();
        countList.add(String.valueOf(taskBean.getPendingQuantity()));
        countList.add(String.valueOf(taskBean.getPickedUpTabCount()));
        countList.add(String.valueOf(taskBean.getOnHoldQuantity()));
        mFixedTab.setTabCounts(tabTitles, countList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PickupTaskOrderCountEvent event) {
        ArrayList<String> countList = new ArrayList<>();
        if (isHandoverMode) {
            if (HandoverTypeResolver.isHandShakeMode()) {
                countList.add(String.valueOf(event.getInboundedTotalQuantity()));
                countList.add(String.valueOf(event.getHandedOverTotalQuantity()));
                countList.add(String.valueOf(event.getHandoverOnholdQuantity()));
            } else {
                countList.add(String.valueOf(event.getHandedOverTotalQuantity()));
                countList.add(String.valueOf(event.getInboundedTotalQuantity()));
            }
        } else {
            countList.add(String.valueOf(event.getPendingQuantity()));
            countList.add(String.valueOf(event.getPickUpTotalQuantity()));
            countList.add(String.valueOf(event.getOnHoldQuantity()));
        }
        mFixedTab.setTabCounts(tabTitles, countList);
    }

@Override
public void onStart() {
	// Brackets the super call with ActivityLifecycleManager begin and end markers, as in onResume
	// and onRestart below.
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
@Override
public void onRestart() {
	ActivityLifecycleManager.restartBegin(this);
	super.onRestart();
	ActivityLifecycleManager.restartEnd(this);
}

}
