/*
 * Uploads one offline delivered or on-hold order record for the current driver, then updates,
 * marks or deletes its local rows, and offers static queries over those rows. processItem runs
 * uploadSingleOrder to send the signature or on-hold request synchronously, then
 * updateOrRemoveData to act on the business code, then scheduleRetry when the job must run again.
 * failedOrderMap and deliverVisualization are shared state: uploadSingleOrder fills the map and
 * updateOrRemoveData sets the flag, and processItem reads both after those calls, so that order
 * must hold. Several queries share the driver and address-tag filter built by newBaseQuery.
 */
package com.dalveren.spx.delivery.offline;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.delivery.FailedOrderBean;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.NetLogUploader;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.bean.order.NewOrderUpdateInfo;
import com.dalveren.spx.delivery.bean.order.UpdateOnHoldParams;
import com.dalveren.spx.delivery.bean.order.UpdateSignatureParams;
import com.dalveren.spx.delivery.manager.ContactRecordManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.network.service.DeliveryOrderApi;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.offline.job.BatchJob;
import com.dalveren.spx.offline.util.ElapsedTimeClock;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.repo.ProofDatabaseManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

public class DeliveryOrderUploadJob extends BatchJob<FleetOrderOfflineSyncBean> {

/**
 * Static handle passed to each PatchProxy.proxy call; when a call reports isSupported, the method
 * returns that call's result instead of running its own body.
 */
public static ChangeQuickRedirect changeQuickRedirect;
/**
 * Volatile because cancel may run on another thread while processItem is blocked in the network
 * call; it is read only after the upload returns.
 */
public volatile boolean canceled = false;
/**
 * Per-order failures from the last strict-success response, keyed by tracking number; null before
 * an upload or when the response body was null, and an empty map when the response was not a
 * strict success.
 */
@Nullable
public Map<String, FailedOrderBean> failedOrderMap = null;
/**
 * Set by updateOrRemoveData to managed environment and target status 4; processItem reads it right
 * after that call to choose between a two-day retry and success.
 */
public boolean deliverVisualization = false;
/**
 * Copied from the record at construction; 4 marks a delivered upload (see isDelivered) and 3 an
 * on-hold one.
 */
public final int targetStatus;
/**
 * Set only for multi-recipient records, split from their multiple ids; null otherwise, which
 * getTrackingNumbers turns into an empty list.
 */
public List<String> trackingNumbers;

/**
 * The job id given to the base class is the record's tracking number, which listJobs and
 * uploadSingleOrder use to reload the row. A record already at upload status 10 in the managed
 * environment is postponed with code 5201, so its first run is about two days away unless its
 * execute time is already in the future.
 */
public DeliveryOrderUploadJob(@NonNull DeliveryScheduler scheduler,
@NonNull FleetOrderOfflineSyncBean job) {
super(scheduler.getUploadScheduler(), job.getTrackingNumber());

this.targetStatus = job.getTargetStatus();
if (job.isMultiRecipientSyncBean()) {
this.trackingNumbers = DeliveryOrderUtils.splitMultipleIds(job.getMultipleIds());
}
// 上传处理中的单据延后重试
if (AppEnvironment.isManagedEnv() && job.getUploadStatus() == 10) {
scheduleRetry(5201);
}
}

/**
 * Current driver's rows whose upload_status is 10, the state markOrders leaves after a failed
 * managed delivery upload.
 */
public static List<FleetOrderOfflineSyncBean> getUploadedOrders() {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4621, new Class[0],
List.class);
if (proxyResult.isSupported) {
return (List<FleetOrderOfflineSyncBean>) proxyResult.result;
}
return getDatabase().query(newBaseQuery()
.whereAppendAnd()
.whereEquals("upload_status", 10));
}

/**
 * Status 4 rows still holding confirm_time 0, at most limit of them; markOrders sets a nonzero
 * confirm time only on delivered success.
 */
@WorkerThread
public static List<FleetOrderOfflineSyncBean> getUnconfirmedDeliveredOrders(int limit) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(limit)}, null, changeQuickRedirect, true,
4618, new Class[]{Integer.TYPE}, List.class);
if (proxyResult.isSupported) {
return (List<FleetOrderOfflineSyncBean>) proxyResult.result;
}
return getDatabase().query(newBaseQuery()
.whereAppendAnd()
.whereEquals("confirm_time", 0)
.whereAppendAnd()
.whereEquals("status", 4)
.limit(String.valueOf(limit)));
}

/**
 * Looks the row up by primary key with no driver or tag filter; callers check the result for null
 * when the row is absent.
 */
@WorkerThread
public static FleetOrderOfflineSyncBean getOrderByTrackingNumber(String trackingNumber) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trackingNumber}, null, changeQuickRedirect, true, 4612,
new Class[]{String.class}, FleetOrderOfflineSyncBean.class);
if (proxyResult.isSupported) {
return (FleetOrderOfflineSyncBean) proxyResult.result;
}
return getDatabase().queryById(trackingNumber, FleetOrderOfflineSyncBean.class);
}

@WorkerThread
public static List<FleetOrderOfflineSyncBean> getOrdersByStatus(int orderStatus) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(orderStatus)}, null, changeQuickRedirect, true, 4611,
new Class[]{Integer.TYPE}, List.class);
if (proxyResult.isSupported) {
return (List<FleetOrderOfflineSyncBean>) proxyResult.result;
}
return getDatabase().query(newBaseQuery()
.whereAppendAnd()
.whereEquals("status", orderStatus));
}

/**
 * Loads each number separately and skips missing ones, so the result can be shorter than the input
 * but keeps its order; an empty input gives an empty list.
 */
@WorkerThread
public static List<FleetOrderOfflineSyncBean> getOrdersByTrackingNumbers(
List<String> trackingNumbers) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trackingNumbers}, null, changeQuickRedirect, true, 4613,
new Class[]{List.class}, List.class);
if (proxyResult.isSupported) {
return (List<FleetOrderOfflineSyncBean>) proxyResult.result;
}
List<FleetOrderOfflineSyncBean> orderList = new ArrayList<>();
for (String trackingNumber : trackingNumbers) {
FleetOrderOfflineSyncBean b = getOrderByTrackingNumber(trackingNumber);
if (b != null) {
orderList.add(b);
}
}
return orderList;
}

/**
 * Every read and write in this class goes through this local database of ProofDatabaseManager.
 */
public static IOrmDatabase<Object> getDatabase() {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4629, new Class[0],
IOrmDatabase.class);
if (proxyResult.isSupported) {
return (IOrmDatabase<Object>) proxyResult.result;
}
return ProofDatabaseManager.getInstance().getLocalDatabase();
}

/**
 * Counts the current driver's rows whose target status is 4 when isDelivered is true, else 3; the
 * long count is narrowed to int.
 */
public static int countByTargetStatus(boolean isDelivered) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(isDelivered ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4622, new Class[]{Boolean.TYPE}, Integer.TYPE);
if (proxyResult.isSupported) {
return ((Integer) proxyResult.result).intValue();
}
int targetStatus = isDelivered ? 4 : 3;
return (int) getDatabase().queryCount(newBaseQuery()
.whereAppendAnd()
.whereEquals("target_status", targetStatus));
}

/**
 * SQL binds AND tighter than OR, so each OR branch repeats the driver and tag filter; rows with
 * upload_status 0 or 10 match, and limit caps the combined result, e.g. limit 20 gives at most 20
 * rows across both states.
 */
@WorkerThread
public static List<FleetOrderOfflineSyncBean> getPendingUploadOrders(int limit) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(limit)}, null, changeQuickRedirect, true, 4617,
new Class[]{Integer.TYPE}, List.class);
if (proxyResult.isSupported) {
return (List<FleetOrderOfflineSyncBean>) proxyResult.result;
}
return getDatabase().query(
QueryBuilder.create(FleetOrderOfflineSyncBean.class)
.whereEquals("driver_id", AccountManager.getInstance().getUidString())
.whereAppendAnd()
.whereEquals("upload_status", 0)
.whereAppendAnd()
.whereNoEquals("buyer_addr_tag", 100)
.whereAppendOr()
.whereEquals("driver_id", AccountManager.getInstance().getUidString())
.whereAppendAnd()
.whereEquals("upload_status", 10)
.whereAppendAnd()
.whereNoEquals("buyer_addr_tag", 100)
.limit(String.valueOf(limit)));
}

/**
 * One save call for the whole collection; saveOrder and markOrders both route through here.
 */
@WorkerThread
public static void saveOrders(Collection<FleetOrderOfflineSyncBean> orders) {
if (PatchProxy.proxy(new Object[]{orders}, null, changeQuickRedirect, true, 4614,
new Class[]{Collection.class}, Void.TYPE).isSupported) {
return;
}
getDatabase().save(orders);
}

/**
 * Each call builds a new builder with the current account's uid as driver_id and buyer_addr_tag
 * not equal to 100, so callers can append clauses without affecting others.
 */
public static QueryBuilder<FleetOrderOfflineSyncBean> newBaseQuery() {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4630, new Class[0],
QueryBuilder.class);
if (proxyResult.isSupported) {
return (QueryBuilder<FleetOrderOfflineSyncBean>) proxyResult.result;
}
return QueryBuilder.create(FleetOrderOfflineSyncBean.class)
.whereEquals("driver_id", AccountManager.getInstance().getUidString())
.whereAppendAnd()
.whereNoEquals("buyer_addr_tag", 100);
}

/**
 * The WhereBuilder matches upload_status alone, so rows of every driver and address tag with that
 * status are deleted.
 */
@WorkerThread
public static void deleteByUploadStatus(int uploadStatus) {
if (PatchProxy.proxy(new Object[]{Integer.valueOf(uploadStatus)}, null, changeQuickRedirect, true, 4616,
new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
return;
}
getDatabase().delete(WhereBuilder.create(FleetOrderOfflineSyncBean.class)
.equals("upload_status", uploadStatus));
}

@WorkerThread
public static int deleteOrders(List<FleetOrderOfflineSyncBean> orders) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orders}, null, changeQuickRedirect, true, 4615,
new Class[]{List.class}, Integer.TYPE);
if (proxyResult.isSupported) {
return ((Integer) proxyResult.result).intValue();
}
return getDatabase().delete(orders);
}

/**
 * Both bounds are strict, so a row whose confirm_time equals the start or end second is not
 * counted; confirm times are in seconds, as markOrders stores them.
 */
@WorkerThread
public static int countConfirmedInRange(@NonNull TimeRange timeRange) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{timeRange}, null, changeQuickRedirect, true, 4619,
new Class[]{TimeRange.class}, Integer.TYPE);
if (proxyResult.isSupported) {
return ((Integer) proxyResult.result).intValue();
}
return (int) getDatabase().queryCount(newBaseQuery()
.whereAppendAnd()
.whereEquals("status", 4)
.whereAppendAnd()
.whereGreaterThan("confirm_time", timeRange.getStartSecond())
.whereAppendAnd()
.whereLessThan("confirm_time", timeRange.getEndSecond()));
}

/**
 * Never null: returns the field list itself, or an empty immutable list when the record was not
 * multi-recipient.
 */
@NonNull
public List<String> getTrackingNumbers() {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4620, new Class[0],
List.class);
if (proxyResult.isSupported) {
return (List<String>) proxyResult.result;
}
return trackingNumbers == null ? Collections.emptyList() : trackingNumbers;
}

/**
* 获取重试间隔时间
* 每次失败后的下次重试时间间隔增加10秒，最长 5 min
* @param retry 重试次数
* @return 返回下次重试时间间隔
*/
public final long getRetryIntervalMillis(int retry) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(retry)}, this, changeQuickRedirect, false, 4628,
new Class[]{Integer.TYPE}, Long.TYPE);
if (proxyResult.isSupported) {
return ((Long) proxyResult.result).longValue();
}
// Linear growth capped at five minutes: retry 3 gives min(30,000, 300,000) = 30,000 ms, retry 31
// gives 310,000 which is capped to 300,000, and retry 0 gives 0.
return Math.min(TimeUnit.SECONDS.toMillis(10L) * retry, TimeUnit.MINUTES.toMillis(5L));
}

/**
 * Runs one upload attempt and turns its code into the job result. Code 5200 returns success at
 * once, with no report or reschedule. Otherwise a non-retryable code on an HTTP success goes to
 * updateOrRemoveData, and every other case is postponed by scheduleRetry with its code. Results
 * past the first return are reported with their elapsed time, and 5101 or 5200 results are made
 * silent.
 */
@Override
public OfflineResult processItem(@NonNull FleetOrderOfflineSyncBean job) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{job}, this, changeQuickRedirect, false, 4608,
new Class[]{FleetOrderOfflineSyncBean.class}, OfflineResult.class);
if (proxyResult.isSupported) {
return (OfflineResult) proxyResult.result;
}
Logger2.info("DeliveryUploadJob", "DeliveryUploadJob start. jobId:" + getJobId());
// Cleared before the upload so a cancel from an earlier run does not carry over into this one.
canceled = false;
final long start = ElapsedTimeClock.elapsedRealtime();

// Cleared so a map from an earlier attempt cannot reach updateOrRemoveData if this upload never
// sets it.
failedOrderMap = null;
OfflineResult result = uploadSingleOrder(job);
// 成功直接返回
if (result.getBizCode() == 5200) {
return OfflineResult.success();
}
// 检查是否取消上传单
if (canceled) {
Logger2.info("DeliveryUploadJob", "DeliveryUploadJob is canceled. job id:" + getJobId());
// A cancel overrides the server code with 5101, which isRetryableError accepts, so the job takes
// the retry branch with default backoff and the result is later made silent.
result = OfflineResult.ofBizCode(5101);
}
// Example: HTTP 200 with code 45024 is not retryable, so the rows are handled here; HTTP 200 with
// code -500 is retryable and falls to the else branch, giving a three-minute delay.
if (result.isHttpSuccess() && !isRetryableError(result.getBizCode())) {
int bizCode = result.getBizCode();
Logger2.info("DeliveryUploadJob", "DeliveryUploadJob is success. job id:" + getJobId() + " httpCode:"
+ result.getHttpCode() + " bizCode:" + result.getBizCode());
// Must run before deliverVisualization is read, because this call sets the flag for the current
// job.
updateOrRemoveData(job, bizCode);
if (deliverVisualization) {
// In the managed delivered case a hard failure keeps the rows marked by updateOrRemoveData,
// postpones the job two days and returns the failing result; success and skippable codes complete
// the job.
if (!isSuccessCode(bizCode) && !isSkippableError(bizCode)) {
scheduleRetry(5201);
} else {
result = OfflineResult.success();
}
} else {
result = OfflineResult.success();
}
} else {
Logger2.info("DeliveryUploadJob", "DeliveryUploadJob is failed. job id:" + getJobId() + " httpCode:"
+ result.getHttpCode() + " bizCode:" + result.getBizCode());
scheduleRetry(result.getBizCode());
}
long elapsed = SystemClock.elapsedRealtime() - start;
DeliveryJobUtils.reportOfflineOrder(result, elapsed, isDelivered());
if (result.getBizCode() == 5101 || result.getBizCode() == 5200) {
result.setSilent(true);
}
return result;
}

/**
 * True when the record's target status is 4, which the upload toasts and counts treat as
 * delivered.
 */
public boolean isDelivered() {
return targetStatus == 4;
}

public void saveOrder(@NonNull FleetOrderOfflineSyncBean job) {
if (PatchProxy.proxy(new Object[]{job}, this, changeQuickRedirect, false, 4610,
new Class[]{FleetOrderOfflineSyncBean.class}, Void.TYPE).isSupported) {
return;
}
saveOrders(Collections.singletonList(job));
}

/**
 * Pushes the next run later by an interval chosen from the code: 5201 waits two days, -500 and
 * 989900003 wait three minutes, and any other code uses backoff on failure count plus one, e.g.
 * failure count 2 gives 30 seconds.
 */
public final void scheduleRetry(int bizCode) {
if (PatchProxy.proxy(new Object[]{Integer.valueOf(bizCode)}, this, changeQuickRedirect, false,
4627, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
return;
}
long setIntervalMills;
Logger2.info("DeliveryUploadJob", "setNextIntervalMillsWhenFailed. jobId:" + getJobId() + " errorCode:"
+ bizCode);
// 执行时间尚未到达，不需要再延迟
if (getExecuteMillis() > ElapsedTimeClock.elapsedRealtime()) {
// Returns without postponing when the execute time is already ahead, so repeated calls, such as
// the constructor's and processItem's, do not stack delays.
return;
}
switch (bizCode) {
case 5201:
setIntervalMills = TimeUnit.DAYS.toMillis(2);
break;
case -500:
setIntervalMills = TimeUnit.MINUTES.toMillis(3);
break;
case 989900003:
setIntervalMills = TimeUnit.MINUTES.toMillis(3);
break;
default:
setIntervalMills = getRetryIntervalMillis(getFailureCount() + 1);
break;
}
postponeBy(setIntervalMills);
}

/**
 * Applies an upload result to the uploaded record and, for multi-recipient groups, to each member
 * row found in the database. It shows a success toast, removes signature files, tells
 * ProofScheduler the outcome, and then marks or deletes the rows. Codes 0 and -4100050 count as
 * success.
 */
public final void updateOrRemoveData(@NonNull FleetOrderOfflineSyncBean job, int bizCode) {
if (PatchProxy.proxy(new Object[]{job, Integer.valueOf(bizCode)}, this, changeQuickRedirect, false,
4624, new Class[]{FleetOrderOfflineSyncBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
return;
}
boolean isSuccess = isSuccessCode(bizCode);
String groupId = job.getTrackingNumber();
List<FleetOrderOfflineSyncBean> relatedOrders = new ArrayList<>();
relatedOrders.add(job);
// 同组订单补充数据库附属单
if (job.isMultiRecipientSyncBean()) {
// Members are loaded by tracking number; the group's own number is skipped because job is already
// in the list, and members absent from the database are left out.
List<String> multiTrackingNumbers = DeliveryOrderUtils.splitMultipleIds(job.getMultipleIds());
if (multiTrackingNumbers != null && !multiTrackingNumbers.isEmpty()) {
for (String trackingNumber : multiTrackingNumbers) {
if(Objects.equals(groupId, trackingNumber)) continue;
FleetOrderOfflineSyncBean relatedOrder = getOrderByTrackingNumber(trackingNumber);
if (relatedOrder != null) {
relatedOrders.add(relatedOrder);
}
}
}
}
// 上传成功提示
if (isSuccess && job.getTargetStatus() == 4) {
NetClient.getInstance().showToast("Upload Delivered Order Success!");
} else if (isSuccess && job.getTargetStatus() == 3) {
NetClient.getInstance().showToast("Upload On-Hold Order Success!");
}
// orderType is 14 when isSpOrder holds and 2 otherwise, but any target other than 4 forces 3; e.g.
// an on-hold record with isSpOrder true gets 3.
int orderType = job.isSpOrder()
? 14
: 2;
if (job.getTargetStatus() != 4) {
orderType = 3;
}

// Signature photos and the original signature file are kept only for code -4100050; every other
// code, failures included, removes them.
if (bizCode != -4100050) {
// delete files
ProofDataHelper.removeSignaturePhotos(job.getRecipientSequence());
ImageFileUtil.deleteFileIfExists(job.getSignatureFilePath()); // delete the original sign file
}

// Recomputed on each call, so it reflects this job; processItem relies on it right after this
// method returns.
deliverVisualization =
AppEnvironment.isManagedEnv()
&& job.getTargetStatus() == 4;
if (isSuccess) {
Logger2.info("DeliveryUploadJob", "updateOrRemoveData handle biz success, deliverVisualization=" + deliverVisualization);
Map<String, FailedOrderBean> map = failedOrderMap;
// The failure map goes to ProofScheduler with the recipient sequence and orderType; it may be null
// or empty here.
ProofScheduler.getInstance().onUploadResult(job.getRecipientSequence(), orderType, map);
if (deliverVisualization && job.getExtraPhotoCount() > 0) {
// 成功的单据标记为已签收，失败的单据删除
List<FleetOrderOfflineSyncBean> failedOrders = new ArrayList<>();
// Rows named in the failure map are split off and deleted, and the rest are marked; with a null or
// empty map every row is marked. Example: group A, B, C with B in the map marks A and C and
// deletes B.
if (map != null && !map.isEmpty()) {
List<FleetOrderOfflineSyncBean> successOrders = new ArrayList<>();
for (FleetOrderOfflineSyncBean relatedOrder : relatedOrders) {
if (map.containsKey(relatedOrder.getTrackingNumber())) {
failedOrders.add(relatedOrder);
} else {
successOrders.add(relatedOrder);
}
}
relatedOrders = successOrders;
}
// Status 4 and upload status 4 with a confirm time in seconds; only the row matching groupId
// becomes the main order.
markOrders(relatedOrders, 4, 4, groupId, true);
if (!failedOrders.isEmpty()) {
deleteOrders(failedOrders);
}
} else {
// 其他，签收成功直接删除所有数据
deleteOrders(relatedOrders);
}
} else { // 签收返回失败
// In the managed delivered case a non-skippable failure keeps the rows at status 2 and upload
// status 10 without a confirm time, the state getUploadedOrders selects; a code such as 141802005
// is skippable and goes to deletion instead.
if (deliverVisualization && !isSkippableError(bizCode)) {
Logger2.info("DeliveryUploadJob", "updateOrRemoveData handle biz logic failed for deliverVisualization");
markOrders(relatedOrders, 2, 10, groupId, false);
} else {
Logger2.info("DeliveryUploadJob", "updateOrRemoveData handle biz failed, deliverVisualization=" + deliverVisualization);
// ProofScheduler is told the files are gone before all related rows are deleted.
ProofScheduler.getInstance().onFilesRemoved(job.getRecipientSequence(), orderType);
deleteOrders(relatedOrders);
}
}
}

/**
 * Sets status and upload status on each row, marks as main only the row whose tracking number
 * equals groupTrackingNumber, and for deliverSuccess stamps server time in seconds, e.g.
 * 123,456,789 ms becomes 123,456; the rows are saved in one batch.
 */
public final void markOrders(@NonNull List<FleetOrderOfflineSyncBean> orders, int netStatus,
int uploadStatus, String groupTrackingNumber, boolean deliverSuccess) {
if (PatchProxy.proxy(new Object[]{orders, Integer.valueOf(netStatus), Integer.valueOf(uploadStatus), groupTrackingNumber, Byte.valueOf(deliverSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4625, new Class[]{List.class, Integer.TYPE, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
return;
}
for (FleetOrderOfflineSyncBean relatedOrder : orders) {
relatedOrder.setStatus(netStatus);
relatedOrder.setUploadStatus(uploadStatus);
relatedOrder.setMainOrder(Objects.equals(groupTrackingNumber, relatedOrder.getTrackingNumber()));
if (deliverSuccess) {
relatedOrder.setConfirmTime(NetClient.getServerTime()/1000);
}
}
saveOrders(orders);
}

/**
 * Sends the record's current database state, not the passed object, in one blocking call and folds
 * the outcome into an OfflineResult. Synchronized, so concurrent calls on the same job run one at
 * a time. A record already gone from the database returns 5200, which processItem treats as done.
 */
public final synchronized OfflineResult uploadSingleOrder(
@NonNull FleetOrderOfflineSyncBean standardOrder) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{standardOrder}, this,
changeQuickRedirect, false, 4623, new Class[]{FleetOrderOfflineSyncBean.class},
OfflineResult.class);
if (proxyResult.isSupported) {
return (OfflineResult) proxyResult.result;
}
String errorMessage = null;
int errorCode = 0;
Logger2.info("DeliveryUploadJob", "DeliveryUploadJob start. job id:" + getJobId());

String trackingNo = standardOrder.getTrackingNumber();
FleetOrderOfflineSyncBean currentState = getOrderByTrackingNumber(trackingNo);
if (currentState == null) {
// 可能在已经保存后订单已被删除，此时退出
Logger2.info("DeliveryUploadJob","updateSingleOfflineFleetOrder return for success order: " + trackingNo);
return OfflineResult.ofBizCode(5200);
}
DeliveryOrderApi service = NetworkServices.getInstance().getDeliveryService();
retrofit2.Call<Result<NewOrderUpdateInfo>> call = null;
// Target 4 sends a delivery with signature and grouping log data, target 3 an on-hold update; any
// other target leaves call null, so errorCode stays 0 and the result is built on the success
// branch.
if (currentState.getTargetStatus() == 4) {
UpdateSignatureParams param = DeliveryOrderUtils.toOfflineSignatureParams(currentState);
Logger2.info("DeliveryUploadJob","offline updateSignature params is: " + param);
MultipartBody.Part multipartBody = null;
// Contactless flag 1 sends no photo part; otherwise the signature file is packed as file[0].
if (param.getContactlessFlag() == 1) {
// 非接单无需上传图片
} else {
multipartBody = ImageFileUtil.buildMultipartPart(3,
currentState.getSignatureFilePath(), "file[0]", "photo.jpg");
}
call = service.deliverOrderWithSignature(currentState.getTrackingNumber(), "offline",
multipartBody, param);
// The group name falls back to the default string resource when the record has none.
NetLogUploader.uploadGroupingData(currentState.getTrackingNumber(),
!TextUtils.isEmpty(currentState.getReportGroupName()) ? currentState.getReportGroupName()
: BaseApplication.getApp().getString(DeliveryStringIds.delivery_default_group_name));
} else if (currentState.getTargetStatus() == 3) {
UpdateOnHoldParams param = DeliveryOrderUtils.toOfflineOnHoldParams(currentState);
call = service.updateOnHoldTracked(currentState.getTrackingNumber(), param);
}

if (call != null) {
// execute blocks this worker thread until a response arrives or an exception is thrown.
try {
// 使用同步方法
retrofit2.Response<Result<NewOrderUpdateInfo>> response = call.execute();
if (response.isSuccessful()) {
Result<NewOrderUpdateInfo> result = response.body();
if (result != null) {
// A strict success takes the per-order failure map from the data; any other non-null body sets an
// empty map.
if (result.isStrictSuccess()) {
failedOrderMap = result.data.getFailedOrderMap();
} else {
failedOrderMap = Collections.emptyMap();
}

errorCode = result.retcode;
errorMessage = result.message;
// Both success codes also report the recipient record and clear shipment contact records before
// the result is built.
if (errorCode == 0 || errorCode == -4100050) {
reportConfirmed(currentState);
ContactRecordManager.getInstance()
.clearShipmentRecords(currentState.getTrackingNumber());
}
}
} else {
// Non-2xx response.
errorCode = response.code();
// For a non-2xx reply the HTTP status, e.g. 503, becomes the error code.
errorMessage = ApiErrorHelper.getErrorMessage(null);
}
} catch (Throwable e) {
// Exception
Logger2.error("DeliveryUploadJob","DeliveryUploadJob meets exception. job id:" + getJobId() + " error:", e);
// Exceptions, network failures included, are mapped to a code by DeliveryJobUtils.getErrorCode.
errorCode = DeliveryJobUtils.getErrorCode(e);
errorMessage = ApiErrorHelper.getErrorMessage(e);
}
}
OfflineResult result;
// -4100050 gets HTTP 200 like 0; other codes get an HTTP code from toValidHttpCode, and both paths
// pass the code through toZeroIfInvalidCode.
if (errorCode == 0 || errorCode == -4100050) { // -4100050 也按成功处理
result = new OfflineResult(200,
DeliveryJobUtils.toZeroIfInvalidCode(errorCode));
} else {
result = new OfflineResult(DeliveryJobUtils.toValidHttpCode(errorCode),
DeliveryJobUtils.toZeroIfInvalidCode(errorCode));
}
// The message is never null; a missing one becomes an empty string.
result.setMessage(errorMessage != null ? errorMessage : "");
return result;
}

/**
 * Only delivered records are reported; multi-recipient ones send every id split from their
 * multiple ids, others a one-element list with their tracking number.
 */
public final void reportConfirmed(@NonNull FleetOrderOfflineSyncBean job) {
if (PatchProxy.proxy(new Object[]{job}, this, changeQuickRedirect, false, 4626, new Class[]{FleetOrderOfflineSyncBean.class}, Void.TYPE).isSupported) {
return;
}
if (job.getTargetStatus() == 4) {
List<String> trackingNos = job.isMultiRecipientSyncBean()
? StringListUtils.splitToList(job.getMultipleIds())
: Collections.singletonList(job.getTrackingNumber());
NetLogUploader.uploadRecipientRecord(trackingNos, job.getNetStatus(),
job.getConfirmTime());
}
}

/**
 * Reloads this job's row by its id; the list is empty once the row has been deleted.
 */
@Override
@NonNull
public List<FleetOrderOfflineSyncBean> listJobs() {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4609, new Class[0],
List.class);
if (proxyResult.isSupported) {
return (List<FleetOrderOfflineSyncBean>) proxyResult.result;
}
return getOrdersByTrackingNumbers(Collections.singletonList(getJobId()));
}

/**
 * Only sets the flag; the running request is not interrupted, and processItem checks the flag once
 * the upload returns.
 */
@Override
public void cancel() {
canceled = true;
}

/**
 * Inclusive range 141802000 to 141802999, plus 45024.
 */
public static boolean isSkippableError(int errorCode) {
return (141802000 <= errorCode && errorCode <= 141802999) || errorCode == 45024;
}

/**
 * These codes are rescheduled without touching the rows; 5101 is also the code processItem assigns
 * on cancel.
 */
public static boolean isRetryableError(int bizCode) {
return bizCode == -8024 || bizCode == -500
|| bizCode == 5000 || bizCode == 5101;
}

/**
 * -4100050 counts as success like 0, matching the check in uploadSingleOrder.
 */
public final boolean isSuccessCode(int bizCode) {
return bizCode == 0 || bizCode == -4100050;
}
}
