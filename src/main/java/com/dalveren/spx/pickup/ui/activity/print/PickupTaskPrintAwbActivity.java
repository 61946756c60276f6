/*
 * Shows a pickup task's orders in two tabs, each with an item count, and opens search or history
 * from the header icons. launch puts the task bean into the intent; onCreate reads it back and,
 * when it is missing, shows a toast and finishes before building anything. Otherwise
 * setupViewPager builds the tabs, with each page's fragment coming from the IPupDiff
 * implementation that CDiffManager returns, and sets the first counts from the bean. The activity
 * then registers on EventBus, so each PickupTaskOrderCountEvent overwrites the counts, and it
 * unregisters in onDestroy.
 */
package com.dalveren.spx.pickup.ui.activity.print;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.diff.IPupDiff;
import com.dalveren.spx.pickup.event.PickupTaskOrderCountEvent;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickupTaskPrintAwbActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by ButterKnife.bind in onCreate through PickupTaskPrintAwbActivity_ViewBinding and
     * cleared when that binding is unbound.
     */
    @BindView(ViewIdResources.layout_header)
    public ScCommonTitle mScCommonTitle;
    @BindView(ViewIdResources.fixed_tab)
    public FixedTabLayout mFixedTab;
    @BindView(ViewIdResources.view_pager)
    public ViewPager mViewPager;
    /**
     * Set in setupViewPager; its length gives the page count and the offscreen limit, and count
     * updates pair counts with it by index.
     */
    public String[] tabTitles;
    /**
     * Read from the launch intent; onCreate goes past the null check only when it is non-null, so
     * later methods use it without checks.
     */
    public PickupTaskBean pickupTask;

    public static void launch(Context context, PickupTaskBean pickupTask) {
        if (PatchProxy.proxy(new Object[]{context, pickupTask}, null, changeQuickRedirect, true, 23887,
                new Class[]{Context.class, PickupTaskBean.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, PickupTaskPrintAwbActivity.class);
        // onCreate reads the bean back with getSerializableExtra, so it travels as a Serializable
        // extra under this key.
        intent.putExtra("pickup_task_bean", pickupTask);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23888, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(PickupLayoutRes.activity_pickup_task_print_awb);
        // Binding must follow setContentView, because the required views are looked up in the
        // layout just inflated.
        ButterKnife.bind(this);
        pickupTask = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
        // On a missing task the activity shows a toast and finishes, but still calls createEnd so
        // the begin and end markers stay paired; EventBus registration is skipped on this path.
        if (pickupTask == null) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        setupViewPager();
        // Registration comes after the pager and tabs exist, so an incoming count event always
        // finds mFixedTab and tabTitles set.
        EventBus.getDefault().register(this);
        ActivityLifecycleManager.createEnd(this);
    }

    public final void setupViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23889, new Class[0],
                void.class).isSupported) {
            return;
        }
        //setup viewpager tab
        tabTitles = new String[]{
                getString(PickupStringIds.title_pickup_order_pending),
                getString(PickupStringIds.title_pickup_order_pick_up),
        };
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Positions 0 and 1 ask IPupDiff for a fragment with the same task values and a
                // different final argument.
                switch (position) {
                    case 0:
                        return CDiffManager.getInstance().getDiff(IPupDiff.class).getFragmentInPickupTaskPrintAwbActivity(pickupTask.isPupTask(), pickupTask.getTaskId(),
                                11);
                    case 1:
                        return CDiffManager.getInstance().getDiff(IPupDiff.class).getFragmentInPickupTaskPrintAwbActivity(pickupTask.isPupTask(), pickupTask.getTaskId(),
                                12);
                    default:
                        // getCount returns tabTitles.length, which is 2, so only a position
                        // outside the two tabs reaches this.
                        throw new IllegalArgumentException("Picking up page get wrong position: " + position);
                }
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes ViewPager drop and recreate every page when the adapter
                // reports a data change, rather than keeping existing fragments.
                return PagerAdapter.POSITION_NONE;
            }
        });
        mFixedTab.setupWithViewPager(mViewPager, tabTitles);
        mFixedTab.selectTab(0, true);
        // With a limit equal to the tab count, both pages stay created while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(tabTitles.length);

        // The first counts come from the bean; later PickupTaskOrderCountEvent messages replace
        // them.
        updateTabCounts(pickupTask);
    }

    public final void updateTabCounts(PickupTaskBean pickupTask) {
        if (PatchProxy.proxy(new Object[]{pickupTask}, this, changeQuickRedirect, false, 23890,
                new Class[]{PickupTaskBean.class}, void.class).isSupported) {
            return;
        }
        //set Tab counts
        if (pickupTask.getOnHoldQuantity() < 0) {
            return;
        }
        // The order must match tabTitles: first the pending quantity, then the picked-up tab
        // count.
        ArrayList<String> counts = new ArrayList<>();
        counts.add(String.valueOf(pickupTask.getPendingQuantity()));
        counts.add(String.valueOf(pickupTask.getPickedUpTabCount()));
        mFixedTab.setTabCounts(tabTitles, counts);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23891, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both header icons share this handler, which tells them apart by view id.
     */
    @OnClick({ViewIdResources.iv_second_right_icon, ViewIdResources.iv_first_right_icon})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23892, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == ViewIdResources.iv_second_right_icon) {
            // The search screen is scoped to this task by its id.
            SearchPrintOrderActivity.start(view.getContext(), pickupTask.getTaskId());
        } else if (id == ViewIdResources.iv_first_right_icon) {
            PrintAwbHistoryActivity.start(view.getContext());
        }
    }

    /**
     * Delivered on the main thread because it updates the tab views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PickupTaskOrderCountEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 23893, new Class[]{PickupTaskOrderCountEvent.class},
                void.class).isSupported) {
            return;
        }
        // Counts from the event replace the current ones in the same tab order; the second count
        // comes from getPickUpTotalQuantity rather than the bean's picked-up tab count.
        ArrayList<String> counts = new ArrayList<>();
        counts.add(String.valueOf(event.getPendingQuantity()));
        counts.add(String.valueOf(event.getPickUpTotalQuantity()));
        mFixedTab.setTabCounts(tabTitles, counts);
    }


    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23894, new Class[0],
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23895, new Class[0],
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23896, new Class[0],
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
