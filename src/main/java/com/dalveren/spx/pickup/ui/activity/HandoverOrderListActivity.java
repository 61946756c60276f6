/*
 * Shows the order lists of one handover as a two-tab pager: the first tab counts orders to pick
 * up, the second the sum of both on-hold figures. onCreate reads the task detail, origin page,
 * quick-pickup flag and starting tab from the launch intent, then initViews builds a pager whose
 * fragments are chosen by position and by that origin. Tab counts start from the task detail and
 * are replaced whenever a PickupTaskOrderCountEvent arrives through EventBus, which also writes
 * the new figures back into the shared taskDetail. Back navigation relaunches the scan screen when
 * the page was opened from it.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.TrackingOnPageChangeListener;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.databinding.ActivityPickupTaskOrderListBinding;
import com.dalveren.spx.pickup.event.PickupTaskOrderCountEvent;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupOrderFragment;
import com.dalveren.spx.pickup.ui.handover.HandoverScanActivity;
import com.dalveren.spx.pickup.ui.handover.HandoverSignatureActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandoverOrderListActivity extends BaseViewBindingActivity<ActivityPickupTaskOrderListBinding> {

    /**
     * Patch hook read by each PatchProxy.proxy call below; when a patch handles a method,
     * isSupported is true and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 unless a task detail came with the intent, in which case the pickup_order_tab_index
     * extra decides it.
     */
    public int tabIndex = 0;
    public String[] tabTitles;
    public boolean quickPickup;
    /**
     * Filled only when the intent has no task detail, falling back to an empty list so it is not
     * null on that path; set to null when a task detail exists.
     */
    public ArrayList<PickupOrderBean> orderList;
    public PickupTaskDetailBean taskDetail;
    /**
     * Derived from fromPage once in onCreate; decides whether back relaunches the scan screen.
     */
    public boolean fromScanPage;
    /**
     * Also compared with from_sign_page and from_result_page to pick the first tab's fragment;
     * null or any other value takes the default branch.
     */
    public String fromPage; // 表明新页面来源地址

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23346, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // Timing brackets: createBegin runs before super.onCreate and createEnd after all setup,
        // so the span covers intent parsing and view building.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        taskDetail = (PickupTaskDetailBean) getIntent().getSerializableExtra("pickup_task_detail_bean");
        fromPage = getIntent().getStringExtra("from_page");
        // Constant-first equals, so a missing from_page extra (null) gives false instead of
        // throwing.
        fromScanPage = "from_scan_page".equals(fromPage);
        quickPickup = getIntent().getBooleanExtra("quick_pickup", false);
        if (taskDetail == null) {
            orderList = getIntent().getParcelableArrayListExtra("pickup_order_list");
            if (orderList == null) {
                orderList = new ArrayList<>();
            }
        } else {
            tabIndex = getIntent().getIntExtra("pickup_order_tab_index", 0);
            orderList = null;
        }
        // Views are built before registering with EventBus, so a count event can only arrive once
        // tabTitles and the tab layout exist.
        initViews();
        EventBus.getDefault().register(this);
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23347, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        getBinding().commonTitle.setCenterTitle(PickupStringIds.handover_detail);
        getBinding().tabLayout.setVisibility(View.GONE);
        getBinding().commonTitle.setElevation(ViewUtils.dpToPx(this, 4.0F));
        getBinding().commonTitle.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, HandoverOrderListActivity.this, changeQuickRedirect, false, 23354, new Class[] {View.class}, void.class).isSupported) {
                    return;
                }
                // Routes the title bar's back arrow through onBackPressed, so it follows the same
                // scan-page rule as the system back key.
                HandoverOrderListActivity.this.onBackPressed();
            }
        });
        getBinding().tabLayout.setVisibility(View.VISIBLE);
        getBinding().viewPager.setVisibility(View.VISIBLE);

        // Two titles fix the page count at two, through getCount, and set the offscreen limit
        // below.
        tabTitles = new String[]{getString(PickupStringIds.hand_over), getString(PickupStringIds.on_hold)};
        // Quick-pickup tasks use their own task id, and every page is built for this one id; this
        // dereferences taskDetail, so a task detail extra is required here.
        String tempTaskId = quickPickup ? taskDetail.getQuickPickupTaskId() : taskDetail.getTaskId();

        getBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                // Position 1 gets mode 13; position 0 picks by origin: sign page gives 12, result
                // page gives 14 plus the transfer task ids, anything else 13. For example
                // from_result_page at position 0 calls newInstanceFull with 14.
                Fragment fragment;
                if (position != 0) {
                    if (position != 1) {
                        // No other position can be requested while getCount returns 2.
                        throw new IllegalArgumentException("Picking up page get wrong position: " + position);
                    }

                    fragment = GeneralPickupOrderFragment.newInstanceWithTasks(tempTaskId, 13, (ArrayList) taskDetail.getPickupTaskIdList(), quickPickup);
                } else {
                    if ("from_sign_page".equals(fromPage)) {
                        fragment = GeneralPickupOrderFragment.newInstanceWithTasks(tempTaskId, 12, (ArrayList) taskDetail.getPickupTaskIdList(), quickPickup);
                    } else if ("from_result_page".equals(fromPage)) {
                        fragment = GeneralPickupOrderFragment.newInstanceFull(tempTaskId, 14, (ArrayList) taskDetail.getPickupTaskIdList(), (ArrayList) taskDetail.getTransferTaskIdList(), quickPickup);
                    } else {
                        fragment = GeneralPickupOrderFragment.newInstanceWithTasks(tempTaskId, 13, (ArrayList) taskDetail.getPickupTaskIdList(), quickPickup);
                    }
                }

                return fragment;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Recreate pages whenever the data set changes
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }
        });
        // Maps positions 0, 1 and 2 to their tracking names and throws for any other position.
        getBinding().viewPager.addOnPageChangeListener(new TrackingOnPageChangeListener() {

            @Override
            public String getPageName(int position) {
                String pageName;
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            throw new IllegalArgumentException("Picking up page get wrong position: " + position);
                        }

                        pageName = "tab_fm_handover_detail_onhold";
                    } else {
                        pageName = "tab_fm_handover_detail_scanned";
                    }
                } else {
                    pageName = "tab_fm_handover_detail_toscan";
                }
                return pageName;
            }
        });
        getBinding().tabLayout.setViewPager(getBinding().viewPager, tabTitles);

        getBinding().tabLayout.setCurrentTab(tabIndex, true);
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // rebuild their fragments.
        getBinding().viewPager.setOffscreenPageLimit(tabTitles.length);
        // Initial counts come from the intent's task detail until a count event replaces them.
        updateTabCounts(taskDetail);
    }

    /**
     * Builds one count for each of the two tabs from the task detail. The second is the sum of both
     * on-hold figures, for example 3 on hold plus 2 handover on hold gives "5".
     */
    public final void updateTabCounts(PickupTaskDetailBean detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 23348, new Class[]{PickupTaskDetailBean.class}, void.class).isSupported) {
            return;
        }

        ArrayList<String> tabCounts = new ArrayList<>();
        tabCounts.add(String.valueOf(detail.getPickUpOrderQuantity()));
        tabCounts.add(String.valueOf(detail.getOnHoldQuantity() + detail.getHandoverOrderOnholdQuantity()));
        getBinding().tabLayout.setTabCounts(tabTitles, tabCounts);
    }

    public void postOrderListRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Broadcasts a TabUpdateEvent carrying 104 and 34; onMessageEvent calls this when the
        // pick-up total drops to zero.
        EventBus.getDefault().post(new TabUpdateEvent(104, 34));
    }

    public void openSignature() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes the current taskDetail, which onMessageEvent may have updated, together with the
        // quick-pickup flag.
        HandoverSignatureActivity.launch(this, taskDetail, quickPickup);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opened from the scan screen: relaunch it with the current task detail, then finish this
        // page, instead of the default back behaviour.
        if (fromScanPage) {
            HandoverScanActivity.launch(this, taskDetail, true, quickPickup);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getPageName() {
        // Name for the whole activity; each tab reports its own name through the page-change
        // listener.
        return "fm_handover_detail";
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23349, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        // Pairs the register in onCreate, so the bus stops delivering count events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Get Order list counts
     *
     * @param event PickupTaskOrderCountEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PickupTaskOrderCountEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 23350, new Class[]{PickupTaskOrderCountEvent.class}, void.class).isSupported) {
            return;
        }

        // Same layout as updateTabCounts but taken from the event: a total of 4, on-hold 1 and
        // handover on-hold 2 give tabs "4" and "3".
        ArrayList<String> tabCounts = new ArrayList<>();
        tabCounts.add(String.valueOf(event.getPickUpTotalQuantity()));
        tabCounts.add(String.valueOf(event.getOnHoldQuantity() + event.getHandoverOnholdQuantity()));
        getBinding().tabLayout.setTabCounts(tabTitles, tabCounts);
        if (event.getPickUpTotalQuantity() == 0) {
            postOrderListRefresh();
        }
        // Stores the event's figures, including the handover quantity that no tab shows, so
        // openSignature and the scan-page relaunch pass current numbers; runs on the main thread
        // because of the subscribe mode.
        taskDetail.setPickUpOrderQuantity(event.getPickUpTotalQuantity());
        taskDetail.setHandoverOrderQuantity(event.getHandoverOrderQuantity());
        taskDetail.setOnHoldOrderQuantity(event.getOnHoldQuantity());
        taskDetail.setHandoverOrderOnholdQuantity(event.getHandoverOnholdQuantity());
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same begin and end bracketing around super as in onCreate, here for restart.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Bracket the resume step for timing, as in onCreate.
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Bracket the start step for timing, as in onCreate.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Packs the extras onCreate reads, with tabIndex annotated to 0..2; the detail goes in as a
     * Serializable, matching getSerializableExtra, and pickup_order_list is never set here.
     */
    public static void launch(Context context, PickupTaskDetailBean detail, @IntRange(from = 0, to = 2) int tabIndex, String fromPage, boolean quickPickup) {
        if (PatchProxy.proxy(new Object[]{context, detail, new Integer(tabIndex), fromPage, new Byte(quickPickup ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23345, new Class[]{Context.class, PickupTaskDetailBean.class, int.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }

        Intent intent = new Intent(context, HandoverOrderListActivity.class);
        intent.putExtra("pickup_task_detail_bean", detail);
        intent.putExtra("pickup_order_tab_index", tabIndex);
        intent.putExtra("from_page", fromPage);
        intent.putExtra("quick_pickup", quickPickup);
        context.startActivity(intent);
    }
}
