/*
 * Lists the parcels handed in by the caller, lets the user check some of them, optionally weigh
 * each one, and then submits the checked parcels to the presenter for a batch pickup. The task and
 * parcel list arrive as intent extras written by start, under the same keys that onCreate reads.
 * The activity implements the task view interface: most callbacks are forwarded to a shared
 * helper, while fee-order refreshes go to the adapter and a task update opens a result page and
 * closes this one. The presenter is attached as the view's backing logic at the end of initViews,
 * and its requests are cancelled in onDestroy.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.contract.PickupTaskViewHelper;
import com.dalveren.spx.pickup.contract.PickupTaskView;
import com.dalveren.spx.pickup.contract.presenter.PickupScanPresenter;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalBatchConfirmPickupBinding;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.adapter.NormalConfirmPickupAdapter;
import com.dalveren.spx.pickup.widget.PickupParcelFeeDialog;
import com.dalveren.spx.pickup.widget.PickupParcelWeightDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the scanned parcels and lets the user confirm pickup
 */
public class NormalPickupBatchConfirmPickupActivity
    extends BaseViewBindingActivity<PickupActivityNormalBatchConfirmPickupBinding>
    implements PickupTaskView {

  /**
   * Shown in the recycler view and asked for the checked parcels when confirm is tapped.
   */
  private final NormalConfirmPickupAdapter adapter = new NormalConfirmPickupAdapter();
  /**
   * Holds the parcels from the intent in their original order; the same list instance is given to
   * the adapter and used to order the submitted selection.
   */
  private final ArrayList<PickupFeeOrderBean> feeOrders = new ArrayList<>();
  private PickupScanPresenter presenter;

  /**
   * Created on first use and then reused for every parcel that has a non-negative shipping fee.
   */
  private PickupParcelFeeDialog feeDialog;
  /**
   * Created on first use and then reused for parcels whose shipping fee is negative.
   */
  private PickupParcelWeightDialog weightDialog;

  /**
   * Read from the intent and may be null; it is passed to the presenter as is.
   */
  @Nullable
  private PickupTaskBean taskBean;

  @SuppressWarnings("unchecked")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The begin and end calls around super bracket the creation work for lifecycle tracking, and
    // every other lifecycle override follows the same pattern.
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    taskBean = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
    List<PickupFeeOrderBean> orders =
        getIntent().<PickupFeeOrderBean>getParcelableArrayListExtra("pickup_order_fee_list");
    // A null or empty extra leaves this list empty, so the adapter shows no rows and the confirm
    // button stays disabled.
    feeOrders.clear();
    if (!StringCheckUtil.isCollectionEmpty(orders)) {
      feeOrders.addAll(orders);
    }
    // Built before initViews because the listeners registered there call into the presenter.
    presenter = new PickupScanPresenter(taskBean, 0);

    initViews();
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops any requests the presenter still has running once the page is gone.
    presenter.cancelRequests();
  }

  public void initViews() {
    getBinding().commonTitle.setOnBackClickListener(
        v -> {
          trackButtonClick("back");
          finish();
        });
    // Only the select-all bar is visible; the scan input, batch actions and scan tip are hidden.
    getBinding().layoutContent.scanInputLayout.setVisibility(View.GONE);
    getBinding().layoutContent.selectAllLayout.setVisibility(View.VISIBLE);
    getBinding().layoutContent.batchActionLayout.setVisibility(View.GONE);
    getBinding().layoutContent.scanTipLayout.setVisibility(View.GONE);
    getBinding().layoutContent.tvConfirm.setText(PickupStringIds.confirm_pickup);
    // Confirm starts disabled and is enabled only after the first checked-change callback reports
    // at least one selected parcel.
    getBinding().layoutContent.tvConfirm.setEnabled(false);

    adapter.setOnMultiCheckedChangeListener(
        (entity, pos, isChecked, selectedAmount, totalAmount) -> {
          if (entity != null) {
            if (isChecked) {
              trackButtonClick("select_order");
            }
          }
          // Runs for every check change, including unchecking, so the button is disabled again as
          // soon as the selection becomes empty.
          getBinding().layoutContent.tvConfirm.setEnabled(selectedAmount > 0);
        });
    adapter.setOnWeightClickListener(
        (v, pos, order) -> {
          trackButtonClick("weigh");
          // showWeightDialog quietly does nothing for parcels that do not support weighing.
          showWeightDialog(order);
        });
    adapter.setOrders(feeOrders);
    getBinding().layoutContent.recyclerView.setAdapter(adapter);
    getBinding().layoutContent.tvConfirm.setOnClickListener(
        new OnSingleClickListener() {
          @Override
          public void onSingleClick(View v) {
            trackButtonClick("next");
            List<PickupFeeOrderBean> checkedFeeOrders = new ArrayList<>();
            List<PickupFeeOrderBean> orders = adapter.getCheckedFeeOrders();
            // Keep the checked orders in the order of the original list
            for (PickupFeeOrderBean item : feeOrders) {
              String id = item.getShipmentId();
              for (PickupFeeOrderBean checkedOrder : orders) {
                // TextUtils.equals treats two null ids as equal.
                if (TextUtils.equals(id, checkedOrder.getShipmentId())) {
                  checkedFeeOrders.add(checkedOrder);
                  break;
                }
              }
            }
            // The adapter supplies the second list as well, separately from the ordered checked
            // list.
            presenter.batchTakeOrder(
                checkedFeeOrders,
                adapter.getNonShopeeFeeOrders());
          }
        });
    // Attaches this activity as the presenter's view only after all listeners and the adapter are
    // in place.
    presenter.setView(this);
  }

  /**
   * Picks one of two cached dialogs for the parcel, loads the parcel into it and shows it. Both
   * dialogs hand the edited order to presenter.calculateOrderFee.
   */
  public void showWeightDialog(@NonNull PickupFeeOrderBean orderBean) {
    if (!orderBean.supportWeigh()) {
      return;
    }
    PickupParcelWeightDialog dialog;
    // If needs to show fee dialog
    if (orderBean.getShippingFee() >= 0) {
      if (feeDialog == null) {
        feeDialog = new PickupParcelFeeDialog(this, order -> presenter.calculateOrderFee(order));
      }
      dialog = feeDialog;
    } else {
      if (weightDialog == null) {
        weightDialog =
            new PickupParcelWeightDialog(this, order -> presenter.calculateOrderFee(order));
      }
      dialog = weightDialog;
    }
    dialog.setOrder(orderBean);
    dialog.show();
  }

  /**
   * When enabled is true, the loading indicator is shown and the confirm button is made
   * unclickable. The button's own refresh spinner changes only when visible is true.
   */
  @Override
  public void onButtonStateChanged(boolean enabled, boolean visible) {
    setLoadingVisible(enabled);
    if (visible) {
      getBinding().layoutContent.tvConfirm.setRefreshing(enabled);
    }
    getBinding().layoutContent.tvConfirm.setClickable(!enabled);
  }

  @Override
  public void onFeeOrderAdded(@NonNull PickupFeeOrderBean order) {
    // Replaces the matching row in the adapter with the updated order.
    adapter.refreshOrder(order);
  }

  @Override
  public void showMessage(
      @NonNull String title,
      String message,
      boolean withCancel,
      boolean withConfirm,
      boolean logScan) {
    PickupTaskViewHelper.showMessage(this, title, message, withCancel, withConfirm, logScan);
  }

  @Override
  public void dismissLoading() {
    PickupTaskViewHelper.dismissLoading(this);
  }

  @Override
  public void setLoading(boolean loading) {
    PickupTaskViewHelper.setLoading(this, loading);
  }

  @Override
  public void showError(@NonNull String orderId, String errorMsg) {
    PickupTaskViewHelper.showError(this, orderId, errorMsg);
  }

  @Override
  public void onFeeOrderSelected(@NonNull PickupFeeOrderBean order) {
    PickupTaskViewHelper.onFeeOrderSelected(this, order);
  }

  @Override
  public void onFeeOrdersRemoved(@NonNull ArrayList<PickupFeeOrderBean> removedFeeList) {
    PickupTaskViewHelper.onFeeOrdersRemoved(this, removedFeeList);
  }

  /**
   * A null task opens the result page that has no main task; otherwise the regular result page is
   * opened. In both cases this page finishes.
   */
  @Override
  public void onTaskUpdated(
      @Nullable PickupTaskBean newTaskBean, @NonNull PickupUpdateOrdersInfo info) {
    if (newTaskBean == null) {
      PickupTakeResultNoMainTaskActivity.start(this, info);
    } else {
      PickupTakeResultActivity.launch(this, newTaskBean, info, true, false);
    }
    finish();
  }

  @Override
  public void onOrdersUpdated(
      @NonNull ArrayList<PickupFeeOrderBean> allOrders,
      @NonNull ArrayList<PickupScanResultBean> scannedOrders) {
    PickupTaskViewHelper.onOrdersUpdated(this, allOrders, scannedOrders);
  }

  @Override
  public void onFeeOrderChanged(int position, @NonNull PickupFeeOrderBean order) {
    PickupTaskViewHelper.onFeeOrderChanged(this, position, order);
  }

  @Override
  public void onFeeOrdersLoaded(
      int totalHoldingFeeCount,
      @NonNull List<PickupFeeOrderBean> orders,
      @NonNull List<PickupScanResultBean> orderScanResults) {
    PickupTaskViewHelper.onFeeOrdersLoaded(this, totalHoldingFeeCount, orders, orderScanResults);
  }

  @Override
  public void onScanItem(int taskOrderCount, @NonNull PickupScanResultBean result) {
    PickupTaskViewHelper.onScanItem(this, taskOrderCount, result);
  }

  @Override
  public void showTip(String tipMsg, String tipType) {
    PickupTaskViewHelper.showTip(this, tipMsg, tipType);
  }

  @Override
  public String getPageName() {
    return "fm_open_pickup_batchscan_confrim_pickup";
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

  /** Jump to confirm pickup page */
  public static void start(
      @NonNull Context context,
      @Nullable PickupTaskBean taskBean,
      @NonNull ArrayList<PickupFeeOrderBean> feeOrders) {
    Intent intent =
        new Intent(
            context,
            NormalPickupBatchConfirmPickupActivity.class);
    intent.putExtra("pickup_task_bean", taskBean);
    intent.putParcelableArrayListExtra("pickup_order_fee_list", feeOrders);
    context.startActivity(intent);
  }
}
