/*
 * Uploads the signing step of an offline pickup task and, once every task in the same group is
 * signed, schedules the proof photos for upload. execute picks one of two paths and blocks on it.
 * The async path sends placeholders and leaves the photos to the proof queue. The sync path first
 * uploads the signatures and the first extra photo, then sends their URLs. Photo records come from
 * the proof database, matched by upload filename and by a multiple-ids string that must contain
 * the task id. Task records are saved back to the pickup database so that URLs already obtained
 * are reused on retry.
 */
package com.dalveren.spx.pickup.offline.upload;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.bean.sync.PickupOnHoldInfo;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.base.bean.sync.PickupSignOnHoldInfo;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.UploadPaths;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.pickup.bean.offline.UpdateTaskStatusParams;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.DownloadErrorReporter;
import com.dalveren.spx.pickup.offline.bean.OfflinePickupBundle;
import com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.job.ProcessorPhotoWatermark;
import com.dalveren.spx.proof.utils.PickupAsyncProofUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Sign-step processor; the params handed to the base class supply the pickup task id and the
 * operating time used by execute.
 */
public class SignTaskProcessor extends BaseProcessor {

  private static final String TAG = "offline-TaskSignProcessor";

  public SignTaskProcessor(UpdateTaskStatusParams params) {
    super(params);
  }

  /**
   * Fixed type code 6 returned to the caller that dispatches processors by type.
   */
  @Override
  public int getTaskType() {
    return 6;
  }

  /**
   * Runs the selected upload chain synchronously, reports the request, and on success records
   * status 7 for the task.
   */
  @Override
  public OfflineResult execute(OfflinePickupBundle bundle) {

    OfflineUpdateTaskStatusBean data = bundle.getTask();

    Result result = null;
    // 异步上传图片路径
    if (data.isPickupAsync()) {
      // blockingGet makes this call wait for the whole network chain, so execute must not run on
      // the main thread. An error raised inside the chain is thrown here instead of being turned
      // into a Result.
      result = offlinePickupSignAsync(data, params.getOperatingMillTime()).blockingGet();
    } else {
      result = offlinePickupSignTask(data, params.getOperatingMillTime()).blockingGet();
    }
    // Only the biz code is reported. The empty argument and the trailing 0L are passed as fixed
    // values.
    DownloadErrorReporter.reportRequest(
        params.getPickupTaskId(),
        "",
        "/custom/api/driver/pickup_offline_task_sign",
        OfflineResult.ofBizCode(result.retcode),
        0L);

    if (result.isSuccess()) {
      recordStatus(data, 7);
      return OfflineResult.success();
    } else {
      // A failed result keeps its server retcode and message so the caller can see why the sign
      // step failed.
      return new OfflineResult(result.retcode, result.message);
    }
  }

  /**
   * 入队所有proof元数据
   */
  @WorkerThread
  public final void enqueueSignProofs(OfflineUpdateTaskStatusBean data) {
    // Collects the seller and driver signature records, up to three pickup photos, and the
    // generated on-hold proof photos, then hands them all to the async proof queue in one call.
    String taskId = data.getPickupTaskId();
    // For seller sign bitmap
    int photoSequence = data.getSignPhotoSequence();
    UploadPhotoLocalBean sellerSignLocalBean =
        findUploadPhoto(
            taskId, "seller_sign.jpg", 1, null, data.getSignPhotoSequence());

    // For driver sign bitmap
    UploadPhotoLocalBean driverSignLocalBean =
        findUploadPhoto(
            taskId, "driver_sign.jpg", 1, null, data.getSignPhotoSequence());
    // Signature 0 selects pickup photos rather than signatures. The limit of 3 caps how many are
    // queued from this query.
    List<UploadPhotoLocalBean> pickupPhotoList =
        queryUploadPhotos(taskId, 0, null, photoSequence, 3);
    List<UploadPhotoLocalBean> onHoldPhotoList =
        PickupAsyncProofUtils.buildOnHoldProofPhotos(
            data.getOnholdProofInfoList(),
            data.getPickupTaskId(),
            data.getSignPhotoSequence(),
            true,
            data.getTotalOrderCount(),
            data.getMultipleTaskIdList());
    // On-hold photos are appended after the pickup photos, so the list passed on keeps pickup
    // photos first.
    if (!StringCheckUtil.isCollectionEmpty(onHoldPhotoList)) {
      Logger2.info(TAG, "enqueuePickupProofOnlineByAsync add pooh: " + onHoldPhotoList);
      pickupPhotoList.addAll(onHoldPhotoList);
    }
    // The third argument is passed as null and the last as 1. Either signature record may also be
    // null when no matching file name was found.
    PickupAsyncProofUtils.enqueuePickupAsyncProofs(
        sellerSignLocalBean,
        driverSignLocalBean,
        null,
        pickupPhotoList,
        1);
  }

  /**
   * Async sign: the request carries flags instead of uploaded URLs, and the photos are enqueued
   * only after the server call returns.
   */
  public final Single<Result<Object>> offlinePickupSignAsync(
      @NonNull OfflineUpdateTaskStatusBean data, long operatingMillTime) {
    Logger2.info(TAG, " enter async offlinePickupSignTask, data = " + data);

    // No upload happens on this path. The photo records are read only to decide which flags and
    // counts to send.
    String taskId = data.getPickupTaskId();
    // For seller sign bitmap
    int photoSequence = data.getSignPhotoSequence();
    UploadPhotoLocalBean sellerPhotoLocalBean =
        findUploadPhoto(
            taskId, "seller_sign.jpg", 1, null, data.getSignPhotoSequence());
    // For driver sign bitmap
    UploadPhotoLocalBean driverPhotoLocalBean =
        findUploadPhoto(
            taskId, "driver_sign.jpg", 1, null, data.getSignPhotoSequence());
    // For pickup bitmap
    List<UploadPhotoLocalBean> uploadedPhotoList =
        queryUploadPhotos(taskId, 0, null, photoSequence, 3);
    // The photo list field carries a single string holding the number of pickup photos found. For
    // example, two matching photos send ["2"], and no photos send null.
    List<String> uploadedPhotoUrlList = null;
    if (!StringCheckUtil.isCollectionEmpty(uploadedPhotoList)) {
      uploadedPhotoUrlList = Collections.singletonList(String.valueOf(uploadedPhotoList.size()));
    }
    // upload params
    UpdateTaskStatusParams updateParams =
        new UpdateTaskStatusParams(
            data.getPickupTaskId(),
            operatingMillTime,
            sellerPhotoLocalBean != null ? "1" : null,
            driverPhotoLocalBean != null ? "1" : null,
            uploadedPhotoUrlList,
            data.getRemark(),
            data.getLat(),
            data.getLng());
    // On-hold entries are built with isAsync true, so their photo info lists are sent along with
    // the reason code and remark.
    List<PickupOnHoldInfo> onHoldProofInfoList = data.getOnholdProofInfoList();
    if (!StringCheckUtil.isCollectionEmpty(onHoldProofInfoList)) {
      updateParams.setOnHoldProofInfoList(buildSignOnHoldInfo(true, onHoldProofInfoList));
    }
    updateParams.setSenderName(data.getSenderName());
    updateParams.setOutOfAreaReason(data.getOutOfAreaReason());
    updateParams.setIsAsyncUploadProof(1);
    return NetworkManager.getInstance()
        .getShortTimeoutService()
        .signPickupTask(updateParams)
        .map(
            result -> {
              // Retcodes -500 and -2500000 return without marking the task done or clearing its
              // cache, so the task is kept as it was. Every other retcode, not only success, goes
              // on to the bookkeeping below.
              if (result.retcode == -500 || result.retcode == -2500000) {
                return result;
              }
              // The flag is saved before isAllTaskSignSuccess runs, so that query no longer counts
              // this task as pending.
              data.setRemoteSignTaskDone(true);
              PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().save(data);
              PickupOrderCacheManager.deletePickupTask(data.getPickupTaskId());
              // 都上传成功了，则入队pickup任务
              if (isAllTaskSignSuccess(data)) {
                enqueueSignProofs(data);
              }
              return result;
            });
  }

  /**
   * 根据关键词查找上传的proof数据
   */
  @Nullable
  public final UploadPhotoLocalBean findUploadPhoto(
      @NonNull String taskId,
      @NonNull String keyword,
      int signature,
      Integer status,
      int photoSequence) {
    // A limit of 10000 fetches practically every matching record. The first one whose upload
    // filename contains the keyword as a substring is returned, for example "seller_sign.jpg"
    // inside a longer stored name, and null is returned when none matches. "First" follows the
    // database's row order.
    List<UploadPhotoLocalBean> photoLocalBeanList =
        queryUploadPhotos(taskId, signature, status, photoSequence, 10000);
    for (UploadPhotoLocalBean item : photoLocalBeanList) {
      String photoName = item.getUploadFilename();
      if (!TextUtils.isEmpty(photoName) && photoName.contains(keyword)) {
        return item;
      }
    }
    return null;
  }

  /**
   * Builds an equality query on signature, adds status only when it is non-null and sequence only
   * when photoSequence is above 0, then filters the rows in memory by task id.
   */
  @WorkerThread
  @NonNull
  public final List<UploadPhotoLocalBean> queryUploadPhotos(
      @NonNull String taskId, int signature, Integer status, int photoSequence, int limit) {
    QueryBuilder builder =
        QueryBuilder.create(UploadPhotoLocalBean.class).whereEquals("signature", signature);
    if (status != null) {
      builder.whereAppendAnd().whereEquals("status", status);
    }
    if (photoSequence > 0) {
      builder.whereAppendAnd().whereEquals("sequenceNumber", photoSequence);
    }

    // Only rows whose first_mile_order_on_hold_reason is 0 are returned, so records stored with
    // another value never come back from this query.
    builder.whereAppendAnd().whereEquals("first_mile_order_on_hold_reason", 0);
    List<UploadPhotoLocalBean> allList = ProofDataHelper.getDatabase().query(builder);
    List<UploadPhotoLocalBean> taskFilterList = new ArrayList<>();
    // The limit counts rows that pass the task filter, not raw rows. With limit 3 and five
    // matching rows, only the first three matches are kept and the loop stops.
    for (UploadPhotoLocalBean data : allList) {
      if (taskFilterList.size() >= limit) {
        break;
      }
      // The task id is matched as a substring of the multiple-ids string, so a record shared by
      // several tasks is found from any of them. Rows with an empty multiple-ids value are always
      // skipped.
      if (!TextUtils.isEmpty(data.getMultipleIds()) && data.getMultipleIds().contains(taskId)) {
        taskFilterList.add(data);
      }
    }
    return taskFilterList;
  }

  /**
   * Converts stored on-hold entries into request entries. A null input gives an empty list. Async
   * entries keep the photo info list, and sync entries carry only the reason code and remark.
   */
  @NonNull
  public List<PickupSignOnHoldInfo> buildSignOnHoldInfo(
      boolean isAsync, List<PickupOnHoldInfo> onHoldInfoList) {
    List<PickupSignOnHoldInfo> onHoldList = new ArrayList<>();
    if (onHoldInfoList != null) {
      for (PickupOnHoldInfo onHoldProofInfo : onHoldInfoList) {
        PickupSignOnHoldInfo pickupSignOnHoldInfo = null;
        if (isAsync) {
          pickupSignOnHoldInfo =
              PickupSignOnHoldInfo.createAsyncInfo(
                  onHoldProofInfo.getOnHoldReasonCode(),
                  onHoldProofInfo.getOnHoldRemark(),
                  onHoldProofInfo.getOnHoldPhotoInfoList());
        } else {
          pickupSignOnHoldInfo =
              PickupSignOnHoldInfo.createSyncInfo(
                  onHoldProofInfo.getOnHoldReasonCode(), onHoldProofInfo.getOnHoldRemark());
        }
        onHoldList.add(pickupSignOnHoldInfo);
      }
    }
    return onHoldList;
  }

  /**
   * Decides whether every task sharing this task's photos is signed. The shared id string comes
   * from the first signature record, else the first pickup photo, else the bean's own task id
   * list.
   */
  @WorkerThread
  public final boolean isAllTaskSignSuccess(@NonNull OfflineUpdateTaskStatusBean data) {
    String taskId = data.getPickupTaskId();
    List<UploadPhotoLocalBean> uploadPhotoLocalBeanList =
        queryUploadPhotos(taskId, 1, null, data.getSignPhotoSequence(), 1);
    String multiTaskString = "";
    if (!uploadPhotoLocalBeanList.isEmpty()) {
      multiTaskString = uploadPhotoLocalBeanList.get(0).getMultipleIds();
    } else {
      List<UploadPhotoLocalBean> uploadedPhotoList =
          queryUploadPhotos(taskId, 0, null, data.getSignPhotoSequence(), 1);
      if (!uploadedPhotoList.isEmpty()) {
        multiTaskString = uploadedPhotoList.get(0).getMultipleIds();
      }
    }
    // The bean's own id list is used only when neither photo query returned a record with a
    // non-empty multiple-ids string.
    if (TextUtils.isEmpty(multiTaskString)) {
      multiTaskString = StringListUtils.joinList(data.getMultipleTaskIdList());
    }
    // With no group information at all, the task is treated as standalone and reported as
    // complete.
    if (TextUtils.isEmpty(multiTaskString)) {
      Logger2.info(TAG, "isAllTaskSignSuccess return true for empty multiTaskString");
      return true;
    }
    // Looks for this driver's tasks that are still not remotely signed, narrowed to the same sign
    // photo sequence when that sequence is above 0.
    QueryBuilder queryBuilder =
        new QueryBuilder(OfflineUpdateTaskStatusBean.class)
            .whereEquals("driver_id", AccountManager.getInstance().getUidString())
            .whereAppendAnd()
            .whereEquals("remote_sign_task_done", 0);
    if (data.getSignPhotoSequence() > 0) {
      queryBuilder.whereAppendAnd().whereEquals("sign_photo_sequence", data.getSignPhotoSequence());
    }
    List<OfflineUpdateTaskStatusBean> offlineUpdateTaskStatusBeans =
        PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().query(queryBuilder);
    if (StringCheckUtil.isCollectionEmpty(offlineUpdateTaskStatusBeans)) {
      Logger2.info(TAG, "isAllTaskSignSuccess return true for all offline task done");
      return true;
    }
    // Returns false as soon as any pending task id occurs in the shared string. For example, if
    // the string holds the ids of tasks A and B and B is still pending, the method returns false.
    for (OfflineUpdateTaskStatusBean task : offlineUpdateTaskStatusBeans) {
      if (multiTaskString.contains(task.getPickupTaskId())) {
        Logger2.info(
            TAG, "isAllTaskSignSuccess return false for " + task.getPickupTaskId() + " not done");
        return false;
      }
    }
    // Pending tasks exist, but none belong to this group, so the group counts as fully signed.
    Logger2.info(
        TAG,
        "isAllTaskSignSuccess return true for mismatch, multiTaskString=" + multiTaskString);
    return true;
  }

  /**
   * 更新proof元数据为上传成功状态，并写入url数据
   */
  @WorkerThread
  public final void updatePhotoUploadedStatus(UploadPhotoLocalBean uploadPhotoLocalBean, String photoUrl) {
    // The status is set to 2 and the URL is written to the same record, which is then saved. A
    // null record is only logged.
    if (uploadPhotoLocalBean != null) {
      uploadPhotoLocalBean.setPhotoUrl(photoUrl);
      uploadPhotoLocalBean.setStatus(2);
      ProofDataHelper.getDatabase().save(uploadPhotoLocalBean);
    } else {
      Logger2.warn(TAG, " updatePhotoUploadedStatus uploadPhotoLocalBean == null.");
    }
  }

  /**
   * 上传任务中额外添加的图片
   */
  @WorkerThread
  public final Single<Result<UploadUrlInfo>> uploadExtraFirstPhoto(
      @NonNull OfflineUpdateTaskStatusBean data) {
    // Makes sure the first extra pickup photo has a remote URL. The steps run in order: reuse
    // cached URLs, reuse the record's URL, check the file, watermark, then upload. Each early exit
    // returns a Result instead of failing.
    String taskId = data.getPickupTaskId();
    Logger2.info(TAG, " enter uploadExtraFirstPhoto, taskId = " + taskId);
    // URLs already saved on the task bean are returned with retcode 0 and nothing is uploaded
    // again.
    if (!StringCheckUtil.isCollectionEmpty(data.getRemotePhotoUrlList())) {
      return Single.just(
          new Result<>(
              new UploadUrlInfo(
                  data.getRemotePhotoUrlList().size(),
                  data.getRemotePhotoUrlList()),
              0)); // Don't upload repeat photos.
    }
    UploadPhotoLocalBean photoLocalBean =
        findUploadPhoto(
            taskId,
            "photo1",
            0,
            null,
            data.getSignPhotoSequence());
    Logger2.info(TAG, " uploadExtraFirstPhoto = " + photoLocalBean);
    // No "photo1" record is not an error. It returns empty data with the same retcode 0 used for
    // the cached-URL case, so the sign step can go on without this photo.
    if (photoLocalBean == null) {
      return Single.just(new Result<>(null, 0));
    }
    if (!TextUtils.isEmpty(photoLocalBean.getPhotoUrl())) {
      Logger2.info(TAG, " uploadExtraFirstPhoto remotePhotoUrl = " + photoLocalBean.getPhotoUrl());
      // The URL is copied onto the task bean and saved, so a later retry returns at the first
      // check.
      data.setRemotePhotoUrlList(Collections.singletonList(photoLocalBean.getPhotoUrl()));
      PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().save(data);
      return Single.just(new Result<>(UploadUrlInfo.fromSingleUrl(photoLocalBean.getPhotoUrl())));
    }
    // A missing local file also returns empty data with retcode 0. It is logged as an error but
    // does not fail the sign step.
    if (!ImageFileUtil.fileExists(photoLocalBean.getPhotoPath())) {
      Logger2.error(
          TAG,
          " uploadExtraFirstPhoto LocalPhotoFilePath is not exist taskId = "
              + taskId
              + " LocalPhotoFilePath = "
              + photoLocalBean.getPhotoPath());
      return Single.just(new Result<>(null, 0));
    }

    // Watermarking runs before the path is read for upload, so the path logged and uploaded
    // afterwards is the one the watermark step leaves on the record.
    if (!photoLocalBean.isWatermarked()) {
      ProcessorPhotoWatermark processorPhotoWatermark =
          new ProcessorPhotoWatermark(photoLocalBean, true);
      processorPhotoWatermark.runWithoutException();
    }
    Logger2.info(TAG, " uploadExtraFirstPhoto, compressed path = " + photoLocalBean.getPhotoPath());
    return Single.just(
            new Result<>(photoLocalBean.getPhotoPath()))
        .flatMap(
            (Function<Result<String>, SingleSource<Result<UploadUrlInfo>>>)
                localFilePathResult -> {
                  MultipartBody.Part lastPhotoPart = null;
                  // lastPhotoPart stays null if the path result is not strictly successful or if
                  // building the part returns nothing. Either case takes the crash-report branch
                  // below.
                  if (localFilePathResult.isStrictSuccess()) {
                    lastPhotoPart =
                        ImageFileUtil.buildMultipartPart(
                            0,
                            localFilePathResult.data,
                            "file1",
                            photoLocalBean.getUploadFilename());
                  }
                  if (lastPhotoPart == null) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(
                            new Exception(
                                "uploadExtraFirstPhoto file lost, data="
                                    + data
                                    + ", photoBean="
                                    + photoLocalBean));
                    // After recording the lost file, the flow returns empty data instead of an
                    // error, matching the other missing-photo exits.
                    return Single.just(new Result<>(null, 0));
                  }
                  // Only the first part slot is used. The other four are passed as null.
                  return NetworkManager.getInstance()
                      .getLongTimeoutService()
                      .uploadHandOverMultiPhoto(
                          UploadPaths.commonUploadPath(),
                          lastPhotoPart,
                          null,
                          null,
                          null,
                          null);
                })
        .map(
            uploadResult -> {
              // Only a strict success stores the URL, both on the photo record with its new status
              // and on the task bean. Any other result passes through unchanged, so
              // offlinePickupSignTask sees its retcode.
              if (uploadResult.isStrictSuccess()) {
                String url = uploadResult.data.getUrlAt(0);
                updatePhotoUploadedStatus(photoLocalBean, url);
                data.setRemotePhotoUrlList(Collections.singletonList(url));
                PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().save(data);
              }
              return uploadResult;
            });
  }

  /**
   * 入队所有proof元数据
   */
  @WorkerThread
  public final void enqueueUploadImageTask(OfflineUpdateTaskStatusBean data) {
    // Runs after the whole group is signed: it gathers pending and uploaded pickup proofs, saves
    // the generated on-hold proofs, and wakes the proof scheduler with one record.
    String taskId = data.getPickupTaskId();
    Logger2.info(TAG, " enter enqueueUploadImageTask, taskId = " + taskId);

    // Status 1 and status 2 each select up to three pickup photo records for this task and
    // sequence.
    List<UploadPhotoLocalBean> pendingProofList =
        queryUploadPhotos(
            taskId,
            0,
            1,
            data.getSignPhotoSequence(),
            3);
    List<UploadPhotoLocalBean> uploadedProofList =
        queryUploadPhotos(
            taskId, 0, 2, data.getSignPhotoSequence(), 3);
    List<UploadPhotoLocalBean> uploadPhotoLocalBeanList =
        PickupAsyncProofUtils.buildOnHoldProofPhotos(
            data.getOnholdProofInfoList(),
            data.getPickupTaskId(),
            data.getSignPhotoSequence(),
            true,
            data.getTotalOrderCount(),
            data.getMultipleTaskIdList());
    if (!StringCheckUtil.isCollectionEmpty(uploadPhotoLocalBeanList)) {
      Logger2.info(TAG, "uploadExtraTwoPhotoTask add pooh: " + uploadPhotoLocalBeanList);
      // The on-hold proof records are saved before the scheduler is called, so they are stored
      // when the upload starts.
      ProofDataHelper.getDatabase().save(uploadPhotoLocalBeanList);
      pendingProofList.addAll(uploadPhotoLocalBeanList);
    }

    boolean noUploadedProof = uploadedProofList.size() < 1;
    Logger2.info(
        TAG,
        "enqueueUploadImageTask for "
            + taskId
            + ", pendingProofList= "
            + pendingProofList
            + " \nuploadedProofList= "
            + uploadedProofList);

    // With no pending and no uploaded pickup proof, the seller and driver signature records are
    // deleted, as the original note says they no longer need uploading.
    if (StringCheckUtil.isCollectionEmpty(pendingProofList) && noUploadedProof) {
      // 进入这里没有必要上传签名图片了
      UploadPhotoLocalBean sellerSignLocalBean =
          findUploadPhoto(
              taskId,
              "seller_sign.jpg",
              1,
              null,
              data.getSignPhotoSequence());
      if (sellerSignLocalBean != null) {
        ProofDataHelper.deletePhoto(sellerSignLocalBean);
      }
      UploadPhotoLocalBean driverPhotoLocalBean =
          findUploadPhoto(
              taskId,
              "driver_sign.jpg",
              1,
              null,
              data.getSignPhotoSequence());
      if (driverPhotoLocalBean != null) {
        ProofDataHelper.deletePhoto(driverPhotoLocalBean);
      }
    }
    // A pending record takes precedence over an uploaded one, because the pending assignment runs
    // second and replaces the first. If both lists are empty, the scheduler is not called.
    UploadPhotoLocalBean lastIncompleteUploadPhotoLocalBeanItem = null;
    if (!StringCheckUtil.isCollectionEmpty(uploadedProofList)) {
      lastIncompleteUploadPhotoLocalBeanItem = uploadedProofList.get(0);
    }
    if (!StringCheckUtil.isCollectionEmpty(pendingProofList)) {
      lastIncompleteUploadPhotoLocalBeanItem = pendingProofList.get(0);
    }
    if (lastIncompleteUploadPhotoLocalBeanItem != null) {
      ProofScheduler.getInstance()
          .onUploadResult(
              lastIncompleteUploadPhotoLocalBeanItem.getSequenceNumber(),
              lastIncompleteUploadPhotoLocalBeanItem.getOrderType(),
              null);
    }
  }

  /**
   * Sync sign: uploads the signatures and the first extra photo, builds the request from their
   * URLs and the task bean, then sends it and, on completion of the group, queues the remaining
   * proofs.
   */
  @WorkerThread
  public final Single<Result<Object>> offlinePickupSignTask(
      @NonNull OfflineUpdateTaskStatusBean data, long operatingMillTime) {
    Logger2.info(TAG, " enter offlinePickupSignTask, data = " + data);

    // zipWith waits for both uploads before combining them. A signature failure is reported ahead
    // of an extra-photo failure, and either one skips the sign request.
    return uploadSignature(data)
        .zipWith(
            uploadExtraFirstPhoto(data),
            (signatureUrlResult, extraPhotoResult) -> {
              Logger2.info(
                  TAG,
                  " offlinePickupSignTask signatureUrlResult = "
                      + signatureUrlResult
                      + " extraPhotoResult = "
                      + extraPhotoResult);
              if (!signatureUrlResult.isSuccess()) {
                return new Result<>(null, signatureUrlResult.retcode, signatureUrlResult.message);
              } else if (!extraPhotoResult.isSuccess()) {
                return new Result<>(null, extraPhotoResult.retcode, extraPhotoResult.message);
              }

              // Looks up "photo1" with status 2, the status updatePhotoUploadedStatus writes, so
              // photo info is sent only for a photo whose upload is recorded.
              UploadPhotoLocalBean newPhotoBean =
                  findUploadPhoto(
                      data.getPickupTaskId(),
                      "photo1",
                      0,
                      2,
                      data.getSignPhotoSequence());

              List<PickupPhotoInfoBean> photoInfoList = new ArrayList<>();

              List<String> uploadedPhotoUrlList = data.getRemotePhotoUrlList();
              Logger2.info(
                  TAG,
                  "uploadExtraFirstPhoto success photoUrlList="
                      + uploadedPhotoUrlList
                      + ", uploadedPhotoBean="
                      + newPhotoBean);
              if (newPhotoBean != null) {
                photoInfoList =
                    Collections.singletonList(
                        new PickupPhotoInfoBean(
                            newPhotoBean.getPhotoUrl(),
                            newPhotoBean.getLat(),
                            newPhotoBean.getLng(),
                            newPhotoBean.getShootingTime(),
                            newPhotoBean.getPhotoFrom()));
                // URLs saved on the bean win. The record's URL is used only when the bean has
                // none, and if both are empty the list stays as read from the bean.
                if (!StringCheckUtil.isCollectionEmpty(uploadedPhotoUrlList)) {
                  // already set
                } else if (!TextUtils.isEmpty(newPhotoBean.getPhotoUrl())) {
                  uploadedPhotoUrlList = Collections.singletonList(newPhotoBean.getPhotoUrl());
                }
              }

              // Signature URLs may be null when no signature file was found or the upload returned
              // no URL for it, and the request is still built.
              UpdateTaskStatusParams updateParams =
                  new UpdateTaskStatusParams(
                      data.getPickupTaskId(),
                      operatingMillTime,
                      signatureUrlResult.data != null
                          ? signatureUrlResult.data.sellerSignUrl
                          : null,
                      signatureUrlResult.data != null
                          ? signatureUrlResult.data.driverSignUrl
                          : null,
                      uploadedPhotoUrlList,
                      data.getRemark(),
                      data.getLat(),
                      data.getLng());
              updateParams.setSenderName(data.getSenderName());
              updateParams.setPhotoInfoList(photoInfoList);
              updateParams.setOutOfAreaReason(data.getOutOfAreaReason());
              List<PickupOnHoldInfo> onHoldProofInfoList = data.getOnholdProofInfoList();
              if (!StringCheckUtil.isCollectionEmpty(onHoldProofInfoList)) {
                // On-hold entries are built with isAsync false here, so photo info lists are left
                // out.
                updateParams.setOnHoldProofInfoList(buildSignOnHoldInfo(false, onHoldProofInfoList));
              }

              return new Result<>(updateParams);
            })
        .flatMap(
            resultApiParams -> {
              // The combined Result is strictly successful only when it was built from
              // updateParams. Failure results built above are forwarded with their retcode and
              // message.
              if (resultApiParams.isStrictSuccess()) {
                UpdateTaskStatusParams updateParams = (UpdateTaskStatusParams) resultApiParams.data;
                // 上传签名信息
                return NetworkManager.getInstance()
                    .getShortTimeoutService()
                    .signPickupTask(updateParams)
                    .map(
                        result -> {
                          // Same rule as the async path: these two retcodes leave the task
                          // unmarked, and any other retcode marks it done, saves it, and clears
                          // its cache.
                          if (result.retcode == -500 || result.retcode == -2500000) {
                            return result;
                          }
                          data.setRemoteSignTaskDone(true);
                          PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().save(data);
                          PickupOrderCacheManager.deletePickupTask(data.getPickupTaskId());

                          // 都上传成功了，则入队pickup任务
                          if (isAllTaskSignSuccess(data)) {
                            // Unlike the async path, proofs are handed to enqueueUploadImageTask,
                            // which schedules records that are already stored instead of
                            // enqueueing them directly.
                            enqueueUploadImageTask(data);
                          }
                          return result;
                        });
              }
              return Single.just(
                  new Result<>(null, resultApiParams.retcode, resultApiParams.message));
            });
  }

  /**
   * Returns the seller and driver signature URLs, uploading them only when neither URL is stored
   * on the bean and neither local record already has one.
   */
  @Deprecated
  public final Single<Result<SignUrls>> uploadSignature(@NonNull OfflineUpdateTaskStatusBean data) {
    String taskId = data.getPickupTaskId();
    Logger2.info(TAG, " enter uploadSignature, taskId = " + taskId);

    // If either URL is already on the bean, the stored pair is returned at the end without any
    // lookup, even when one of them is null.
    if (TextUtils.isEmpty(data.getDriverSignatureUrl())
        && TextUtils.isEmpty(data.getSellerSignatureUrl())) {

      UploadPhotoLocalBean sellerPhotoLocalBean =
          findUploadPhoto(
              taskId,
              "seller_sign.jpg",
              1,
              null,
              data.getSignPhotoSequence());
      MultipartBody.Part sellerSignPart = null;
      String sellerPhotoUrl = null;
      if (sellerPhotoLocalBean != null) {
        Logger2.info(TAG, " uploadSignature find sellerPhotoLocalBean = " + sellerPhotoLocalBean);
        sellerPhotoUrl = sellerPhotoLocalBean.getPhotoUrl();
        // Part names file[0] and file[1] put the seller signature before the driver signature
        // within one multipart request.
        sellerSignPart =
            ImageFileUtil.buildMultipartPart(
                0,
                sellerPhotoLocalBean.getPhotoPath(),
                "file[0]",
                "seller_sign.jpg");
      }

      UploadPhotoLocalBean driverPhotoLocalBean =
          findUploadPhoto(
              taskId,
              "driver_sign.jpg",
              1,
              null,
              data.getSignPhotoSequence());
      MultipartBody.Part driverSignPart = null;
      String driverPhotoUrl = null;
      if (driverPhotoLocalBean != null) {
        Logger2.info(TAG, " uploadSignature find driverPhotoLocalBean = " + driverPhotoLocalBean);
        driverPhotoUrl = driverPhotoLocalBean.getPhotoUrl();
        driverSignPart =
            ImageFileUtil.buildMultipartPart(
                0,
                driverPhotoLocalBean.getPhotoPath(),
                "file[1]",
                "driver_sign.jpg");
      }

      Logger2.info(
          TAG, " sellerPhotoUrl=" + sellerPhotoUrl + ", driverPhotoUrl=" + driverPhotoUrl);
      // If either record already has a URL, both values are copied to the bean and returned
      // without uploading, even if the other value is null.
      if (!TextUtils.isEmpty(sellerPhotoUrl) || !TextUtils.isEmpty(driverPhotoUrl)) {
        data.setSellerSignatureUrl(sellerPhotoUrl);
        data.setDriverSignatureUrl(driverPhotoUrl);
        PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().save(data);
        return Single.just(new Result<>(new SignUrls(sellerPhotoUrl, driverPhotoUrl)));
      }

      Logger2.info(TAG, " sellerSignPart=" + sellerSignPart + ", driverSignPart=" + driverSignPart);
      // Without any signature file there is nothing to upload. Two null URLs are returned as a
      // normal result, so the sign step still proceeds.
      if (sellerSignPart == null && driverSignPart == null) {
        return Single.just(new Result<>(new SignUrls(null, null)));
      }

      // The copy exists because sellerSignPart is reassigned above and is therefore not
      // effectively final, which the lambda below requires.
      MultipartBody.Part finalSellerSignPart = sellerSignPart;
      Logger2.info(TAG, " offlinePickupSignTask, upload signature images start, taskId = " + taskId);
      return NetworkManager.getInstance()
          .getLongTimeoutService()
          .uploadHandOverMultiPhoto(UploadPaths.commonUploadPath(), sellerSignPart, driverSignPart, null, null, null)
          .map(
              result -> {
                Logger2.info(
                    TAG, " offlinePickupSignTask, upload signature images end, result = " + result);
                if (result.isSuccess()) {
                  String sellerSignUrl = null;
                  String driverSignUrl = null;
                  if (result.data != null) {
                    // The response is read by file name first, then by position. The seller file
                    // is at index 0 when it was sent, which moves the driver file to index 1.
                    // Without a seller part, the driver file is at index 0.
                    if (finalSellerSignPart != null) {
                      sellerSignUrl =
                          result.data.findUrlByNameOrIndex("seller_sign.jpg", 0);
                      driverSignUrl =
                          result.data.findUrlByNameOrIndex("driver_sign.jpg", 1);
                    } else {
                      driverSignUrl =
                          result.data.findUrlByNameOrIndex("driver_sign.jpg", 0);
                    }
                  }
                  // Both records get status 2 even when the response gave no URL for them, and the
                  // bean stores whatever URLs were found, possibly null.
                  updatePhotoUploadedStatus(sellerPhotoLocalBean, sellerSignUrl);
                  updatePhotoUploadedStatus(driverPhotoLocalBean, driverSignUrl);
                  data.setSellerSignatureUrl(sellerSignUrl);
                  data.setDriverSignatureUrl(driverSignUrl);
                  PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().save(data);
                  return new Result<>(new SignUrls(sellerSignUrl, driverSignUrl));
                } else {
                  return new Result<>(null, result.retcode, result.message);
                }
              });
    } else {
      return Single.just(
          new Result<>(new SignUrls(data.getSellerSignatureUrl(), data.getDriverSignatureUrl())));
    }
  }

  /**
   * Holds the two signature URLs passed between uploadSignature and offlinePickupSignTask. Either
   * field may be null.
   */
  public static class SignUrls {

    public SignUrls(String sellerSignUrl, String driverSignUrl) {
      this.sellerSignUrl = sellerSignUrl;
      this.driverSignUrl = driverSignUrl;
    }

    public String sellerSignUrl;
    public String driverSignUrl;
  }
}
