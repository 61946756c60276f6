/*
 * Shows the orders of one quick-pickup task as a paged list. loadPagingBean fetches a page of
 * orders and zips it with a payment-status query, and a failed payment query replaces the page
 * result with its own error. On a forced fetch, onSuccess shows the action buttons when a task
 * bean was passed in; if the cached payment result reports a pending amount, it also opens a
 * dialog that leads to the take-result screen. The two buttons lead to rescanning or signing, but
 * while isCheckInPending holds they open the check-in panel instead, and that panel's confirm runs
 * submitCheckIn. PickupOrderOrFeeAdapter renders order rows plus a trailing fee row, and
 * AsfAmountInfoAdapter renders the nested collection records inside that row.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.bean.pay.OrdersPayResultBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.ItemPickupTaskInfoAsfItemBinding;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupResourceIds;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupOrderOrFeeDisplayEntity;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.checkin.CheckInHelper;
import com.dalveren.spx.pickup.checkin.CheckInManager;
import com.dalveren.spx.pickup.databinding.ActivityQuickPickupOrderDetailResultBinding;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuickPickupOrderDetailPageActivity
    extends BaseViewBindingPagingActivity<PickupOrderOrFeeDisplayEntity, ActivityQuickPickupOrderDetailResultBinding>
    implements View.OnClickListener {

  /**
   * The extra keys must match the ones read in onCreate. pickupTask may be null, which puts the
   * screen in plain order-list mode. pickupTaskId is the only key loadPagingBean queries with.
   */
  public static void start(
      Context context, QuickPickupItemBean pickupTask, int pickupType, String pickupTaskId) {
    Intent intent = new Intent(context, QuickPickupOrderDetailPageActivity.class);
    intent.putExtra("pickup_task_bean", pickupTask);
    intent.putExtra("quick_pickup_type", pickupType);
    intent.putExtra("pickup_task_id", pickupTaskId);
    context.startActivity(intent);
  }

  /**
   * Read only from the launch intent, and null means list-only mode. goToScanResult and
   * goToSignature dereference it, but they run only from button listeners that onCreate registers
   * when it is non-null.
   */
  public QuickPickupItemBean pickupTask;
  /**
   * Defaults to 0 when the extra is absent, and only 0 lets isCheckInPending return true.
   */
  public int pickupType;
  public String pickupTaskId;
  // 最近一次获取的支付结果
  @Nullable public OrdersPayResultBean ordersPayResult;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);

    final Intent intent = getIntent();
    // The cast result is null when the activity was started without a task bean.
    pickupTask = (QuickPickupItemBean) intent.getSerializableExtra("pickup_task_bean");
    pickupType = intent.getIntExtra("quick_pickup_type", 0);
    pickupTaskId = intent.getStringExtra("pickup_task_id");

    getBinding().tvOfflineQuickPickupHint.setVisibility(View.VISIBLE);

    // With a task bean, pull-to-refresh is disabled and the title is the task item id. The button
    // bar stays hidden until onSuccess sees a forced fetch. Without a bean, the bar is never
    // shown, so the buttons are unreachable.
    if (pickupTask != null) {
      getBinding().swipeRefreshLayout.setEnabled(false);
      getBinding().commonTitle.setCenterTitle(pickupTask.getQuickPickupItemId());
      getBinding().llBtn.setVisibility(View.GONE);
      getBinding().tvNegative.setVisibility(View.VISIBLE);
      getBinding().tvNegative.setOnClickListener(this);
      getBinding().tvPositive.setOnClickListener(this);
    } else {
      getBinding().commonTitle.setCenterTitle(PickupStringIds.title_order_list);
      getBinding().llBtn.setVisibility(View.GONE);
    }

    // The check-in popup is hidden by default in code here. It is shown only through
    // showConfirmPanel, and both submitCheckIn on success and the close button hide it again.
    getBinding()
        .checkInPopup
        .setOnConfirmClickedListener(
            view -> {
              submitCheckIn();
            });
    getBinding()
        .checkInPopup
        .setOnCloseClickedListener(
            view -> {
              hideConfirmPanel();
            });

    // The adapter must accept mixed entities, because a page can end with the task-detail fee row
    // after its orders.
    initPaging(
        getBinding().swipeRefreshLayout,
        getBinding().recyclerView,
        new PickupOrderOrFeeAdapter());
    // Registration is needed for onMessageEvent to receive anything, and onDestroy undoes it.
    EventBus.getDefault().register(this);

    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onMessageEvent(@NonNull BaseEvent event) {
    if (event instanceof TabUpdateEvent) {
      final TabUpdateEvent tabUpdateEvent = (TabUpdateEvent) event;
      final int arg = tabUpdateEvent.getArg();
      // Either the event code or the argument value matching is enough to re-enable loading.
      // TabUpdateEvent instances with neither value, and every other event type, are ignored.
      if (tabUpdateEvent.getEvent() == 101 || arg == 33) {
        setLoadingEnabled(true);
      }
    }
  }

  @Override
  public Single<Result<PagingBean<PickupOrderOrFeeDisplayEntity>>> loadPagingBean(
      int page, int limit, boolean forceRefresh) {
    // The 0 and null arguments are fixed, so only the task id and paging values vary between
    // calls.
    return NetworkManager.getInstance()
        .getShortTimeoutService()
        .getQuickPickupOrderList(pickupTaskId, 0, page, limit, null)
        .map(
            responseBeanResult -> {
              if (responseBeanResult.isStrictSuccess()) {

                // Copied into a new list so that appending the fee entry does not modify the
                // response's own list.
                @NonNull
                List<PickupOrderOrFeeDisplayEntity> taskList =
                    new ArrayList<>(responseBeanResult.data.getPickedUpOrderList());
                //     根据真实加载多少订单数量判断插入费用信息条目,只有最后显示
                final int rawSize = taskList.size();

                //   数据返回的数量不足，就会显示费用信息
                if (AppEnvironment.isVariantI()
                    && responseBeanResult.data.getTotal() > 0
                    && rawSize < limit) {
                  // The response data itself is the fee entity. For example, with limit 20 and 7
                  // orders returned and a positive total, the list holds 8 entries while rawSize
                  // stays 7. If a page returns exactly 20, no fee row is added there; it appears
                  // on the next page, which returns fewer.
                  taskList.add(responseBeanResult.data);
                }

                // rawSize, not the list size, is passed, so the count handed to paging excludes
                // the appended fee row.
                return new Result<>(new PagingBean<>(rawSize, taskList));
              }

              // A response that is not strictly successful becomes an empty page that carries the
              // server's retcode and message.
              return new Result<>(
                  PagingBean.<PickupOrderOrFeeDisplayEntity>fromList(null),
                  responseBeanResult.retcode,
                  responseBeanResult.message);
            })
        .zipWith(
            PickupHelper.fetchOrdersPayResult(forceRefresh, pickupTaskId),
            (taskListResult, paymentResult) -> {
              // The zip emits only after both queries finish. On payment success the order result
              // passes through unchanged, even if it is itself a failure, and the cache is written
              // before onSuccess reads it. On payment failure the order page is dropped, and the
              // cached ordersPayResult keeps its previous value.
              if (paymentResult.isSuccess()) {
                // 若成功，更新缓存
                this.ordersPayResult = paymentResult.data;
                return taskListResult;
              } else {
                // 若失败，返回支付查询的错误结果
                return Result.convertToNewResult(paymentResult);
              }
            });
  }

  @Override
  public void onSuccess(
      @NonNull PagingType pagingType, @NonNull PagingBean<PickupOrderOrFeeDisplayEntity> data) {
    super.onSuccess(pagingType, data);
    // Only forced fetches reveal the buttons, and only in task mode.
    if (pagingType.isForceFetch() && pickupTask != null) {
      getBinding().llBtn.setVisibility(View.VISIBLE);
    }

    // 强制更新的时候需要检查
    if (pagingType.isForceFetch()) {
      // 先查看是否存在待付款的情况
      if (ordersPayResult != null && ordersPayResult.getPendingPaymentAmount() > 0) {
        // 从缓存的支付结果构建待支付信息
        PickupUpdateOrdersInfo bean =
            PickupHelper.buildPendingPayUpdateInfo(ordersPayResult, pickupTaskId);

        // The dialog opens again on every successful forced fetch while the cached pending amount
        // stays above zero.
        showAsfPaymentDialog(bean);
      }
    }
  }

  @SuppressLint("AutoDispose")
  public final void submitCheckIn() {
    // doFinally hides the loading indicator after success or error alike. A result that is not
    // strictly successful leaves the panel open and shows no toast.
    setLoadingVisible(true);
    // Added to the activity's disposables so the subscription is tracked with the others.
    addDisposables(
        CheckInManager.getInstance()
            .checkIn()
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally(() -> setLoadingVisible(false))
            .subscribe(
                result -> {
                  if (result.isStrictSuccess()) {
                    hideConfirmPanel();
                    CheckInHelper.showSuccessToast(this);
                  }
                },
                ApiErrorHelper::showThrowable));
  }

  public final void hideConfirmPanel() {
    getBinding().checkInPopup.setVisibility(View.GONE);
  }

  public final boolean isCheckInPending() {
    // All three must hold: type 0, the check-in manager allowing it, and a visible button bar. A
    // visible bar implies task mode after a successful forced fetch.
    return pickupType == 0
        && CheckInManager.getInstance().canCheckIn()
        && getBinding().llBtn.getVisibility() == View.VISIBLE;
  }

  public final void goToScanResult() {
    // Rebuilds scan results from the task's success map, turning each key and value pair into one
    // success entry with the remaining arguments fixed.
    final ArrayList<PickupScanResultBean> scanResultList = new ArrayList<>();
    Map<String, String> scanResultMap = pickupTask.getSuccessResult();
    for (java.util.Map.Entry<String, String> entry : scanResultMap.entrySet()) {
      scanResultList.add(
          PickupScanResultBean.newSuccess(
              entry.getKey(), "", entry.getValue(), 0L, false));
    }
    QuickPickupScanActivity.startScanWithTask(
        this, pickupTask.getQuickPickupItemId(), scanResultList);
  }

  public final void goToSignature() {
    final ArrayList<String> orderIdList = new ArrayList<>();
    // Collects shipment ids from the rows loaded so far, and skips the fee row because it is not a
    // PickupOrderBean.
    for (PickupOrderOrFeeDisplayEntity pickupOrder : getAdapter().getData()) {
      if (pickupOrder instanceof PickupOrderBean) {
        orderIdList.add(((PickupOrderBean) pickupOrder).getShipmentId());
      }
    }
    QuickPickupSignatureActivity.startWithIds(
        this, orderIdList, pickupTask.getQuickPickupItemId());
  }

  public final void showConfirmPanel() {
    getBinding().checkInPopup.setVisibility(View.VISIBLE);
  }

  public final void showAsfPaymentDialog(PickupUpdateOrdersInfo pickupUpdateOrdersInfo) {

    FluentDialog taskInfoDialog =
        new FluentDialog(this, PickupLayoutRes.dialog_notify_normal_new)
            .setTextResource(ViewIdResources.tv_title, PickupStringIds.asf_payment_task_info_title)
            .setTextResource(
                ViewIdResources.tv_message, PickupStringIds.asf_payment_task_info_content)
            .setTextResource(ViewIdResources.tv_confirm, PickupStringIds.ok)
            .setViewVisibility(ViewIdResources.tv_cancel, View.GONE);
    // Confirm both dismisses the dialog and opens the take-result screen. With cancel hidden and
    // the dialog not cancelable, confirm is the only way out.
    taskInfoDialog.bindDismissClick(
        ViewIdResources.tv_confirm,
        view -> QuickPickupTakeResultActivity.start(this, pickupUpdateOrdersInfo));
    taskInfoDialog.setCancelable(false);
    taskInfoDialog.show();
  }

  @Override
  public void onClick(View view) {
    final int id = view.getId();
    // A pending check-in overrides both buttons, so either click opens the panel instead of
    // navigating.
    if (isCheckInPending()) {
      showConfirmPanel();
    } else {
      if (id == ViewIdResources.tv_negative) {
        goToScanResult();
      } else if (id == ViewIdResources.tv_positive) {
        goToSignature();
      }
    }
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

  /**
   * Type 0 rows use the order layout and type 1 rows the fee layout. convert chooses the binder by
   * runtime class, and an entity of any other class is left unbound.
   */
  public static class PickupOrderOrFeeAdapter
      extends BaseMultiItemQuickAdapter<PickupOrderOrFeeDisplayEntity, BaseViewHolder> {

    public PickupOrderOrFeeAdapter() {
      // Starts with no data, and paging fills the list.
      super(null);
      addItemType(0, PickupLayoutRes.item_quick_pickup_result);
      addItemType(1, PickupLayoutRes.item_quick_pickup_fee_info);
    }

    @Override
    public void convert(
        @NonNull BaseViewHolder helper, PickupOrderOrFeeDisplayEntity pickupOrderOrFeeDisplayEntity) {
      if (pickupOrderOrFeeDisplayEntity instanceof PickupOrderBean) {
        convertOrder(helper, (PickupOrderBean) pickupOrderOrFeeDisplayEntity);
      } else if (pickupOrderOrFeeDisplayEntity instanceof QuickPickupTaskDetailBean) {
        convertTaskDetail(helper, (QuickPickupTaskDetailBean) pickupOrderOrFeeDisplayEntity);
      }
    }

    public final void convertTaskDetail(
        @NonNull BaseViewHolder helper, @NonNull QuickPickupTaskDetailBean model) {
      final CheckBox cbAsfAmountValue = helper.getView(ViewIdResources.cb_asf_amount_value);
      final View asfDividerView = helper.getView(ViewIdResources.divider_asf);
      final RecyclerView asfInfoRecyclerView = helper.getView(ViewIdResources.rv_asf_info);
      // Only a strictly positive paid amount enables the expandable section; zero or negative
      // falls to the disabled branch.
      boolean hasAsfAmount = model.getTotalPaidAsfAmount() > 0;
      // The nested adapter is set on every bind, whatever the amount, but its list stays hidden
      // until the box is checked.
      asfInfoRecyclerView.setAdapter(new AsfAmountInfoAdapter(model.getAsfInfoList(), true));

      if (hasAsfAmount) {
        cbAsfAmountValue.setText(
            FormatUtils.formatDecimalAmount(model.getTotalPaidAsfAmount(), true));
        cbAsfAmountValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, DrawableRes2.selector_arrow_up_down_16, 0);
        cbAsfAmountValue.setEnabled(true);
        // Since holders are recycled, unchecking after attaching the listener collapses a row left
        // expanded by an earlier bind: the change fires the listener, which hides both views.
        cbAsfAmountValue.setOnCheckedChangeListener(
            (buttonView, isChecked) -> {
              asfDividerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
              asfInfoRecyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            });
        cbAsfAmountValue.setChecked(false);
      } else {
        // Views are hidden directly here because setChecked(false) on an already unchecked box
        // fires no listener. If the box was checked, the listener left from an earlier bind runs
        // and only hides them too.
        cbAsfAmountValue.setText("0");
        cbAsfAmountValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        cbAsfAmountValue.setEnabled(false);
        cbAsfAmountValue.setChecked(false);
        asfDividerView.setVisibility(View.GONE);
        asfInfoRecyclerView.setVisibility(View.GONE);
      }
    }

    public final void convertOrder(@NonNull BaseViewHolder helper, @NonNull PickupOrderBean model) {
      // Checked in this order, so when both display flags are true the third-party number wins.
      if (PickupHelper.shouldDisplay3PLTN()) {
        helper.setText(ViewIdResources.tv_order_id, model.getThirdPartyTrackingNum());
      } else if (PickupHelper.shouldDisplaySLSTN()) {
        helper.setText(ViewIdResources.tv_order_id, model.getSlsTrackingNumber());
      } else {
        helper.setText(ViewIdResources.tv_order_id, model.getShipmentIdOrTrackingNumber());
      }
    }
  }

  /**
   * The one-argument constructor uses the default style; convertTaskDetail passes true for the
   * alternate one.
   */
  public static class AsfAmountInfoAdapter
      extends BaseViewBindingAdapter<PickupShopBean.AsfInfo, ItemPickupTaskInfoAsfItemBinding> {
    public final boolean useAltTextStyle;

    public AsfAmountInfoAdapter(@Nullable List<PickupShopBean.AsfInfo> data) {
      this(data, false);
    }

    public AsfAmountInfoAdapter(
        @Nullable List<PickupShopBean.AsfInfo> data, boolean useAltTextStyle) {
      super(PickupLayoutRes.item_pickup_task_info_asf_item, data);
      this.useAltTextStyle = useAltTextStyle;
    }

    @Override
    public void convert(
        @NonNull BaseViewHolder helper,
        @NonNull ItemPickupTaskInfoAsfItemBinding binding,
        PickupShopBean.AsfInfo item) {

      // The divider separates records, so only the first row hides it.
      boolean isFirstItem = helper.getLayoutPosition() == 0;
      binding.divider.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);

      final double collectAmount = item.getForwardCollectedAmount();
      final int collectionMethod = item.getForwardCollectionMethod();
      final String transactionId = item.getForwardTransactionSn();
      final long transactionTimestamp = item.getForwardTransactionSuccessTime();

      TextView asfAmountHint = binding.tvAsfAmountHint;
      TextView asfContentHint = binding.tvAsfAmountContent;
      TextView transactionIdHint = binding.tvTransactionIdHint;
      TextView transactionIdContent = binding.tvTransactionIdContent;
      TextView collectionMethodHint = binding.tvCollectionMethodHint;
      TextView collectionMethodContent = binding.tvCollectionMethodContent;
      TextView transactionTimeHint = binding.tvTransactionTimeHint;
      TextView transactionTimeContent = binding.tvTransactionTimeContent;

      Context context = asfContentHint.getContext();
      asfContentHint.setText(FormatUtils.formatDecimalAmount(collectAmount, true));
      collectionMethodContent.setText(
          PickupHelper.getPaymentMethodName(context, collectionMethod));

      // 收款方式为 3 时显示交易号与交易时间
      boolean shouldDisplayExtraField = collectionMethod == 3;
      // Visibility is set both ways on every bind because recycled rows may carry the state of a
      // different record.
      transactionIdHint.setVisibility(shouldDisplayExtraField ? View.VISIBLE : View.GONE);
      transactionIdContent.setVisibility(shouldDisplayExtraField ? View.VISIBLE : View.GONE);
      transactionTimeHint.setVisibility(shouldDisplayExtraField ? View.VISIBLE : View.GONE);
      transactionTimeContent.setVisibility(shouldDisplayExtraField ? View.VISIBLE : View.GONE);

      // Text is written only when the fields are visible, so hidden fields may still hold text
      // from a recycled record.
      if (shouldDisplayExtraField) {
        transactionIdContent.setText(transactionId);
        // The pattern puts hour and minute before month, day and year.
        transactionTimeContent.setText(
            FormatUtils.formatUnixTime(transactionTimestamp, "HH:mm MM-dd-yyyy"));
      }

      // Chosen once per bind and applied to all eight text views, so every label and value in a
      // record shares one appearance.
      final int textStyle =
          useAltTextStyle
              ? PickupResourceIds.txt_typeface_34
              : PickupResourceIds.txt_typeface_33;
      asfAmountHint.setTextAppearance(context, textStyle);
      asfContentHint.setTextAppearance(context, textStyle);
      transactionIdHint.setTextAppearance(context, textStyle);
      transactionIdContent.setTextAppearance(context, textStyle);
      collectionMethodHint.setTextAppearance(context, textStyle);
      collectionMethodContent.setTextAppearance(context, textStyle);
      transactionTimeHint.setTextAppearance(context, textStyle);
      transactionTimeContent.setTextAppearance(context, textStyle);
    }
  }
}
