/*
 * Handles scans on the transfer scan screen. Each raw scan passes a duplicate filter and then
 * local checks. Only a well-formed code that is not yet in scannedOrders goes to the server. Every
 * rejection and server answer ends in showScanResult, which counts repeats of one code and plays
 * the error sound. Accepted orders are put at the front of scannedOrders and pushed to the view.
 * The view field is used without a null check on most paths, so setView must run before any scan.
 * release cancels the one request held in scanDisposable.
 */
package com.dalveren.spx.pickup.ui.receiver;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.bean.transfer.TransferOrderBean;
import com.dalveren.spx.pickup.bean.transfer.TransferOrdersScanBean;
import com.dalveren.spx.pickup.bean.transfer.TransferOrdersScanFailedBean;
import com.dalveren.spx.pickup.bean.transfer.TransferOrdersScanParams;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class TransferScanOrderPresenter {
    /**
     * Robust patch hook: each method first asks PatchProxy with its own id, and when a patch is
     * supported the patched code runs and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept newest first by handleScanSuccess. setView hands this same list object to the view, and
     * findScannedOrder and getScannedCount read it.
     */
    public final List<TransferOrderBean> scannedOrders;
    public final String taskId;
    public TransferScanView view;
    /**
     * lastScanCode and sameCodeCount track the run of consecutive non-refresh results for one code
     * in showScanResult; any other code restarts the count at 1.
     */
    public String lastScanCode;
    public int sameCodeCount = 0;

    /**
     * Passed to PickupTaskHelper.isDuplicateScan on every scan and kept for the presenter's
     * lifetime, so whatever that helper stores here lasts across scans.
     */
    public final Map<String, Long> scanTimeMap = new ArrayMap<>();
    /**
     * Only the latest scan request is held; requestScanOrder disposes the previous one before it
     * starts a new one.
     */
    public Disposable scanDisposable;

    public TransferScanOrderPresenter(String taskId) {
        this.taskId = taskId;
        scannedOrders = new ArrayList<>();
    }

    /**
     * Entry point for a raw scan from the scanner or the keyboard. A scan rejected as a duplicate
     * only clears the input, with no message and no sound.
     */
    @SuppressWarnings("all")
    public void handleScanString(@NonNull String scanStr, boolean fromKeyboard) {
        if (PatchProxy.proxy(new Object[]{scanStr, new Byte(fromKeyboard ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25646,
                new Class[]{String.class, Boolean.TYPE}, void.class).isSupported) {
            return;
        }
        Logger2.debug("TransferScanOrderPresen", "handleScanString " + scanStr + " " + fromKeyboard);
        if (PickupTaskHelper.isDuplicateScan(scanStr, fromKeyboard, scanTimeMap)) {
            Logger2.warn("TransferScanOrderPresen", "not commit scan result.");

            view.resetScanInput();
            return;
        }
        Logger2.debug("TransferScanOrderPresen", "handleScanString prepare commit scan result = " + scanStr);

        AppContextHolder.onScanCommit();
        scanOrder(scanStr);
    }

    /**
     * Local triage. SPTO-format codes and codes that fail the length check get a message and are
     * never sent. A code already in scannedOrders gets its status text, built from the stored scan
     * time. Any other code goes to requestScanOrder.
     */
    public final void scanOrder(String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 25647, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (StringCheckUtil.isSptoNumber(trackingNumber)) {
            String errorMessage = AppContextHolder.getString(PickupStringIds.receiver_scan_TO_order);
            showScanResult(trackingNumber, errorMessage, false, false);
            return;
        }
        boolean pickupScanPattern = StringCheckUtil.isLengthValid(trackingNumber);
        if (pickupScanPattern) {
            TransferOrderBean scannedItem = findScannedOrder(trackingNumber);
            if (scannedItem == null) {
                requestScanOrder(trackingNumber);
                return;
            } else {
                Logger2.info("TransferScanOrderPresen", "have in scanned list : " + trackingNumber);
                String statusText = PickupHelper.getScanStatusText(AppContextHolder.getContext(), trackingNumber, true, scannedItem.getScanTimeMillis());
                // The order id is shown either way. With qrCode2 empty the match was on the id
                // itself, which equals trackingNumber. With qrCode2 set, for example QR123 stored
                // for order SPX1, a re-scan of QR123 shows SPX1.
                showScanResult(TextUtils.isEmpty(scannedItem.getQrCode2()) ? trackingNumber : scannedItem.getOrderId(), statusText, true, false);
            }
        } else {
            Logger2.info("TransferScanOrderPresen", "transfer scan pattern check false");
            String errorMessage = AppContextHolder.getString(PickupStringIds.invalid_tracking_number);
            showScanResult(trackingNumber, errorMessage, false, false);
        }
        // Clears the input after the local answers above; the server path has already returned,
        // and its subscriber resets the input once the result is shown.
        view.resetScanInput();
    }

    /**
     * Linear search that matches either the server order id or the qrCode2 saved when the scanned
     * code differed from it, so both forms of one parcel are found; returns null when neither
     * matches.
     */
    @Nullable
    public final TransferOrderBean findScannedOrder(String trackingNumber) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 25652,
                new Class[]{String.class}, TransferOrderBean.class);
        if (proxyResult.isSupported) {
            return (TransferOrderBean) proxyResult.result;
        }
        for (TransferOrderBean order : scannedOrders) {
            if (TextUtils.equals(trackingNumber, order.getOrderId())
                    || TextUtils.equals(trackingNumber, order.getQrCode2())) {
                return order;
            }
        }
        return null;
    }

    public int getScannedCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25645, new Class[0],
                Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return scannedOrders.size();
    }

    /**
     * Renders the current list at once, so a re-attached view shows the earlier scans.
     */
    public void setView(TransferScanView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25643, new Class[]{TransferScanView.class},
                void.class).isSupported) {
            return;
        }
        this.view = view;
        view.showScannedOrders(scannedOrders);
    }

    /**
     * Cancelling also runs the chain's doFinally, which turns the loading indicator off.
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25644, new Class[0], void.class).isSupported) {
            return;
        }
        DisposableUtils.dispose(scanDisposable);
    }

    /**
     * Shared sink for every scan message. refresh=true is used only on the throwable path; it goes
     * straight to showScanMessage with update set and leaves the repeat counter alone. Any other
     * call is routed by the counter. Every shown result, including the already-scanned notice,
     * plays the error sound. With no view, nothing is shown or played.
     */
    public final void showScanResult(@NonNull String scanResultId, String message, boolean error,
                                     boolean refresh) {
        if (PatchProxy.proxy(new Object[]{scanResultId, message, new Byte(error ? (byte) 1 : (byte) 0),
                        new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25651,
                new Class[]{String.class, String.class, Boolean.TYPE, Boolean.TYPE}, void.class).isSupported) {
            return;
        }

        if (view == null) return;
        if (refresh) {
            view.showScanMessage(scanResultId, message, error, true);
        } else {
            // The same code reported five times in a row is shown as a failure
            if (Objects.equals(lastScanCode, scanResultId)) {
                sameCodeCount++;
            } else {
                lastScanCode = scanResultId;
                sameCodeCount = 1;
            }
            // Example: one code rejected five times in a row gives counts 1 to 4 as messages and 5
            // as showScanFailure. The count then drops to 0, and a sixth rejection of that code
            // starts again at 1 because lastScanCode still matches.
            if (sameCodeCount >= 5) {
                sameCodeCount = 0;
                view.showScanFailure(scanResultId, message);
            } else {
                view.showScanMessage(scanResultId, message, error, false);
            }
        }
        SoundPlayer.playScanError();
    }

    /**
     * The two retcodes that have their own strings use them; every other code falls back to
     * ApiErrorHelper's message for the result.
     */
    public final void handleScanError(String trackingNumber, Result result) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, result}, this, changeQuickRedirect, false, 25650,
                new Class[]{String.class, Result.class}, void.class).isSupported) {
            return;
        }
        String errorMessage;
        if (result.retcode == 22050) {
            errorMessage = AppContextHolder.getString(PickupStringIds.receiver_scan_received_order);
        } else if (result.retcode == 22051) {
            errorMessage = AppContextHolder.getString(PickupStringIds.transfer_scan_order_not_in_list);
        } else {
            errorMessage = ApiErrorHelper.getResultMessage(result);
        }
        showScanResult(trackingNumber, errorMessage, true, false);
    }

    /**
     * Only the first entry of each list is read, since the request carries a single code. A
     * failure shows a message only for the two known codes; any other fail code shows nothing.
     * Both branches can run for one response.
     */
    public final void handleScanSuccess(String trackingNumber, TransferOrdersScanBean data) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, data}, this, changeQuickRedirect, false, 25649,
                new Class[]{String.class, TransferOrdersScanBean.class}, void.class).isSupported) {
            return;
        }
        List<String> successList = data.getSuccessList();
        if (!successList.isEmpty()) {
            SoundPlayer.playScanSuccess();
            String scannedId = successList.get(0);
            TransferOrderBean scannedResult = new TransferOrderBean(scannedId);

            long scanTimeMillis = NetClient.getServerTime();
            scannedResult.setScanTimeMillis(scanTimeMillis);

            // Saving the scanned code as qrCode2 when it differs from the returned id lets
            // findScannedOrder recognise a later scan of either value.
            if (!TextUtils.equals(trackingNumber, scannedId)) {
                scannedResult.setQrCode2(trackingNumber);
            }

            scannedOrders.add(0, scannedResult);
            view.addScannedOrder(scannedResult);
        }
        if (!data.getFailList().isEmpty()) {
            TransferOrdersScanFailedBean errorResult = data.getFailList().get(0);

            String errorMessage;
            if (errorResult.getCode() == 22050) {
                errorMessage = AppContextHolder.getString(PickupStringIds.receiver_scan_received_order);
                showScanResult(errorResult.getOrderId(), errorMessage, true, false);
            } else if (errorResult.getCode() == 22051) {
                errorMessage = AppContextHolder.getString(PickupStringIds.transfer_scan_order_not_in_list);
                showScanResult(errorResult.getOrderId(), errorMessage, true, false);
            }
        }
    }

    /**
     * Disposing first makes the old chain's doFinally clear loading before true is set here, so
     * the old request cannot switch off the indicator for the new one.
     */
    public final void requestScanOrder(String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 25648, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        DisposableUtils.dispose(scanDisposable);

        view.setLoading(true);
        Logger2.debug("TransferScanOrderPresen", "transfer ScanOrder " + trackingNumber);
        // A placeholder result is emitted when the request takes longer than 4 seconds
        scanDisposable = NetworkManager.getInstance()
                .getShortTimeoutService()
                .scanSendTask(new TransferOrdersScanParams(taskId, Collections.singletonList(trackingNumber)))
                .mergeWith(Single.just(new Result<TransferOrdersScanBean>(null,
                        989900002))
                        .delay(4000L, TimeUnit.MILLISECONDS))
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error and cancellation alike, so loading is
                    // cleared on every path.
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25655, new Class[0], void.class).isSupported) {
                        return;
                    }
                    view.setLoading(false);
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{trackingNumber, result}, this, changeQuickRedirect, false, 25654,
                            new Class[]{String.class, Result.class}, void.class).isSupported) {
                        return;
                    }
                    // take(1) passes on only whichever of the real response and the placeholder
                    // comes first. When the placeholder wins, the real request is cancelled and
                    // its response is never handled here.
                    if (result.isStrictSuccess()) {
                        Logger2.debug("TransferScanOrderPresen", "transfer ScanOrder success " + trackingNumber);
                        handleScanSuccess(trackingNumber, result.data);
                    } else if (result.retcode == 989900002) {
                        Logger2.debug("TransferScanOrderPresen", "transfer ScanOrder delay " + trackingNumber);
                        String errorMessage = AppContextHolder.getString(PickupStringIds.network_slowly);
                        showScanResult(trackingNumber, errorMessage, true, false);
                    } else {
                        Logger2.debug("TransferScanOrderPresen", "transfer ScanOrder other error " + trackingNumber);

                        handleScanError(trackingNumber, result);
                    }

                    view.resetScanInput();
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{trackingNumber, throwable}, this, changeQuickRedirect, false, 25653,
                            new Class[]{String.class, Throwable.class}, void.class).isSupported) {
                        return;
                    }
                    Logger2.error("TransferScanOrderPresen", " transfer ScanOrder throwable = " + throwable);
                    String errorMessage = ApiErrorHelper.getErrorMessage(throwable);

                    // refresh=true routes network errors to showScanMessage with update set and
                    // keeps them out of the repeat count.
                    showScanResult(trackingNumber, errorMessage, true, true);
                    view.resetScanInput();
                });
    }
}
