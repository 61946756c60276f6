/*
 * Shows a paged list of the orders already picked up for one task, opened through two static
 * starters that pass a task id, a page title and an optional scan history record as intent extras.
 * onCreate reads those extras and finishes with an internal error when the task id is empty.
 * Otherwise setupViews sets the title and bottom buttons and hands the swipe layout, recycler view
 * and adapter to initPaging. loadPagingBean then fetches each page, and on every successful page
 * it also posts a QuickPickupStatusEvent carrying the pending-inbound and inbounded counts over
 * EventBus.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupScanHistoryInfo;
import com.dalveren.spx.pickup.databinding.ActivityQuickPickupResultBinding;
import com.dalveren.spx.pickup.event.quick.QuickPickupStatusEvent;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.PickupHelper;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;

public class QuickPickupOrderListActivity extends
    BaseViewBindingPagingActivity<PickupOrderBean, ActivityQuickPickupResultBinding> {

  public String taskId;
  public String pageTitle;
  public PickupScanHistoryInfo scanHistoryInfo;

  /**
   * Passes no scan history, so setupViews takes the plain order-list branch with pull-to-refresh
   * left enabled and the button bar hidden.
   */
  public static void start105(Context context, String taskId, String pageTitle) {
    startWithScanHistory(context, taskId, pageTitle, null);
  }
  public static void startWithScanHistory(Context context, String taskId, String pageTitle,
      PickupScanHistoryInfo scanHistoryInfo) {
    // These extra keys must match the ones read in onCreate. A null scanHistoryInfo here is what
    // selects the plain list mode there.
    Intent intent = new Intent(context, QuickPickupOrderListActivity.class);
    intent.putExtra("pickup_task_id", taskId);
    intent.putExtra("pickup_scan_history_info", scanHistoryInfo);
    intent.putExtra("pickup_order_page_title", pageTitle);
    context.startActivity(intent);
  }

  /**
   * 加载任务中已揽收的订单，并发送入库数量事件
   */
  @Override
  public Single<Result<PagingBean<PickupOrderBean>>> loadPagingBean(
      int current, int pageSize, boolean refresh) {
    // The request sends taskId, a fixed 0, the current page and the page size. Only
    // getPickedUpOrderList becomes the page, so the counts reach other screens only through the
    // event posted below.
    return NetworkManager
        .getInstance()
        .getShortTimeoutService()
        .getQuickPickupOrderList(taskId, 0, current, pageSize, null)
        .map(result -> {
          // The event is posted for every successful page load, refresh or next page alike. On
          // failure no event is sent, and retcode and message are copied into the returned Result.
          if (result.isStrictSuccess()) {
            EventBus.getDefault().post(new QuickPickupStatusEvent(
                result.data.getPendingInboundCount(),
                result.data.getInboundedCount()
            ));
            return new Result<>(PagingBean.fromList(result.data.getPickedUpOrderList()));
          } else {
            return new Result<>(PagingBean.fromList(null),
                result.retcode,
                result.message
            );
          }
        });
  }

  /**
   * This depends on scanHistoryInfo and pageTitle, so it must run after onCreate has read the
   * extras.
   */
  public void setupViews() {
    getBinding().swipeRefreshLayout.setVisibility(View.VISIBLE);

    if (scanHistoryInfo != null) {
      //扫描记录
      getBinding().swipeRefreshLayout.setEnabled(false);
      getBinding().commonTitle.setCenterTitle(PickupStringIds.scan_result);
      getBinding().llBtn.setVisibility(View.VISIBLE);
      getBinding().tvNegative.setOnClickListener(v -> finish());
      getBinding().tvPositive.setOnClickListener(v ->
          QuickPickupSignatureActivity.startFromScanHistory(
          this, scanHistoryInfo, taskId));
    } else {
      // A null or empty pageTitle falls back to the default order-list title.
      if (!TextUtils.isEmpty(pageTitle)) {
        getBinding().commonTitle.setCenterTitle(pageTitle);
      } else {
        getBinding().commonTitle.setCenterTitle(PickupStringIds.title_order_list);
      }
      getBinding().llBtn.setVisibility(View.GONE);
    }
    initPaging(getBinding().swipeRefreshLayout, getBinding().rvResult, new BaseQuickAdapter<PickupOrderBean, BaseViewHolder>(
        PickupLayoutRes.item_quick_pickup_result) {
      @Override
      public void convert(@NonNull BaseViewHolder baseViewHolder, PickupOrderBean book) {
        // Picks which number fills tv_order_id. The 3PL check wins over the SLS check, so when
        // both flags are true the third-party tracking number is shown.
        if(PickupHelper.shouldDisplay3PLTN()){
          baseViewHolder.setText(ViewIdResources.tv_order_id, book.getThirdPartyTrackingNum());
        } else if(PickupHelper.shouldDisplaySLSTN()){
          baseViewHolder.setText(ViewIdResources.tv_order_id, book.getSlsTrackingNumber());
        } else{
          baseViewHolder.setText(ViewIdResources.tv_order_id, book.getShipmentIdOrTrackingNumber());
        }
      }
    });

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    // All extras are read before the taskId check so the fields are set even on the error path.
    scanHistoryInfo = (PickupScanHistoryInfo) getIntent().getSerializableExtra("pickup_scan_history_info");
    taskId = getIntent().getStringExtra("pickup_task_id");
    pageTitle = getIntent().getStringExtra("pickup_order_page_title");

    // On a null or empty task id, setupViews and paging are skipped. createEnd is still called so
    // every createBegin has a matching end.
    if (TextUtils.isEmpty(taskId)) {
      showInternalErrorAndFinish();
      ActivityLifecycleManager.createEnd(this);
      return;
    }

    setupViews();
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

}
