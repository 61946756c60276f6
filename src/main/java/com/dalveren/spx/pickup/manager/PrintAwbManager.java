/*
 * Coordinates fetching label URLs, downloading label PDFs into a disk cache and printing them.
 * start() builds two streams. In the first, tasks from PrintAwbTaskObservable are grouped by a
 * hash of the shipment id so each group downloads in order while groups run side by side, and then
 * everything prints one task at a time. In the second, pickup task ids from
 * CachePickupTaskObservable become order lists whose shipments are queued as cache-only tasks.
 * Print tasks live in mLocalPrintArray for snapshots, reprint and cancel, label metadata lives in
 * mAwbInfoCache and the database, and mCacheSize counts cached bytes.
 */
package com.dalveren.spx.pickup.manager;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArraySet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.ShipmentIdListParams;
import com.dalveren.spx.pickup.bean.db.PickupCacheEntity;
import com.dalveren.spx.pickup.bean.print.AwbInfoLocalBean;
import com.dalveren.spx.pickup.bean.print.MultipleAwbInfo;
import com.dalveren.spx.pickup.bean.print.PrintAwbTaskBean;
import com.dalveren.spx.pickup.bean.print.PrintAwbTaskSnapshot;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.diff.IPrintDiff;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.rx.CachePickupTaskObservable;
import com.dalveren.spx.pickup.utils.rx.PrintAwbTaskObservable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Status codes used throughout are 0 Pending, 1 Printing, 2 Local Success, 3 Local Failed, 4 Local
 * Cancelled and 5 Remote Success, as named by getStatusText; no call in this class sets 5.
 */
public class PrintAwbManager {

  /**
   * Patch hook consulted at the top of most methods here: when PatchProxy.proxy reports
   * isSupported, its result is returned, or the method returns early, instead of running the body
   * below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final String TAG = "PrintAwbManager";

  /**
   * Holder idiom: the instance is created when this nested class is first initialized, which the
   * JVM does once.
   */
  public static class PrintAwbManagerHolder {
    public static final PrintAwbManager INSTANCE = new PrintAwbManager();

    public static PrintAwbManager getInstance() {
      return INSTANCE;
    }
  }

  /**
   * Returns the holder's instance unless a patch supplies one.
   */
  public static PrintAwbManager getInstance() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22506,
        new Class[0], PrintAwbManager.class);
    if (proxyResult.isSupported) {
      return (PrintAwbManager) proxyResult.result;
    }
    return PrintAwbManagerHolder.getInstance();
  }


  /**
   * Expiry limits applied by isAwbExpired, in milliseconds: 10 minutes after first print, 36 hours
   * after download, 24 hours after URL fetch.
   */
  public static final long FIRST_PRINT_EXPIRE_MS = TimeUnit.MINUTES.toMillis(10L);
  public static final long DOWNLOAD_EXPIRE_MS = TimeUnit.HOURS.toMillis(36L);
  public static final long URL_FETCH_EXPIRE_MS = TimeUnit.HOURS.toMillis(24L);
  /**
   * Pause after each successful print, taken inside the sequential print stage, so the next label
   * starts at least 3 seconds later.
   */
  public static final long PRINT_SLEEP_MS = TimeUnit.SECONDS.toMillis(3L);

  /**
   * Flipped by start and stop with compareAndSet, so repeated start calls build the streams only
   * once and stop only tears down a started manager.
   */
  public final AtomicBoolean mIsStarted = new AtomicBoolean(false);
  public Disposable mPrintDisposable;
  public Disposable mFetchDisposable;

  // region LocalCache
  public final Map<String, AwbInfoLocalBean> mAwbInfoCache = new ConcurrentHashMap<>();
  /**
   * -1 means the disk cache is not loaded yet; loadCacheFromDisk sets it to 0 and sums file sizes,
   * and stop resets it to -1. It also serves as the lock around size updates in downloadAwbFile.
   */
  public final AtomicLong mCacheSize = new AtomicLong(-1L);
  // endregion

  public final SparseArray<PrintAwbTaskBean> mLocalPrintArray = new SparseArray<>();


  /**
   * Copy-on-write lists, so listeners may be added or removed while enqueueTasks or
   * notifyCachePickupTasksEnqueued iterate them.
   */
  public final List<OnPrintTaskEnqueuedListener> mStartPrintListener = new CopyOnWriteArrayList<>();
  public final List<OnCachePickupTaskEnqueuedListener> mCacheTaskListeners = new CopyOnWriteArrayList<>();
  /**
   * Plain list iterated on the main thread by notifyPrintStatusChanged.
   */
  public final List<OnPrintStatusListener> mPrintStatusListener = new ArrayList<>();



  public PrintAwbManager() {
    BaseApplication.getApp();
  }

  /**
   * Debug trace for one task, written only when EnvManager.isLocalOverride() is true and tagged as
   * uniqueId_shipmentId.
   */
  public final void logTask(@NonNull PrintAwbTaskBean task, String method, String msg) {
    if (PatchProxy.proxy(new Object[]{task, method, msg}, this, changeQuickRedirect, false, 22516,
        new Class[]{PrintAwbTaskBean.class, String.class, String.class}, void.class).isSupported) {
      return;
    }
    if (EnvManager.isLocalOverride()) {
      Logger2.debug(TAG, method + " for [" + task.getUniqueId() + "_" + task.getShipmentId() + "]: " + msg);
    }
  }

  /**
   * Reports the cache size in MB: 5,242,880 bytes prints 5.0MB, while the -1 sentinel before
   * loading prints as a tiny negative number.
   */
  public final void logCacheState(String tag) {
    if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 22515, new Class[]{String.class},
        void.class).isSupported) {
      return;
    }
    if (EnvManager.isLocalOverride()) {
      Logger2.debug(TAG, (tag + ", cached awb count=" + mAwbInfoCache.size() + ", size=" + (mCacheSize.get() * 1.0F / 1024.0F / 1024.0F) + "MB"));
    }
  }

  /**
   * Readable name for a status code; unknown codes fall back to the number itself, e.g. 7 gives
   * "7".
   */
  public static String getStatusText(int status) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(status)}, null, changeQuickRedirect,
        true, 22530, new Class[]{int.class}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    switch (status) {
      case 0:
        return "Pending";
      case 1:
        return "Printing";
      case 2:
        return "Local Success";
      case 3:
        return "Local Failed";
      case 4:
        return "Local Cancelled";
      case 5:
        return "Remote Success";
      default:
        return String.valueOf(status);
    }
  }

  /**
   * Logs every status change, then, for valid tasks only, posts the snapshot to the status
   * listeners and reports final outcomes to BizTracker.
   */
  public final void notifyPrintStatusChanged(@NonNull PrintAwbTaskSnapshot snapshot) {
    if (PatchProxy.proxy(new Object[]{snapshot}, this, changeQuickRedirect, false, 22529,
        new Class[]{PrintAwbTaskSnapshot.class}, void.class).isSupported) {
      return;
    }
    Logger2.info(TAG, "notifyPrintStatusChanged: "+ getStatusText(snapshot.getStatus()) +", snapshot="+snapshot);

    // With no status listener registered this also skips the tracker events below, so outcomes are
    // only reported while someone listens.
    if (!snapshot.isValidPrintTask() || mPrintStatusListener.isEmpty()) {
      return;
    }

    // Posted rather than called, so listeners run later on the main thread and this method returns
    // at once from any thread.
    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
      @Override
      public void run() {
        if (PatchProxy.proxy(new Object[]{snapshot}, PrintAwbManager.this, changeQuickRedirect, false, 22537,
            new Class[]{PrintAwbTaskSnapshot.class}, void.class).isSupported) {
          return;
        }
        for (OnPrintStatusListener listener : mPrintStatusListener) {
          listener.onPrintStatusChanged(snapshot);
        }
      }
    });

    // Only final local outcomes are tracked; statuses 0, 1 and 5 report nothing.
    switch (snapshot.getStatus()) {
      case 2:
        BizTracker.reportEventWithRatio("fm_print_awb_success", null, 10);
        break;
      case 3:
        BizTracker.reportEventWithRatio("fm_print_awb_fail", null, 10);
        break;
      case 4:
        BizTracker.reportEventWithRatio("fm_print_awb_cancel", null, 10);
        break;
    }
  }

  public void start() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22507, new Class[0], void.class).isSupported) {
      return;
    }
    // Only the caller that flips the flag builds the streams; the disk cache load is then posted
    // to the io scheduler, so this method does no disk work itself.
    if (mIsStarted.compareAndSet(false, true)) {
      // Print task subscriber
      mPrintDisposable = new PrintAwbTaskObservable(this)
          .groupBy(new Function<PrintAwbTaskBean, Integer>() {
            @Override
            public Integer apply(PrintAwbTaskBean shipmentId) {
              PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shipmentId}, null, changeQuickRedirect,
                  true, 22556, new Class[]{PrintAwbTaskBean.class}, Integer.class);
              if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
              }
              // The same shipment id always maps to the same group, so its tasks download in
              // arrival order. Example: a hash of -7 with corePoolSize 4 gives 7 % 4 = 3.
              int groupKey = Math.abs(shipmentId.getShipmentId().hashCode()) % PickupConfig.corePoolSize;
              Logger2.info(TAG, "move " + shipmentId.getShipmentId() + " to group " + groupKey);
              return groupKey;
            }
          })
          .flatMap(new Function<GroupedObservable<Integer, PrintAwbTaskBean>, ObservableSource<PrintAwbTaskBean>>() {
            @Override
            public ObservableSource<PrintAwbTaskBean> apply(GroupedObservable<Integer, PrintAwbTaskBean> integerPrintAwbTaskBeanGroupedObservable) {
              PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{integerPrintAwbTaskBeanGroupedObservable},
                  PrintAwbManager.this, changeQuickRedirect, false, 22555, new Class[]{GroupedObservable.class},
                  ObservableSource.class);
              if (proxyResult.isSupported) {
                return (ObservableSource<PrintAwbTaskBean>) proxyResult.result;
              }
              // flatMap runs the groups concurrently, while concatMap inside a group waits for
              // each task's fetch and download before starting the next.
              return integerPrintAwbTaskBeanGroupedObservable
                  .concatMap(new Function<PrintAwbTaskBean, ObservableSource<PrintAwbTaskBean>>() {
                    @Override
                    public ObservableSource<PrintAwbTaskBean> apply(PrintAwbTaskBean shipmentId) {

                      // Any error here marks the task failed (3) and drops it, so the group keeps
                      // serving later tasks.
                      return fetchUrlAndDownload(shipmentId)
                          .onErrorResumeNext(new Function<Throwable, ObservableSource<PrintAwbTaskBean>>() {
                            @Override
                            public ObservableSource<PrintAwbTaskBean> apply(Throwable throwable) {
                              Logger2.warn(TAG, "unexpected download error: ", throwable);
                              updateTaskStatus(shipmentId, 3, -1, true);
                              return Observable.empty();
                            }
                          });
                    }
                  });
            }
          })
          .concatMap(new Function<PrintAwbTaskBean, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(PrintAwbTaskBean task) {

              // This outer concatMap serializes printing across all groups: labels print one at a
              // time, including each PRINT_SLEEP_MS pause, in the order their downloads finish. A
              // print error becomes an empty result so the stream continues.
              return printTask(task)
                  .onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) {
                      Logger2.warn(TAG, "unexpected print error: ", throwable);
                      return "";
                    }
                  });
            }
          })
          .onErrorResumeNext(new Function<Throwable, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Throwable throwable) {
              PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect,
                  true, 22554, new Class[]{Throwable.class}, ObservableSource.class);
              if (proxyResult.isSupported) {
                return (ObservableSource<String>) proxyResult.result;
              }
              // Errors escaping the per-task handlers are logged and the print stream ends with
              // one empty item.
              Logger2.warn(TAG, "unexpected print error: ", throwable);
              return Observable.just("");
            }
          })
          .subscribe();

      // The pickup task subscriber
      mFetchDisposable = new CachePickupTaskObservable(this)
          .flatMap(new Function<String, ObservableSource<List<PickupOrderBean>>>() {
            @Override
            public ObservableSource<List<PickupOrderBean>> apply(String taskId) {
              PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId}, null, changeQuickRedirect,
                  true, 22551, new Class[]{String.class}, ObservableSource.class);
              if (proxyResult.isSupported) {
                return (ObservableSource<List<PickupOrderBean>>) proxyResult.result;
              }
              // Loads the pickup task's order list on the io scheduler; the pending orders then
              // pass to cacheOrders, which queues one cache task per shipment.
              return NetworkManager.getInstance().getPickupApi()
                  .getPickupTaskOrderList(taskId, 0, 1, 100)
                  .map(new Function<Result<PickupTaskDetailBean>, List<PickupOrderBean>>() {
                    @Override
                    public List<PickupOrderBean> apply(Result<PickupTaskDetailBean> pickupTaskDetailBeanResult) {
                      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskDetailBeanResult}, null,
                          changeQuickRedirect, true, 22553, new Class[]{Result.class}, List.class);
                      if (proxyResult.isSupported) {
                        return (List<PickupOrderBean>) proxyResult.result;
                      }
                      // A non-strict result gives an empty list, so cacheOrders queues nothing for
                      // this task id.
                      if (pickupTaskDetailBeanResult.isStrictSuccess()) {
                        return pickupTaskDetailBeanResult.data.getPendingOrderList();
                      } else {
                        return Collections.emptyList();
                      }
                    }
                  })
                  .subscribeOn(Schedulers.io())
                  .toObservable()
                  .onErrorReturn(new Function<Throwable, List<PickupOrderBean>>() {
                    @Override
                    public List<PickupOrderBean> apply(Throwable throwable) {
                      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, null,
                          changeQuickRedirect, true, 22552, new Class[]{Throwable.class}, List.class);
                      if (proxyResult.isSupported) {
                        return (List<PickupOrderBean>) proxyResult.result;
                      }
                      // Network errors also become an empty list, keeping the fetch stream alive
                      // for later task ids.
                      return Collections.emptyList();
                    }
                  });
            }
          })
          .map(this::cacheOrders)
          .onErrorResumeNext(new Function<Throwable, ObservableSource<List<PickupOrderBean>>>() {
            @Override
            public ObservableSource<List<PickupOrderBean>> apply(Throwable throwable) {
              PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect,
                  true, 22550, new Class[]{Throwable.class}, ObservableSource.class);
              if (proxyResult.isSupported) {
                return (ObservableSource<List<PickupOrderBean>>) proxyResult.result;
              }
              // Errors outside the per-id handler, such as from cacheOrders, end the fetch stream
              // with one empty list.
              return Observable.just(Collections.emptyList());
            }
          })
          .subscribe();

      // Load local cache
      Schedulers.io().scheduleDirect(this::loadCacheFromDisk);
    }
  }

  public void stop() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22508, new Class[0], void.class).isSupported) {
      return;
    }
    // Tears down only a started manager: both streams are disposed, and the caches and all three
    // listener lists are cleared, so listeners must register again after a restart.
    if (mIsStarted.compareAndSet(true, false)) {
      DisposableUtils.dispose(mPrintDisposable);
      DisposableUtils.dispose(mFetchDisposable);

      mAwbInfoCache.clear();

      synchronized (mLocalPrintArray) {
        mLocalPrintArray.clear();
      }
      mStartPrintListener.clear();
      mCacheTaskListeners.clear();
      mPrintStatusListener.clear();

      // Back to the unloaded sentinel, so the next loadCacheFromDisk rebuilds the map from disk
      // and database.
      mCacheSize.set(-1L);
    }
  }

  /**
   * Returns copies of the recorded print tasks, taken under the array lock; with statusFailed only
   * status 3 tasks are included. The loop runs from the highest key down, so snapshots come in
   * descending uniqueId order.
   */
  @NonNull
  @WorkerThread
  public List<PrintAwbTaskSnapshot> getTaskSnapshots(boolean statusFailed) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(statusFailed ? (byte) 1 : (byte) 0)}, this,
        changeQuickRedirect, false, 22509, new Class[]{boolean.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<PrintAwbTaskSnapshot>) proxyResult.result;
    }
    List<PrintAwbTaskSnapshot> snapshots = new ArrayList<>();
    synchronized (mLocalPrintArray) {
      // 最新的加在队尾
      for (int i = mLocalPrintArray.size() - 1; i >= 0; i--) {
        PrintAwbTaskBean task = mLocalPrintArray.valueAt(i);
        if (!statusFailed || task.getStatus() == 3) {
          snapshots.add(task.snapshot());
        }
      }
    }
    return snapshots;
  }

  /**
   * 触发补打和重试
   *
   * @param snapshot snapshot
   */
  @MainThread
  public void reprintTask(PrintAwbTaskSnapshot snapshot) {
    if (PatchProxy.proxy(new Object[]{snapshot}, this, changeQuickRedirect, false, 22526,
        new Class[]{PrintAwbTaskSnapshot.class}, void.class).isSupported) {
      return;
    }
    // A known task is re-queued as the same object, keeping its awbInfo and local path for the
    // fallbacks in fetchAwbUrl and downloadAwbFile; an unknown one is rebuilt from the snapshot.
    // enqueueTasks resets it to 0, which also revives a cancelled task, and appending an existing
    // uniqueId replaces that entry.
    if (snapshot == null || !snapshot.isValidPrintTask()) {
      return;
    }
    PrintAwbTaskBean newTask = mLocalPrintArray.get(snapshot.getUniqueId());
    if (newTask == null) {
      Logger2.warn(TAG, "reprintTask but not find in mLocalPrintArray");
      newTask = PrintAwbTaskBean.fromSnapshot(snapshot);
    }
    enqueueTasks(Collections.singletonList(newTask), true);
    notifyPrintStatusChanged(newTask.snapshot());
  }

  /**
   * 取消打印
   *
   * @param snapshot task snapshot
   */
  public void cancelPrintTask(PrintAwbTaskSnapshot snapshot) {
    if (PatchProxy.proxy(new Object[]{snapshot}, this, changeQuickRedirect, false, 22525,
        new Class[]{PrintAwbTaskSnapshot.class}, void.class).isSupported) {
      return;
    }
    Logger2.info(TAG, "cancelPrintTask snapshot: "+ snapshot);

    if (snapshot == null || !snapshot.isValidPrintTask()) {
      return;
    }

    // The pipeline checks isCancelled before fetching, before printing and before sending bitmaps,
    // so a task taken as cancelled stops at the next of these points; an unknown task only yields
    // a status-4 snapshot for listeners.
    PrintAwbTaskBean task = mLocalPrintArray.get(snapshot.getUniqueId());
    if (task != null) {
      task.setStatus(4);
      notifyPrintStatusChanged(task.snapshot());
    } else {
      Logger2.warn(TAG, "cancelPrintTask but not find in mLocalPrintArray");
      notifyPrintStatusChanged(snapshot.newSnapshot(4, 0));
    }
  }

  /**
   * Queues printCount copies of each shipment as print tasks. An empty list or a count outside
   * 1..10 returns the same result without queuing anything. Tasks are only created when the Single
   * is subscribed.
   */
  public Single<Result<Object>> enqueuePrintTasks(final List<String> shipmentIds, @IntRange(from = 1L, to = 10L) int printCount) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shipmentIds, new Integer(printCount)}, this,
        changeQuickRedirect, false, 22524, new Class[]{List.class, int.class}, Single.class);
    if (proxyResult.isSupported) {
      return (Single<Result<Object>>) proxyResult.result;
    }
    if (StringCheckUtil.isCollectionEmpty(shipmentIds) || printCount < 1 || printCount > 10) {
      return Single.just(new Result<>(null, 0));
    }
    // Reported at once, with ids times copies as the count, e.g. 2 ids * 3 copies = 6.
    BizTracker.reportEventWithRatios("fm_print_awb_enqueue", null, 1, shipmentIds.size() * printCount);
    return Single.defer(new Callable<SingleSource<Result<Object>>>() {
      @Override
      public SingleSource<Result<Object>> call() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(printCount), shipmentIds},
            PrintAwbManager.this, changeQuickRedirect, false, 22538, new Class[]{int.class, List.class},
            SingleSource.class);
        if (proxyResult.isSupported) {
          return (SingleSource<Result<Object>>) proxyResult.result;
        }
        // All copies share one timestamp and are ordered round by round: ids [A, B] with
        // printCount 2 give A, B, A, B.
        final long currentTimeMillis = System.currentTimeMillis();
        final List<PrintAwbTaskBean> tasks = new ArrayList<>();
        for (int j = 0; j < printCount; j++) {
          for (String shipmentId : shipmentIds) {
            PrintAwbTaskBean task = PrintAwbTaskBean.newPrintTask(shipmentId, currentTimeMillis);
            tasks.add(task);
          }
        }
        enqueueTasks(tasks, true);
        return Single.just(new Result<>(null, 0));
      }
    });
  }

  /**
   * Enqueue cache tasks for the given pickup orders
   *
   * @param orders PickupOrder
   * @return orderList
   */
  public List<PickupOrderBean> cacheOrders(final List<PickupOrderBean> orders) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orders}, this, changeQuickRedirect, false, 22527,
        new Class[]{List.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<PickupOrderBean>) proxyResult.result;
    }
    // Orders that are null or lack a shipment id are skipped; the list is returned as given so it
    // flows on through the fetch stream. Cache tasks are not recorded in mLocalPrintArray.
    if (!StringCheckUtil.isCollectionEmpty(orders)) {
      List<PrintAwbTaskBean> tasks = new ArrayList<>();
      final long currentTimeMillis = System.currentTimeMillis();
      for (PickupOrderBean order : orders) {
        if (order != null && !TextUtils.isEmpty(order.getShipmentId())) {
          PrintAwbTaskBean task = PrintAwbTaskBean.newCacheTask(order.getShipmentId(), currentTimeMillis);
          tasks.add(task);
        }
      }
      enqueueTasks(tasks, false);
    }
    return orders;
  }

  /**
   * Print tasks are reset to 0 and recorded in mLocalPrintArray under its lock. Then every
   * OnPrintTaskEnqueuedListener receives every task, cache tasks included, on the calling thread;
   * e.g. 2 listeners and 3 tasks give 6 calls.
   */
  public final void enqueueTasks(Collection<PrintAwbTaskBean> tasks, boolean isPrintTask) {
    if (PatchProxy.proxy(new Object[]{tasks, new Byte(isPrintTask ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
        false, 22528, new Class[]{Collection.class, boolean.class}, void.class).isSupported) {
      return;
    }
    if (StringCheckUtil.isCollectionEmpty(tasks)) {
      return;
    }
    if (isPrintTask) {
      synchronized (mLocalPrintArray) {
        for (PrintAwbTaskBean task : tasks) {
          task.setStatus(0);
          mLocalPrintArray.append(task.getUniqueId(), task);
        }
      }
    }
    if (!mStartPrintListener.isEmpty()) {
      for (OnPrintTaskEnqueuedListener listener : mStartPrintListener) {
        for (PrintAwbTaskBean task : tasks) {
          listener.onPrintTaskEnqueued(task);
        }
      }
    }
  }

  /**
   * Fetches the URL and downloads the PDF for one task, always emitting the task itself. It is
   * deferred so the cancel and cache-size checks run at subscription time, on the io scheduler. An
   * empty path from any step marks the task failed (3), and a non-empty one sets progress 80.
   */
  public final Observable<PrintAwbTaskBean> fetchUrlAndDownload(@NonNull PrintAwbTaskBean task) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 22512,
        new Class[]{PrintAwbTaskBean.class}, Observable.class);
    if (proxyResult.isSupported) {
      return (Observable<PrintAwbTaskBean>) proxyResult.result;
    }
    return Observable.defer(new Callable<ObservableSource<String>>() {
      @Override
      public ObservableSource<String> call() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, PrintAwbManager.this,
            changeQuickRedirect, false, 22545, new Class[]{PrintAwbTaskBean.class}, ObservableSource.class);
        if (proxyResult.isSupported) {
          return (ObservableSource<String>) proxyResult.result;
        }
        if (task.isCancelled()) {
          logTask(task, "fetchUrlAndDownload", "cancelled task, just return");
          return Observable.just("");
        }
        // Cache tasks stop once counted cache bytes exceed CACHE_MAX_SIZE_BYTE, while print tasks
        // go on regardless. While the size is -1 (not loaded) this never triggers.
        if (task.isCacheTask() && mCacheSize.get() > CACHE_MAX_SIZE_BYTE) {
          logTask(task, "fetchUrlAndDownload", "cache overflow, just return");
          return Observable.just("");
        }

        return fetchAwbUrl(task).flatMap(new Function<AwbInfoLocalBean, ObservableSource<String>>() {
          @Override
          public ObservableSource<String> apply(AwbInfoLocalBean awbInfo) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task, awbInfo}, PrintAwbManager.this,
                changeQuickRedirect, false, 22546, new Class[]{PrintAwbTaskBean.class, AwbInfoLocalBean.class},
                ObservableSource.class);
            if (proxyResult.isSupported) {
              return (ObservableSource<String>) proxyResult.result;
            }
            // Without a URL there is nothing to download, and the empty path fails the task below.
            if (!TextUtils.isEmpty(awbInfo.getLabelUrl())) {
              return downloadAwbFile(task, awbInfo);
            }
            return Observable.just("");
          }
        });
      }
    }).map(new Function<String, PrintAwbTaskBean>() {
      @Override
      public PrintAwbTaskBean apply(String s) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task, s}, PrintAwbManager.this,
            changeQuickRedirect, false, 22544, new Class[]{PrintAwbTaskBean.class, String.class},
            PrintAwbTaskBean.class);
        if (proxyResult.isSupported) {
          return (PrintAwbTaskBean) proxyResult.result;
        }
        // 80 is the end of the download range; printTask later moves the task to 100 or to failed.
        if (!TextUtils.isEmpty(s)) {
          updateTaskStatus(task, 1, 80, true);
        } else {
          updateTaskStatus(task, 3, -1, true);
        }
        return task;
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Asks the server for one shipment's label URL and emits an AwbInfoLocalBean, never an error. A
   * strict success with a URL updates the shared cache entry; otherwise a placeholder goes on, and
   * the map step tries the task's earlier info, then the cached entry. A bean with a URL is
   * attached to the task and sets progress 20.
   */
  public final Observable<AwbInfoLocalBean> fetchAwbUrl(@NonNull PrintAwbTaskBean task) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 22514,
        new Class[]{PrintAwbTaskBean.class}, Observable.class);
    if (proxyResult.isSupported) {
      return (Observable<AwbInfoLocalBean>) proxyResult.result;
    }
    final String shipmentId = task.getShipmentId();
    return NetworkManager.getInstance().getPickupApi()
        .printPupMultipleAwb(ShipmentIdListParams.fromSingle(shipmentId))
        .flatMap(new Function<Result<MultipleAwbInfo>, SingleSource<AwbInfoLocalBean>>() {
          @Override
          public SingleSource<AwbInfoLocalBean> apply(Result<MultipleAwbInfo> result) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shipmentId, result}, PrintAwbManager.this,
                changeQuickRedirect, false, 22542, new Class[]{String.class, Result.class}, SingleSource.class);
            if (proxyResult.isSupported) {
              return (SingleSource<AwbInfoLocalBean>) proxyResult.result;
            }
            if (result.isStrictSuccess()) {
              String url = result.data.findLabelUrl(shipmentId);
              if (!TextUtils.isEmpty(url)) {
                // getOrCreateAwbInfo may first load the disk cache, and it returns the same bean
                // that other tasks for this shipment see.
                AwbInfoLocalBean awbInfo = getOrCreateAwbInfo(shipmentId);
                awbInfo.updateLabelUrl(url);
                return Single.just(awbInfo);
              }
            }
            // Placeholder not put into mAwbInfoCache; the map step below decides whether a
            // fallback replaces it.
            AwbInfoLocalBean awbInfo = new AwbInfoLocalBean(null);
            return Single.just(awbInfo);
          }
        })
        .onErrorReturn(new Function<Throwable, AwbInfoLocalBean>() {
          @Override
          public AwbInfoLocalBean apply(Throwable throwable) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true,
                22541, new Class[]{Throwable.class}, AwbInfoLocalBean.class);
            if (proxyResult.isSupported) {
              return (AwbInfoLocalBean) proxyResult.result;
            }
            return new AwbInfoLocalBean();
          }
        })
        .toObservable()
        .map(new Function<AwbInfoLocalBean, AwbInfoLocalBean>() {
          @Override
          public AwbInfoLocalBean apply(AwbInfoLocalBean fetchedAwbInfo) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task, shipmentId, fetchedAwbInfo},
                PrintAwbManager.this, changeQuickRedirect, false, 22540,
                new Class[]{PrintAwbTaskBean.class, String.class, AwbInfoLocalBean.class}, AwbInfoLocalBean.class);
            if (proxyResult.isSupported) {
              return (AwbInfoLocalBean) proxyResult.result;
            }
            AwbInfoLocalBean awbInfo = fetchedAwbInfo;

            // The cache entry is checked after the task's own info, so when both have a URL the
            // cached one wins.
            if (TextUtils.isEmpty(awbInfo.getLabelUrl())) {
              if (task.getAwbInfo() != null && !TextUtils.isEmpty(task.getLabelUrl())) {
                logTask(task, "fetchAwbUrl failed", "url exist, from reprint");
                awbInfo = task.getAwbInfo();
              }
              AwbInfoLocalBean localAwbInfo = mAwbInfoCache.get(shipmentId);
              if (localAwbInfo != null && !TextUtils.isEmpty(localAwbInfo.getLabelUrl())) {
                logTask(task, "fetchAwbUrl failed", "url fetched, just reuse it");
                awbInfo = localAwbInfo;
              }
            }

            // 20 marks the start of the download range that AwbFileCallback fills up to 80.
            if (!TextUtils.isEmpty(awbInfo.getLabelUrl())) {
              task.setAwbInfo(awbInfo);

              updateTaskStatus(task, 1, 20, true);
            }
            return awbInfo;
          }
        });
  }

  /**
   * Downloads the label and emits the path to print, or empty. When no new file arrives, the
   * task's earlier file and then the bean's recorded file are reused if they still exist.
   */
  public final Observable<String> downloadAwbFile(@NonNull PrintAwbTaskBean task, @NonNull AwbInfoLocalBean awbInfo) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task, awbInfo}, this, changeQuickRedirect, false,
        22513, new Class[]{PrintAwbTaskBean.class, AwbInfoLocalBean.class}, Observable.class);
    if (proxyResult.isSupported) {
      return (Observable<String>) proxyResult.result;
    }
    // The temp name separates the two task kinds: shipment S1 downloads to S1_cache.pdf or
    // S1_temp.pdf before AwbFileCallback renames it to S1.pdf.
    final String fileName = task.getShipmentId() + (task.isCacheTask() ? "_cache" : "_temp") + ".pdf";
    return Single.create(new AwbFileDownloader(this, awbInfo, fileName, task))
        .observeOn(Schedulers.io())
        .map(new Function<String, String>() {
          @Override
          public String apply(String tempFilePath) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{awbInfo, task, tempFilePath},
                PrintAwbManager.this, changeQuickRedirect, false, 22543,
                new Class[]{AwbInfoLocalBean.class, PrintAwbTaskBean.class, String.class}, String.class);
            if (proxyResult.isSupported) {
              return (String) proxyResult.result;
            }
            String filePath = "";
            if (ImageFileUtil.fileExists(tempFilePath)) {
              filePath = tempFilePath;
              // Size is added only when the bean had no file recorded, so downloading the same
              // shipment again does not count it twice; the lock keeps check and add together. The
              // size read after updateLabelFilePath is the one added.
              synchronized (mCacheSize) {
                if (TextUtils.isEmpty(awbInfo.getLabelFilePath()) || awbInfo.getLabelFileSize() == 0) {
                  awbInfo.updateLabelFilePath(filePath);
                  mCacheSize.addAndGet(awbInfo.getLabelFileSize());
                  logCacheState("After download new awb");
                }
              }
              // Saved on every fresh download, counted or not.
              PickupDatabaseManager.getInstance().getCurrentCacheDatabase().save(awbInfo);
            } else if (ImageFileUtil.fileExists(task.getLabelLocalPath())) {
              logTask(task, "downloadAwbFile failed", "file exist, from reprint");
              filePath = task.getLabelLocalPath();
            } else if (ImageFileUtil.fileExists(awbInfo.getLabelFilePath())) {
              logTask(task, "downloadAwbFile failed", "file downloaded, just reuse it");
              task.setAwbInfo(awbInfo);
              filePath = awbInfo.getLabelFilePath();
            }
            return filePath;
          }
        }).toObservable();
  }

  /**
   * Prints a task's downloaded PDF and emits its path, or empty. The three early returns skip the
   * status step, so cancelled tasks, cache tasks and tasks without a local path keep their current
   * status; cache tasks end here after download.
   */
  public final Observable<String> printTask(@NonNull PrintAwbTaskBean task) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 22510,
        new Class[]{PrintAwbTaskBean.class}, Observable.class);
    if (proxyResult.isSupported) {
      return (Observable<String>) proxyResult.result;
    }
    if (task.isCancelled()) {
      logTask(task, "printAwbTask", "cancelled task, just return");
      return Observable.just("");
    }

    if (task.isCacheTask()) {
      return Observable.just("");
    }

    if (TextUtils.isEmpty(task.getLabelLocalPath())) {
      return Observable.just("");
    }

    return Observable.fromCallable(new Callable<String>() {
      @Override
      public String call() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, PrintAwbManager.this,
            changeQuickRedirect, false, 22549, new Class[]{PrintAwbTaskBean.class}, String.class);
        if (proxyResult.isSupported) {
          return (String) proxyResult.result;
        }
        // A path recorded earlier is checked again here; a missing file fails the task.
        if (!ImageFileUtil.fileExists(task.getLabelLocalPath())) {
          return "";
        }
        Logger2.debug(TAG, "printAwbTask file path: " + task.getLabelLocalPath());
        List<Bitmap> pdfBitmap =
            CDiffManager.getInstance().getDiff(IPrintDiff.class)
                .pdfToBitmapList(new File(task.getLabelLocalPath()), 0, 2);

        // An empty page list is treated as a bad file: the bean's URL, path and size are cleared
        // and saved, so a later attempt fetches and downloads afresh instead of reusing this file.
        if (pdfBitmap.isEmpty()) {
          AwbInfoLocalBean awbInfoLocalBean = task.getAwbInfo();
          if (awbInfoLocalBean != null) {
            Logger2.warn(TAG, "clear awbInfo cause invalid pdf file, awb: " + awbInfoLocalBean);
            awbInfoLocalBean.setLabelUrl(null);
            awbInfoLocalBean.setLabelFilePath(null);
            awbInfoLocalBean.setLabelFileSize(0L);
            PickupDatabaseManager.getInstance().getCurrentCacheDatabase().save(awbInfoLocalBean);
          }
          return "";
        }
        // Checked again after the rendering step, just before anything reaches the printer.
        if (task.isCancelled()) {
          logTask(task, "real print", "cancelled task, just return");
          return "";
        }
        for (Bitmap bitmap : pdfBitmap) {
          String res =
              CDiffManager.getInstance().getDiff(IPrintDiff.class)
                  .printBitmap(bitmap);
          // printBitmap returns null on success and an error text otherwise; the first error skips
          // the remaining pages and fails the task.
          if (res != null) {
            Logger2.warn(TAG, "printAwbTask error: " + res);
            return "";
          }
        }
        SystemClock.sleep(PRINT_SLEEP_MS);
        return task.getLabelLocalPath();
      }
    }).onErrorReturn(new Function<Throwable, String>() {
      @Override
      public String apply(Throwable throwable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true,
            22548, new Class[]{Throwable.class}, String.class);
        if (proxyResult.isSupported) {
          return (String) proxyResult.result;
        }
        Logger2.warn(TAG, "printAwbTask print error: ", throwable);
        return "";
      }
    }).map(new Function<String, String>() {
      @Override
      public String apply(String s) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task, s}, PrintAwbManager.this,
            changeQuickRedirect, false, 22547, new Class[]{PrintAwbTaskBean.class, String.class}, String.class);
        if (proxyResult.isSupported) {
          return (String) proxyResult.result;
        }
        // A path means the label was printed: status 2 at 100, with the print time recorded. An
        // empty result means status 3 with progress unchanged.
        if (!TextUtils.isEmpty(s)) {
          updateTaskStatus(task, 2, 100, true);
          recordPrintTime(task.getAwbInfo());
        } else {
          updateTaskStatus(task, 3, -1, true);
        }
        return s;
      }
    });
  }

  /**
   * Sets the first print time only once and the last print time on every print, then saves the
   * bean. The first print time starts the 10-minute expiry in isAwbExpired.
   */
  public final void recordPrintTime(AwbInfoLocalBean awbInfo) {
    if (PatchProxy.proxy(new Object[]{awbInfo}, this, changeQuickRedirect, false, 22511,
        new Class[]{AwbInfoLocalBean.class}, void.class).isSupported) {
      return;
    }
    if (awbInfo != null) {
      long currentTimeMillis = System.currentTimeMillis();
      if (awbInfo.getLabelFirstPrintTime() == 0) {
        awbInfo.setLabelFirstPrintTime(currentTimeMillis);
      }
      awbInfo.setLabelLastPrintTime(currentTimeMillis);
      PickupDatabaseManager.getInstance().getCurrentCacheDatabase().save(awbInfo);
    }
  }

  /**
   * Applies a status change only when task.updateStatusIfNotCancelled accepts it; otherwise
   * progress and listeners are left alone. A negative progress, such as -1 for failures, keeps the
   * previous progress.
   */
  public final void updateTaskStatus(@NonNull PrintAwbTaskBean task, int status, int progress, boolean notify) {
    if (PatchProxy.proxy(new Object[]{task, new Integer(status), new Integer(progress),
        new Byte(notify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22517,
        new Class[]{PrintAwbTaskBean.class, int.class, int.class, boolean.class}, void.class).isSupported) {
      return;
    }
    if (task.updateStatusIfNotCancelled(status)) {
      if (progress >= 0) {
        task.setTotalProgress(progress);
      }
      if (notify) {
        notifyPrintStatusChanged(task.snapshot());
      }
    }
  }

  /**
   * Size limit of the awb file cache (200MB)
   */
  private static final long CACHE_MAX_SIZE_BYTE = 20 * 1024 * 1024 * 10;

  /**
   * Builds mAwbInfoCache and mCacheSize from the database and the label directory once per start.
   * The size doubles as the loaded flag, checked before and after taking the mAwbInfoCache lock so
   * concurrent callers load only once. Expired rows are deleted, rows whose file exists add its
   * size, rows whose file vanished are reset and saved, and every kept row goes into the map.
   */
  @WorkerThread
  public final void loadCacheFromDisk() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22520, new Class[0], void.class).isSupported) {
      return;
    }
    if (mCacheSize.get() >= 0) {
      return;
    }

    synchronized (mAwbInfoCache) {
      if (mCacheSize.get() >= 0) {
        return;
      }
      // Set to 0 before loading so the checks above see the cache as loaded.
      mCacheSize.set(0L);
      mAwbInfoCache.clear();

      final File[] awbFiles = getAwbDir().listFiles();
      Set<String> localFiles = new ArraySet<>();
      if (awbFiles != null && awbFiles.length > 0) {
        for (File awbFile : awbFiles) {
          localFiles.add(awbFile.getAbsolutePath());
        }
      }

      IOrmDatabase<PickupCacheEntity> db = PickupDatabaseManager.getInstance().getCurrentCacheDatabase();
      List<AwbInfoLocalBean> awbInfoList = db.query(AwbInfoLocalBean.class);

      long currentTime = System.currentTimeMillis();

      if (!StringCheckUtil.isCollectionEmpty(awbInfoList)) {
        for (AwbInfoLocalBean awbInfo : awbInfoList) {
          if (isAwbExpired(awbInfo, currentTime)) {
            db.delete(awbInfo);
            continue;
          }
          String filePath = awbInfo.getLabelFilePath();
          if (!TextUtils.isEmpty(filePath)) {
            if (localFiles.contains(filePath)) {
              mAwbInfoCache.put(awbInfo.getShipmentId(), awbInfo);
              mCacheSize.addAndGet(awbInfo.getLabelFileSize());
              // Removed from the set so the cleanup loop below keeps this file.
              localFiles.remove(filePath);
              logCacheState("Init cache map");
            } else {
              // File missing, reset the stored file info
              awbInfo.setLabelFilePath(null);
              awbInfo.setLabelFileSize(0);
              db.save(awbInfo);
            }
          }
          mAwbInfoCache.put(awbInfo.getShipmentId(), awbInfo);
        }
      }

      // Init cache map complete, clean unused file
      for (String localFile : localFiles) {
        // What is left here are files that no kept row points to, including those of rows just
        // deleted as expired.
        ImageFileUtil.deleteFileIfExists(localFile);
      }

      // Drops any entries that expired while loading, subtracting their sizes.
      clearTimeoutAwbs();
    }
  }

  /**
   * Returns the one shared bean for a shipment, creating it in memory if absent. The disk cache is
   * loaded first, so a stored bean is found rather than replaced. The second lookup under the lock
   * stops two threads from creating different beans for one shipment.
   */
  @NonNull
  @WorkerThread
  public final AwbInfoLocalBean getOrCreateAwbInfo(@NonNull String shipmentId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shipmentId}, this, changeQuickRedirect, false,
        22518, new Class[]{String.class}, AwbInfoLocalBean.class);
    if (proxyResult.isSupported) {
      return (AwbInfoLocalBean) proxyResult.result;
    }
    loadCacheFromDisk();

    AwbInfoLocalBean awbInfo = mAwbInfoCache.get(shipmentId);
    if (awbInfo == null) {
      synchronized (mAwbInfoCache) {
        awbInfo = mAwbInfoCache.get(shipmentId);
        if (awbInfo == null) {
          awbInfo = new AwbInfoLocalBean(shipmentId);
        }
        mAwbInfoCache.put(shipmentId, awbInfo);
      }
    }
    return awbInfo;
  }

  /**
   * Removes expired entries from mAwbInfoCache and subtracts their sizes from mCacheSize; files
   * and database rows are left to the next loadCacheFromDisk, which deletes both.
   */
  public final void clearTimeoutAwbs() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22521, new Class[0], void.class).isSupported) {
      return;
    }
    long currentTimeMillis = System.currentTimeMillis();

    synchronized (mAwbInfoCache) {
      Iterator<Map.Entry<String, AwbInfoLocalBean>> iterator = mAwbInfoCache.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<String, AwbInfoLocalBean> entry = iterator.next();
        AwbInfoLocalBean awbInfoLocalBean = entry.getValue();
        if (isAwbExpired(awbInfoLocalBean, currentTimeMillis)) {
          mCacheSize.addAndGet(-awbInfoLocalBean.getLabelFileSize());
          Logger2.debug("runClearLocked" + " delete [" + entry.getKey() + ", " + awbInfoLocalBean.getLabelFileSize() + "B], currentBytes=" + mCacheSize);

          logCacheState("After clear timeout awb");
          iterator.remove();
        }
      }
    }
  }

  /**
   * Whether the cached awb info has expired
   *
   * @param awb in cache
   * @return true, if the awb info is timeout
   */
  public final boolean isAwbExpired(AwbInfoLocalBean awb, long currentTimeMillis) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{awb, new Long(currentTimeMillis)}, this,
        changeQuickRedirect, false, 22522, new Class[]{AwbInfoLocalBean.class, long.class}, boolean.class);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    // A null bean never counts as expired.
    if (awb == null) {
      return false;
    }
    // With a file, a printed label expires 10 minutes after its first print and an unprinted one
    // 36 hours after download; without a file, the URL expires 24 hours after fetch. Example: a
    // file first printed 11 minutes ago gives true, and a file downloaded 20 hours ago and never
    // printed gives false.
    if (!TextUtils.isEmpty(awb.getLabelFilePath())) {
      if (awb.getLabelFirstPrintTime() > 0) {
        return (currentTimeMillis - awb.getLabelFirstPrintTime()) >= FIRST_PRINT_EXPIRE_MS;
      }
      return (currentTimeMillis - awb.getLabelDownloadTime()) >= DOWNLOAD_EXPIRE_MS;
    }
    return (currentTimeMillis - awb.getUrlFetchTime()) >= URL_FETCH_EXPIRE_MS;
  }

  /**
   * Passes pickup task ids on to the cache listeners on the io scheduler, unless the cache is
   * full. When the size is at the limit, expired entries are cleared first; if it is still at or
   * above the limit, the whole batch is dropped. While the size is -1 (not loaded) the limit check
   * never fires.
   */
  public void notifyCachePickupTasksEnqueued(@NonNull Collection<String> queryIds) {
    if (PatchProxy.proxy(new Object[]{queryIds}, this, changeQuickRedirect, false, 22519,
        new Class[]{Collection.class}, void.class).isSupported) {
      return;
    }
    if (StringCheckUtil.isCollectionEmpty(queryIds)) {
      return;
    }
    Schedulers.io().scheduleDirect(new Runnable() {
      @Override
      public void run() {
        if (PatchProxy.proxy(new Object[]{queryIds}, PrintAwbManager.this, changeQuickRedirect, false, 22539,
            new Class[]{Collection.class}, void.class).isSupported) {
          return;
        }
        // 所有Task入库后，检测是否超出缓存，如果已经满了就清理缓存
        if (mCacheSize.get() >= CACHE_MAX_SIZE_BYTE) {
          logCacheState("Before runClearLocked");
          clearTimeoutAwbs();
          logCacheState("After runClearLocked");

          if (mCacheSize.get() >= CACHE_MAX_SIZE_BYTE) {
            return;
          }
        }
        if (!mCacheTaskListeners.isEmpty()) {
          for (OnCachePickupTaskEnqueuedListener listener : mCacheTaskListeners) {
            for (String taskId : queryIds) {
              listener.onCachePickupTaskEnqueued(taskId);
            }
          }
        }
      }
    });
  }


  /**
   * Returns the label directory print_awb under the app's files dir, creating it if missing; the
   * File is built again on each call.
   */
  @NonNull
  public final File getAwbDir() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22523,
        new Class[0], File.class);
    if (proxyResult.isSupported) {
      return (File) proxyResult.result;
    }
    File dir = new File(BaseApplication.getApp().getFilesDir(), "print_awb");
    if (!dir.exists()) {
      ImageFileUtil.ensureDirExists(dir);
    }
    return dir;
  }


  public void addOnCachePickupTaskEnqueuedListener(@Nullable OnCachePickupTaskEnqueuedListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 22533,
        new Class[]{OnCachePickupTaskEnqueuedListener.class}, void.class).isSupported) {
      return;
    }
    if (listener != null) {
      mCacheTaskListeners.add(listener);
    }
  }

  public void removeOnCachePickupTaskEnqueuedListener(@Nullable OnCachePickupTaskEnqueuedListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 22534,
        new Class[]{OnCachePickupTaskEnqueuedListener.class}, void.class).isSupported) {
      return;
    }
    if (listener != null) {
      mCacheTaskListeners.remove(listener);
    }
  }

  public void addOnPrintTaskEnqueuedListener(@Nullable OnPrintTaskEnqueuedListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 22531,
        new Class[]{OnPrintTaskEnqueuedListener.class}, void.class).isSupported) {
      return;
    }
    if (listener != null) {
      mStartPrintListener.add(listener);
    }
  }

  public void removeOnPrintTaskEnqueuedListener(@Nullable OnPrintTaskEnqueuedListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 22532,
        new Class[]{OnPrintTaskEnqueuedListener.class}, void.class).isSupported) {
      return;
    }
    if (listener != null) {
      mStartPrintListener.remove(listener);
    }
  }

  public void removePrintStatusListener(OnPrintStatusListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 22536,
        new Class[]{OnPrintStatusListener.class}, void.class).isSupported) {
      return;
    }
    mPrintStatusListener.remove(listener);
  }

  /**
   * No null check here, unlike the other adders; adding the same listener twice makes it run twice
   * per change.
   */
  public void addPrintStatusListener(@NonNull OnPrintStatusListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 22535,
        new Class[]{OnPrintStatusListener.class}, void.class).isSupported) {
      return;
    }
    mPrintStatusListener.add(listener);
  }

  public interface OnPrintStatusListener {

    /**
     * Called on the main thread when the status of a print task changes
     *
     * @param snapshot print task
     */
    void onPrintStatusChanged(@NonNull PrintAwbTaskSnapshot snapshot);
  }

  /**
   * Called on the io scheduler, once per listener and task id, after the cache size check passes.
   */
  public interface OnCachePickupTaskEnqueuedListener {

    /**
     * 缓存任务入队列后通知
     *
     * @param taskId id of the pickup task to cache
     */
    void onCachePickupTaskEnqueued(@NonNull String taskId);
  }

  /**
   * Called on whatever thread runs enqueueTasks, for print and cache tasks alike.
   */
  public interface OnPrintTaskEnqueuedListener {

    /**
     * Called for each task after it is enqueued
     *
     * @param task print task
     */
    void onPrintTaskEnqueued(@NonNull PrintAwbTaskBean task);
  }
}
