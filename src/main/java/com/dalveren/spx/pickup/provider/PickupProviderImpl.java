/*
 * Exposes the pickup module's features to other modules through the IPickupProvider contract. Each
 * method hands off to a singleton manager, a helper or an activity launcher, and keeps no state of
 * its own. Methods that open a task build a bare PickupTaskBean holding only the task id, plus a
 * status for scanning, and pass it to the target activity. Network methods return the RxJava
 * Single from a NetworkManager service as is, without subscribing to it.
 */
package com.dalveren.spx.pickup.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.offline.Scheduler;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.handover.sea.HandoverTaskDetailActivity;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.manager.PickupContactManager;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.manager.PrintAwbManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.pickup.ui.activity.PickupOrderListActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupScanActivity;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupTaskFragment;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.transfer.HandoverTaskDetailResp;
import com.dalveren.spx.transfer.TodayOrderStat;

import io.reactivex.Single;

/**
 * ARouter finds this provider by this path, so the string must match the path callers request.
 */
@Route(path = "/pickup/provider/pickup")
public class PickupProviderImpl implements IPickupProvider {

  /**
   * No setup is done here; every other method fetches its singletons when it is called.
   */
  @Override
  public void init(Context context) {

  }

  @Override
  public void refreshHomePage() {
    // stop the AWB print work, then drop the local cache database
    PrintAwbManager.getInstance().stop();
    PickupDatabaseManager.getInstance().getCurrentCacheDatabase().deleteDatabase();
  }

  @Override
  public void openPickupDetail(@NonNull Context context, @NonNull String taskId, boolean isAuto) {
    // Opening is refused while this task's upload job still reports pending uploads; the user gets
    // the wait-for-upload toast and no activity is launched.
    if (OfflinePickupScheduler.getInstance().getOrCreateUploadJob(taskId).hasPendingUploads()) {
      ToastUtils
          .showShortToast(PickupStringIds.merge_pickup_wait_offline_data_upload_tips);
      return;
    }
    // Only the id is set; every other field of the bean keeps its default.
    PickupTaskBean task = new PickupTaskBean();
    task.setTaskId(taskId);
    PickupTaskDetailActivity.launch(context, task, isAuto);
  }

  @Override
  public void loadHomePage() {
    PickupContactManager.getInstance().uploadIfLoggedIn();
  }

  @Override
  public Single<Result<Integer>> fetchPendingCount() {
    // Asks for page 1 with a page size of 1, because only the total of the paging response is
    // used; on strict success that total becomes the count, otherwise the Result carries null data
    // with the server's retcode and message.
    return GeneralPickupTaskFragment.fetchPickupTasks(
        null,
        1,
        1,
        8,
        null,
        null)
        .map(result -> result.isStrictSuccess()
            ? new Result<Integer>(((PagingResp) result.data).getTotal())
            : new Result<Integer>(null, result.retcode, result.message));
  }

  @Override
  public void openPickupScan(@NonNull Context context, @NonNull String taskId) {
    // Only the id and a fixed status of 10 are set before the order list opens.
    PickupTaskBean task = new PickupTaskBean();
    task.setTaskId(taskId);
    task.setStatus(10);
    PickupOrderListActivity.start(context, task, 0, false);
  }

  @Override
  public void startPickup(@NonNull Context context, @NonNull String taskId, boolean isAuto) {
    PickupTaskBean task = new PickupTaskBean();
    task.setTaskId(taskId);
    // Unlike openPickupDetail, this skips the pending-upload check and goes through launchDetail
    // instead of launch.
    PickupTaskDetailActivity.launchDetail(context, task, isAuto, false, true);
  }

  @Override
  public int getPickupCount() {
    // Returns PickupTaskHelper's default status, not a number computed from any task list.
    return PickupTaskHelper.getDefaultStatus();
  }

  @Override
  public boolean isPickupRunning() {
    return HandoverTypeResolver.isDriverToStation();
  }

  @NonNull
  @Override
  public Class<? extends ExpressBaseActivity> getHomeActivityClass() {
    return PickupHomeActivity.class;
  }

  @Override
  public void openPickupList(@NonNull Context context) {
    NormalPickupScanActivity.startScan(context);
  }

  @Override
  public void stopPickup() {
    // The only work done on stop is migrating the pickup photo table.
    PickupHelper.migratePickupPhotoTable();
  }

  @Override
  public Scheduler getPickupScheduler() {
    // This is the same scheduler singleton that openPickupDetail checks for pending uploads.
    return OfflinePickupScheduler.getInstance();
  }

  @Override
  public void showPickupPrompt(@NonNull Context context, @NonNull String taskId) {
    HandoverTaskDetailActivity.start(context, taskId);
  }

  @Override
  public Single<Result<HandoverTaskDetailResp>> fetchHandoverDetail() {
    // The request body is a new empty Object.
    return NetworkManager.getInstance().getHandoverApi().submitHandoverStation(new Object());
  }

  @Override
  public Single<Result<TodayOrderStat>> queryHandoverTasks(int pageNo, int pageSize, int sortBy) {
    // Uses the short-timeout service; paging and sort arguments pass through unchanged.
    return NetworkManager.getInstance().getShortTimeoutService().getTransferOrderCount(pageNo, pageSize, sortBy);
  }
}
