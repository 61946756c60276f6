/*
 * Shows the orders of a pickup task that are waiting for handover as a checkable, paged list, and
 * lets the user put orders on hold or open the signature screen. onCreate reads the task detail
 * and quick-pickup flag that newInstance stores in the arguments. Those two values then choose the
 * list request in fetchPage and the on-hold endpoint in submitOnHold. The on-hold flow runs
 * onNegativeClicked, then showReasonDialog, then confirmOnHold, then submitOnHold, and the list
 * reloads on success. The select-all checkbox is shared state: it decides whether new rows start
 * checked, how the total is counted, and which rows are sent. Most methods first ask the patch
 * proxy and return its result when it reports support.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import com.dalveren.sc.common.util.DisposableUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.ui.fragment.BaseCheckableFragment;
import com.dalveren.spx.pickup.bean.HandoverOrderParams;
import com.dalveren.spx.pickup.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.ui.activity.HandoverOrderListActivity;
import com.dalveren.spx.pickup.ui.handover.HandoverSignatureActivity;
import com.dalveren.spx.ui.widget.PdaTextView;

import event.EventMessage;

import com.dalveren.spx.pickup.network.service.PickupApiService;

import format.TrackingTextRes;

import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import utils.ScanTrackingLogger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;

import config.ConfigHolder;

import dialog.ScannerChoiceDialog;

import eventbus.AppEventBus;

import com.dalveren.spx.pickup.BaseLayoutRes;

import pickuphelper.PopupPositioner;

import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;
import com.dalveren.spx.pickup.StringRes2;

import rx.RxSchedulerHelper;

import com.dalveren.sc.common.functions.ErrorHandler;

public class CheckableHandoverOrderFragment extends BaseCheckableFragment<PickupOrderBean> {
  /**
   * Static redirect hook passed to every PatchProxy call in this class; when a call reports
   * isSupported, the method returns the proxy's result and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Task whose orders are listed, read from the arguments in onCreate; it stays null if no
   * arguments were set, and fetchPage and setupEmptyView check for that.
   */
  public PickupTaskDetailBean taskDetail;
  /**
   * Chooses the quick-pickup task id and the quick-pickup endpoints instead of the regular task id
   * and endpoints, both when fetching and when putting orders on hold.
   */
  public boolean quickPickup;

  /**
   * Cache of on-hold reasons; it stays null until the first successful config fetch, and later
   * clicks reuse it without another request.
   */
  public List<ConfigType> onHoldReasons;
  /**
   * Reason picked in the dialog; showReasonDialog clears it, so confirmOnHold does nothing unless
   * a reason was tapped in the current dialog.
   */
  public ConfigType selectedReason;
  /**
   * Handle to the on-hold submission in flight, kept so that a new submission can dispose of the
   * previous one first.
   */
  public Disposable onHoldDisposable;

  /**
   * Static accessors like this one let the anonymous click listeners in setupEmptyView reach the
   * fragment's fields.
   */
  public static PickupTaskDetailBean getTaskDetail(CheckableHandoverOrderFragment fragment) {
    return fragment.taskDetail;
  }

  public static boolean isQuickPickup(CheckableHandoverOrderFragment fragment) {
    return fragment.quickPickup;
  }

  public static CheckBox getSelectAllCheckBox(CheckableHandoverOrderFragment fragment) {
    return fragment.mCbSelectAll;
  }

  public static MultiChoiceAdapter getAdapterForSelectAll(CheckableHandoverOrderFragment fragment) {
    return fragment.mAdapter;
  }

  /**
   * Returns the same adapter as getAdapterForSelectAll; the two names only separate the check-all
   * and uncheck-all call sites.
   */
  public static MultiChoiceAdapter getAdapterForDeselectAll(CheckableHandoverOrderFragment fragment) {
    return fragment.mAdapter;
  }

  /**
   * Factory that stores the task under "pickup_task_detail_bean" and the flag under
   * "quick_pickup"; onCreate must read back the same keys.
   */
  public static CheckableHandoverOrderFragment newInstance(
      @NonNull PickupTaskDetailBean pickupTaskDetail, boolean quickPickup) {

    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {pickupTaskDetail, new Byte(quickPickup ? (byte) 1 : 0)},
            null,
            changeQuickRedirect,
            true,
            2565,
            new Class[] {PickupTaskDetailBean.class, boolean.class},
            CheckableHandoverOrderFragment.class);
    if (result.isSupported) return (CheckableHandoverOrderFragment) result.result;
    CheckableHandoverOrderFragment fragment = new CheckableHandoverOrderFragment();
    Bundle args = new Bundle();
    args.putSerializable("pickup_task_detail_bean", pickupTaskDetail);
    args.putBoolean("quick_pickup", quickPickup);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @Override
  public MultiChoiceAdapter<PickupOrderBean> createAdapter() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            2568,
            new Class[0],
            MultiChoiceAdapter.class);
    if (result.isSupported) return (MultiChoiceAdapter) result.result;
    return new CheckablePickupOrderAdapter();
  }

  @Override
  public Single<Result<PagingBean<CheckedItem<PickupOrderBean>>>> fetchPage(
      int page, int size, boolean refresh) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {new Integer(page), new Integer(size), new Byte(refresh ? (byte) 1 : 0)},
            this,
            changeQuickRedirect,
            false,
            2574,
            new Class[] {int.class, int.class, boolean.class},
            Single.class);
    if (result.isSupported) return (Single) result.result;
    // With no task there is nothing to query, so an empty page result is returned without any
    // network call.
    if (taskDetail == null) {
      return Single.just(new Result<>(PagingBean.fromList(null)));
    }
    Single single;

    if (quickPickup) {
      List<String> taskIdList = new ArrayList<>();
      // An empty primary id is left out, but the extra id list is still sent, so the request may
      // carry only the extra ids.
      if (!TextUtils.isEmpty(taskDetail.getQuickPickupTaskId())) {
        taskIdList.add(taskDetail.getQuickPickupTaskId());
      }
      if (taskDetail.getPickupTaskIdList() != null) {
        taskIdList.addAll(taskDetail.getPickupTaskIdList());
      }
      HandoverOrderParams params = new HandoverOrderParams(1, page, size, taskIdList);
      single = PickupApiService.getInstance().getApi().getQuickPickupHandoverOrders(params);
    } else {
      List<String> taskIdList = new ArrayList<>();
      if (!TextUtils.isEmpty(taskDetail.getTaskId())) {
        taskIdList.add(taskDetail.getTaskId());
      }
      if (taskDetail.getPickupTaskIdList() != null) {
        taskIdList.addAll(taskDetail.getPickupTaskIdList());
      }
      HandoverOrderParams params = new HandoverOrderParams(1, page, size, taskIdList);
      single = PickupApiService.getInstance().getApi().getHandoverOrders(params);
    }

    // The response carries a whole task detail, not a page of orders, so it is mapped into a page
    // of checked items here.
    return single.map(
        (Function<Result, Result>)
            response -> {
              PatchProxyResult result1 =
                  PatchProxy.proxy(
                      new Object[] {response},
                      this,
                      changeQuickRedirect,
                      false,
                      2577,
                      new Class[] {Result.class},
                      Result.class);
              if (result1.isSupported) return (Result) result1.result;
              // Only a strict success is unpacked; otherwise an empty page is returned that keeps
              // the server's retcode and message, so the caller still sees the error.
              if (response.isStrictSuccess()) {
                // Broadcasts the refreshed task detail so that other listeners can update from the
                // same response.
                AppEventBus.getDefault()
                    .post(PopupPositioner.buildTaskUpdateEvent((PickupTaskDetailBean) response.data));
                List<CheckedItem<PickupOrderBean>> modelList = new ArrayList<>();
                // New rows start checked when select-all is on, so pages loaded after the user
                // pressed select-all match it.
                boolean checked = isSelectable() && mCbSelectAll.isChecked();
                for (PickupOrderBean bean :
                    ((PickupTaskDetailBean) response.data).getPickedUpOrderList()) {
                  modelList.add(new CheckedItem<>(bean, checked));
                }
                // The mapped result uses retcode 0 because the original response already passed
                // the strict-success check.
                return new Result<>(PagingBean.fromList(modelList), 0);
              }
              return new Result<>(PagingBean.fromList(null), response.retcode, response.message);
            });
  }

  @Override
  public void onDataLoaded(
      @NonNull PagingType pagingType, @NonNull PagingBean<CheckedItem<PickupOrderBean>> pageResult) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {pagingType, pageResult},
            this,
            changeQuickRedirect,
            false,
            2575,
            new Class[] {PagingType.class, PagingBean.class},
            void.class);
    if (result.isSupported) return;
    super.onDataLoaded(pagingType, pageResult);
    if (pagingType.isForceFetch() && pageResult.finalList.isEmpty()) {
      mTvNegative.setVisibility(View.GONE);
      // The callback only runs when the host is HandoverOrderListActivity; in any other host, only
      // the button is hidden.
      if (getActivity() instanceof HandoverOrderListActivity) {
        ((HandoverOrderListActivity) getActivity()).onHandoverOrdersEmpty();
      }
    } else {
      mTvNegative.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onCheckedCountChanged(int count) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {new Integer(count)},
            this,
            changeQuickRedirect,
            false,
            2569,
            new Class[] {int.class},
            void.class);
    if (result.isSupported) return;
    super.onCheckedCountChanged(count);
    int adjusted = count;
    if (isSelectable() && taskDetail != null && mCbSelectAll.isChecked()) {
      // Example: pending quantity 50, 20 rows loaded, 18 checked gives max(18, 50 - 20 + 18) = 48;
      // the max keeps the result from dropping below count when the pending quantity is smaller
      // than the loaded list.
      adjusted = Math.max(count, taskDetail.getPendingQuantity() - mAdapter.getData().size() + count);
    }
    mTvTotal.setText(getString(StringRes2.format_total_order, adjusted));
  }

  @Override
  public void setupEmptyView() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 2567, new Class[0], void.class);
    if (result.isSupported) return;
    super.setupEmptyView();
    mTvNegative.setVisibility(View.VISIBLE);
    boolean enabled = taskDetail != null;
    mTvNegative.setEnabled(enabled);
    mTvNegative.setText(StringRes2.base_order_on_hold);
    mTvPositive.setVisibility(View.GONE);
    // The empty view is inflated with the RecyclerView as parent but not attached, so the adapter
    // can own it through setEmptyView.
    View emptyView =
        LayoutInflater.from(mRecyclerView.getContext())
            .inflate(BaseLayoutRes.layout_empty_view_express, mRecyclerView, false);
    ((ImageView) emptyView.findViewById(IdRes2.iv_status_empty))
        .setImageResource(DrawableRes2.ic_status_empty);
    ((TextView) emptyView.findViewById(IdRes2.tv_scan)).setText(StringRes2.handover_empty_tip);
    emptyView.findViewById(IdRes2.tv_scan).setVisibility(View.VISIBLE);
    ((PdaTextView) emptyView.findViewById(IdRes2.btn_scan)).setText(StringRes2.submit);
    ((PdaTextView) emptyView.findViewById(IdRes2.btn_scan)).setCompoundDrawables(null, null, null, null);
    // With no orders left, the empty view's button starts the signature screen with the same task
    // and quick-pickup flag.
    emptyView
        .findViewById(IdRes2.btn_scan)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                ScanTrackingLogger.trackClick("btn_fm_handover_detail_tosignature");
                HandoverSignatureActivity.start(
                    getActivity(),
                    CheckableHandoverOrderFragment.getTaskDetail(CheckableHandoverOrderFragment.this),
                    CheckableHandoverOrderFragment.isQuickPickup(CheckableHandoverOrderFragment.this));
              }
            });
    emptyView.findViewById(IdRes2.btn_scan).setVisibility(View.VISIBLE);
    mAdapter.setEmptyView(emptyView);
    // This listener reacts to clicks rather than to checked-state changes, so a change made in
    // code does not check or uncheck every row.
    mCbSelectAll.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (CheckableHandoverOrderFragment.getSelectAllCheckBox(CheckableHandoverOrderFragment.this)
                .isChecked()) {
              CheckableHandoverOrderFragment.getAdapterForSelectAll(CheckableHandoverOrderFragment.this)
                  .checkAll();
              ScanTrackingLogger.trackClick("btn_fm_handover_detail_sellectall");
            } else {
              CheckableHandoverOrderFragment.getAdapterForDeselectAll(CheckableHandoverOrderFragment.this)
                  .uncheckAll();
            }
          }
        });
  }

  @Override
  public void onNegativeClicked(View v) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {v},
            this,
            changeQuickRedirect,
            false,
            2570,
            new Class[] {View.class},
            void.class);
    if (result.isSupported) return;
    int count = mAdapter.getCheckedCount();
    if (count < 1) {
      ToastUtils.showShortToast(StringRes2.msg_please_select_order);
      return;
    }

    // if onHoldReasons exist, we show dialog directly
    if (onHoldReasons != null) {
      showReasonDialog(onHoldReasons);
    } else {
      // Loading stays visible until doFinally runs, after success and after failure alike.
      showLoading(true);
      ScanTrackingLogger.trackClick("btn_fm_handover_detail_onhold");
      addDisposable(ConfigHolder.getInstance()
          .fetchConfig(3)
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally(
              () -> {
                if (PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 2583, new Class[0], void.class)
                    .isSupported) return;
                showLoading(false);
              })
          .subscribe(
              r -> {
                if (PatchProxy.proxy(
                        new Object[] {r},
                        this,
                        changeQuickRedirect,
                        false,
                        2582,
                        new Class[] {Result.class},
                        void.class)
                    .isSupported) return;
                // The reasons are converted once into ConfigType items using the language flag,
                // cached in onHoldReasons, and shown; a failed result is only reported, so the
                // next click fetches again.
                if (r.isStrictSuccess()) {
                  List<ConfigType> reasons = new ArrayList<>();
                  boolean vi = LanguageUtils.isLocalLanguage();
                  for (OnHoldReasonItem item : (List<OnHoldReasonItem>) (List) r.data) {
                    reasons.add(
                        new ConfigType(item.getCode(), item.getDescription(vi)));
                  }
                  onHoldReasons = reasons;
                  showReasonDialog(reasons);
                } else {
                  ErrorHandler.handleResultError(r);
                }
              },
              e -> {
                if (PatchProxy.proxy(
                        new Object[] {e},
                        null,
                        changeQuickRedirect,
                        true,
                        2581,
                        new Class[] {Throwable.class},
                        void.class)
                    .isSupported) return;
                AppLogger.error("get pickup onhold config error: " + e);
                ErrorHandler.handleThrowable(e);
              }));
    }
  }

  /**
   * Opens a single-choice reason dialog; the check listener records the picked reason, and confirm
   * closes the dialog and continues with confirmOnHold.
   */
  public final void showReasonDialog(List<ConfigType> reasons) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {reasons},
            this,
            changeQuickRedirect,
            false,
            2571,
            new Class[] {List.class},
            void.class);
    if (result.isSupported) return;
    // Cleared here so that a reason picked in an earlier dialog cannot be reused by this one.
    selectedReason = null;
    ScannerChoiceDialog dialog =
        ScannerChoiceDialog.create(getContext(), new SingleConfigAdapter(2, reasons, -1));
    dialog.setTitle(getString(StringRes2.base_order_on_hold_reason));
    dialog.setConfirmListener(
        v -> {
          PatchProxyResult result1 =
              PatchProxy.proxy(
                  new Object[] {dialog, v},
                  this,
                  changeQuickRedirect,
                  false,
                  2580,
                  new Class[] {ScannerChoiceDialog.class, View.class},
                  void.class);
          if (result1.isSupported) return;
          // The dialog is dismissed before confirmOnHold, so it also closes when no reason was
          // picked and confirmOnHold returns early.
          dialog.dismiss();
          confirmOnHold(v.getContext());
        });
    dialog.setOnCheckedChangeListener(
        (SingleChoiceAdapter.OnCheckedChangeListener<ConfigType>)
            (reason, checkedPos) -> {
              PatchProxyResult result1 =
                  PatchProxy.proxy(
                      new Object[] {reason, new Integer(checkedPos)},
                      this,
                      changeQuickRedirect,
                      false,
                      2579,
                      new Class[] {ConfigType.class, int.class},
                      void.class);
              if (result1.isSupported) return;
              AppLogger.debug("onCheckedChanged: " + reason + ", checkedPos=" + checkedPos);
              selectedReason = reason;
            });
    dialog.show();
  }

  /**
   * Collects the shipment ids to send and passes them to submitOnHold together with the select-all
   * state.
   */
  public final void confirmOnHold(Context context) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {context},
            this,
            changeQuickRedirect,
            false,
            2572,
            new Class[] {Context.class},
            void.class);
    if (result.isSupported) return;
    if (selectedReason == null) return;
    // With select-all on, every order counts as selected, so only the rows the user unchecked are
    // sent, as exclusions, with forceOnHold set; otherwise the checked rows are sent. For example,
    // select-all with 2 of 20 rows unchecked sends those 2 ids.
    boolean forceOnHold = mCbSelectAll.isChecked();
    List<PickupOrderBean> orders = forceOnHold ? mAdapter.getUncheckedModels() : mAdapter.getCheckedModels();
    List<String> shipmentIdList = new ArrayList<>();
    for (PickupOrderBean orderId : orders) {
      shipmentIdList.add(orderId.getShipmentId());
    }
    submitOnHold(shipmentIdList, forceOnHold);
  }

  /**
   * Sends the on-hold request and, on strict success, posts two events and reloads the list;
   * failures and errors go to the shared error handler.
   */
  public final void submitOnHold(List<String> shipmentIdList, boolean forceOnHold) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {shipmentIdList, new Byte(forceOnHold ? (byte) 1 : 0)},
            this,
            changeQuickRedirect,
            false,
            2573,
            new Class[] {List.class, boolean.class},
            void.class);
    if (result.isSupported) return;
    showLoading(true);

    // Any earlier submission is disposed first, so only the latest request can update the screen.
    DisposableUtils.dispose(onHoldDisposable);
    Single<Result<PickupUpdateOrdersInfo>> single;

    // Quick pickup always uses the quick-pickup task id; for a regular task, an empty task id
    // selects the endpoint for orders without a task.
    if (quickPickup) {
      single =
          PickupApiService.getInstance()
              .getApi()
              .onHoldQuickPickupOrders(
                  OnHoldPickupOrderParams.newOnHoldParams(
                      taskDetail.getQuickPickupTaskId(), shipmentIdList, selectedReason.getType(), forceOnHold));
    } else {
      if (TextUtils.isEmpty(taskDetail.getTaskId())) {
        single =
            PickupApiService.getInstance()
                .getApi()
                .onHoldOrdersWithoutTask(
                    OnHoldPickupOrderParams.newOnHoldParams(
                        taskDetail.getTaskId(), shipmentIdList, selectedReason.getType(), forceOnHold));
      } else {
        single =
            PickupApiService.getInstance()
                .getApi()
                .onHoldTaskOrders(
                    OnHoldPickupOrderParams.newOnHoldParams(
                        taskDetail.getTaskId(), shipmentIdList, selectedReason.getType(), forceOnHold));
      }
    }

    // Runs the request on the IO thread and delivers the result on the main thread, and hides
    // loading in doFinally on every outcome.
    onHoldDisposable =
        single
            .compose(RxSchedulerHelper.ioToMain())
            .doFinally(
                () -> {
                  if (PatchProxy.proxy(
                          new Object[0], this, changeQuickRedirect, false, 2578, new Class[0], void.class)
                      .isSupported) return;
                  showLoading(false);
                })
            .subscribe(
                (Result<PickupUpdateOrdersInfo> response) -> {
                  if (response.isStrictSuccess()) {
                    // The second of these events is the one onMessageEvent reacts to with a forced
                    // refresh.
                    AppEventBus.getDefault().post(new EventMessage(101, 7));
                    AppEventBus.getDefault().post(new EventMessage(101, 10));
                    refreshOrders(CheckableHandoverOrderFragment.this);
                  } else {
                    ErrorHandler.handleResultError(response);
                  }
                },
                ErrorHandler::handleThrowable);
    // Also registered with the fragment's disposables, so it is disposed together with the others
    // the fragment tracks.
    addDisposable(onHoldDisposable);
  }

  /**
   * Static helper called from the success callback to reload the fragment's data.
   */
  public static void refreshOrders(CheckableHandoverOrderFragment fragment) {
    if (PatchProxy.proxy(
            new Object[] {fragment},
            null,
            changeQuickRedirect,
            true,
            2584,
            new Class[] {CheckableHandoverOrderFragment.class},
            void.class)
        .isSupported) {
      return;
    }
    fragment.reloadData();
  }

  /**
   * Reads back the keys written by newInstance; if there are no arguments, taskDetail stays null
   * and quickPickup stays false.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {savedInstanceState},
            this,
            changeQuickRedirect,
            false,
            2566,
            new Class[] {Bundle.class},
            void.class);
    if (result.isSupported) return;
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      taskDetail = (PickupTaskDetailBean) getArguments().getSerializable("pickup_task_detail_bean");
      quickPickup = getArguments().getBoolean("quick_pickup");
    }
  }

  @Override
  public void onMessageEvent(BaseEvent event) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {event},
            this,
            changeQuickRedirect,
            false,
            2576,
            new Class[] {BaseEvent.class},
            void.class);
    if (result.isSupported) return;
    if (event instanceof EventMessage) {
      EventMessage messageEvent = (EventMessage) event;
      if (messageEvent.getEvent() == 101 && messageEvent.getArg() == 10) {
        refresh(true);
      }
    }
  }

  /**
   * Row adapter that binds each checked order to the general pickup-order layout and shows its
   * checkbox.
   */
  public static class CheckablePickupOrderAdapter
      extends MultiChoiceAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CheckablePickupOrderAdapter() {
      // Built with no initial data; rows arrive later from the paging results.
      super(LayoutRes.item_pickup_order_general, null, false);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
      PatchProxyResult result =
          PatchProxy.proxy(
              new Object[] {holder, item},
              this,
              changeQuickRedirect,
              false,
              2564,
              new Class[] {BaseViewHolder.class, Object.class},
              void.class);
      if (result.isSupported) return;
      bindItem(holder, (CheckedItem<PickupOrderBean>) item);
    }

    @Override
    public CompoundButton getCompoundButton(BaseViewHolder holder) {
      PatchProxyResult result =
          PatchProxy.proxy(
              new Object[] {holder},
              this,
              changeQuickRedirect,
              false,
              2562,
              new Class[] {BaseViewHolder.class},
              CompoundButton.class);
      if (result.isSupported) return (CompoundButton) result.result;
      return holder.getView(IdRes2.compound_button);
    }

    /**
     * Binds one row: the divider, the checkbox state, the order number chosen by configuration,
     * and an optional third-party tracking line.
     */
    public void bindItem(
        @NonNull BaseViewHolder holder, CheckedItem<PickupOrderBean> checkedItem) {
      PatchProxyResult result =
          PatchProxy.proxy(
              new Object[] {holder, checkedItem},
              this,
              changeQuickRedirect,
              false,
              2563,
              new Class[] {BaseViewHolder.class, CheckedItem.class},
              void.class);
      if (result.isSupported) return;
      // The divider is hidden on the first row, so it only appears between rows.
      holder
          .getView(IdRes2.divider)
          .setVisibility(holder.getLayoutPosition() > 0 ? View.VISIBLE : View.GONE);

      CompoundButton compoundButton = getCompoundButton(holder);
      compoundButton.setVisibility(View.VISIBLE);
      // The checkbox shows the item's current checked state, so recycled rows do not keep an older
      // state.
      compoundButton.setChecked(checkedItem.isCurrentChecked());

      PickupOrderBean order = checkedItem.getModel();

      // The shown order number follows configuration: the third-party number first, then the SLS
      // number, otherwise the shipment id or tracking number.
      if (PopupPositioner.useThirdPartyTrackingNumber()) {
        holder.setText(IdRes2.tv_order_id, order.getThirdPartyTrackingNum());
      } else if (PopupPositioner.useSlsTrackingNumber()) {
        holder.setText(IdRes2.tv_order_id, order.getSlsTrackingNumber());
      } else {
        holder.setText(IdRes2.tv_order_id, order.getShipmentIdOrTrackingNumber());
      }
      // The extra third-party line is hidden whenever the main number already comes from a
      // third-party or SLS setting.
      if (PopupPositioner.useThirdPartyTrackingNumber()
          || PopupPositioner.useSlsTrackingNumber()
          || order == null) {
        holder.getView(IdRes2.tv_3pl_tn).setVisibility(View.GONE);
      } else {
        // Otherwise the line is shown only for point-line orders that have a non-empty third-party
        // number, and its text uses the shared format string.
        holder
                .getView(IdRes2.tv_3pl_tn)
                .setVisibility(order.isPointLineOrder() && !TextUtils.isEmpty(order.getThirdPartyTrackingNum()) ? View.VISIBLE : View.GONE);
        holder.setText(
                IdRes2.tv_3pl_tn,
                holder
                        .itemView
                        .getContext()
                        .getString(
                                TrackingTextRes.thirdPartyTnFormat(),
                                order.getThirdPartyTrackingNum()));
      }
    }
  }
}
