/*
 * Shows the orders of the current pickup task that are still pending, grouped by shop, and lets
 * the user select some or all of them and put them on hold with a chosen reason. onCreate resolves
 * the task from the intent, initViews wires the shop grid and order list into the base paging
 * activity, and requestGroups and requestPage supply the data: first the shop list plus the first
 * order page, then further pages filtered by shop id. With the offline toggle on, both requests
 * are adjusted by, or replaced with, data from the task's local download job. shopInfoList is
 * filled by requestGroups and read by the offline fallback of requestPage, and the select-all
 * checkbox sets both the checked state of newly loaded rows and the total shown. Tapping the
 * positive button opens the reason picker, and its result goes to submitSelectedOrders, which
 * hands off to PickupTaskLoadingActivity and closes this screen.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.PagingMultiBean;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.ui.activity.BaseMultiPagingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.widget.NoScrollShopGridView;
import com.dalveren.spx.pickup.R2;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.PupOrderListShopParams;
import com.dalveren.spx.pickup.bean.PupOrderShopInfo;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.PickupDownloadJob;
import com.dalveren.spx.pickup.ui.activity.onhold.PickupOrderOnHoldReasonContract;
import com.dalveren.spx.pickup.ui.adapter.PupShopListAdapter;
import com.dalveren.spx.pickup.ui.fragment.CheckablePickupOrderFragment;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PupPendingOrdersActivity extends BaseMultiPagingActivity<PupOrderShopInfo, CheckedItem<PickupOrderBean>> {
  /**
   * Passed to every PatchProxy.proxy guard below; each method returns early, or returns the
   * guard's result, when the guard reports isSupported, so the body after a guard runs only when
   * it does not.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String TAG = PupPendingOrdersActivity.class.getSimpleName();
  @BindView(R2.id.common_title)
  public ScCommonTitle mCommonTitle;
  @BindView(R2.id.tv_positive)
  public TextView mTvPositive;
  @BindView(R2.id.tv_negative)
  public TextView mTvNegative;
  @BindView(R2.id.recycler_view)
  public RecyclerView mRecyclerView;
  @BindView(R2.id.shop_gridview)
  public NoScrollShopGridView mShopGridView;
  @BindView(R2.id.swipe_refresh_layout)
  public SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R2.id.cb_select_all)
  public CheckBox mCbSelectAll;

  @BindView(R2.id.tv_total)
  public TextView mTvTotal;
  /**
   * Taken from the summary when one was passed, otherwise from the task bean extra; it scopes
   * requestPage's server call and the offline job lookup in requestGroups.
   */
  public String taskId;
  /**
   * Non-null only when the screen was opened with a summary extra; then the title shows the task
   * id, and online results do not overwrite pickupTask's pending quantity.
   */
  public PickupUpdateTaskSummaryBean taskSummary;
  public PickupTaskBean pickupTask;
  /**
   * Set only by the reason picker's callback; submitSelectedOrders does nothing while it is null.
   */
  public ConfigType selectedType;
  public ActivityResultLauncher<Void> pickupTypeLauncher;

  public MultiChoiceAdapter<PickupOrderBean> orderAdapter =
      new CheckablePickupOrderFragment.CheckablePickupOrderAdapter(true);

  /**
   * Replaced at the start of every requestGroups call and filled only when the shop request
   * succeeds; the offline fallbacks derive pending counts from the quantities it holds.
   */
  public List<PupOrderShopInfo> shopInfoList = new ArrayList<>();

  /**
   * Puts the summary under the key that onCreate reads first; the other key onCreate reads,
   * "pickup_task_bean", is not set here.
   */
  public static void start(Context context, PickupUpdateTaskSummaryBean summaryBean) {
    if (PatchProxy.proxy(new Object[]{context, summaryBean}, null, changeQuickRedirect, true, 23813, new Class[]{Context.class, PickupUpdateTaskSummaryBean.class}, void.class).isSupported) {
      return;
    }

    Intent intent = new Intent(context, PupPendingOrdersActivity.class);
    intent.putExtra("pickup_task_summary_bean", summaryBean);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23814, new Class[]{Bundle.class}, void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    setContentView(PickupLayoutRes.activity_pickup_unsolved_order);
    ButterKnife.bind(this);

    // Two launch shapes are accepted: with a summary, the task itself comes from
    // PickupTaskManager's current task rather than from the intent; without one, the task bean
    // extra supplies both the task and its id.
    taskSummary = (PickupUpdateTaskSummaryBean) getIntent()
        .getSerializableExtra("pickup_task_summary_bean");
    if (taskSummary != null) {
      taskId = taskSummary.getTaskId();
      pickupTask = PickupTaskManager.getInstance().getCurrentTask();
    } else {
      pickupTask = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
      if (pickupTask != null) {
        taskId = pickupTask.getTaskId();
      }
    }

    // Almost every later method dereferences pickupTask, so the screen closes here instead;
    // createEnd is still called so it pairs with createBegin on this early exit.
    if (pickupTask == null) {
      ToastUtils.showShortToast(PickupStringIds.internal_error);
      finish();
      ActivityLifecycleManager.createEnd(this);
      return;
    }

    initViews();

    // Must run during onCreate, before the activity starts, for registerForActivityResult to be
    // allowed; pickupTask is non-null here because of the early return above.
    registerPickupTypeLauncher();

    ActivityLifecycleManager.createEnd(this);
  }

  public final void registerPickupTypeLauncher() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23815, new Class[0], void.class).isSupported) {
      return;
    }
    // The picked-up tab count is read once, at registration, so later changes to it do not reach
    // the contract.
    pickupTypeLauncher = registerForActivityResult(
        PickupOrderOnHoldReasonContract.createOnHoldReasonContract(
            pickupTask.getPickedUpTabCount()), type -> {
          if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 23837, new Class[]{ConfigType.class}, void.class).isSupported) {
            return;
          }
          // The type is stored first because submitSelectedOrders reads the field; a null type
          // makes that call return without submitting.
          selectedType = type;
          submitSelectedOrders();
        });
  }

  public final void initViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23816, new Class[0], void.class).isSupported) {
      return;
    }
    // The bottom bar is reduced to a single on-hold action.
    mTvPositive.setText(PickupStringIds.base_order_on_hold);
    mTvNegative.setVisibility(View.GONE);

    PupShopListAdapter shopListAdapter = new PupShopListAdapter(this);
    // Hands both adapters and the views to the base paging activity, whose data comes from the
    // requestGroups and requestPage overrides below.
    setupViews(mSwipeRefreshLayout, mRecyclerView, orderAdapter, mShopGridView, shopListAdapter);

    mCbSelectAll.setOnClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23836, new Class[]{View.class}, void.class).isSupported) {
        return;
      }
      // The checkbox has already toggled when the click arrives, so isChecked is the new state;
      // every row is checked or unchecked to match it.
      if (mCbSelectAll.isChecked()) {
        orderAdapter.checkAll(false);
      } else {
        orderAdapter.uncheckAll(false);
      }
    });

    // Each change of a row's check refreshes the total from the adapter's checked size and redraws
    // the whole list.
    orderAdapter.setOnMultiCheckedChangeListener(
        (item, position, isChecked, checkedSize, checkChangedSize) -> {
          if (PatchProxy.proxy(new Object[]{item, new Integer(position), new Byte(isChecked ? (byte) 1 : (byte) 0), new Integer(checkedSize), new Integer(checkChangedSize)}, this, changeQuickRedirect, false, 23835, new Class[]{PickupOrderBean.class, int.class, boolean.class, int.class, int.class}, void.class).isSupported) {
            return;
          }
          updateTotalCount(checkedSize);
          orderAdapter.notifyDataSetChanged();
        });
    // Shows the total once before any data has loaded, so the label is never blank.
    updateTotalCount(orderAdapter.getCheckedCount());
    mCommonTitle.setOnBackClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23834, new Class[]{View.class}, void.class).isSupported) {
        return;
      }
      onBackPressed();
    });
    updateTitle();

    mShopGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
          AdapterView<?> adapterView, View view, int position, long id) {
        // The number of visible grid children decides the toggle: more than 4 means the list is
        // shown expanded, so it is rebuilt collapsed; for example, 7 children leads to
        // buildGroupItems(false), and 3 leads to buildGroupItems(true).
        int viewCount = adapterView.getChildCount();
        PupOrderShopInfo item = gridAdapter.getItem(position);
        int orderQuantity = item.getOrderQuantity();
        // A quantity of -1 marks the item that expands or collapses the shop list
        if (orderQuantity == -1) {
          if (viewCount > 4) {
            shopListAdapter.setData(buildGroupItems(false));
          } else {
            shopListAdapter.setData(buildGroupItems(true));
          }
          return;
        }

        // The first item with a quantity of -2 shows the orders of all shops
        if (position == 0 && -2 == orderQuantity) {
          // A null keyword reaches requestPage as no shop filter; any other tap filters the orders
          // by the tapped shop's id.
          setKeyword(null);
        } else {
          setKeyword(item.getShopId());
        }
        // The list is reloaded for the new keyword before the tapped grid entry is highlighted.
        loadPage(true);

        shopListAdapter.setSelectedPosition(position);
        shopListAdapter.notifyDataSetChanged();
      }
    });
  }

  public final void updateTitle() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23818, new Class[0], void.class).isSupported) {
      return;
    }
    // The summary's task id wins; otherwise a negative pending quantity is shown as a bare title,
    // and a known one is appended, such as "… (12)".
    if (taskSummary != null) {
      mCommonTitle.setCenterTitle(taskSummary.getTaskId());
    } else if (pickupTask.getPendingQuantity() < 0) {
      mCommonTitle.setCenterTitle(PickupStringIds.title_pending_orders);
    } else {
      mCommonTitle.setCenterTitle(
          getString(PickupStringIds.title_pending_orders) + " (" + pickupTask.getPendingQuantity() + ")");
    }
  }

  @OnClick
  public void onPositiveClicked(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23820, new Class[]{View.class}, void.class).isSupported) {
      return;
    }
    // At least one checked row is required before the reason picker opens.
    if (orderAdapter.getCheckedCount() < 1) {
      ToastUtils.showShortToast(PickupStringIds.msg_please_select_order);
      return;
    }

    // The contract's input type is Void, so null is the only argument.
    pickupTypeLauncher.launch(null);
  }

  public final void submitSelectedOrders() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23821, new Class[0], void.class).isSupported) {
      return;
    }
    if (selectedType == null) {
      return;
    }

    // The select-all state at submit time decides what is sent: with select-all on, the unchecked
    // rows are passed together with selectAll true; otherwise only the checked rows are passed.
    // The current keyword is passed as well, so the submission keeps the shop filter in use.
    boolean selectAll = mCbSelectAll.isChecked();
    List<PickupOrderBean> selectedOrders;
    if (selectAll) {
      selectedOrders = orderAdapter.getUncheckedData();
    } else {
      selectedOrders = orderAdapter.getCheckedData();
    }
    PickupTaskLoadingActivity.startOnHoldPickup(this, taskId, pickupTask, selectedOrders,
        selectedType.getType(), selectAll, getKeyword());
    // Closes this screen once the hand-off has started.
    finish();
  }

  public final void updateTotalCount(int checkedSize) {
    if (PatchProxy.proxy(new Object[]{new Integer(checkedSize)}, this, changeQuickRedirect, false, 23819, new Class[]{int.class}, void.class).isSupported) {
      return;
    }
    int totalCount = checkedSize;

    boolean checkAll = mCbSelectAll.isChecked();
    if (checkAll) {
      // With select-all on, rows not loaded yet count as selected: pending quantity 50, 20 rows
      // loaded and 18 of them checked gives max(18, 50 - 20 + 18) = 48. The max keeps the total
      // from dropping below the checked count when the pending quantity is smaller than the loaded
      // rows.
      totalCount = Math.max(checkedSize, pickupTask.getPendingQuantity() - orderAdapter.getData().size() + checkedSize);
    }
    mTvTotal.setText(getString(PickupStringIds.format_total_order, totalCount));
  }

  @Override
  public PupOrderShopInfo createGroupItem(String groupName, int realSize) {
    // Builds a shop entry for the base class with no shop id, only a name and a count.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupName, new Integer(realSize)}, this, changeQuickRedirect, false, 23817, new Class[]{String.class, int.class}, PupOrderShopInfo.class);
    if (proxyResult.isSupported) {
      return (PupOrderShopInfo) proxyResult.result;
    }
    return new PupOrderShopInfo(null, groupName, realSize);
  }

  @Override
  public Single<Result<PagingBean<CheckedItem<PickupOrderBean>>>> requestPage(String keyword,
      int page, int size, boolean force) {
    // Loads one order page for the given keyword on the short-timeout service, adjusts or replaces
    // it through the offline job, and then, on the main thread, turns it into checkable rows.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword, new Integer(page), new Integer(size), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23823, new Class[]{String.class, int.class, int.class, boolean.class}, Single.class);
    if (proxyResult.isSupported) {
      return (Single) proxyResult.result;
    }
    return NetworkManager.getInstance()
        .getShortTimeoutService()
        .getPickedUpNonCompleteList(taskId, keyword,
            4, page, size)
        .flatMap((Function<Result<PickupTaskDetailBean>, SingleSource<Result<PickupTaskDetailBean>>>) result -> {
          PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 23826, new Class[]{Result.class}, SingleSource.class);
          if (lambdaResult.isSupported) {
            return (SingleSource) lambdaResult.result;
          }
          // A successful online page is passed through the local job's filterPendingOrders when
          // the offline toggle is on.
          if (FeatureToggles.isPickupOfflineModeEnabled()
              && result.isStrictSuccess()) {
            PickupTaskDetailBean task = result.data;
            PickupTaskDetailBean filteredTask =
                OfflinePickupScheduler.getInstance()
                    .getOrCreateDetailJob(pickupTask.getTaskId())
                    .filterPendingOrders(task);
            return Single.just(new Result<>(filteredTask));
          }
          // Otherwise the server's data, code and message are wrapped unchanged, so failures reach
          // the map step as non-success results.
          return Single.just(new Result<>(result.data, result.retcode, result.message));
        })
        .onErrorReturn((Function<Throwable, Result<PickupTaskDetailBean>>) throwable -> {
          PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{keyword, new Integer(page), new Integer(size), throwable}, this, changeQuickRedirect, false, 23825, new Class[]{String.class, int.class, int.class, Throwable.class}, Result.class);
          if (lambdaResult.isSupported) {
            return (Result) lambdaResult.result;
          }
          // When the offline toggle is on, any error is replaced by a page read from the local
          // job. Its pending count comes from shopInfoList: with an empty keyword every shop's
          // quantity is summed, and with a keyword only the matching shop's quantity is used. For
          // shops A = 3 and B = 5, no keyword gives 8, and keyword B gives 5.
          if (FeatureToggles.isPickupOfflineModeEnabled()) {
            PickupTaskDetailBean task =
                OfflinePickupScheduler.getInstance()
                    .getOrCreateDetailJob(pickupTask.getTaskId())
                    .getTaskDetailWithOrders(
                        keyword, page, size);
            int pending = 0;
            for (PupOrderShopInfo shopInfo : shopInfoList) {
              if (TextUtils.isEmpty(keyword)) {
                pending += shopInfo.getOrderQuantity();
              } else if (Objects.equals(keyword, shopInfo.getShopId())) {
                pending = shopInfo.getOrderQuantity();
              }
            }

            if (task != null) {
              task.setPendingQuantity(pending);
            }
            // Of all the results built here, only the offline fallbacks use the four-argument
            // constructor with true as the last argument.
            return new Result<>(task, Result.SUCCESS, null, true);
          }
          // With the toggle off the error is propagated again; a Throwable that is not an
          // Exception is wrapped so it can be thrown from Function.apply.
          throw throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
        })
        .observeOn(AndroidSchedulers.mainThread())
        .map((Function<Result<PickupTaskDetailBean>, Result<PagingBean<CheckedItem<PickupOrderBean>>>>) result -> {
          PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 23824, new Class[]{Result.class}, Result.class);
          if (lambdaResult.isSupported) {
            return (Result) lambdaResult.result;
          }
          // Runs on the main thread because it reads the checkbox and writes to the shared
          // pickupTask.
          if (result.isStrictSuccess()) {
            // The pending quantity is written back for fallback results, or whenever no summary
            // was passed.
            if (result.isCache || taskSummary == null) {
              pickupTask.setPendingQuantity(
                  result.data.getPendingOrderQuantity());
            }
            // New rows take the select-all state, so rows loaded after selecting all appear
            // checked, as updateTotalCount assumes.
            boolean checkStatus = mCbSelectAll.isChecked();
            List<CheckedItem<PickupOrderBean>> originData = new ArrayList<>();
            for (PickupOrderBean orderBean : result.data.getPendingOrderList()) {
              originData.add(new CheckedItem<>(orderBean, checkStatus));
            }

            // With offline mode on, the count comes from getOriginOnePageOrderQuantity instead of
            // the number of rows built, which can differ after filterPendingOrders has removed
            // orders.
            return new Result<>(new PagingBean<>(
                FeatureToggles.isPickupOfflineModeEnabled()
                    ? result.data.getOriginOnePageOrderQuantity(originData)
                    : originData.size(),
                originData), 0);
          }
          // On failure an empty page is returned, carrying the server's code and message.
          return new Result<>(
              PagingBean.fromList(null), result.retcode, result.message);
        });
  }

  @Override
  public Single<Result<PagingMultiBean<PupOrderShopInfo, CheckedItem<PickupOrderBean>>>> requestGroups(
      int offsetId, int pageSize, boolean force) {
    // Chains two requests: the shop list first, then the first order page for all shops (null
    // keyword). Both steps have offline adjustments and fallbacks, and the result combines
    // shopInfoList with the checkable rows.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(offsetId), new Integer(pageSize), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23822, new Class[]{int.class, int.class, boolean.class}, Single.class);
    if (proxyResult.isSupported) {
      return (Single) proxyResult.result;
    }
    // A fresh list on each call keeps shops from an earlier load from piling up.
    shopInfoList = new ArrayList<>();
    return NetworkManager.getInstance()
        .getShortTimeoutService()
        .getPickupCustomerList(pickupTask.getTaskId(),
            4)
        .flatMap((Function<Result<PupOrderListShopParams>, SingleSource<Result<PupOrderListShopParams>>>) result -> {
          PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 23833, new Class[]{Result.class}, SingleSource.class);
          if (lambdaResult.isSupported) {
            return (SingleSource) lambdaResult.result;
          }
          // On online success with the toggle on, each shop's quantity is replaced by the local
          // pending quantity; a shop the local job does not know keeps its server quantity and
          // logs a warning.
          if (FeatureToggles.isPickupOfflineModeEnabled()
              && result.isStrictSuccess()) {
            List<PupOrderShopInfo> listInner =
                result.data.getPupOrderShopInfoList();
            PickupDownloadJob downloadDetailJob =
                OfflinePickupScheduler.getInstance()
                    .getOrCreateDetailJob(taskId);
            for (PupOrderShopInfo shop : listInner) {
              PickupShopBean localPickupShopBean =
                  downloadDetailJob.getShopBean(
                      shop.getShopId());
              if (localPickupShopBean == null) {
                Logger2.warn(TAG, " localPickupShopBean == null");
                continue;
              }
              shop.setOrderQuantity(
                  localPickupShopBean.getPendingQuantity());
            }
            // The rebuilt params carry only the shop list.
            PupOrderListShopParams pupOrderListShopParams =
                new PupOrderListShopParams();
            pupOrderListShopParams.setPupOrderShopInfoList(listInner);
            return Single.just(new Result<>(pupOrderListShopParams));
          }
          return Single.just(new Result<>(result.data, result.retcode, result.message));
        })
        .onErrorReturn((Function<Throwable, Result<PupOrderListShopParams>>) throwable -> {
          PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 23832, new Class[]{Throwable.class}, Result.class);
          if (lambdaResult.isSupported) {
            return (Result) lambdaResult.result;
          }
          // If the shop request fails with the toggle on, the list is rebuilt from the local job's
          // shop beans; with the toggle off, the error becomes a result with null data, which
          // later steps handle according to isStrictSuccess.
          if (FeatureToggles.isPickupOfflineModeEnabled()) {
            List<PickupShopBean> pickupShopBeanList =
                OfflinePickupScheduler.getInstance()
                    .getOrCreateDetailJob(pickupTask.getTaskId())
                    .getShopList();
            PupOrderListShopParams pupOrderListShopParams =
                new PupOrderListShopParams();
            List<PupOrderShopInfo> listInner = new ArrayList<>();
            for (PickupShopBean pickupShopBean : pickupShopBeanList) {
              listInner.add(
                  new PupOrderShopInfo(
                      pickupShopBean.getShopId(),
                      pickupShopBean.getSellerName(),
                      pickupShopBean.getPendingQuantity()));
            }
            pupOrderListShopParams.setPupOrderShopInfoList(listInner);
            return new Result<>(pupOrderListShopParams);
          }
          return new Result<>(null);
        })
        .map((Function<Result<PupOrderListShopParams>, Result<PupOrderListShopParams>>) result -> {
          PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 23831, new Class[]{Result.class}, Result.class);
          if (lambdaResult.isSupported) {
            return (Result) lambdaResult.result;
          }
          // shopInfoList is filled only from a successful shop result, since both the offline
          // counts and the final result read it.
          if (result.isStrictSuccess()) {
            shopInfoList.addAll(result.data.getPupOrderShopInfoList());
            return new Result<>(result.data, result.retcode, result.message);
          }
          return new Result<>(null, result.retcode, result.message);
        })
        .flatMap((Function<Result<PupOrderListShopParams>, SingleSource<Result<PickupTaskDetailBean>>>) result -> {
          PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{new Integer(offsetId), new Integer(pageSize), result}, this, changeQuickRedirect, false, 23828, new Class[]{int.class, int.class, Result.class}, SingleSource.class);
          if (lambdaResult.isSupported) {
            return (SingleSource) lambdaResult.result;
          }
          // The order request is made only after the shop list succeeds; otherwise the failure
          // code and message are passed on with no second request.
          if (result.isStrictSuccess()) {
            return NetworkManager.getInstance()
                .getShortTimeoutService()
                .getPickedUpNonCompleteList(pickupTask.getTaskId(), null,
                    4, offsetId, pageSize)
                .flatMap((Function<Result<PickupTaskDetailBean>, SingleSource<Result<PickupTaskDetailBean>>>) pickupTaskDetailBeanResult -> {
                  PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{pickupTaskDetailBeanResult}, this, changeQuickRedirect, false, 23830, new Class[]{Result.class}, SingleSource.class);
                  if (innerResult.isSupported) {
                    return (SingleSource) innerResult.result;
                  }
                  // Applies the same filterPendingOrders step as requestPage to the first page.
                  if (FeatureToggles.isPickupOfflineModeEnabled()
                      && pickupTaskDetailBeanResult.isStrictSuccess()) {
                    PickupTaskDetailBean task = pickupTaskDetailBeanResult.data;
                    PickupTaskDetailBean filteredTask =
                        OfflinePickupScheduler.getInstance()
                            .getOrCreateDetailJob(pickupTask.getTaskId())
                            .filterPendingOrders(task);
                    return Single.just(new Result<>(filteredTask));
                  }
                  return Single.just(new Result<>(
                      pickupTaskDetailBeanResult.data, pickupTaskDetailBeanResult.retcode, pickupTaskDetailBeanResult.message));
                })
                .onErrorReturn((Function<Throwable, Result<PickupTaskDetailBean>>) throwable -> {
                  PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{new Integer(offsetId), new Integer(pageSize), throwable}, this, changeQuickRedirect, false, 23829, new Class[]{int.class, int.class, Throwable.class}, Result.class);
                  if (innerResult.isSupported) {
                    return (Result) innerResult.result;
                  }
                  // The fallback for the first page always covers every shop, so the pending count
                  // is the sum over all of shopInfoList.
                  if (FeatureToggles.isPickupOfflineModeEnabled()) {
                    PickupTaskDetailBean task =
                        OfflinePickupScheduler.getInstance()
                            .getOrCreateDetailJob(pickupTask.getTaskId())
                            .getTaskDetailWithOrders(
                                null, offsetId, pageSize);
                    int pending = 0;
                    for (PupOrderShopInfo shopInfo : shopInfoList) {
                      pending += shopInfo.getOrderQuantity();
                    }
                    if (task != null) {
                      task.setPendingQuantity(pending);
                    }
                    return new Result<>(task, Result.SUCCESS, null, true);
                  }
                  throw throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
                });
          } else {
            return Single.just(new Result<>(
                null, result.retcode, result.message));
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .map((Function<Result<PickupTaskDetailBean>, Result<PagingMultiBean<PupOrderShopInfo, CheckedItem<PickupOrderBean>>>>) result -> {
          // On the main thread, the pending quantity is written back before updateTitle, so the
          // count in the title reflects this load.
          PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 23827, new Class[]{Result.class}, Result.class);
          if (lambdaResult.isSupported) {
            return (Result) lambdaResult.result;
          }
          if (result.isStrictSuccess()) {
            if (result.isCache || taskSummary == null) {
              pickupTask.setPendingQuantity(
                  result.data.getPendingOrderQuantity());
            }
            updateTitle();
            // As in requestPage, new rows take the select-all state.
            boolean checkStatus = mCbSelectAll.isChecked();
            List<CheckedItem<PickupOrderBean>> originData = new ArrayList<>();
            for (PickupOrderBean orderBean : result.data.getPendingOrderList()) {
              originData.add(new CheckedItem<>(orderBean, checkStatus));
            }

            return new Result<>(PagingMultiBean.fromList(
                FeatureToggles.isPickupOfflineModeEnabled()
                    ? result.data.getOriginOnePageOrderQuantity(originData)
                    : originData.size(),
                shopInfoList, originData), result.retcode, result.message);
          }
          // Even on failure, the shops loaded so far are returned, with no orders.
          return new Result<>(
              PagingMultiBean.fromList(shopInfoList, null),
              result.retcode, result.message);
        });
  }

  @Override
  public void onRestart() {
    // Each of these lifecycle overrides only brackets the superclass call with the matching begin
    // and end calls on ActivityLifecycleManager.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23842, new Class[0], void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23841, new Class[0], void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23843, new Class[0], void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }
}
