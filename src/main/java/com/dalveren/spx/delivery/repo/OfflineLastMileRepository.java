/*
 * Holds the to-do sequence list and the remote and local delivery data sources in static fields,
 * which the nested WorkManager worker reads through static getters. Constructing the repository
 * fills both data sources from a LastMileRepository, and setTodoSequenceList supplies the list.
 * syncOfflineData registers one repeating DeliveryDownloadJob under the id "repeat_job_id";
 * cancelTimingUpdate and release remove that job by the same id. PeriodUpdateTodoWork fetches
 * display data for the first 100 to-dos, and when its batch exceeds 100 it also fetches the next
 * part. It saves each response locally, records the server time once the chain emits, and retries
 * once after a one-minute pause.
 */
package com.dalveren.spx.delivery.repo;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.delivery.offline.DeliveryDownloadJob;
import com.dalveren.spx.delivery.offline.DeliveryScheduler;
import com.dalveren.spx.delivery.repo.local.LocalLastMileRepository;
import com.dalveren.spx.delivery.repo.remote.RemoteExpressRepo;
import com.dalveren.spx.delivery.utils.ListUtil;
import com.dalveren.spx.offline.job.SchedulerJob;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OfflineLastMileRepository {

  /**
   * Shared by all instances and by the worker; each constructor call overwrites it. A repository
   * must therefore be constructed before doWork runs, or getRemoteDataSource returns null.
   */
  public static LocalLastMileRepository localDataSource;
  public static RemoteExpressRepo remoteDataSource;
  @NonNull
  public static List<DeliveryTodoSequenceBean> todoSequenceList = new ArrayList<>();
  /**
   * One minute in milliseconds; the worker sleeps this long after a failed fetch before its single
   * retry.
   */
  public static final long retryDelayMillis = TimeUnit.MINUTES.toMillis(1);

  public OfflineLastMileRepository(LastMileRepository repository){
    remoteDataSource = repository.getRemoteRepository();
    localDataSource = repository.getLocalRepository();
  }

  public static RemoteExpressRepo getRemoteDataSource() {
    return remoteDataSource;
  }

  public static LocalLastMileRepository getLocalDataSource() {
    return localDataSource;
  }

  public static int getRequestCount(){
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect,true,4801,new Class[0],int.class);
    if(proxy.isSupported){
      return (int)proxy.result;
    }
    return computePageSize();
  }
  static public List<DeliveryTodoSequenceBean> getTodoSequenceList(){
    return todoSequenceList;
  }
  static public long getRetryDelayMillis(){
    return retryDelayMillis;
  }
  // 分页大小按待办数量估算，限制在 2 到 5 之间
  static public int computePageSize(){
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4798, new Class[0], Integer.TYPE);
    if(proxy.isSupported){
      return (Integer) proxy.result;
    }
    // Offline mode returns 20 directly, skipping both the estimate and the clamp below.
    if(FeatureToggles.isDeliveryOfflineModeEnabled()) {
      return 20;
    }
    // The int cast applies to the whole float sum, and the division by 10 is then integer
    // division. For 40 to-dos, 28 + 5 = 33 and 33 / 10 = 3; for 10 to-dos, 12 / 10 = 1, which is
    // raised to 2; for 100 to-dos, 75 / 10 = 7, which is capped to 5.
    int size = (int) (todoSequenceList.size() * 0.7f + 5) / 10;
    LegacyLogUtils.logVerbose("OfflineLastMileRepository","requestPageSize " + size);
    if (size<2) return 2;
    if (size>5) return 5;
    return size;
  }

  /**
   * The caller's list itself is stored, not a copy, so later changes the caller makes to it are
   * seen here.
   */
  public static void setTodoSequenceList(@NonNull final List<DeliveryTodoSequenceBean> todoSequenceList) {
    OfflineLastMileRepository.todoSequenceList = todoSequenceList;
  }

  public final void cancelTimingUpdate(){
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false,4797,new Class[0],Void.TYPE).isSupported){
      return;
    }
    LegacyLogUtils.logVerbose("cancelTimingUpdateTask");
    // The id must match the one syncOfflineData registers, or the repeating job stays scheduled.
    DeliveryScheduler.getInstance().removeDownloadById("repeat_job_id");
  }

  public void syncOfflineData(){
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false,4796,new Class[0],Void.TYPE).isSupported){
      return;
    }
    //如果已有重复执行的离线JOB，不再启动
    for (final SchedulerJob job : (List<SchedulerJob>) DeliveryScheduler.getInstance().getDownloads()) {
      if (job.isRepeating() && job instanceof DeliveryDownloadJob) {
        return;
      }
    }
    final DeliveryDownloadJob job = new DeliveryDownloadJob(DeliveryScheduler.getInstance(), "repeat_job_id",
        DeliveryDownloadJob.MAX_INTERVAL_MILLIS);
    DeliveryScheduler.getInstance().addDownload(job);
  }

  public void release() {
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false,4795,new Class[0],Void.TYPE).isSupported){
      return;
    }
    cancelTimingUpdate();
  }

  @Keep
  public static class PeriodUpdateTodoWork extends Worker {

    /**
     * Held so that onStopped and an interrupted wait can dispose the running fetch.
     */
    public Disposable mDisposable;

    public PeriodUpdateTodoWork(@NonNull final Context context,
          @NonNull final WorkerParameters params
    ) {
      super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false,4785,new Class[0],Result.class);
      if(proxy.isSupported){
        return (Result)proxy.result;
      }
      // Ten times the page size: at most 50 normally, or 200 in offline mode, where the page size
      // is 20.
      final int todoSize = OfflineLastMileRepository.getRequestCount()*10;
      final List<DeliveryTodoSequenceBean> sequenceList = ListUtil.subList(OfflineLastMileRepository.getTodoSequenceList(), 0, 100);
      LegacyLogUtils.logVerbose("OfflineLastMileRepository"," doWork request todoSize = " + todoSize + " sequenceList size = " + sequenceList.size());
      if(sequenceList.isEmpty()){
        return Result.success();
      }
      final int batchSize = todoSize > 200 ? 200 : todoSize;
      // doWork runs on a WorkManager background thread and blocks on this latch until the
      // asynchronous chain ends.
      final CountDownLatch done = new CountDownLatch(1);
      mDisposable = OfflineLastMileRepository.getRemoteDataSource()
              .fetchExpressDisplayList(sequenceList,null,"offline")
              .map(res -> {
                  PatchProxyResult mapProxy = PatchProxy.proxy(new Object[]{res}, null, changeQuickRedirect, true, 4791, new Class[]{com.dalveren.sc.common.bean.Result.class}, com.dalveren.sc.common.bean.Result.class);
                  if (mapProxy.isSupported) {
                      return (com.dalveren.sc.common.bean.Result) mapProxy.result;
                  }
                  // Each response is saved locally before being passed downstream; the "offline"
                  // tag distinguishes this first request from the "offline2" request.
                  return OfflineLastMileRepository.getLocalDataSource().saveOfflineNormalOrderPagingResp(res, 0, null, null, false);
              })
              .flatMap(res -> {
                  PatchProxyResult flatMapProxy = PatchProxy.proxy(new Object[]{batchSize, res}, null, changeQuickRedirect, true, 4789, new Class[]{Integer.TYPE, com.dalveren.sc.common.bean.Result.class}, SingleSource.class);
                  if (flatMapProxy.isSupported) {
                      return (SingleSource) flatMapProxy.result;
                  }
                  // 首批成功且需要更多时，再拉取第 100 条之后的部分
                  if(res.isSuccess() && batchSize > 100){
                      final List<DeliveryTodoSequenceBean> sequenceList2 = ListUtil.subList(OfflineLastMileRepository.getTodoSequenceList(), 100, batchSize);
                      if(sequenceList2.isEmpty()){
                          // No to-dos lie beyond index 100, so the first result is passed through
                          // unchanged.
                          return Single.just(res);
                      }
                      return OfflineLastMileRepository.getRemoteDataSource()
                              .fetchExpressDisplayList(sequenceList2,null,"offline2")
                              .map(res2 -> {
                                  PatchProxyResult mapProxy2 = PatchProxy.proxy(new Object[]{res2}, null, changeQuickRedirect, true, 4790, new Class[]{com.dalveren.sc.common.bean.Result.class}, com.dalveren.sc.common.bean.Result.class);
                                  if (mapProxy2.isSupported) {
                                      return (com.dalveren.sc.common.bean.Result) mapProxy2.result;
                                  }
                                  return OfflineLastMileRepository.getLocalDataSource().saveOfflineNormalOrderPagingResp(res2, 0, null, null, false);
                              });
                  }
                  // A failed first result, or a batch of 100 or fewer, is passed through without a
                  // second request.
                  return Single.just(res);
              })
              .doOnSuccess(res -> {
                  if (PatchProxy.proxy(new Object[]{res}, null, changeQuickRedirect, true, 4788, new Class[]{com.dalveren.sc.common.bean.Result.class}, Void.TYPE).isSupported) {
                      return;
                  }
                  // The stored time comes from the server clock rather than the device clock. This
                  // step runs for any emitted Result, whatever its isSuccess; only a thrown error
                  // skips it.
                  final long currentTime = NetClient.getServerTime();
                  Logger2.info("OfflineLastMileRepository", "offline fetch success, set last fetch time to " + currentTime);
                  CacheAccess.AppSettings.setLmLastOfflineFetchTime(currentTime);
              }).doOnError(err -> {
                  if (PatchProxy.proxy(new Object[]{err}, null, changeQuickRedirect, true, 4787, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                      return;
                  }
                  Logger2.warn("OfflineLastMileRepository", "offline fetch error: " + err);
                  // Blocks the thread delivering the error for a minute, which delays the retry
                  // below.
                  SystemClock.sleep(OfflineLastMileRepository.getRetryDelayMillis());
              })
              .retry(1)
              .doFinally(done::countDown)
              .subscribe(res -> { }, err -> Logger2.warn("OfflineLastMileRepository", "offline fetch failed after retry: " + err));
      // Waits for the fetch and its save (onStopped's dispose ends the wait too). The outcome shows
      // only in logs and the stored fetch time.
      try {
        done.await();
      } catch (InterruptedException e) {
        // On interruption the fetch is cancelled and the interrupt flag is restored for the
        // caller.
        DisposableUtils.dispose(mDisposable);
        Thread.currentThread().interrupt();
      }
      // Success is returned on every path, so WorkManager never reschedules this run because of a
      // fetch failure.
      return Result.success();
    }

    @Override
    public void onStopped() {
      if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false,4786,new Class[0],Void.TYPE).isSupported){
        return;
      }
      super.onStopped();
      DisposableUtils.dispose(mDisposable);
    }

    /**
     * Separate from the outer class's field; it is the one the worker's methods and lambdas pass
     * to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  }

    /**
     * Used by the static and instance methods of the outer class; it is distinct from the worker's
     * own field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
