/*
 * Drives the receive-transfer scan screen: each scanned code or batch goes through a remote check,
 * then a lookup of the assignment task, and the outcome reaches the registered
 * TransferOrderCallback along with a success or error sound. removeRecord and onBatchResult each
 * build a two-step Single, a check request flat-mapped into queryTransferOrder, run it on the IO
 * scheduler and deliver on the main thread. Each keeps its Disposable, so a newer scan of the same
 * kind cancels the older one. setTransferCallback must come first, because both entry points
 * return early while the callback is null. The transferId field is shared: requestValidation
 * writes it from a successful response and later batch scans send it back.
 */
package com.dalveren.spx.delivery.contract.presenter.transfer;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.transfer.TransferOrder;
import com.dalveren.spx.delivery.bean.transfer.TransferReceiveParcelInfo;
import com.dalveren.spx.delivery.bean.transfer.atdimension.ReceiveAtTransferValidationReq;
import com.dalveren.spx.delivery.bean.transfer.atdimension.ReceiveAtValidationResp;
import com.dalveren.spx.delivery.contract.TransferScanView;
import com.dalveren.spx.delivery.contract.TransferOrderCallback;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TransferReceivePresenter implements TransferScanView {
    /**
     * Redirect hook checked at the top of every method and lambda through PatchProxy.proxy; when
     * the proxy reports a call as supported, that method returns the proxy's result at once
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receiver of loading state and results; it is null until setTransferCallback and null again
     * after clearRecords, and both scan handlers ignore input while it is null.
     */
    public TransferOrderCallback callback;
    /**
     * Pending single-code chain started by removeRecord; it is disposed before each new call, so
     * only the latest lookup can reach the callback.
     */
    public Disposable receiveDisposable;
    /**
     * Pending batch chain started by onBatchResult, replaced the same way by each new batch; it is
     * independent of receiveDisposable.
     */
    public Disposable validationDisposable;

    /**
     * Transfer id taken from the last strictly successful validateAcceptTransferByAt response; it
     * is sent with the next batch request only when that request carries codes.
     */
    public String transferId;

    @Override
    public void clearRecords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Disposing must happen before the callback is cleared: doFinally also runs on disposal
        // and calls callback.setLoading(false), so the callback has to still be set at that
        // moment.
        DisposableUtils.dispose(this.receiveDisposable);
        DisposableUtils.dispose(this.validationDisposable);
        this.callback = null;
    }

    @Override
    public void removeRecord(@NonNull final String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 4164, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no callback there is nowhere to report loading or results, so the scan is dropped
        // without a request.
        if (this.callback == null) {
            return;
        }

        // Cancels a lookup still in flight; its doFinally resets loading to false before the next
        // line sets it back to true.
        DisposableUtils.dispose(this.receiveDisposable);
        this.callback.setLoading(true);

        // Checks the code with queryParcelInfo and only on a strict success goes on to
        // queryTransferOrder with the same code; any other outcome is carried forward as a
        // null-data Result with the first step's retcode and message, so one subscriber handles
        // both steps' failures.
        receiveDisposable = queryParcelInfo(code)
                .flatMap(result -> {
                    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{code, result}, this, changeQuickRedirect, false, 4179, new Class[]{String.class, Result.class}, SingleSource.class);
                    if(proxyResult.isSupported){
                        return (SingleSource<Result<TransferOrder>>)proxyResult.result;
                    }

                    if (result.isStrictSuccess()) {
                        return queryTransferOrder(code);
                    } else {
                        return Single.just(new Result<TransferOrder>(null, result.retcode, result.message));
                    }
                })
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4178, new Class[0], Void.TYPE).isSupported){return;}
                    // doFinally runs after success, error or disposal, so the loading indicator is
                    // cleared on every exit path.
                    callback.setLoading(false);
                })
                .subscribe(result -> {
                            if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 4177, new Class[]{Result.class}, Void.TYPE).isSupported){return;}
                            // A Result that is not a strict success, whether it came from the
                            // first or the second request, is reported through ApiErrorHelper and
                            // no order reaches the callback.
                            if (result.isStrictSuccess()) {
                                // play sound
                                SoundPlayer.playScanSuccess();
                                callback.onOrderAdded(result.data);
                            } else {
                                ApiErrorHelper.reportResult(result);
                                // play sound
                                SoundPlayer.playScanError();
                            }
                        },
                        throwable -> {
                            if(PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 4176, new Class[]{Throwable.class}, Void.TYPE).isSupported){return;}
                            // Exceptions from either request or from the mapping arrive here
                            // instead of as a Result, and they get the same error sound.
                            ApiErrorHelper.showThrowable(throwable);
                            SoundPlayer.playScanError();
                        });
    }

    @Override
    public void onBatchResult(@NonNull final String batchCode, final List<String> nintCodes) {
        if (PatchProxy.proxy(new Object[]{batchCode, nintCodes}, this, changeQuickRedirect, false, 4166, new Class[]{String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callback == null) {
            return;
        }
        // Only an earlier batch request is cancelled; a pending single-code lookup keeps running
        // alongside.
        DisposableUtils.dispose(this.validationDisposable);
        this.callback.setLoading(true);

        ReceiveAtTransferValidationReq req = new ReceiveAtTransferValidationReq(batchCode, nintCodes);

        // The stored transferId is attached only when the code list is non-empty; a null or empty
        // list sends the batch code alone, without the transfer id being set on the request.
        if (!StringCheckUtil.isCollectionEmpty(nintCodes)){
            req.setTransferId(transferId);
        }

        // Validates the batch, then on strict success loads the task detail keyed by batchCode; a
        // failed validation passes through as a null-data Result with its retcode and message.
        validationDisposable = requestValidation(req)
                .flatMap(result -> {
                    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{batchCode, result}, this, changeQuickRedirect, false, 4174, new Class[]{String.class, Result.class}, SingleSource.class);
                    if(proxyResult.isSupported){
                        return (SingleSource<Result<TransferOrder>>)proxyResult.result;
                    }

                    if (result.isStrictSuccess()) {
                        return queryTransferOrder(batchCode);
                    } else {
                        return Single.just(new Result<TransferOrder>(null, result.retcode, result.message));
                    }
                })
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4173, new Class[0], Void.TYPE).isSupported){return;}
                    callback.setLoading(false);
                })
                .subscribe(result -> {
                            if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 4172, new Class[]{Result.class}, Void.TYPE).isSupported){return;}
                            if (result.isStrictSuccess()) {
                                // play sound
                                SoundPlayer.playScanSuccess();
                                callback.onOrderRemoved(result.data);
                            } else {
                                ApiErrorHelper.reportResult(result);
                                // play sound
                                SoundPlayer.playScanError();
                            }
                        },
                        throwable -> {
                            // Same error path as in removeRecord: the throwable is shown and the
                            // error sound plays, while doFinally still clears loading.
                            if(PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 4171, new Class[]{Throwable.class}, Void.TYPE).isSupported){return;}
                            ApiErrorHelper.showThrowable(throwable);
                            // play sound
                            SoundPlayer.playScanError();
                        });
    }

    /**
     * Must be called before removeRecord or onBatchResult can do anything; passing null stops new
     * scans but leaves requests already in flight running.
     */
    @Override
    public void setTransferCallback(TransferOrderCallback callback) {
        this.callback = callback;
    }

    /**
     * Sends req to validateAcceptTransferByAt and turns the response into a
     * TransferReceiveParcelInfo keyed by req's assignment task id. On a strict success it first
     * stores the response's transfer id in the transferId field; on any other result it returns a
     * null-data Result with the server's retcode and message and leaves transferId unchanged.
     */
    public final Single<Result<TransferReceiveParcelInfo>> requestValidation(@NonNull ReceiveAtTransferValidationReq req) {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 4167, new Class[]{ReceiveAtTransferValidationReq.class}, Single.class);
        if(proxyResult.isSupported){
            return (Single<Result<TransferReceiveParcelInfo>>)proxyResult.result;
        }

        return NetworkServices.getInstance().getDeliveryService().validateAcceptTransferByAt(req)
                .flatMap(respResult -> {
                    PatchProxyResult proxyResult1 =  PatchProxy.proxy(new Object[]{req, respResult}, this, changeQuickRedirect, false, 4170, new Class[]{ReceiveAtTransferValidationReq.class, Result.class}, SingleSource.class);
                    if(proxyResult1.isSupported){
                        return (SingleSource<Result<TransferReceiveParcelInfo>>)proxyResult1.result;
                    }
                    if (!respResult.isStrictSuccess()) {
                        return Single.just(new Result<TransferReceiveParcelInfo>(null, respResult.retcode, respResult.message));
                    }
                    // The field is written only when the response is read inside the chain, so a
                    // batch scan made before this response arrives still sends the older id.
                    transferId = respResult.data.getTransferId();
                    TransferReceiveParcelInfo info = new TransferReceiveParcelInfo(req.getAssignmentTaskId(), 2);
                    return Single.just(new Result<TransferReceiveParcelInfo>(info, respResult.retcode, respResult.message));
                });
    }

    /**
     * Fetches the receive-order detail for trackingCode but reads only its success flag: a strict
     * success yields a TransferReceiveParcelInfo built from the tracking code itself, and anything
     * else yields a null-data Result with the same retcode and message.
     */
    public final Single<Result<TransferReceiveParcelInfo>> queryParcelInfo(final String trackingCode) {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{trackingCode}, this, changeQuickRedirect, false, 4165, new Class[]{String.class}, Single.class);
        if(proxyResult.isSupported){
            return (Single<Result<TransferReceiveParcelInfo>>)proxyResult.result;
        }

        return NetworkServices.getInstance().getDeliveryService().getReceiveOrderDetail(trackingCode)
                .flatMap(result -> {
                    PatchProxyResult res = PatchProxy.proxy(new Object[]{trackingCode, result}, null, changeQuickRedirect, true, 4175, new Class[]{String.class, Result.class}, SingleSource.class);
                    if(res.isSupported){
                        return (SingleSource<Result<TransferReceiveParcelInfo>>)res.result;
                    }

                    if (!result.isStrictSuccess()) {
                        return Single.just(new Result<TransferReceiveParcelInfo>(null, result.retcode, result.message));
                    }

                    TransferReceiveParcelInfo info = new TransferReceiveParcelInfo(trackingCode, 2);
                    return Single.just(new Result<TransferReceiveParcelInfo>(info, result.retcode, result.message));
                });
    }

    /**
     * Loads the assignment task detail for the given id and builds a TransferOrder from that id
     * and the task's order count; a result that is not a strict success becomes a null-data Result
     * instead. The parameter shadows the transferId field, so this method neither reads nor
     * changes the stored id.
     */
    public final Single<Result<TransferOrder>> queryTransferOrder(final String transferId) {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{transferId}, this, changeQuickRedirect, false, 4168, new Class[]{String.class}, Single.class);
        if(proxyResult.isSupported){
            return (Single<Result<TransferOrder>>)proxyResult.result;
        }

        return NetworkServices.getInstance().getDeliveryService().getAssignmentTaskDetail(transferId)
                .flatMap(result -> {
                    PatchProxyResult res = PatchProxy.proxy(new Object[]{transferId, result}, null, changeQuickRedirect, true, 4169, new Class[]{String.class, Result.class}, SingleSource.class);
                    if(res.isSupported){
                        return (SingleSource<Result<TransferOrder>>)res.result;
                    }
                    if (!result.isStrictSuccess()) {
                        return Single.just(new Result<TransferOrder>(null, result.retcode, result.message));
                    }

                    // The response data is read only after the strict-success check, so the
                    // failure branch never touches it.
                    DeliveryTaskInfo data = result.data;
                    TransferOrder order = new TransferOrder(transferId, 2, data.getOrderCount(), true);
                    return Single.just(new Result<>(order, result.retcode, result.message));
                });
    }
}
