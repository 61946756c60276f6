/*
 * Quick pickup history search screen with a task tab and an order tab, each a
 * QuickPickupItemListFragment, plus a date range picker. onCreate binds the views and calls
 * setupViewPager, which builds the pager and tabs, lets the title's right icon reopen the picker,
 * and opens the picker at once. When a range is picked, onTimeRangeSelected turns the two dates
 * into day-start and day-end seconds and posts them as a SearchTimeEntity on the default EventBus.
 * The screen keeps no range of its own, so the event's subscribers apply the filter.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import com.dalveren.spx.pickup.ViewIdResources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.event.SearchTimeEntity;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.widget.dialog.SelectTimeDialog;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.fragment.quick.QuickPickupItemListFragment;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Quick pickup history search with task and order tabs and a time range filter
 *
 */
@Route(path = "/pickup/QuickPickupHistoryActivity")
public class QuickPickupSearchActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(ViewIdResources.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIdResources.fixed_tab)
    public FixedTabLayout mFixedTab;
    @BindView(ViewIdResources.view_pager)
    public ViewPager mViewPager;
    /**tab titles*/
    public String[] tabTitles;
    /**time range picker dialog*/
    public SelectTimeDialog timePicker;

    /**
     * Opens the screen with no extras, so nothing is read from the Intent on arrival.
     */
    public static void start(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24156, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, QuickPickupSearchActivity.class);
        context.startActivity(intent);
    }


    public final void setupViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24158, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These two titles fix the page count, since getCount returns this array's length.
        tabTitles = new String[]{getString(PickupStringIds.task), getString(PickupStringIds.order)};
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Position 0 builds a list fragment with argument 0 and position 1 one with
                // argument 1; any other position throws, which getCount of 2 rules out.
                switch (position) {
                    case 0:
                        return QuickPickupItemListFragment.newInstance(0);
                    case 1:
                        return QuickPickupItemListFragment.newInstance(1);
                }
                throw new IllegalArgumentException("当前位置是不是忘记初始化了？");
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the ViewPager treat every page as gone on each
                // notifyDataSetChanged, so the fragments are recreated rather than reused.
                return POSITION_NONE;
            }
        });

        // Keeps both fragments alive while switching between the tabs.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mFixedTab.setViewPager(mViewPager, tabTitles);
        mFixedTab.setCurrentTab(0, true);

        // The title's right icon reopens the same dialog, so the range can be changed later.
        mCommonTitle.setFirstRightIconListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24161, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            showTimePicker();
        });

        // The picker opens as soon as the screen is set up, before any range has been posted from
        // this screen.
        showTimePicker();
    }


    /**展示对应时间选择界面*/
    public final void showTimePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24159, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is built once and reused; the listener, range and format set here stay in
        // effect for later opens.
        if (timePicker == null) {
            timePicker = new SelectTimeDialog(this, 1);
            timePicker.setOnTimeSelectListener(this::onTimeRangeSelected);
            timePicker.setRangeFromToday(0, 6, 0, 0, 0, 0);
            // The search time format is set through the IPickupDiff implementation from
            // CDiffManager, and only when the dialog is first created.
            CDiffManager.getInstance().get(IPickupDiff.class).setQuickPickupSearchTimeFormat();
        }
        timePicker.show();
    }

    public void onTimeRangeSelected(
            CalendarBean start, CalendarBean end, boolean endEnabled) {
        if (PatchProxy.proxy(
                new Object[]{start, end, endEnabled ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)},
                this,
                changeQuickRedirect,
                false,
                24160,
                new Class[]{CalendarBean.class, CalendarBean.class, boolean.class},
                Void.TYPE)
                .isSupported) {
            return;
        }
        // A range is posted only when both ends are set; if either is null nothing is sent.
        if (null != start && null != end) {
            // The start date is widened to the start of its day and the end date to the end of its
            // day, both in seconds, so choosing the same day for both covers that whole day.
            long startTime = CommonUtils.getDayStartSeconds(start.newCalendar().getTimeInMillis());
            long endTime = CommonUtils.getDayEndSeconds(end.newCalendar().getTimeInMillis());
            EventBus.getDefault()
                    .post(
                            new SearchTimeEntity(
                                  startTime,
                                  endTime));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24157, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(PickupLayoutRes.activity_quick_pickup_search);
        // Views must be bound before setupViewPager, which uses all three bound fields.
        ButterKnife.bind(this);
        setupViewPager();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24164, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
