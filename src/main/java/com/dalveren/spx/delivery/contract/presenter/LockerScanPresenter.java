/*
 * Runs the locker scan screen: raw scan strings enter through scanWithDelay, which cancels any
 * pending delayed input and passes the latest one to processScan and handleTrackingNumber. A
 * number that passes the length and duplicate checks goes either to the locker retrieval endpoint
 * (retrievalMode) or to an order-details lookup that must match lockerId and the expected locker
 * state. Accepted numbers are prepended to scannedItems and pushed to the view; every other
 * outcome is reported through showScanResult. Each of the three disposables holds at most one live
 * operation and is replaced on the next call, and dispose cancels all three. A view must be
 * attached before scanning.
 */
package com.dalveren.spx.delivery.contract.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.bean.grouping.DeliveryLockerScanItem;
import com.dalveren.spx.delivery.bean.order.RetrievalParcelParams;
import com.dalveren.spx.delivery.contract.LockerScanView;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LockerScanPresenter {
    /**
     * Receives every scan outcome; handleTrackingNumber, addScannedItem and the request callbacks
     * call it without a null check, so attachView or setView must run before any scan, while
     * clearAll and showScanResult skip work when it is null.
     */
    public LockerScanView view;

    /**
     * Accepted items, newest first because addScannedItem uses addFirst; isDuplicate searches it
     * linearly, and attachView and clearAll hand this same list instance to the view.
     */
    public final LinkedList<DeliveryLockerScanItem> scannedItems = new LinkedList<>();
    public final LinkedList<DeliveryLockerScanItem> pendingItems = new LinkedList<>();
    /**
     * Subscription of the current order-details lookup; scanLocker disposes it before starting
     * another, so only the latest locker-mode scan delivers a result.
     */
    public Disposable scanDisposable;

    /**
     * Subscription of the current retrieval request; retrieveParcel disposes it before each new
     * call, so only the latest retrieval reports back.
     */
    public Disposable retrievalDisposable;

    /**
     * Pending delayed scan; cancelled on every scanWithDelay call, so only the last input within
     * the delay window is processed.
     */
    public Disposable delayDisposable;

    /**
     * Sent with the order-details request; lockerId is compared with the locker id the server
     * returns for the order.
     */
    public String operatorId;
    public String lockerId;
    /**
     * Fixed at construction; picks the retrieval endpoint over the order-details check for every
     * scan.
     */
    public final boolean retrievalMode;

    /**
     * Patch hook read at the start of every method: when PatchProxy reports the call supported,
     * the method returns at once, or returns the patched result, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LockerScanPresenter(String operatorId, String lockerId, boolean retrievalMode) {
        this.operatorId = operatorId;
        this.lockerId = lockerId;
        this.retrievalMode = retrievalMode;
    }

    /**
     * Stores the view and immediately renders the current scannedItems, so a newly attached view
     * starts with every item scanned so far.
     */
    public void attachView(LockerScanView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3714, new Class[]{LockerScanView.class}, Void.TYPE).isSupported) {
            return;
        }
        this.view = view;
        this.view.showLockerScanItems(scannedItems);
    }

    /**
     * Unlike attachView, only swaps the reference and does not redraw the list.
     */
    public void setView(LockerScanView view) {
        this.view = view;
    }

    /**
     * Cancels the delayed scan and both requests; in RxJava disposal still runs doFinally, so an
     * interrupted request still sends setLoading(false) to the view.
     */
    public void dispose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DisposableUtils.dispose(delayDisposable);
        DisposableUtils.dispose(retrievalDisposable);
        DisposableUtils.dispose(scanDisposable);
    }

    /**
     * Empties both lists and redraws if a view is attached; in-flight requests are not cancelled,
     * so a result arriving afterwards can still add an item.
     */
    public void clearAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        scannedItems.clear();
        pendingItems.clear();
        if (view != null) {
            view.showLockerScanItems(scannedItems);
        }
    }

    public int getScannedCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3718, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        return scannedItems.size();
    }

    public List<DeliveryLockerScanItem> getScannedItems() {
        return scannedItems;
    }

    /**
     * A delay of zero or less processes the input at once on the caller's thread; otherwise the
     * value is re-emitted after inputDelay ms on the main thread. Example: calls at t=0 and t=100
     * with inputDelay 300 process only the second input, at t=400.
     */
    public void scanWithDelay(@NonNull String result, long inputDelay) {
        if (PatchProxy.proxy(new Object[]{result, new Long(inputDelay)}, this, changeQuickRedirect, false, 3717, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DisposableUtils.dispose(delayDisposable);
        if (inputDelay <= 0) {
            processScan(result);
            return;
        }
        delayDisposable = Single.just(result)
                .delay(inputDelay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::processScan);
    }

    public final void processScan(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3719, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Plays for every input before validation, so an invalid or duplicate code gets this sound
        // followed by the error sound from showScanResult.
        SoundPlayer.playScanSuccess();
        handleTrackingNumber(result);
    }

    public final void handleTrackingNumber(String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 3720, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Checked first; a failure is reported with hasError false and not abnormal, then loading
        // is dismissed and no request is made.
        if (!StringCheckUtil.isLengthValid(trackingNumber)) {
            showScanResult(trackingNumber, AppContextHolder.getString(DeliveryStringIds.invalid_tracking_number), false, false);
            view.dismissLoading();
            return;
        }

        // Duplicates are reported with hasError true and no request is made; unlike the invalid
        // case, dismissLoading is not called here.
        if (isDuplicate(trackingNumber)) {
            showScanResult(trackingNumber, AppContextHolder.getString(DeliveryStringIds.hint_delivery_scan_dup), true, false);
            return;
        }

        // Retrieval dismisses loading only in its callbacks; locker mode calls dismissLoading
        // right after starting the request, and its callbacks call it again once the result
        // arrives.
        if (retrievalMode) {
            retrieveParcel(trackingNumber);
        } else {
            scanLocker(trackingNumber);
            view.dismissLoading();
        }

    }

    /**
     * Exact, case-sensitive match against scannedItems only, so a number whose request is still in
     * flight is not a duplicate; scanning it again disposes the first request and starts a new
     * one.
     */
    public final boolean isDuplicate(String trackingNumber) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 3721, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        for (DeliveryLockerScanItem item : scannedItems) {
            if (trackingNumber.equals(item.getTrackingNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the new item at index 0, pushes it to the view and plays the success sound; both
     * callers pass NetClient.getServerTime() as scannedAt.
     */
    public final void addScannedItem(String trackingNumber, long scannedAt) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, new Long(scannedAt)}, this, changeQuickRedirect, false, 3722, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DeliveryLockerScanItem item = new DeliveryLockerScanItem(trackingNumber, scannedAt);
        scannedItems.addFirst(item);
        view.addLockerScanItem(item);
        SoundPlayer.playScanSuccess();
    }

    public final void retrieveParcel(String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 3723, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cancels any earlier retrieval first; results arrive on the main thread, and doFinally
        // hides loading after success, error or disposal.
        DisposableUtils.dispose(retrievalDisposable);
        view.setLoading(true);
        retrievalDisposable = NetworkServices.getInstance().getDeliveryService().scanLockerRetrieval(new RetrievalParcelParams(trackingNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3731, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    view.setLoading(false);
                })
                .subscribe(result -> {
                            if (PatchProxy.proxy(new Object[]{trackingNumber, result}, this, changeQuickRedirect, false, 3730, new Class[]{String.class, Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (result.isStrictSuccess()) {
                                // On strict success a CodeToggleEvent(8, false) is posted on the
                                // default EventBus before the item is recorded.
                                EventBus.getDefault().post(new CodeToggleEvent(8, false));

                                addScannedItem(trackingNumber, NetClient.getServerTime());
                            } else if (result.retcode == 989900002) {
                                showScanResult(trackingNumber, AppContextHolder.getString(DeliveryStringIds.network_slowly), true, true);
                            } else {
                                showScanResult(trackingNumber, ApiErrorHelper.getResultMessage(result), true, false);
                            }
                            view.dismissLoading();
                        },
                        throwable -> {
                            if (PatchProxy.proxy(new Object[]{trackingNumber, throwable}, this, changeQuickRedirect, false, 3729, new Class[]{String.class, Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Transport errors show a message derived from the throwable and are
                            // marked abnormal.
                            showScanResult(trackingNumber, ApiErrorHelper.getErrorMessage(throwable), true, true);
                            view.dismissLoading();
                        });
    }

    public final void scanLocker(String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 3724, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        DisposableUtils.dispose(scanDisposable);

        view.setLoading(true);
        // Looks the number up with source "scan_locker", its order type code and operatorId; the
        // response is handled on the main thread.
        scanDisposable = NetworkServices.getInstance().getDeliveryService().getDeliveryOrderDetails("scan_locker", trackingNumber, DeliveryOrderUtils.getOrderTypeCode(trackingNumber), operatorId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3728, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    view.setLoading(false);
                })
                .subscribe(result -> {
                            if (PatchProxy.proxy(new Object[]{trackingNumber, result}, this, changeQuickRedirect, false, 3727, new Class[]{String.class, Result.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            if (result.isStrictSuccess()) {
                                // Accepts only when lockerId is non-empty, equals the server's
                                // locker id, and the locker reports status 2 and type 1. Example:
                                // a matching id with status 1 gives the wrong-status message, and
                                // a different id gives the wrong-locker message; both are
                                // abnormal.
                                if (!TextUtils.isEmpty(lockerId) && lockerId.equals(result.data.getLockerId())) {
                                    if (result.data.getLockerStatus() == 2
                                            && result.data.getLockerType() == 1) {
                                        addScannedItem(trackingNumber, NetClient.getServerTime());
                                    } else {
                                        showScanResult(trackingNumber, AppContextHolder.getString(DeliveryStringIds.hint_delivery_scan_wrong_locker_status), true, true);
                                    }
                                } else {
                                    showScanResult(trackingNumber, AppContextHolder.getString(DeliveryStringIds.hint_delivery_scan_wrong_locker), true, true);
                                }
                            } else if (result.retcode == 989900002) {
                                showScanResult(trackingNumber, AppContextHolder.getString(DeliveryStringIds.network_slowly), true, true);
                            } else {
                                showScanResult(trackingNumber, ApiErrorHelper.getResultMessage(result), true, false);
                            }

                            view.dismissLoading();
                        },
                        throwable -> {
                            if (PatchProxy.proxy(new Object[]{trackingNumber, throwable}, this, changeQuickRedirect, false, 3726, new Class[]{String.class, Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            showScanResult(trackingNumber, ApiErrorHelper.getErrorMessage(throwable), true, true);
                            view.dismissLoading();
                        });

    }

    /**
     * Returns silently without a view; otherwise forwards to onLockerScanSuccess even for errors,
     * passing isAbnormal through unchanged from both branches, and plays the error sound
     * regardless of hasError.
     */
    public final void showScanResult(@NonNull String trackingNumber, String error, boolean hasError, boolean isAbnormal) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, error, new Byte(hasError ? (byte) 1 : (byte) 0), new Byte(isAbnormal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3725, new Class[]{String.class, String.class, boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        if (isAbnormal) {
            view.onLockerScanSuccess(trackingNumber, error, hasError, true);
        } else {
            view.onLockerScanSuccess(trackingNumber, error, hasError, false);
        }

        SoundPlayer.playScanError();
    }
}
