/*
 * Lists the orders of one pickup task as checkable items and prints air waybills for the checked
 * ones. onCreate reads the task id and page type, then maps the page type to the print type sent
 * with each page request. loadPagingBean takes either the picked-up list or the pending list from
 * the response, depending on the page type. Pressing print asks for a copy count in a popup built
 * by printHelper; printOrders then enqueues the checked shipment ids and opens the print history
 * on success. A matching TabUpdateEvent re-enables refreshing.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.ActivityHelper;
import com.dalveren.spx.base.ui.fragment.BaseCheckableFragment;
import com.dalveren.spx.base.widget.popup.InputNumberPopup;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.manager.PrintAwbManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.activity.print.PrintAwbHistoryActivity;
import com.dalveren.spx.pickup.utils.BluetoothPrintUtil;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrintPickupOrderFragment extends BaseCheckableFragment<PickupOrderBean> {
  /**
   * Checked at the start of each method: a supported PatchProxy result is returned in place of
   * running the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public String pickupTaskId;
  /**
   * Stays 11 unless the arguments supply a value; 12 selects the picked-up list in loadPagingBean,
   * and any other value selects the pending list.
   */
  public int pageType = 11;
  /**
   * Derived from pageType in onCreate and sent with every order-list request.
   */
  public int printType;
  /**
   * Null before onActivityCreated and after onDestroyView; showCopyCountDialog does nothing while
   * it is null.
   */
  public ActivityHelper printHelper;

  public static PrintPickupOrderFragment newInstance(String taskId, int type) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{taskId, new Integer(type)}, null,
        changeQuickRedirect, true, 25196, new Class[]{String.class, Integer.TYPE},
        PrintPickupOrderFragment.class);
    if (patchResult.isSupported) {
      return (PrintPickupOrderFragment) patchResult.result;
    }

    PrintPickupOrderFragment fragment = new PrintPickupOrderFragment();
    Bundle bundle = new Bundle();
    bundle.putString("pickup_task_id", taskId);
    bundle.putInt("pickup_page_type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public MultiChoiceAdapter<PickupOrderBean> createAdapter() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        25201, new Class[0], MultiChoiceAdapter.class);
    if (patchResult.isSupported) {
      return (MultiChoiceAdapter) patchResult.result;
    }

    // Rows use the adapter class from CheckablePickupOrderFragment.
    return new CheckablePickupOrderFragment.CheckablePickupOrderAdapter();
  }

  @Override
  public void updateButtonState(int count) {
    if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 25202,
        new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }

    super.updateButtonState(count);
    // Print stays disabled until at least one order is checked; the total shows the checked count,
    // for example "3" after three rows are ticked.
    mTvPositive.setEnabled(count > 0);
    mTvTotal.setText(String.valueOf(count));
  }

  @Override
  public void initView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25198,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }

    super.initView();
    // Starts disabled because nothing is checked yet, and the negative button is hidden, so print
    // is the only action.
    mTvPositive.setEnabled(false);
    mTvPositive.setText(PickupStringIds.print);
    mTvNegative.setVisibility(View.GONE);
  }

  public final void showCopyCountDialog() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25204,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }

    // A true return stops here without showing the dialog, so the user has to press print again.
    if (BluetoothPrintUtil.requestBluetoothPermissionIfNeeded(getActivity())) {
      return;
    }

    if (printHelper != null) {
      InputNumberPopup.Builder popupBuilder = printHelper.createInputNumberPopupBuilder()
          .setTitle(PickupStringIds.print_number_of_copy)
          .setHint(PickupStringIds.number_of_copy)
          .setSubHint(PickupStringIds.max_ten_with_parentheses)
          .setRange(1, 10, 1);
      popupBuilder.setCancelable(false);
      // The entered number is passed to printOrders as the copy count; returning true follows once
      // printing has started.
      popupBuilder.setListener(number -> {
        PatchProxyResult listenerPatchResult = PatchProxy.proxy(new Object[]{new Integer(number)}, this,
            changeQuickRedirect, false, 25212, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (listenerPatchResult.isSupported) {
          return (Boolean) listenerPatchResult.result;
        }

        printOrders(number);
        return true;
      });
      popupBuilder.show(false);
    }
  }

  public final void printOrders(int count) {
    if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 25206,
        new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }

    // Loading is shown first, which also makes both buttons unclickable until doFinally hides it.
    setLoadingVisible(true);
    List<PickupOrderBean> selectedList = adapter.getCheckedData();
    List<String> shipmentList = new ArrayList<>();
    // Shipment ids are collected in the order getCheckedData returns the checked beans.
    for (PickupOrderBean bean : selectedList) {
      shipmentList.add(bean.getShipmentId());
    }
    addDisposable(
        PrintAwbManager.getInstance().enqueuePrintTasks(shipmentList, count)
            .doFinally(() -> {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25211,
                  new Class[0], Void.TYPE).isSupported) {
                return;
              }

              setLoadingVisible(false);
            }).subscribe(result -> {
              if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false,
                  25210, new Class[]{Result.class}, Void.TYPE).isSupported) {
                return;
              }

              // History opens only while the fragment is still attached; a detached fragment gets
              // a null context and the success is dropped.
              if (result.isSuccess()) {
                Context context = getContext();
                if (context != null) {
                  PrintAwbHistoryActivity.start(context);
                }
              } else {
                ApiErrorHelper.reportResult(result);
              }
            })
    );
  }

  @Override
  public void setLoadingVisible(boolean visible) {
    if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
        false, 25205, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }

    super.setLoadingVisible(visible);
    // Both buttons ignore taps while loading, so a second print cannot be enqueued while a request
    // is running.
    mTvPositive.setClickable(!visible);
    mTvNegative.setClickable(!visible);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
        25199, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }

    super.onActivityCreated(savedInstanceState);
    FragmentActivity activity = getActivity();
    if (activity != null) {
      printHelper = new ActivityHelper(activity);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
        25197, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }

    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      pickupTaskId = getArguments().getString("pickup_task_id");
      pageType = getArguments()
          .getInt("pickup_page_type", pageType);
    }
    // Runs even without arguments, in which case the default page type is mapped.
    printType = PickupHelper.mapPickupStatusCode(pageType);
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25200,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }

    super.onDestroyView();

    // Released together with the view; a new helper is built on the next onActivityCreated.
    this.printHelper = null;
  }

  @Override
  public void onMessageEvent(BaseEvent event) {
    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 25208,
        new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
      return;
    }

    if (!(event instanceof TabUpdateEvent)) {
      return;
    }

    TabUpdateEvent updateEvent = (TabUpdateEvent) event;
    int updateType = updateEvent.getArg();
    // Only event code 101 counts. An arg of 10 applies to every instance; any other arg must equal
    // this fragment's pageType.
    if (updateEvent.getEvent() == 101
        && (updateType == 10
        || updateType == pageType)) {
      setRefreshEnabled(true);
    }
  }

  @Override
  public void onPositiveClicked(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25203,
        new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }

    showCopyCountDialog();
  }

  @Override
  public Single<Result<PagingBean<CheckedItem<PickupOrderBean>>>> loadPagingBean(
      int page, int count, boolean forceRefresh) {
    PatchProxyResult patchResult = PatchProxy.proxy(
        new Object[]{new Integer(page), new Integer(count), new Byte(forceRefresh ? (byte) 1 : (byte) 0)},
        this, changeQuickRedirect, false, 25207,
        new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
    if (patchResult.isSupported) {
      return (Single) patchResult.result;
    }

    // Without a task id, an empty page is returned and no network call is made.
    if (TextUtils.isEmpty(pickupTaskId)) {
      return Single.just(new Result<>(PagingBean.fromList(null)));
    }

    return NetworkManager.getInstance().getShortTimeoutService()
        .getPickupTaskOrderList(pickupTaskId, printType, page, count)
        .map(result -> {
          PatchProxyResult mapPatchResult = PatchProxy.proxy(new Object[]{result}, this,
              changeQuickRedirect, false, 25209, new Class[]{Result.class}, Result.class);
          if (mapPatchResult.isSupported) {
            return (Result) mapPatchResult.result;
          }

          if (result.isStrictSuccess()) {
            // Counts are posted from the whole response data before one list is chosen, on every
            // strict success.
            EventBus.getDefault().post(PickupHelper.buildTaskOrderCountEvent(result.data));
            List<PickupOrderBean> rawList;
            if (pageType == 12) {
              rawList = result.data.getPickedUpTotalOrderList();
            } else {
              rawList = result.data.getPendingOrderList();
            }
            List<CheckedItem<PickupOrderBean>> itemList = new ArrayList<>();
            // New rows start checked only when select-all syncing is on and the select-all box is
            // ticked, so pages loaded after select-all arrive already selected.
            boolean checked = isAutoSelectAllSync() && mCbSelectAll.isChecked();
            for (PickupOrderBean bean : rawList) {
              itemList.add(new CheckedItem<>(bean, checked));
            }
            // Retcode 0 marks the rebuilt result as successful.
            return new Result<>(PagingBean.fromList(itemList), 0);
          }
          // On failure the page is empty, but the server's retcode and message are kept for the
          // caller.
          return new Result<>(PagingBean.fromList(null),
              result.retcode, result.message);
        });
  }

}
