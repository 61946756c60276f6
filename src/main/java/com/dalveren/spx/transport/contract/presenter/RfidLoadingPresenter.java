/*
 * Submits scanned RFID barcodes for a line-haul trip and reports the outcome to an RfidScanView.
 * submitRfidScan picks one of three server calls: batch load, batch remove, or an unload path
 * through scanBarcodes and scanByBarcode. It then chains updateScanQuantities so that station
 * totals are merged into a successful response before the main thread sees it. The view and the
 * CompositeDisposable are shared state. setView must run before submitRfidScan, and detachView
 * nulls the view and clears the disposables so that pending requests stop reaching the screen.
 * Each method except setView first offers the call to PatchProxy through changeQuickRedirect and
 * returns early when that reports isSupported.
 */
package com.dalveren.spx.transport.contract.presenter;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.RfidManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.bean.LineHaulTripLoadingParams;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.rfid.LineHaulRfidLoadingParams;
import com.dalveren.spx.transport.bean.rfid.RfidScanPagingRespToInfoBean;
import com.dalveren.spx.transport.contract.RfidScanView;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.utils.TripStationUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RfidLoadingPresenter {
    /**
     * This handler is consulted by each PatchProxy.proxy call in the class; while it leaves a call
     * unsupported, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RfidScanView view;
    /**
     * Collects every request subscription from submitRfidScan so that detachView can drop them
     * together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public void setView(RfidScanView view) {
        this.view = view;
    }

    public void detachView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2578, new Class[0], void.class).isSupported) {
            return;
        }
        // The view is nulled first because the doFinally and success callbacks test it before
        // touching the UI. CompositeDisposable.clear disposes pending subscriptions but leaves the
        // composite usable for later submits.
        view = null;
        disposables.clear();
    }

    /**
     * isLoad selects batchLoad. Otherwise an origin-position station selects batchRemoveRfid, and
     * any other station goes through scanBarcodes, the only path where isBatch and scanMode change
     * the request. isBatch and barcodes also decide the batch-unload flag set on a successful
     * result.
     */
    public void submitRfidScan(final @NonNull TripStationInfoBean tripStationInfoBean,
                  @NonNull List<String> barcodes, boolean isLoad, final boolean isBatch, CodeGetWayEnum scanMode) {
        if (PatchProxy.proxy(new Object[]{tripStationInfoBean, barcodes, new Byte(isLoad ? (byte) 1 : (byte) 0), new Byte(isBatch ? (byte) 1 : (byte) 0), scanMode}, this, changeQuickRedirect, false, 2579, new Class[]{TripStationInfoBean.class, List.class, boolean.class, boolean.class, CodeGetWayEnum.class}, void.class).isSupported) {
            return;
        }
        final boolean positionSiteTrip = TripStationUtils.isOriginPosition(tripStationInfoBean.getPositionType());
        // The same params, the trip id plus the full barcode list, serve both batchLoad and
        // batchRemoveRfid; the unload branch builds its own request.
        LineHaulRfidLoadingParams params = new LineHaulRfidLoadingParams(tripStationInfoBean.getTripId(), 4, barcodes);
        // Pick the scan request by load mode and station position
        Single<Result<RfidScanPagingRespToInfoBean>> single;
        if (isLoad) {
            single = TransportNetwork.getInstance().getService().batchLoad(params);
        } else if (positionSiteTrip) {
            single = TransportNetwork.getInstance().getService().batchRemoveRfid(params);
        } else {
            single = scanBarcodes(tripStationInfoBean.getTripId(), barcodes, isBatch, scanMode);
        }
        AppContextHolder.getContext();
        // There is no null check here, so setView must have been called, or this throws before
        // anything is subscribed.
        view.setLoading(true);
        // The count refresh is chained only after the scan call returns, so the totals include
        // this scan; a failed scan result passes through it unchanged.
        Disposable disposable = single.<Result<RfidScanPagingRespToInfoBean>>flatMap(data -> {
            PatchProxyResult redirect = PatchProxy.proxy(new Object[]{tripStationInfoBean, new Byte(isLoad ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false, 2588, new Class[]{TripStationInfoBean.class, boolean.class, Result.class}, SingleSource.class);
            if (redirect.isSupported) {
                return (SingleSource<Result<RfidScanPagingRespToInfoBean>>) redirect.result;
            }
            return updateScanQuantities(data, tripStationInfoBean, isLoad);

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2587, new Class[0], void.class).isSupported) {
                        return;
                    }
                    // doFinally runs after either success or error, and detachView may have nulled
                    // the view in the meantime, hence the check.
                    if (view != null) {
                        view.setLoading(false);
                    }
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{new Byte(positionSiteTrip ? (byte) 1 : (byte) 0), new Byte(isBatch ? (byte) 1 : (byte) 0), barcodes, new Byte(isLoad ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, 2586, new Class[]{boolean.class, boolean.class, List.class, boolean.class, Result.class}, void.class).isSupported) {
                        return;
                    }
                    // Only a strict success counts. Any other result is shown as a toast and
                    // handled like an error, with the error sound and a cleared scan cache.
                    if (result.isStrictSuccess()) {
                        SoundPlayer.playScanSuccess();
                        if (view != null) {
                            // An origin-position station gives positionSiteTrip true and so unload
                            // false; every other station gives true, load scans included.
                            result.data.setUnload(!positionSiteTrip);
                            // The flag is true exactly when the unload branch used batchUnload
                            // rather than scanByBarcode, that is, when isBatch is false or the
                            // list is empty. For example, isBatch true with [A, B] sends only A,
                            // so the flag is false.
                            result.data.setBatchUnload(!isBatch || StringCheckUtil.isCollectionEmpty(barcodes));
                            view.onRfidPagingResult(isLoad, result.data);
                        }
                    } else {
                        ToastUtils.showResultToast(DrawableRes2.ic_subtract, result);
                        SoundPlayer.playScanError();
                        // Emptying RfidManager's scan cache here matches the error branch below,
                        // so both failure paths leave the cache in the same state.
                        RfidManager.getInstance().clearScanCache();
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 2585, new Class[]{Throwable.class}, void.class).isSupported) {
                        return;
                    }
                    // Thrown errors land here, including a failing count refresh from
                    // updateScanQuantities, which never reaches the success branch.
                    ApiErrorHelper.handleThrowable(e, true);
                    SoundPlayer.playScanError();
                    RfidManager.getInstance().clearScanCache();
                });
        // Registering the subscription lets detachView dispose it.
        disposables.add(disposable);
    }

    /**
     * The count call uses the trip id, the station kind resolved for load or unload, the sequence
     * number and the station. Its four counts are written into currentRequest.data, and that same
     * Result object is returned. A count reply that is not a strict success leaves the scan result
     * as it was, while an error from the count call fails the whole chain. A failed scan skips the
     * count call through Single.just.
     */
    @NonNull
    public Single<Result<RfidScanPagingRespToInfoBean>> updateScanQuantities(
            @NonNull Result<RfidScanPagingRespToInfoBean> currentRequest,
            @NonNull TripStationInfoBean tripStationInfoBean, boolean isLoad) {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[]{currentRequest, tripStationInfoBean, new Byte(isLoad ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2582, new Class[]{Result.class, TripStationInfoBean.class, boolean.class}, Single.class);
        if (redirect.isSupported) {
            return (Single) redirect.result;
        }
        if (currentRequest.isStrictSuccess()) {
            // Refresh the totals from the station after a successful scan
            return TransportNetwork.getInstance().getService()
                    .countByResult(tripStationInfoBean.getTripId(),
                            TripStationUtils.resolveStationKind(tripStationInfoBean, isLoad),
                            tripStationInfoBean.getSequenceNumber(),
                            tripStationInfoBean.getStation())
                    .map(quantityResult -> {
                        PatchProxyResult quantityRedirect = PatchProxy.proxy(new Object[]{currentRequest, quantityResult}, null, changeQuickRedirect, true, 2583, new Class[]{Result.class, Result.class}, Result.class);
                        if (quantityRedirect.isSupported) {
                            return (Result) quantityRedirect.result;
                        }
                        if (quantityResult.isStrictSuccess()) {
                            currentRequest.data.setSuccessQuantity(quantityResult.data.getSuccessQuantity());
                            currentRequest.data.setFailQuantity(quantityResult.data.getFailQuantity());
                            currentRequest.data
                                    .setShouldUnloadTotal(quantityResult.data.getShouldUnloadTotal());
                            currentRequest.data
                                    .setAbnormalToQuantity(quantityResult.data.getAbnormalToQuantity());
                        }
                        return currentRequest;
                    });
        }
        return Single.just(currentRequest);
    }

    /**
     * With isBatch set and at least one barcode, only barcodes.get(0) is sent, through
     * scanByBarcode with scanMode. Otherwise the whole list, even an empty one, goes to
     * batchUnload, and scanMode is not used.
     */
    @NonNull
    public final Single<Result<RfidScanPagingRespToInfoBean>> scanBarcodes(long tripId,
                                                           @NonNull List<String> barcodes, boolean isBatch, CodeGetWayEnum scanMode) {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[]{new Long(tripId), barcodes, new Byte(isBatch ? (byte) 1 : (byte) 0), scanMode}, this, changeQuickRedirect, false, 2580, new Class[]{long.class, List.class, boolean.class, CodeGetWayEnum.class}, Single.class);
        if (redirect.isSupported) {
            return (Single) redirect.result;
        }
        if (isBatch && !StringCheckUtil.isCollectionEmpty(barcodes)) {
            return scanByBarcode(tripId, barcodes.get(0), scanMode);
        } else {
            LineHaulRfidLoadingParams params = new LineHaulRfidLoadingParams(tripId, 4,
                    barcodes);
            return TransportNetwork.getInstance().getService().batchUnload(params);
        }
    }

    /**
     * Unloads one barcode and reshapes the reply into the paging bean the rest of the flow
     * expects. A strict success converts its data with convertFromToInfoBean. Any other reply
     * becomes a new Result through convertToNewResult, so the failure still reaches the subscriber
     * as a non-success.
     */
    @NonNull
    public Single<Result<RfidScanPagingRespToInfoBean>> scanByBarcode(long tripId,
                                                           @NonNull String barcode, CodeGetWayEnum scanMode) {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[]{new Long(tripId), barcode, scanMode}, this, changeQuickRedirect, false, 2581, new Class[]{long.class, String.class, CodeGetWayEnum.class}, Single.class);
        if (redirect.isSupported) {
            return (Single) redirect.result;
        }
        LineHaulTripLoadingParams params = new LineHaulTripLoadingParams(tripId, barcode,
                scanMode);
        return TransportNetwork.getInstance().getService().unloadCargo(null, params)
                .map(data -> {
                    PatchProxyResult mapRedirect = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 2584, new Class[]{Result.class}, Result.class);
                    if (mapRedirect.isSupported) {
                        return (Result) mapRedirect.result;
                    }
                    if (data.isStrictSuccess()) {
                        return new Result<>(
                                RfidScanPagingRespToInfoBean.convertFromToInfoBean(data.data));
                    } else {
                        return Result.convertToNewResult(data);
                    }
                });
    }
}
