/*
 * Queues return-order status changes made offline in a local database, later uploads them to the
 * return-order API, and then cleans up local rows and proof photos. saveOfflineOrder writes rows,
 * and getPendingItems reads the logged-in driver's unsent ones. updateAllAsync drives
 * updateAllOfflineOrders, which pushes each row through updateSingleOfflineOrder and then passes
 * its retcode to updateItemStatus for cleanup. syncItem uploads one row the same way but leaves
 * cleanup to its caller, and trackSyncResult reports metrics for each upload. Most methods first
 * ask the Robust PatchProxy whether a patch handles the call; if it does, they return the patch's
 * result instead of running their own body.
 */
package com.dalveren.spx.rts.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.manager.SyncCallbackDefaults;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.base.utils.DatabaseMigrationUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.repo.ProofDatabaseManager;
import com.dalveren.spx.rts.bean.ReturnReturnOrdersParams;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.network.service.ReturnOrderApi;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the data source for OfflineSyncManager over FleetOrderOfflineSyncBean rows; it has no
 * instance fields, so all of its state lives in the local database.
 */
public class ReturnOrderOfflineSyncRepository implements OfflineSyncManager.SyncDataSource<FleetOrderOfflineSyncBean> {
    private static final String TAG = "ReturnOrderOfflineSyncRepository";

    /**
     * Patch hook passed to every PatchProxy.proxy check in this class, including the static ones.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReturnOrderOfflineSyncRepository getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18214, new Class[0],
                ReturnOrderOfflineSyncRepository.class);
        if (result.isSupported) {
            return (ReturnOrderOfflineSyncRepository) result.result;
        }
        // Each call returns a new object, so the synchronized methods below only serialize calls
        // made through the same instance.
        return new ReturnOrderOfflineSyncRepository();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18215, new Class[0], void.class).isSupported) {
            return;
        }
        // Copies FleetOrderOfflineSyncBean rows from the delivery database into the local one, so
        // that later reads, which query only the local database, also see rows kept there.
        DatabaseMigrationUtils.migrateTableWithType(FleetOrderOfflineSyncBean.class, ProofDatabaseManager.getInstance().getDeliveryDatabase(), ProofDatabaseManager.getInstance().getLocalDatabase(), 1);
        // Rows with upload_status 1 are purged on start, because getPendingItems only selects
        // upload_status 0 and would never read them again.
        ProofDatabaseManager.getInstance().getLocalDatabase().delete(WhereBuilder.create(FleetOrderOfflineSyncBean.class).equals("upload_status", 1));
    }

    @Override
    public List<FleetOrderOfflineSyncBean> getPendingItems(int limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(limit)}, this, changeQuickRedirect, false,
                18217, new Class[]{int.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Returns only the current driver's rows that have buyer_addr_tag 100 and upload_status 0,
        // capped at limit; the query builder takes the limit as a string.
        return ProofDatabaseManager.getInstance().getLocalDatabase().query(QueryBuilder.create(FleetOrderOfflineSyncBean.class).whereEquals("driver_id", AccountManager.getInstance().getUidString()).whereAppendAnd().whereEquals("buyer_addr_tag", 100).whereAppendAnd().whereEquals("upload_status", 0).limit(String.valueOf(limit)));
    }

    @Override
    @Nullable
    public FleetOrderOfflineSyncBean findItem(@NonNull String orderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 18216,
                new Class[]{String.class}, FleetOrderOfflineSyncBean.class);
        if (result.isSupported) {
            return (FleetOrderOfflineSyncBean) result.result;
        }
        // Looks the row up by id; callers pass a tracking number, and a null result means the row
        // has already been removed.
        return ProofDatabaseManager.getInstance().getLocalDatabase().queryById(orderId, FleetOrderOfflineSyncBean.class);
    }

    public void saveOfflineOrder(@NonNull FleetOrderOfflineSyncBean offlineSyncBean) {
        if (PatchProxy.proxy(new Object[]{offlineSyncBean}, this, changeQuickRedirect, false, 18218,
                new Class[]{FleetOrderOfflineSyncBean.class}, void.class).isSupported) {
            return;
        }
        // Once saved, the row is picked up by getPendingItems when its driver, buyer_addr_tag and
        // upload_status 0 all match.
        ProofDatabaseManager.getInstance().getLocalDatabase().save(offlineSyncBean);
    }

    /** A synced or dropped order leaves the local store. */
    @Override
    public void removeItem(@NonNull FleetOrderOfflineSyncBean offlineSyncBean) {
        ProofDatabaseManager.getInstance().getLocalDatabase().delete(offlineSyncBean);
    }

    @Override
    public void setItemAvailable(@NonNull String trackingNumber, boolean enabled) {
    }

    @Override
    public void onSyncStateChanged(boolean enable) {
        // Delegates entirely to the shared default handler, passing this source along.
        SyncCallbackDefaults.onSyncStateChangedDefault(this, enable);
    }

    @Override
    public void updateItemStatus(@NonNull String trackingNumber, int retcode) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, new Integer(retcode)}, this, changeQuickRedirect, false, 18219,
                new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Both 0 and -4100050 count as success, the same pair updateSingleOfflineOrder uses when
        // it chooses a tracking result.
        boolean isSuccess = retcode == 0 || retcode == -4100050;
        FleetOrderOfflineSyncBean localOfflineOrder = findItem(trackingNumber);
        // On -8024, or when the row is already gone, nothing is cleaned up, so the row and its
        // photos stay as they are and remain eligible for a later pass.
        if (retcode == -8024 || localOfflineOrder == null) {
            return;
        }
        List<FleetOrderOfflineSyncBean> extraMultiBeans = new ArrayList<>();
        // A multi-recipient row lists its sibling tracking numbers in getMultipleIds; each sibling
        // that still exists is collected here and deleted together with this row at the end.
        if (localOfflineOrder.isMultiRecipientSyncBean()) {
            List<String> trackingNumbers = StringListUtils.splitToList(localOfflineOrder.getMultipleIds());
            if (trackingNumbers != null && !trackingNumbers.isEmpty()) {
                for (String id : trackingNumbers) {
                    FleetOrderOfflineSyncBean multiRecipientOfflineOrder = findItem(id);
                    if (multiRecipientOfflineOrder != null) {
                        extraMultiBeans.add(multiRecipientOfflineOrder);
                    }
                }
            }
        }
        // Toasts appear only on success; target status 4 is the returned-order path and 3 is the
        // on-hold path, the same split updateSingleOfflineOrder uses to pick the API call.
        if (isSuccess && localOfflineOrder.getTargetStatus() == 4) {
            NetClient.getInstance().showToast("Upload Returned Order Success!");
        } else if (isSuccess && localOfflineOrder.getTargetStatus() == 3) {
            NetClient.getInstance().showToast("Upload On-Hold Order Success!");
        }
        // Picks the proof image type: status 4 on an SP order gives 15, status 4 otherwise gives
        // 12, and any other status gives 10.
        int imageType = localOfflineOrder.getTargetStatus() == 4 ? localOfflineOrder.isSpOrder() ? 15 : 12 : 10;
        // On -4100050 the signature photos and the signature file are kept; on any other retcode,
        // success or failure, they are deleted here.
        if (retcode != -4100050) {
            ProofDataHelper.removeSignaturePhotos(localOfflineOrder.getRecipientSequence());
            ImageFileUtil.deleteFileIfExists(localOfflineOrder.getSignatureFilePath());
        }
        // On success the upload result goes to ProofScheduler; on failure ProofScheduler is told
        // the files for this recipient sequence and image type are removed.
        if (isSuccess) {
            ProofScheduler.getInstance().onUploadResult(localOfflineOrder.getRecipientSequence(), imageType, null);
        } else {
            ProofScheduler.getInstance().onFilesRemoved(localOfflineOrder.getRecipientSequence(), imageType);
        }
        // Siblings are deleted before the main row, and both deletes run whether or not the upload
        // succeeded.
        ProofDatabaseManager.getInstance().getLocalDatabase().delete(extraMultiBeans);
        ProofDatabaseManager.getInstance().getLocalDatabase().delete(localOfflineOrder);
    }

    @WorkerThread
    public synchronized void updateAllOfflineOrders(@NonNull SingleEmitter<com.dalveren.sc.common.bean.Result<Object>> singleEmitter) {
        if (PatchProxy.proxy(new Object[]{singleEmitter}, this, changeQuickRedirect, false, 18222,
                new Class[]{SingleEmitter.class}, void.class).isSupported) {
            return;
        }
        // 65535 caps a single batch, and any rows beyond it wait for the next run.
        List<FleetOrderOfflineSyncBean> uploadBeans = getPendingItems(65535);
        int size = uploadBeans.size();
        for (int i = 0; i < size; i++) {
            // Checked before each upload, so a disposed subscriber stops the loop between orders;
            // an upload already in progress still finishes.
            if (singleEmitter.isDisposed()) {
                LegacyLogUtils.logWarn(TAG, "updateAllOfflineFleetOrder disposed, index=" + i);
                return;
            }
            FleetOrderOfflineSyncBean offlineSyncBean = uploadBeans.get(i);
            if (offlineSyncBean != null) {
                // updateSingleOfflineOrder sets 989900003 itself when an HTTP call fails or
                // throws. On that code or -500, the rows from this one onward stay pending and the
                // failing result is emitted. For example, with five rows where the third fails
                // this way, the first two are uploaded and cleaned up and the last three remain.
                com.dalveren.sc.common.bean.Result<Object> response = updateSingleOfflineOrder(offlineSyncBean, true);
                // Stop the whole batch on a network failure or server error
                if (response.retcode == 989900003 || response.retcode == -500) {
                    LegacyLogUtils.logWarn(TAG, "updateAllOfflineFleetOrder failed, index=" + i);
                    if (!singleEmitter.isDisposed()) {
                        singleEmitter.onSuccess(response);
                    }
                    return;
                }
                // Every other retcode, business failures included, goes to updateItemStatus, which
                // deletes the row unless the code is -8024.
                updateItemStatus(offlineSyncBean.getTrackingNumber(), response.retcode);
            }
        }
        if (!singleEmitter.isDisposed()) {
            LegacyLogUtils.logWarn(TAG, "updateAllOfflineFleetOrder success, size=" + size);
            // Success with retcode 0 is emitted even when some rows failed with non-network codes,
            // and also when there were no pending rows.
            singleEmitter.onSuccess(new com.dalveren.sc.common.bean.Result<>(null, 0));
        }
    }

    @NonNull
    public Single<com.dalveren.sc.common.bean.Result<Object>> updateAllAsync() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18221, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Single.create runs the batch on whichever thread subscribes, so callers must subscribe
        // off the main thread, as the WorkerThread annotation on updateAllOfflineOrders requires.
        return Single.create(emitter -> {
            updateAllOfflineOrders(emitter);
        });
    }

    @Override
    public Single<com.dalveren.sc.common.bean.Result<Object>> syncItem(@NonNull FleetOrderOfflineSyncBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 18220,
                new Class[]{FleetOrderOfflineSyncBean.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // fromCallable defers the upload until subscription. Passing false limits error text to
        // the server's own message, and the local row is not cleaned up here.
        return Single.fromCallable(() -> {
            // The callable body has its own patch check, separate from the one that guards
            // syncItem itself.
            PatchProxyResult callableResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 18225,
                    new Class[]{FleetOrderOfflineSyncBean.class}, com.dalveren.sc.common.bean.Result.class);
            if (callableResult.isSupported) {
                return (com.dalveren.sc.common.bean.Result) callableResult.result;
            }
            return updateSingleOfflineOrder(bean, false);
        });
    }

    @NonNull
    @WorkerThread
    public final synchronized com.dalveren.sc.common.bean.Result<Object> updateSingleOfflineOrder(@NonNull FleetOrderOfflineSyncBean originOfflineOrder, boolean shouldShowMessage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originOfflineOrder, new Byte(shouldShowMessage ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 18223,
                new Class[]{FleetOrderOfflineSyncBean.class, boolean.class}, com.dalveren.sc.common.bean.Result.class);
        if (result.isSupported) {
            return (com.dalveren.sc.common.bean.Result) result.result;
        }
        String trackingNumber = originOfflineOrder.getTrackingNumber();
        // Re-reads the row instead of trusting the passed bean, so an order already deleted by an
        // earlier upload is reported as success with retcode 0 and no request is sent.
        FleetOrderOfflineSyncBean offlineOrder = findItem(trackingNumber);
        if (offlineOrder == null) {
            LegacyLogUtils.logWarn(TAG, "updateSingleOfflineFleetOrder return for success order: " + trackingNumber);
            return new com.dalveren.sc.common.bean.Result<>(null, 0);
        }
        // Starts at 0. If the target status is neither 4 nor 3, no call is built and 0 is
        // returned; updateAllOfflineOrders treats that as success, and updateItemStatus then
        // deletes the row.
        int retcode = 0;
        boolean isMarkingReturn = offlineOrder.getTargetStatus() == 4;
        ReturnOrderApi returnOrderApi = NetworkManager.getInstance().getService();
        Call<com.dalveren.sc.common.bean.Result<Object>> call = null;
        if (offlineOrder.getTargetStatus() == 4) {
            ReturnReturnOrdersParams params = ReturnRecipientUtils.toReturnReturnParams(offlineOrder);
            LegacyLogUtils.logVerbose(TAG, "updateSingleOfflineFleetOrder updateSignature params is: " + params);
            // Sends the signature file as the multipart part "file[0]" with file name
            // "signature.jpg", along with the return parameters built from the row.
            call = returnOrderApi.deliverCall(ImageFileUtil.buildMultipartPart(4, offlineOrder.getSignatureFilePath(), "file[0]", "signature.jpg"), params);
        } else if (offlineOrder.getTargetStatus() == 3) {
            call = returnOrderApi.putOnHoldCall(ReturnRecipientUtils.toOnholdReturnParams(offlineOrder));
        }
        String errorMessage = null;
        if (call != null) {
            try {
                Response<com.dalveren.sc.common.bean.Result<Object>> response = call.execute();
                // A missing or non-2xx response is tracked as a network error and mapped to
                // 989900003, which makes updateAllOfflineOrders stop the batch.
                if (response == null || !response.isSuccessful()) {
                    trackSyncResult(offlineOrder, isMarkingReturn, false, true);
                    if (shouldShowMessage) {
                        errorMessage = ApiErrorHelper.getErrorMessage(null);
                    }
                    retcode = 989900003;
                } else {
                    // A 2xx response with a body supplies the server's retcode and message. With
                    // no body, retcode stays 0 and the order counts as synced, with no tracking
                    // event sent.
                    if (response.body() != null) {
                        retcode = response.body().retcode;
                        errorMessage = response.body().message;
                        if (retcode == 0 || retcode == -4100050) {
                            trackSyncResult(offlineOrder, isMarkingReturn, true, false);
                        } else {
                            trackSyncResult(offlineOrder, isMarkingReturn, false, false);
                        }
                    } else {
                        errorMessage = null;
                    }
                }
            } catch (Throwable th) {
                // Any throwable from execute is handled like an HTTP failure, so in a batch the
                // loop stops and this row stays pending.
                trackSyncResult(offlineOrder, isMarkingReturn, false, true);
                LegacyLogUtils.logFatal(TAG, "offline sync fleet order error: " + th);
                if (shouldShowMessage) {
                    errorMessage = ApiErrorHelper.getErrorMessage(th);
                }
                retcode = 989900003;
            }
        }
        // The message is null whenever shouldShowMessage is false and the server sent no message
        // of its own.
        return new com.dalveren.sc.common.bean.Result<>(null, retcode, errorMessage);
    }

    /**
     * Reports one upload outcome to BizTracker: isReturn selects the return or on-hold event
     * family, and on failure isNetworkError chooses the error event over the fail event.
     */
    public static void trackSyncResult(@NonNull FleetOrderOfflineSyncBean bean, boolean isReturn, boolean isSuccess, boolean isNetworkError) {
        Object[] args = {bean, new Byte(isReturn ? (byte) 1 : (byte) 0), new Byte(isSuccess ? (byte) 1 : (byte) 0),
                new Byte(isNetworkError ? (byte) 1 : (byte) 0)};
        Class[] argTypes = {FleetOrderOfflineSyncBean.class, boolean.class, boolean.class, boolean.class};
        if (PatchProxy.proxy(args, null, changeQuickRedirect, true, 18224, argTypes, void.class).isSupported) {
            return;
        }
        if (isReturn) {
            if (isSuccess) {
                if (bean.isMultiRecipientSyncBean()) {
                    // Multi-recipient successes pass 1 and the number of sibling ids; three ids,
                    // for example, give 1 and 3.
                    BizTracker.reportEventWithRatios(bean.getExtraPhotoCount() > 0 ? "rts_return_multi_offline_with_photo" : "rts_return_multi_offline_without_photo", null, 1, StringListUtils.countItems(bean.getMultipleIds()));
                } else {
                    BizTracker.reportEvent(bean.getExtraPhotoCount() > 0 ? "rts_return_single_offline_with_photo" : "rts_return_single_offline_without_photo");
                }
                // The photo count is scaled by 10 next to a fixed 10, so two extra photos report
                // 10 and 20.
                BizTracker.reportEventWithRatios("rts_return_offline_photo_count", null, 10, bean.getExtraPhotoCount() * 10);
                if (bean.getConfirmTime() > 0L) {
                    // confirmTime is multiplied by 1000 before it is subtracted from server time,
                    // so 100 becomes 100000; Math.abs keeps the duration positive if server time
                    // is earlier.
                    BizTracker.reportDuration("rts_return_offline_sync_data_time", Math.abs(NetClient.getServerTime() - (bean.getConfirmTime() * 1000L)));
                }
            } else {
                BizTracker.reportError(isNetworkError ? "rts_return_offline_error" : "rts_return_offline_fail");
            }
        } else if (isSuccess) {
            // The on-hold branch mirrors the return branch, using the rts_onhold event names.
            if (bean.isMultiRecipientSyncBean()) {
                BizTracker.reportEventWithRatios(bean.getExtraPhotoCount() > 0 ? "rts_onhold_multi_offline_with_photo" : "rts_onhold_multi_offline_without_photo", null, 1, StringListUtils.countItems(bean.getMultipleIds()));
            } else {
                BizTracker.reportEvent(bean.getExtraPhotoCount() > 0 ? "rts_onhold_single_offline_with_photo" : "rts_onhold_single_offline_without_photo");
            }
            BizTracker.reportEventWithRatios("rts_onhold_offline_photo_count", null, 10, bean.getExtraPhotoCount() * 10);
            if (bean.getConfirmTime() > 0L) {
                BizTracker.reportDuration("rts_onhold_offline_sync_data_time", Math.abs(NetClient.getServerTime() - (bean.getConfirmTime() * 1000L)));
            }
        } else {
            BizTracker.reportError(isNetworkError ? "rts_onhold_offline_error" : "rts_onhold_offline_fail");
        }
    }
}
