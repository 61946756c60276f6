/*
 * Shows the result of a pickup submission as a header plus a list of per-task summaries, and sends
 * the user on to pending orders, signature or scan history. The fromTakeOrder flag chooses between
 * a batch-scan submit result and an on-hold reason submit result throughout. launch packs the
 * task, the submitted orders info and that flag into the Intent. onCreate reads them back, or
 * shows an error toast and finishes if either object is missing, and then builds the header.
 * onResume fills the list, and getPendingTotal, used by the page name, back handling and header,
 * prefers the manager's current orders info when it belongs to this task.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SimpleAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupScanHistoryInfo;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupScanActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * taskBean and ordersInfo come from the Intent and are non-null once onCreate returns normally;
 * the methods below dereference them without checks.
 */
@Deprecated
public class PickupSubmitResultActivity extends BaseActivity {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * onCreate reads both beans back with getSerializableExtra, so they must be put in as
   * Serializable values.
   */
  private static final String EXTRA_KEY_PICKUP_TASK_BEAN = "pickup_task_bean";
  private static final String EXTRA_KEY_ORDERS_INFO = "pickup_update_orders_info";
  private static final String EXTRA_KEY_FROM_TAKE_ORDER = "key_from_take_order";

  @BindView(ViewIdResources.common_title)
  public ScCommonTitle mCommonTitle;
  @BindView(ViewIdResources.recycler_view)
  public RecyclerView mRecyclerView;

  public Unbinder unbinder;
  /**
   * The inner adapter reads fromTakeOrder, taskBean, ordersInfo and needsReload directly from this
   * activity when it binds.
   */
  public TaskSummaryAdapter adapter = new TaskSummaryAdapter();
  public PickupTaskBean taskBean;
  public PickupUpdateOrdersInfo ordersInfo;
  public boolean fromTakeOrder;
  /**
   * Built once from ordersInfo in onCreate; the signature button and both scan-history links read
   * it.
   */
  public PickupScanHistoryInfo scanHistoryInfo;
  /**
   * Set when the batch flow opens the pending-tasks screen, so the next onResume refills the list
   * even though it is not empty.
   */
  public boolean needsReload = false;

  /**
   * fromTakeOrder travels as an extra and decides the flow on the launched screen, defaulting to
   * false if absent.
   */
  public static void launch(final Context context, final PickupTaskBean taskBean,
                            final PickupUpdateOrdersInfo ordersInfo, boolean fromTakeOrder) {
    if (PatchProxy.proxy(new Object[]{context, taskBean, ordersInfo, new Byte(fromTakeOrder ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23576, new Class[]{Context.class, PickupTaskBean.class, PickupUpdateOrdersInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    final Intent intent = new Intent(context, PickupSubmitResultActivity.class);
    intent.putExtra(EXTRA_KEY_PICKUP_TASK_BEAN, taskBean);
    intent.putExtra(EXTRA_KEY_ORDERS_INFO, ordersInfo);
    intent.putExtra(EXTRA_KEY_FROM_TAKE_ORDER, fromTakeOrder);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23577, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    setContentView(PickupLayoutRes.activity_pickup_submit_result);
    unbinder = ButterKnife.bind(this);

    taskBean = (PickupTaskBean) getIntent().getSerializableExtra(EXTRA_KEY_PICKUP_TASK_BEAN);
    ordersInfo =
        (PickupUpdateOrdersInfo) getIntent().getSerializableExtra(EXTRA_KEY_ORDERS_INFO);
    fromTakeOrder = getIntent().getBooleanExtra(EXTRA_KEY_FROM_TAKE_ORDER, false);
    // Finishing here still calls createEnd, so the createBegin above keeps its matching end call.
    if (taskBean == null || ordersInfo == null) {
      ToastUtils.showShortToast(PickupStringIds.internal_error);
      finish();
      ActivityLifecycleManager.createEnd(this);
      return;
    }
    scanHistoryInfo = PickupHelper.buildScanHistory(ordersInfo);
    // The submitted pending total replaces the task's own only for the same task id: info for task
    // T1 with 3 pending sets T1's pending to 3, while info for T2 leaves T1 as it was.
    if (Objects.equals(taskBean.getTaskId(), ordersInfo.getCurrentTaskId())) {
      taskBean.setPendingQuantity(ordersInfo.getTaskTotalPending());
    }
    initViews();
    ActivityLifecycleManager.createEnd(this);
  }

  public final void initViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23578, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    mCommonTitle.setOnBackClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23585, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      onBackPressed();
    });
    // ordersInfo is the single header item, though bindHeaderViewHolder reads the activity's
    // fields rather than this item.
    adapter.addHeader(ordersInfo);
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23579, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    // Loads on the first resume and after needsReload; any other return to the screen keeps the
    // list as shown.
    if (adapter.getData().isEmpty() || needsReload) {
      List<PickupUpdateTaskSummaryBean> data;
      // The batch flow takes every summary the manager holds for this task id.
      if (fromTakeOrder) {
        data = PickupTaskManager.getInstance().getTaskSummariesByTaskId(taskBean.getTaskId());
      } else if (ordersInfo.getCurrentTaskSummary() != null) {
        data = new ArrayList<>();
        data.add(ordersInfo.getCurrentTaskSummary());
        if (!ordersInfo.getTaskSummaryList().isEmpty()) {
          data.addAll(ordersInfo.getTaskSummaryList());
        }
      } else {
        data = Collections.emptyList();
      }
      adapter.replaceData(data);
    }
    // Cleared on every resume, so one visit to the pending-tasks screen causes exactly one reload.
    needsReload = false;
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public String getPageName() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23584, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // In the batch flow the name depends on pending work: 2 pending gives the pending variant, 0
    // gives the signature variant.
    if (fromTakeOrder) {
      if (getPendingTotal() > 0) {
        return "fm_pickup_batchscan_submit_result_pending";
      } else {
        return "fm_pickup_batchscan_submit_result_signature";
      }
    } else {
      return "fm_pickup_onhold_result";
    }
  }

  /**
   * In the batch flow the manager's info wins when it belongs to this task; otherwise, and always
   * in the on-hold flow, the count comes from the info passed at launch.
   */
  public final int getPendingTotal() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23581, new Class[0], Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    PickupUpdateOrdersInfo currentInfo = null;
    if (fromTakeOrder) {
      currentInfo = getCurrentTaskOrdersInfo();
      if (currentInfo != null) {
        return currentInfo.getTaskTotalPending();
      }
    }
    return ordersInfo.getTaskTotalPending();
  }

  @Nullable
  public final PickupUpdateOrdersInfo getCurrentTaskOrdersInfo() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23582, new Class[0], PickupUpdateOrdersInfo.class);
    if (result.isSupported) {
      return (PickupUpdateOrdersInfo) result.result;
    }
    PickupUpdateOrdersInfo currentInfo =
        PickupTaskManager.getInstance().getCurrentOrdersInfo();
    if (currentInfo == null
        || !Objects.equals(taskBean.getTaskId(), currentInfo.getCurrentTaskId())) {
      return null;
    }
    return currentInfo;
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23580, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onDestroy();
    // Clears the fields bound in onCreate; the binding throws if unbind runs a second time.
    unbinder.unbind();
  }

  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23583, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    if (fromTakeOrder) {
      if (getPendingTotal() > 0) {
        NormalPickupScanActivity.launchScanActivity(this, taskBean, true);
      } else {
        PickupTaskDetailActivity.launch(this, taskBean, true);
      }
    }
    finish();
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23591, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23590, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  /**
   * One header built from the activity's state, then one row for each task summary.
   */
  public class TaskSummaryAdapter extends SimpleAdapter<PickupUpdateTaskSummaryBean> {

    public TaskSummaryAdapter() {
      super(null, PickupLayoutRes.item_pickup_result_task_summary);
    }

    @Override
    public SimpleViewHolder createHeaderViewHolder(@NonNull final ViewGroup parent, int viewType) {
      return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(PickupLayoutRes.item_pickup_result_header, parent, false));
    }

    @Override
    public void bindHeaderViewHolder(@NonNull SimpleViewHolder holder, Object item, int pos) {
      // go next
      final TextView goNextView = holder.getTextView(ViewIdResources.tv_go_next);
      // hasPending is fixed when the header binds, so the click handlers and the history screen
      // get this captured value, not a fresh count.
      boolean hasPending = getPendingTotal() > 0;
      if (hasPending) {
        goNextView.setText(PickupStringIds.go_to_pending_orders);
        // The batch flow keeps this screen and marks it for reload; the on-hold flow opens pending
        // tasks if the manager's info is for this task, otherwise the pending orders list, and
        // then closes this screen.
        goNextView.setOnClickListener(v -> {
          if (fromTakeOrder) {
            PickupPendingTasksActivity.start(v.getContext(), taskBean, false);
            needsReload = true;
          } else {
            PickupUpdateOrdersInfo currentInfo = getCurrentTaskOrdersInfo();
            if (currentInfo != null) { // current orders info belongs to this task
              PickupPendingTasksActivity.start(v.getContext(), taskBean, false);
            } else {
              PickupPendingOrdersActivity.startWithTask(v.getContext(), taskBean);
            }
            finish();
          }
        });
      } else {
        goNextView.setText(PickupStringIds.go_to_signature);
        goNextView.setOnClickListener(v -> {
          if (fromTakeOrder) {
            // The two counts are computed from the successful scans only and passed in order to
            // the signature screen.
            int counts[] = PickupHelper.countScanResultsByType(
                scanHistoryInfo.getSuccessList());
            PickupSignatureActivity.startWithPickupCount(v.getContext(), taskBean.getTaskId(),
                counts[0], counts[1]);
          } else {
            // The on-hold flow hands the whole submitted orders info to the signature screen.
            PickupSignatureActivity.startWithOnHoldUpdate(v.getContext(),
                taskBean.getTaskId(), ordersInfo);
          }
        });
      }
      // result
      final TextView resultView = holder.getTextView(ViewIdResources.tv_result);
      final View container = holder.getView(ViewIdResources.container_scan_count_info);
      if (fromTakeOrder) {
        resultView.setText(PickupStringIds.submit_complete);
        container.setVisibility(View.VISIBLE);
        final TextView totalView = holder.getTextView(ViewIdResources.tv_scan_total);
        final TextView successView = holder.getTextView(ViewIdResources.tv_scan_success);
        final TextView failView = holder.getTextView(ViewIdResources.tv_scan_fail);
        // These totals come from the info passed at launch, not from the manager.
        totalView.setText(String.valueOf(ordersInfo.getSubmitTotal()));
        successView.setText(String.valueOf(ordersInfo.getSubmitTotalSuccess()));
        failView.setText(String.valueOf(ordersInfo.getSubmitTotalFailed()));
        // Success and failed open the same history screen, told apart by the third argument (0 for
        // success, 1 for failed), and each logs its own click label first.
        successView.setOnClickListener(v -> {
          trackButtonClick("success");
          PickupScanHistoryListActivity.startActivity(v.getContext(), scanHistoryInfo, 0,
              hasPending);
        });
        failView.setOnClickListener(v -> {
          trackButtonClick("failed");
          PickupScanHistoryListActivity.startActivity(v.getContext(), scanHistoryInfo, 1,
              hasPending);
        });
      } else {
        resultView.setText(PickupStringIds.base_msg_order_onhold_reason_submit_completed);
        // The scan count block is hidden because this flow sets none of its numbers.
        container.setVisibility(View.GONE);
      }
    }

    @Override
    public void bindItemViewHolder(@NonNull SimpleViewHolder holder,
                                   PickupUpdateTaskSummaryBean item, int pos) {
      holder.getTextView(ViewIdResources.tv_task_number).setText(item.getTaskId());
      holder.getTextView(ViewIdResources.tv_seller_name).setText(item.getSellerName());
      // Drop-offs count toward both the total and the picked-up figure: 10 total with 2 drop-offs
      // shows 12, and 5 picked up with 2 drop-offs shows 7.
      holder.getTextView(ViewIdResources.tv_task_total)
          .setText(String.valueOf(item.getTotalQuantity() + item.getDropOffQuantity()));
      holder.getTextView(ViewIdResources.tv_on_hold)
          .setText(String.valueOf(item.getOnholdQuantity()));
      holder.getTextView(ViewIdResources.tv_pending)
          .setText(String.valueOf(item.getPendingQuantity()));
      final TextView pickedUpView = holder.getTextView(ViewIdResources.tv_picked_up);
      pickedUpView.setText(String.valueOf(item.getPickedUpQuantity() + item.getDropOffQuantity()));
      final ImageView dropOffView = holder.getImageView(ViewIdResources.iv_picked_up);
      // Only the row bound at pos 0 shows the icon; setting GONE on the others also resets holders
      // that are reused.
      if (pos > 0) {
        dropOffView.setVisibility(View.GONE);
      } else {
        dropOffView.setVisibility(View.VISIBLE);
        holder.getView(ViewIdResources.iv_picked_up).setOnClickListener(v -> {
          // The popup splits the picked-up figure into its picked-up and drop-off parts and is
          // placed relative to the picked-up number, using an offset that ViewUtils.getOffsetY
          // computes from 68dp.
          new CustomPopWindow.PopupWindowBuilder(v.getContext())
              .setContentView(PickupHelper.createDropOffCountView(v.getContext(),
                  item.getPickedUpQuantity(), item.getDropOffQuantity()))
              .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
              .setTransparentBackground(true)
              .build()
              .showAtLocation(ViewUtils.getRootView(v), pickedUpView, Gravity.TOP  | Gravity.CENTER,
                  0, ViewUtils.getOffsetY(pickedUpView, ViewUtils.dp2px(v.getContext(), 68.0F)));
        });
      }
    }
  }
}
