/*
 * Shows the orders of one transfer task so the user can tick pending ones and put them on hold
 * with a reason. loadPagingBean fetches the whole order list as a single page and wraps each order
 * in a CheckedItem whose flags come from isPending. The adapter's checked count drives the Next
 * button and the select-all box. onNextClicked loads the hold reasons once and caches them, and
 * the dialog stores the pick in selectedReason. proceedWithOnHold then builds a
 * TransferOnHoldModel and sends it to a signature screen, a remark screen, or submitOnHold. The
 * task id, receiver text and both counts come from the launch intent and are passed on unchanged
 * to whichever screen follows.
 */
package com.dalveren.spx.pickup.ui.transfer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.ui.activity.recipient.BaseSelectOnHoldReasonActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.transfer.TransferOnHoldBean;
import com.dalveren.spx.pickup.bean.transfer.TransferOnHoldModel;
import com.dalveren.spx.pickup.bean.transfer.TransferOnHoldParams;
import com.dalveren.spx.pickup.bean.transfer.TransferOrderBean;
import com.dalveren.spx.pickup.bean.transfer.TransferOrderListBean;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalPickupPendingTasksBinding;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.transfer.DialogHelper;
import com.dalveren.spx.transfer.TransferUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TransferOnHoldActivity
    extends BaseViewBindingPagingActivity<
        CheckedItem<TransferOrderBean>, PickupActivityNormalPickupPendingTasksBinding> {
  /**
   * Row adapter for the order list: each row shows a check button labelled with the order id, and
   * the row background is white for pending orders and grey_100 otherwise.
   */
  public static class CheckableHandoverOrderAdapter
      extends MultiChoiceAdapter<TransferOrderBean> {
    public CheckableHandoverOrderAdapter() {
      super(PickupLayoutRes.item_pickup_order_checkable, null, false);
    }

    @Override
    public void convert(
        @NonNull BaseViewHolder holder, CheckedItem<TransferOrderBean> pickupOrderBeanCheckedItem) {
      // View divider is only shown between items
      holder
          .getView(ViewIdResources.divider)
          .setVisibility(holder.getLayoutPosition() > 0 ? View.VISIBLE : View.GONE);

      TransferOrderBean bean = pickupOrderBeanCheckedItem.getModel();
      // The button is made visible on every bind and takes its checked state from the item, so
      // recycled rows never keep a stale tick.
      CompoundButton compoundButton = getCompoundButton(holder);
      compoundButton.setVisibility(View.VISIBLE);
      compoundButton.setChecked(pickupOrderBeanCheckedItem.isCurrentChecked());
      compoundButton.setText(bean.getOrderId());
      ((RelativeLayout) holder.getView(ViewIdResources.rl_order))
          .setBackgroundColor(
              bean.isPending()
                  ? ContextCompat.getColor(mContext, ColorRes2.white)
                  : ContextCompat.getColor(mContext, ColorRes2.grey_100));
    }

    @Override
    public CompoundButton getCompoundButton(BaseViewHolder holder) {
      return holder.getView(ViewIdResources.compound_button);
    }
  }

  public final MultiChoiceAdapter<TransferOrderBean> orderAdapter =
      new CheckableHandoverOrderAdapter();

  /**
   * Holds only the hold-reason request; it is disposed before a new fetch starts and again in
   * onDestroy.
   */
  public Disposable disposable;
  public String transferTaskId;
  /**
   * This count and onHoldQuantity are never changed here; they are only forwarded to the
   * signature, remark and result screens.
   */
  public int handoverOrderCount;
  public int onHoldQuantity;
  public String receiverDesc;
  /**
   * Written by the dialog's check listener and reset to null each time the dialog opens, so a pick
   * from an earlier dialog is never reused.
   */
  public OnHoldReasonItem selectedReason;
  /**
   * Cache of hold reasons; it stays null until a fetch succeeds with a non-empty list.
   */
  public List<OnHoldReasonItem> onHoldReasons;

  /**
   * The extra keys written here must match the ones read in onCreate, or the fields fall back to
   * null or 0.
   */
  public static void launch(
      @NonNull Context ctx,
      @NonNull String transferTaskId,
      @NonNull String receiverDesc,
      int handoverQuantity,
      int onHoldQuantity) {
    Intent intent = new Intent(ctx, TransferOnHoldActivity.class);
    intent.putExtra("transfer_task_id", transferTaskId);
    intent.putExtra("key_handover_order", handoverQuantity);
    intent.putExtra("key_on_hold_quantity", onHoldQuantity);
    intent.putExtra("key_receiver_desc", receiverDesc);
    ctx.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);

    transferTaskId = getIntent().getStringExtra("transfer_task_id");
    // A missing count extra reads as 0 rather than failing.
    handoverOrderCount = getIntent().getIntExtra("key_handover_order", 0);
    onHoldQuantity = getIntent().getIntExtra("key_on_hold_quantity", 0);
    receiverDesc = getIntent().getStringExtra("key_receiver_desc");

    initView();
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    DisposableUtils.dispose(disposable);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Turns loading back on but does not read the new intent, so the task id and counts keep their
    // first-launch values.
    setLoadingEnabled(true);
  }

  @SuppressLint("SetTextI18n")
  public final void updateSelectedCount(int selectedCount) {
    Logger2.debug("TransferOnHoldActivity", "updateSelectedInfo: " + selectedCount);
    // Next is enabled only for one or more ticked orders; for example, 3 shows "3 " followed by
    // the order suffix string.
    getBinding().tvNext.setEnabled(selectedCount > 0);
    getBinding().tvTotal.setText(selectedCount + " " + getString(PickupStringIds.base_suffix_order));
  }

  public final void initView() {
    initPaging(getBinding().swipeRefreshLayout, getBinding().rvContent, orderAdapter);

    getBinding()
        .cbSelectAll
        .setOnClickListener(
            view -> {
              // The box has already toggled when the click arrives, so a ticked box means the user
              // asked to select all.
              if (getBinding().cbSelectAll.isChecked()) {
                orderAdapter.checkAll(false);
              } else {
                orderAdapter.uncheckAll(false);
              }
            });

    orderAdapter.setOnMultiCheckedChangeListener(
        (eachOrderBean, position, isChecked, checkedCount, currentPageDataSize) -> {
          updateSelectedCount(checkedCount);
          int checkableCount = orderAdapter.getCheckableCount();
          // The box is ticked only when every checkable order is checked; with zero checkable
          // orders 0 == 0 holds, but the extra check keeps the box unticked.
          getBinding()
              .cbSelectAll
              .setChecked(checkedCount == checkableCount && checkableCount > 0);
        });
    // Shows the initial count before any data loads, which keeps Next disabled at first.
    updateSelectedCount(orderAdapter.getCheckedCount());

    getBinding().commonTitle.setCenterTitle(getString(PickupStringIds.handover_onhold));
    getBinding().commonTitle.setOnBackClickListener(
        view -> {
          confirmExit();
        });
    getBinding().tvNegative.setVisibility(View.GONE);
    getBinding().tvNext.setOnClickListener(this::onNextClicked);
    getBinding().tvNext.setText(getString(PickupStringIds.on_hold));
    getBinding().tvNext.setVisibility(View.VISIBLE);
  }

  @Override
  public void onPagingConfigure(
      @NonNull PagingLoadHelper.Builder<CheckedItem<TransferOrderBean>> builder) {
    super.onPagingConfigure(builder);
    // One page of unlimited size, so the full list always arrives in a single load.
    builder.setPageSize(Integer.MAX_VALUE);
  }

  @Override
  public void onSuccess(
      @NonNull PagingType type, @NonNull PagingBean<CheckedItem<TransferOrderBean>> beans) {
    super.onSuccess(type, beans);
    // Visibility is only changed on forced fetches; an empty result hides both the select-all box
    // and the total.
    if (type.isForceFetch()) {
      boolean isEmpty = beans.finalList.isEmpty();
      getBinding().cbSelectAll.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
      getBinding().tvTotal.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
    // Called after every success because all data comes in one page and there is nothing more to
    // load.
    getAdapter().loadMoreEnd(true);
  }

  @Override
  public Single<Result<PagingBean<CheckedItem<TransferOrderBean>>>> loadPagingBean(
      int page, int size, boolean isRefresh) {
    // The page and size arguments are ignored; the request always asks for page 1 with
    // Integer.MAX_VALUE rows and the fixed status string "0".
    return NetworkManager.getInstance()
        .getShortTimeoutService()
        .getTransferOrderList(
            1,
            Integer.MAX_VALUE,
            transferTaskId,
            String.valueOf(0))
        .flatMap(
            (Function<Result<TransferOrderListBean>, SingleSource<Result<PagingBean<CheckedItem<TransferOrderBean>>>>>)
                transferOrderListBeanResult -> {
                  if (transferOrderListBeanResult.isStrictSuccess()) {
                    List<CheckedItem<TransferOrderBean>> list = new ArrayList<>();
                    {
                      // Reading the select-all box at load time keeps a reload consistent with it.
                      // If the box is ticked and order A is pending while B is not, A comes back
                      // checked and B unchecked, with both flags of B false.
                      boolean currentCheckState = getBinding().cbSelectAll.isChecked();
                      for (TransferOrderBean orderBean :
                          transferOrderListBeanResult.data.getOrderList()) {
                        list.add(
                            new CheckedItem<>(
                                orderBean,
                                currentCheckState && orderBean.isPending(),
                                orderBean.isPending()));
                      }
                    }
                    // A success is rewrapped with code 0. A failure keeps the server retcode and
                    // message and carries an empty list built from null.
                    return Single.just(
                        new Result<>(PagingBean.fromList(list), 0));
                  } else {
                    return Single.just(
                        new Result<>(
                            PagingBean.fromList(null),
                            transferOrderListBeanResult.retcode,
                            transferOrderListBeanResult.message));
                  }
                });
  }

  @Override
  public void finish() {
    super.finish();

    // Posted on every finish, whether from back, an empty list or elsewhere, so the tab screen
    // refreshes after leaving.
    EventBus.getDefault().post(new TabUpdateEvent(101, 0));
  }

  public void onNextClicked(View view) {
    // Blocks the reason step until at least one order is ticked.
    if (orderAdapter.getCheckedCount() < 1) {
      ToastUtils.showShortToast(PickupStringIds.msg_please_select_order);
      return;
    }
    {
      // Uses the cached reasons so the dialog opens without another request.
      if (onHoldReasons != null && !onHoldReasons.isEmpty()) {
        // Use existing data
        showReasonDialog(onHoldReasons);
        return;
      }

      // Cancels any earlier reason request still running so two dialogs cannot open from quick
      // taps.
      DisposableUtils.dispose(disposable);
      setLoadingVisible(true);
      disposable =
          ConfigManager.getInstance()
              .getOnHoldReasons21(6)
              .observeOn(AndroidSchedulers.mainThread())
              .doFinally(() -> setLoadingVisible(false))
              .as(autoDispose())
              .subscribe(
                  result -> {
                    if (result.isStrictSuccess()) {
                      // An empty reason list only shows a toast and is not cached, so the next tap
                      // fetches again.
                      if (!result.data.isEmpty()) {
                        onHoldReasons = result.data;
                        showReasonDialog(onHoldReasons);
                      } else {
                        ToastUtils.showShortToast(PickupStringIds.no_onhold_reason);
                      }
                    } else {
                      ApiErrorHelper.reportResult(result);
                    }
                  },
                  err -> {
                    // Network or parsing errors are logged and shown to the user, while a
                    // non-success result goes to reportResult instead.
                    Logger2.warn("get transfer onhold config error: " + err);
                    ApiErrorHelper.showThrowable(err);
                  });
    }
  }

  public final void showReasonDialog(List<OnHoldReasonItem> reasonItems) {
    // A new adapter is built on each open; -1 is passed as the starting position.
    BaseSelectOnHoldReasonActivity.SingleOnHoldReasonAdapter reasonAdapter =
        new BaseSelectOnHoldReasonActivity.SingleOnHoldReasonAdapter(reasonItems, -1);
    SingleChoiceDialog dialog = SingleChoiceDialog.create(this, reasonAdapter);
    dialog.setTitleText(getString(PickupStringIds.on_hold_reason));
    // The dialog opens with nothing picked, so confirming without a pick does nothing.
    selectedReason = null;
    dialog.setConfirmListener(
        v -> {
          // The dialog closes first; proceedWithOnHold then returns silently if no reason was
          // checked.
          dialog.dismiss();
          proceedWithOnHold();
        });

    dialog.setOnCheckedChangeListener(
        (SingleChoiceAdapter.OnCheckedChangeListener<OnHoldReasonItem>)
            (data, checkedPos) -> {
              Logger2.debug("onCheckedChanged: " + data + ", checkedPos=" + checkedPos);
              selectedReason = data;
            });
    dialog.show();
  }

  public final void proceedWithOnHold() {
    if (selectedReason == null) {
      return;
    }
    // Collects the ids of the checked orders in the adapter's order; the guard in onNextClicked
    // ensures this list is not empty.
    List<String> onHoldOrderIdList = new ArrayList<>();
    for (TransferOrderBean model : orderAdapter.getCheckedItemList()) {
      onHoldOrderIdList.add(model.getOrderId());
    }

    // Called before toTransferProofRuleItem builds the proof rule, and its return value is unused.
    selectedReason.convertToProofFlag();

    TransferOnHoldModel transferOnHoldModel =
        new TransferOnHoldModel(
            transferTaskId,
            onHoldOrderIdList,
            selectedReason.getCode(),
            selectedReason.toTransferProofRuleItem());

    // Signature is tested first, so a reason that needs both a signature and a photo or remark
    // goes to the signature screen.
    if (TransferUtils.requiresSignature(selectedReason)) {
      TransferSignatureActivity.start(
          this,
          transferOnHoldModel,
          receiverDesc,
          handoverOrderCount,
          onHoldQuantity);
    } else if (TransferUtils.requiresPhotoOrRemark(selectedReason)) {
      TransferAddRemarkActivity.launch(
          this,
          transferOnHoldModel,
          receiverDesc,
          handoverOrderCount,
          onHoldQuantity);
    } else {
      // Only reasons needing neither signature nor photo or remark are submitted from this screen.
      submitOnHold(transferOnHoldModel);
    }
  }

  public final void submitOnHold(TransferOnHoldModel onHoldModel) {
    // The spinner is hidden in doFinally, so it clears on success, on error result and on thrown
    // error alike.
    setLoadingVisible(true);

    TransferOnHoldParams params =
        TransferOnHoldParams.onHoldTaskReason(
            onHoldModel.getTransferTaskId(),
            onHoldModel.getOnHoldOrderIdList(),
            onHoldModel.getOnHoldReason(),
            onHoldModel.getSequenceNumber());

    NetworkManager.getInstance()
        .getLongTimeoutService()
        .onholdTransferOrder(params)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(
            () -> {
              setLoadingVisible(false);
            })
        .as(autoDispose())
        .subscribe(
            result -> {
              if (result.isStrictSuccess()) {
                // isRemainOnHoldOrder true means orders are still left, so the list reloads. False
                // means the task can move on to the result screen.
                onOnHoldResult(!result.data.isRemainOnHoldOrder());
              } else {
                ApiErrorHelper.reportResult(result);
              }
            },
            err -> {
              Logger2.warn("onholdOrders failed: " + err);
              ApiErrorHelper.showThrowable(err);
            });
  }

  public final void onOnHoldResult(boolean supportNextStep) {
    if (supportNextStep) {
      // Opens the result screen without finishing this activity; the order list still lives
      // underneath.
      TransferResultActivity.start(
          this,
          transferTaskId,
          receiverDesc,
          handoverOrderCount,
          onHoldQuantity);
    } else {
      // Reload the remaining orders
      reloadPaging();
    }
  }

  @Override
  public void onBackPressed() {
    // System back and the title back button both go through the same check.
    confirmExit();
  }

  public final void confirmExit() {
    // Back is swallowed while loading. In that case it neither closes the screen nor asks for
    // confirmation. With an empty list the screen closes without asking.
    if (orderAdapter.isLoading()) {
      Logger2.debug("TransferOnHoldActivity", "checkBackPressed loading data, return!");
      return;
    }
    // With orders present, the confirmation dialog is shown instead of closing straight away.
    if (orderAdapter.getData().isEmpty()) {
      Logger2.debug("TransferOnHoldActivity", "checkBackPressed data is empty, return!");
      finish();
      return;
    }
    // The dialog is built with a null third argument, and this screen adds no handler to it.
    DialogHelper.showConfirmDialog(this, getString(PickupStringIds.transfer_onhold_exit), null)
        .show();
  }

  @Override
  public void onStart() {
    // Each lifecycle callback is wrapped in begin and end calls placed around the super call, so
    // the work in super falls between them.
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
