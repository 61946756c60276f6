/*
 * Shows a pickup task's orders in three tabs: pending, picked up and on hold, each with a count in
 * its tab header. The task summary comes from the intent; if it is missing, the page shows an
 * error toast and closes before registering for events. Tab counts are set once from the summary
 * and then updated from EventBus events delivered on the main thread until onDestroy unregisters.
 * Order-count events are adjusted by the summary's offline counts, while summary events can change
 * the stored summary and trigger a recount.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalOrderListBinding;
import com.dalveren.spx.pickup.event.PickupTaskOrderCountEvent;
import com.dalveren.spx.pickup.event.PickupUpdateTaskSummaryEvent;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupOrderFragment;
import com.dalveren.spx.pickup.ui.fragment.NormalPickupCheckableOrderFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Shows the order list of a pickup task in tabs */
public class NormalPickupOrderListActivity
    extends BaseViewBindingActivity<PickupActivityNormalOrderListBinding> {

  /**
   * Never null after onCreate returns normally, because a missing extra finishes the page before
   * the views or event handling are set up.
   */
  private PickupUpdateTaskSummaryBean summaryBean;
  /**
   * Also fixes the tab order, which the pager's getItem and the counts list both follow.
   */
  private String[] tabTitles;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    summaryBean =
        (PickupUpdateTaskSummaryBean) getIntent().getSerializableExtra("pickup_task_summary_bean");
    if (summaryBean == null) {
      ToastUtils.showShortToast(PickupStringIds.internal_error);
      finish();
      // createEnd is still called on this early exit so the tracked creation phase is closed.
      ActivityLifecycleManager.createEnd(this);
      return;
    }

    // Registered only after summaryBean is known to be non-null, because onMessageEvent reads it.
    EventBus.getDefault().register(this);

    initViews();
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(BaseEvent event) {
    // Offline counts are taken off pending and on hold, with a floor of zero, and both are added
    // to picked up. For example, an event of pending 5, picked up 10 and on hold 3, with offline
    // pending 2 and offline on hold 1, gives 3, 13 and 2.
    if (event instanceof PickupTaskOrderCountEvent) {
      Logger2.debug(
          "onMessageEvent offlinePending="
              + summaryBean.getOfflinePickedUpPendingCount()
              + ", offlineOnhold="
              + summaryBean.getOfflinePickedUpOnholdCount()
              + ", event="
              + event);
      PickupTaskOrderCountEvent orderEvent = (PickupTaskOrderCountEvent) event;
      updateTabCounts(
          Math.max(0, orderEvent.getPendingQuantity() - summaryBean.getOfflinePickedUpPendingCount()),
          orderEvent.getPickUpTotalQuantity()
              + summaryBean.getOfflinePickedUpPendingCount()
              + summaryBean.getOfflinePickedUpOnholdCount(),
          Math.max(0, orderEvent.getOnHoldQuantity() - summaryBean.getOfflinePickedUpOnholdCount()));
    } else if (event instanceof PickupUpdateTaskSummaryEvent) {
      PickupUpdateTaskSummaryEvent summaryEvent = (PickupUpdateTaskSummaryEvent) event;
      // Only summary events that do not ask for an update are applied, and the tabs are redrawn
      // only when updateOnHoldAfterPickup returns true.
      if (!summaryEvent.isNeedUpdate()) {
        if(summaryBean.updateOnHoldAfterPickup(summaryEvent.getTaskSummary())){
          refreshTabCounts(summaryBean);
        }
      }
    }
  }

  public final void initViews() {
    getBinding().commonTitle.setCenterTitle(PickupStringIds.title_pickup_order_list);
    getBinding().commonTitle.setOnBackClickListener(
        v -> {
          trackButtonClick("back");
          finish();
        });

    tabTitles =
        new String[] {
          getString(PickupStringIds.title_pickup_order_pending),
          getString(PickupStringIds.title_pickup_order_pick_up),
          getString(PickupStringIds.title_pickup_order_on_hold)
        };

    getBinding().viewPager.setAdapter(
        new FragmentStatePagerAdapter(getSupportFragmentManager()) {

          @Override
          public int getCount() {
            return tabTitles.length;
          }

          @NonNull
          @Override
          public Fragment getItem(int position) {
            // Only the pending tab gets the full summary; the other two get the task id plus a
            // fixed number that differs between them.
            switch (position) {
              case 0:
                return NormalPickupCheckableOrderFragment.newInstance(summaryBean);
              case 1:
                return GeneralPickupOrderFragment.newInstance(
                    summaryBean.getTaskId(), 21);
              case 2:
                return GeneralPickupOrderFragment.newInstance(
                    summaryBean.getTaskId(), 22);
              default:
                // Cannot be reached while getCount returns 3.
                throw new IllegalArgumentException(
                    "Picking up page get wrong position: " + position);
            }
          }

          @Override
          public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager rebuild its pages whenever the adapter reports a data
            // change.
            return POSITION_NONE;
          }
        });
    getBinding().fixedTab.setupWithViewPager(getBinding().viewPager, tabTitles);
    getBinding().fixedTab.setCurrentTab(0, true);
    // A limit equal to the tab count keeps all three pages alive while the user switches tabs.
    getBinding().viewPager.setOffscreenPageLimit(tabTitles.length);
    refreshTabCounts(summaryBean);
  }

  /**
   * The counts must be given in tab order (pending, picked up, on hold) to line up with tabTitles.
   */
  public final void updateTabCounts(int pendingQuantity, int pickUpTotalQuantity, int onHoldQuantity) {
    ArrayList<String> tabCounts = new ArrayList<>();
    tabCounts.add(String.valueOf(pendingQuantity));
    tabCounts.add(String.valueOf(pickUpTotalQuantity));
    tabCounts.add(String.valueOf(onHoldQuantity));
    getBinding().fixedTab.setTabCounts(tabTitles, tabCounts);
  }

  /**
   * Reads from its argument, not the field. Unlike the event path, the picked-up tab here also
   * includes the drop-off quantity.
   */
  public final void refreshTabCounts(PickupUpdateTaskSummaryBean summaryBean){
    updateTabCounts(
        summaryBean.getPendingQuantityWithOffline(),
        summaryBean.getPickedUpQuantityWithOffline()
            + summaryBean.getDropOffQuantity(),
        summaryBean.getOnholdQuantityWithOffline());
  }

  /**
   * Open the order list page of a certain task
   */
  public static void start(
      @NonNull Context context, @NonNull PickupUpdateTaskSummaryBean summaryBean) {
    Intent intent =
        new Intent(
            context,
            NormalPickupOrderListActivity.class);
    // Uses the same key that onCreate reads; a bean that is absent there makes the page close at
    // once.
    intent.putExtra("pickup_task_summary_bean", summaryBean);
    context.startActivity(intent);
  }

  @Override
  public String getPageName() {
    return "fm_pickup_realscan_task_detail";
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
}
