/*
 * Drives a scan screen where a courier scans or types return order codes and return task codes,
 * looks them up over the network and accepts them from a detail dialog. onCreate reads the launch
 * extras and builds the scanners. Each code then flows through onScanned, which validates it and
 * calls fetchOrder or fetchReturnTask; their results open showOrderDetailDialog,
 * showTaskDetailDialog or showErrorDialog. The dialog buttons call takeReturnOrder, addToTodoList
 * or checkTaskAndAccept, which post a TabUpdateEvent on success. The scanPaused flag is set by
 * pauseScanning when a dialog opens and cleared by resumeScanning when it closes, so onScanned
 * drops codes while a result is on screen.
 */
package com.dalveren.spx.rts.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.merge.MergeReturnOrderBean;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.base.widget.dialog.CustomDialog;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.base.widget.popup.PickupNumberInputDialog;
import com.dalveren.spx.proof.legacy.ReturnSyncManager;
import com.dalveren.spx.rts.ColorResources;
import com.dalveren.spx.rts.DrawableRes2;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.rts.bean.AcceptReturnTaskParams;
import com.dalveren.spx.rts.bean.ReturnTaskInfo;
import com.dalveren.spx.rts.bean.SingleReturnOrderIdListParams;
import com.dalveren.spx.rts.bean.TakeOrderParams;
import com.dalveren.spx.rts.databinding.ActivityMergeReturnScanBinding;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/rts/MergeReturnScanActivity")
public class MergeReturnScanActivity extends BaseScanActivity<ActivityMergeReturnScanBinding> {
    /**
     * Hook read by every PatchProxy.proxy guard in this class. When a redirect set here reports
     * isSupported, the guarded method body is skipped and the method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Value of the "from_status" launch extra. "To-do" and "On-Hold" select which order status
     * handleOrderScanned accepts and which error text it shows. "To-do" also gates the task-code
     * path in onScanned.
     */
    public String fromStatus;
    /**
     * Both dialogs are created lazily on first use and then reused. dismissDialogs nulls a field,
     * so the next show builds a fresh dialog.
     */
    public FluentDialog detailDialog;
    public FluentDialog taskDialog;

    /**
     * Popup shown by showDeliverySequenceToast and dismissed by toastTimer or onDestroy.
     */
    public CustomPopWindow toastPopWindow;

    /**
     * Three-second timer that hides toastPopWindow when it finishes. It is created once and
     * started again for each toast.
     */
    public CountDownTimer toastTimer;

    /**
     * Value of the "from" launch extra. "home_list_page" enables the task-code path, and
     * "detail_page" restricts scans to onHoldOrders.
     */
    public String from;

    /**
     * Built once by showErrorDialog; later calls only replace its message and button actions.
     */
    public CustomDialog errorDialog = null;

    /**
     * True while an order or task dialog is open; onScanned ignores every code while it is set.
     */
    public boolean scanPaused = false;
    /**
     * Flattened contents of the "on_hold_list" extra. onScanned matches codes against it when the
     * screen was opened from the detail page.
     */
    public List<MergeReturnOrderBean> onHoldOrders = new ArrayList<>();

    /**
     * Static accessor used by the anonymous CountDownTimer in showDeliverySequenceToast to read
     * the popup of its outer activity.
     */
    public static CustomPopWindow getToastPopWindow(MergeReturnScanActivity mergeReturnScanActivity) {
        return mergeReturnScanActivity.toastPopWindow;
    }

    /**
     * Static bridge that lets the same timer call updateStatusBar on the outer activity. The
     * boolean is passed to the hook boxed as a Byte of 1 or 0.
     */
    public static void setStatusBarStyle(MergeReturnScanActivity mergeReturnScanActivity, int colorRes, boolean lightColor) {
        if (PatchProxy.proxy(new Object[]{mergeReturnScanActivity, new Integer(colorRes), new Byte(lightColor ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18323,
                new Class[]{MergeReturnScanActivity.class, int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        mergeReturnScanActivity.updateStatusBar(colorRes, lightColor);
    }

    /**
     * Applies a light status bar at setup. updatePageVisibility and the delivery toast later
     * restyle it per page.
     */
    @Override
    public void setupStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18279, new Class[0], void.class).isSupported) {
            return;
        }
        ViewUtils.setLightStatusBar(this);
    }

    /**
     * Plays the success or error tone for a scan. showErrorDialog also plays the error tone
     * directly, without going through this method.
     */
    public void playResultSound(boolean success) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18283,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (success) {
            SoundPlayer.playScanSuccess();
        } else {
            SoundPlayer.playScanError();
        }
    }

    /**
     * Counterpart of pauseScanning. It clears the flag so onScanned handles codes again, then
     * resumes whichever scanner page is current. It runs from the dismiss listeners of both detail
     * dialogs.
     */
    public final void resumeScanning() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18284, new Class[0], void.class).isSupported) {
            return;
        }
        this.scanPaused = false;
        withCurrentPage(ScannerHost::resume);
    }

    /**
     * Accepts a single order from the Accept button in the order dialog, sending the proof type
     * looked up for this order id. doFinally hides the loading indicator, so it clears on success
     * and on error alike. On success the tabs are told to refresh and the dialogs close, which
     * resumes scanning through their dismiss listeners. A banner then reports one accepted order,
     * and the activity stays open for more scans.
     */
    public final void takeReturnOrder(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 18291, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        setLoadingVisible(true);
        addDisposables(NetworkManager.getInstance().getService()
                .takeOrder(new TakeOrderParams(orderId, ReturnRecipientUtils.getProofTypeForOrder(orderId)))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18312, new Class[0], void.class).isSupported) {
                return;
            }
            setLoadingVisible(false);
        }).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18311,
                    new Class[]{Result.class}, void.class).isSupported) {
                return;
            }
            if (result.isSuccess()) {
                // Same event and arguments as in acceptReturnTask and addToTodoList, so listeners
                // get one signal after any successful action.
                EventBus.getDefault().post(new TabUpdateEvent(101, 1));
                dismissDialogs();
                // The count is fixed at 1 because this path accepts exactly one order.
                // acceptReturnTask formats the same string with the task's order quantity.
                showDeliverySequenceToast(String.format(Locale.getDefault(),
                        getString(StringResources.return_order_accepted), Integer.valueOf(1)));
            } else {
                // A non-success reply goes to ApiErrorHelper and the dialog stays open, so the
                // user can press the button again or close it.
                ApiErrorHelper.reportResult(result);
            }
        }, th -> {
            // This path reports errors with showThrowable, while the lookup and task-accept paths
            // use handleThrowable.
            if (PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 18310, new Class[]{Throwable.class},
                    void.class).isSupported) {
                return;
            }
            Logger2.error("updateToAssigned error: ", th.toString());
            ApiErrorHelper.showThrowable(th);
        }));
    }

    /**
     * Accepts a whole return task once checkTaskAndAccept has cleared it. Unlike takeReturnOrder,
     * success shows a short toast with the task's order count and then finishes the activity. For
     * example, a quantity of 5 formats the accepted string with 5. The success lambda captures
     * orderQuantity only for that message.
     */
    public final void acceptReturnTask(String taskId, int processorType, int orderQuantity) {
        if (PatchProxy.proxy(new Object[]{taskId, new Integer(processorType), new Integer(orderQuantity)}, this, changeQuickRedirect, false, 18295,
                new Class[]{String.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        setLoadingVisible(true);
        addDisposables(NetworkManager.getInstance().getService().acceptReturnTask(new AcceptReturnTaskParams(taskId, processorType))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18303, new Class[0], void.class).isSupported) {
                return;
            }
            setLoadingVisible(false);
        }).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{new Integer(orderQuantity), result}, this, changeQuickRedirect, false, 18302,
                    new Class[]{int.class, Result.class}, void.class).isSupported) {
                return;
            }
            if (result.isSuccess()) {
                dismissDialogs();
                ToastUtils.showShortToast(String.format(Locale.getDefault(),
                        getString(StringResources.return_order_accepted), Integer.valueOf(orderQuantity)));
                EventBus.getDefault().post(new TabUpdateEvent(101, 1));
                finish();
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, th -> {
            if (PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 18301, new Class[]{Throwable.class},
                    void.class).isSupported) {
                return;
            }
            Logger2.error("accept task error: ", th.toString());
            ApiErrorHelper.handleThrowable(th, true);
        }));
    }

    /**
     * Decides whether a fetched order fits the screen's mode. It passes in "To-do" mode when the
     * status is 1. It also passes in "On-Hold" mode when the status is 3 and the order's driver id
     * equals the current user's uid2. A passing order plays the success tone, freezes scanning and
     * opens the detail dialog. A failing one shows the error for its mode; with any other
     * fromStatus, including null, nothing is shown.
     */
    public void handleOrderScanned(@NonNull ReturnOrderBean returnOrderBean) {
        if (PatchProxy.proxy(new Object[]{returnOrderBean}, this, changeQuickRedirect, false, 18289,
                new Class[]{ReturnOrderBean.class}, void.class).isSupported) {
            return;
        }
        int status = returnOrderBean.getStatus();
        if ("To-do".equals(this.fromStatus) && status == 1
                || "On-Hold".equals(this.fromStatus) && status == 3
                && returnOrderBean.getDriverId() == AccountManager.getInstance().getUid2()) {
            playResultSound(true);
            pauseScanning();
            showOrderDetailDialog(returnOrderBean);
        } else if ("To-do".equals(this.fromStatus)) {
            showErrorDialog(getString(StringResources.can_only_scan_pending_accepted_return_orders));
        } else if ("On-Hold".equals(this.fromStatus)) {
            showErrorDialog(getString(StringResources.can_only_scan_on_hold_status_return_orders));
        }
    }

    /**
     * Does nothing once the activity is finishing. A dialog is dismissed and its field cleared
     * only when it is currently showing. A dialog that is not showing keeps its reference and is
     * reused by the next show call.
     */
    public final void dismissDialogs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18287, new Class[0], void.class).isSupported) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        Dialog dialog = this.detailDialog;
        if (dialog != null && dialog.isShowing()) {
            this.detailDialog.dismiss();
            this.detailDialog = null;
        }
        Dialog dialog2 = this.taskDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.taskDialog.dismiss();
            this.taskDialog = null;
        }
    }

    /**
     * Flattens the grouped list from the launch extra into onHoldOrders by appending each inner
     * list in order. A null outer list leaves the list empty. Orders are appended as given, so a
     * repeated order appears twice.
     */
    public void addOnHoldOrders(List<List<MergeReturnOrderBean>> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 18273, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        if (list != null) {
            for (List<MergeReturnOrderBean> addAll : list) {
                this.onHoldOrders.addAll(addAll);
            }
        }
    }

    /**
     * Returns the saved default scanner for E/F variants and 0 otherwise. initScanner reads the
     * value this way: 1 picks the external scanner, 2 picks it only when Bluetooth is on, and
     * anything else picks the phone camera.
     */
    public final int getScannerType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18276, new Class[0],
                int.class);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return AppEnvironment.isVariantEOrF() ? CacheAccess.AppSettings.getNewDefaultScanner() : 0;
    }

    /**
     * Looks up one order by its uppercased id, sending the proof type for that id. The call runs
     * on the io scheduler and autoDispose ties it to the activity lifecycle. A strict success goes
     * to handleOrderScanned. Otherwise the server message is shown, or the order_not_exist text
     * when that message is empty. On a network error the spinner is hidden, the error is logged
     * and passed to ApiErrorHelper, and the error tone plays.
     */
    public void fetchOrder(@NonNull String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 18288, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        showLoading(true);
        ((SingleSubscribeProxy) NetworkManager.getInstance().getService()
                .getReturnOrderDetails(orderId, ReturnRecipientUtils.getProofTypeForOrder(orderId), null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(autoDispose()))
                .subscribe((Consumer<Result>) result -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18317,
                    new Class[]{Result.class}, void.class).isSupported) {
                return;
            }
            // The spinner is hidden before any branch, so it also closes when an error dialog
            // follows.
            showLoading(false);
            if (result.isStrictSuccess()) {
                handleOrderScanned((ReturnOrderBean) result.data);
            } else if (!TextUtils.isEmpty(result.message)) {
                showErrorDialog(result.message);
            } else {
                showErrorDialog(getString(StringResources.order_not_exist));
            }
        }, (Consumer<Throwable>) th -> {
            if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 18316,
                    new Class[]{Throwable.class}, void.class).isSupported) {
                return;
            }
            showLoading(false);
            Logger2.error("get order error: ", th.toString());
            ApiErrorHelper.handleThrowable(th, true);
            playResultSound(false);
        });
    }

    /**
     * Looks up a return task; scannerTag is passed on to the task dialog. A task passes when its
     * driver id is 0 or equals the current user's uid2, and its status is 2. The assigned-driver
     * check runs first, so another driver's task reports task_has_been_assigned whatever its
     * status. A passing task freezes scanning, opens the dialog and then plays the success tone.
     */
    public void fetchReturnTask(@NonNull String taskId, @NonNull String scannerTag) {
        if (PatchProxy.proxy(new Object[]{taskId, scannerTag}, this, changeQuickRedirect, false, 18292,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        showLoading(true);
        ((SingleSubscribeProxy) NetworkManager.getInstance().getService().getReturnTaskDetail(taskId).observeOn(AndroidSchedulers.mainThread())
                .as(autoDispose())).subscribe((Consumer<Result>) result -> {
            if (PatchProxy.proxy(new Object[]{scannerTag, result}, this, changeQuickRedirect, false, 18309,
                    new Class[]{String.class, Result.class}, void.class).isSupported) {
                return;
            }
            showLoading(false);
            if (result.isStrictSuccess()) {
                long driverId = ((ReturnTaskInfo) result.data).getDriverId();
                // Example: driverId 0 with status 2 opens the dialog. Another user's id with
                // status 2 shows the assigned error. The current user's id with status 1 shows the
                // status error.
                if (driverId != 0L && driverId != AccountManager.getInstance().getUid2()) {
                    showErrorDialog(getString(StringResources.task_has_been_assigned));
                } else if (((ReturnTaskInfo) result.data).getStatus() == 2) {
                    pauseScanning();
                    showTaskDetailDialog((ReturnTaskInfo) result.data, scannerTag);
                    playResultSound(true);
                } else {
                    showErrorDialog(getString(StringResources.rts_msg_task_status_error));
                }
            } else if (!TextUtils.isEmpty(result.message)) {
                showErrorDialog(result.message);
            } else {
                showErrorDialog(getString(StringResources.order_not_exist));
            }
        }, (Consumer<Throwable>) th -> {
            if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 18308,
                    new Class[]{Throwable.class}, void.class).isSupported) {
                return;
            }
            showLoading(false);
            Logger2.error("get task error: ", th.toString());
            ApiErrorHelper.handleThrowable(th, true);
            playResultSound(false);
        });
    }

    /**
     * Opens the manual-entry dialog from the page helper, clearing text and error tip left from an
     * earlier opening. Typed input goes to onScanned with an empty scanner tag, so it passes the
     * same checks as a scanned code; the interceptor then returns false.
     */
    public void showMoreMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18277, new Class[0], void.class).isSupported) {
            return;
        }
        PickupNumberInputDialog.PickupInputParams params = getPageHelper().getInputParams();
        params.setInitialText(null);
        params.setErrorTip(null);
        params.setInterceptorLegacy(input -> {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18320,
                    new Class[]{String.class}, boolean.class);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            onScanned(input, "");
            return false;
        });
        params.show2(true);
    }

    /**
     * Builds a camera scanner and an external-device scanner and hands both to the base class,
     * with one chosen as the starting page. The CameraX branch inflates its camera view stub and
     * returns early; otherwise the FixZxingView stub is inflated. Each view stub can be inflated
     * only once, so this runs a single time per activity, from onCreate.
     */
    public final void initScanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18275, new Class[0], void.class).isSupported) {
            return;
        }
        getBinding().ivChangeScanner.setOnClickListener(this::handleChangeScannerClicked);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The scanner switch icon is tinted and shown only for E/F variants, where getScannerType
        // reads a saved choice. Other variants keep its layout default.
        if (AppEnvironment.isVariantEOrF()) {
            tintViews(ColorResources.text_gray, getBinding().ivChangeScanner);
            getBinding().ivChangeScanner.setVisibility(View.VISIBLE);
        }
        if (CameraXScanner.isCameraXEnabled(
                ConfigManager.getInstance().getCommonConfig().getReturnNewCameraScanOptimizeFlag())) {
            View view = getBinding().stubImportCameraView.inflate();
            CameraXScanner.Builder builder = new CameraXScanner.Builder(this, supportFragmentManager,
                    getBinding().containerPhoneScan,
                    (CameraScanView) view.findViewById(com.dalveren.spx.base.ViewIds.cameraScanView));
            builder.setTipCheckBox(getBinding().cbFlash);
            builder.setTipView(getBinding().tvFlashTip);
            CameraXScanner cameraXScanner = builder
                    .setPageName("return_single_scan").setUserType(getTrackingExtra()).build();
            ExternalScanner externalScanner = new ExternalScanner.Builder(
                    supportFragmentManager, getBinding().containerNonPhoneScan,
                    getBinding().etExternalInput)
                    .setPageName("return_single_scan").setUserType(getTrackingExtra()).build();
            int scannerType = getScannerType();
            // Start page: type 1 always starts on the external scanner, and type 2 starts there
            // only when Bluetooth is enabled. Any other type starts on the CameraX scanner. For
            // example, type 2 with Bluetooth off starts on the camera.
            initPhoneAndCameraScanners(
                    scannerType != 1 && (scannerType != 2 || !CommonUtils.isBluetoothEnabledSafe()) ? cameraXScanner
                            : externalScanner, null, externalScanner, cameraXScanner);
            return;
        }
        View view = getBinding().stubImportZxingView.inflate();
        PhoneScanner.PhoneScannerBuilder builder = new PhoneScanner.PhoneScannerBuilder(this, supportFragmentManager,
                getBinding().containerPhoneScan,
                (FixZxingView) view.findViewById(ViewIds.zxingview));
        builder.setCheckBox(getBinding().cbFlash);
        builder.setTipView(getBinding().tvFlashTip);
        PhoneScanner phoneScanner = builder
                .setPageName("return_single_scan").setUserType(getTrackingExtra()).create();
        ExternalScanner externalScanner = new ExternalScanner.Builder(
                supportFragmentManager, getBinding().containerNonPhoneScan,
                getBinding().etExternalInput)
                .setPageName("return_single_scan").setUserType(getTrackingExtra()).build();
        // Same choice written the other way round: type 2 follows the Bluetooth state, and
        // otherwise only type 1 picks the external scanner.
        initLegacyScanners((getScannerType() == 2 ? CommonUtils.isBluetoothEnabledSafe() : getScannerType() == 1)
                ? externalScanner : phoneScanner, phoneScanner, null, externalScanner);
    }

    /**
     * Spinner from the popup manager, used around the two lookup calls. The accept and to-do calls
     * use setLoadingVisible instead, so each spinner must be hidden through its own method.
     */
    public void showLoading(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18281,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (show) {
            getPopupManager().showLoadingWithIcon(this, getString(StringResources.msg_processing), 0);
        } else {
            getPopupManager().dismissLoading();
        }
    }

    /**
     * The back arrow goes through onBackPressed so normal activity back handling runs. The
     * keyboard icon opens manual entry.
     */
    public void initClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18274, new Class[0], void.class).isSupported) {
            return;
        }
        getBinding().ivTitleBack.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18322, new Class[]{View.class},
                    void.class).isSupported) {
                return;
            }
            onBackPressed();
        });
        getBinding().ivManualInput.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18321, new Class[]{View.class},
                    void.class).isSupported) {
                return;
            }
            showMoreMenu();
        });
    }

    /**
     * Sets scanPaused so onScanned drops codes from every source, including manual entry, and
     * pauses the current scanner page.
     */
    public final void pauseScanning() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18285, new Class[0], void.class).isSupported) {
            return;
        }
        this.scanPaused = true;
        withCurrentPage(ScannerHost::pause);
    }

    /**
     * Plays the error tone, pauses the current page and shows the reusable error dialog. It leaves
     * scanPaused unchanged. Both buttons resume the page and dismiss the dialog, and neither acts
     * while the activity is finishing. The message and both listeners are replaced on each call,
     * so the dialog always shows the latest text.
     */
    public void showErrorDialog(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18282, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        SoundPlayer.playScanError();
        withCurrentPage(ScannerHost::pause);
        // Title, colours, text sizes and icon are set only when the dialog is first built.
        if (this.errorDialog == null) {
            (this.errorDialog = new CustomDialog(this)).setTitle(getResources().getString(StringResources.not_recognize));
            this.errorDialog.setTitleColor(ContextCompat.getColor(this, ColorResources.font_color));
            this.errorDialog.setMessageColor(ContextCompat.getColor(this, ColorResources.font_color_second));
            this.errorDialog.setTitleSize(16);
            this.errorDialog.setMessageSize(20);
            this.errorDialog.setIcon(getDrawable(DrawableRes2.scan_retry));
        }
        this.errorDialog.setMessage(message);
        this.errorDialog.setPositiveButton(getResources().getString(StringResources.scan_retry), () -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18319, new Class[0], void.class).isSupported) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            withCurrentPage(ScannerHost::resume);
            this.errorDialog.dismiss();
        });
        this.errorDialog.setNegativeButton(getResources().getString(StringResources.cancel), () -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18318, new Class[0], void.class).isSupported) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            withCurrentPage(ScannerHost::resume);
            this.errorDialog.dismiss();
        });
        this.errorDialog.show();
    }

    /**
     * Main entry for every code, from a scanner or from manual entry. It drops the code while
     * scanPaused is set and rejects input failing isValidOrderInput. Otherwise it uppercases the
     * code and hides the keyboard. From the home list in To-do mode, a code passing isRatNumber
     * becomes a task lookup if the account supports freelancer scans. Any other code must pass the
     * length check, or pass isRtToNumber on a service-point account. From the detail page the code
     * must also match an on-hold order; valid codes then go to fetchOrder.
     */
    @Override
    public void onScanned(@NonNull String scanCode, @NonNull String scannerTag) {
        if (PatchProxy.proxy(new Object[]{scanCode, scannerTag}, this, changeQuickRedirect, false, 18280,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The base handling runs before the paused check, so it sees every code, including those
        // dropped here.
        super.onScanned(scanCode, scannerTag);
        if (this.scanPaused) {
            Logger2.debug("MergeReturnScanActivity", "handleScanResult return for: " + scanCode);
            return;
        }
        if (!ReturnRecipientUtils.isValidOrderInput(scanCode)) {
            Logger2.warn("MergeReturnScanActivity", "pattern check false");
            showErrorDialog(getString(StringResources.manual_input_error_hint));
            return;
        }
        // Example: "ab12cd" becomes "AB12CD" before every later check and lookup.
        String upperCase = scanCode.toUpperCase();
        ViewUtils.hideSoftInput(getCurrentFocus());
        AccountManager instance = AccountManager.getInstance();
        if ("home_list_page".equals(this.from) && "To-do".equals(this.fromStatus)
                && StringCheckUtil.isRatNumber(upperCase)) {
            // A code passing isRatNumber never falls through to the order checks on this screen,
            // even when freelancer scans are off.
            if (instance.isFreelancerScanSupported()) {
                fetchReturnTask(upperCase, scannerTag);
            } else {
                showErrorDialog(getString(StringResources.manual_input_error_hint));
            }
        } else if (!StringCheckUtil.isLengthValid(upperCase)
                && (!instance.isServicePointFunction() || !StringCheckUtil.isRtToNumber(upperCase))) {
            showErrorDialog(getString(StringResources.manual_input_error_hint));
        } else {
            // Only the detail page limits scans to the on-hold orders passed in; codes from other
            // screens skip this lookup.
            if ("detail_page".equals(this.from)
                    && ReturnRecipientUtils.findMatchingReturnOrder(this.onHoldOrders, upperCase) == null) {
                showErrorDialog(getString(StringResources.can_only_scan_on_hold_status_return_orders_of_this_address));
                return;
            }
            // Orders still waiting for their offline data upload cannot be handled yet
            if (ReturnSyncManager.getInstance().getOfflineSync().loadItem(upperCase) != null) {
                ToastUtils.showShortToast(StringResources.merge_return_wait_offline_data_upload_tips);
                return;
            }
            fetchOrder(upperCase);
        }
    }

    /**
     * Keeps the title bar in step with the page being shown. The manual-entry icon follows the new
     * page's visibility, the title text follows its tag, and the colours follow whether it is
     * detached. The base class runs first, so its page switch is done before the styling.
     */
    @Override
    public void updatePageVisibility(ScannerHost scannerHost, @NonNull ScannerHost scannerHost2) {
        if (PatchProxy.proxy(new Object[]{scannerHost, scannerHost2}, this, changeQuickRedirect, false, 18286,
                new Class[]{ScannerHost.class, ScannerHost.class}, void.class).isSupported) {
            return;
        }
        super.updatePageVisibility(scannerHost, scannerHost2);
        getBinding().ivManualInput.setVisibility(scannerHost2.isVisible() ? View.VISIBLE : View.GONE);
        String tag = scannerHost2.getTag();
        // Index for the tag switch: 0 to 2 are camera-style pages that share the scan title, and 3
        // is the external page. An unknown tag stays at -1 and leaves the title unchanged.
        int c = -1;
        switch (tag) {
            case "tag_camera_scan":
                c = 0;
                break;
            case "tag_phone_scan":
                c = 1;
                break;
            case "tag_camerax_scan":
                c = 2;
                break;
            case "tag_external_scan":
                c = 3;
                break;
            default:
                break;
        }
        if (c == 0 || c == 1 || c == 2) {
            getBinding().tvCenterTitle.setText(StringResources.scan);
        } else if (c == 3) {
            getBinding().tvCenterTitle.setText(StringResources.title_scan_by_external_device);
        }
        // A detached page gets a transparent status bar with foreground-coloured icons and title.
        // An attached page gets the background colour with a light status bar, grey icons and a
        // dark title.
        if (scannerHost2.isDetached()) {
            updateStatusBar(ColorResources.transparent, false);
            tintViews(ColorResources.foreground_color, getBinding().ivTitleBack,
                    getBinding().ivManualInput,
                    getBinding().ivChangeScanner,
                    getBinding().tvCenterTitle);
        } else {
            updateStatusBar(ColorResources.background_color, true);
            tintViews(ColorResources.font_color_second, getBinding().ivTitleBack,
                    getBinding().ivManualInput,
                    getBinding().ivChangeScanner);
            tintViews(ColorResources.font_color, getBinding().tvCenterTitle);
        }
    }

    /**
     * Reads the launch extras "from", "from_status" and "on_hold_list" before the listeners and
     * scanners are built. The mode fields and on-hold list are therefore filled before any code
     * can arrive. ActivityLifecycleManager brackets the whole body with createBegin and createEnd.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 18272, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(bundle);
        this.from = getIntent().getStringExtra("from");
        this.fromStatus = getIntent().getStringExtra("from_status");
        addOnHoldOrders((List) getIntent().getSerializableExtra("on_hold_list"));
        initClickListeners();
        initScanner();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Cancels the toast timer and dismisses the toast popup so neither outlives the activity, then
     * nulls both fields.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18278, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        CountDownTimer countDownTimer = this.toastTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.toastTimer = null;
        }
        if (this.toastPopWindow != null) {
            this.toastPopWindow.dismissPopup();
            this.toastPopWindow = null;
        }
    }

    /**
     * Shows a top banner with the accepted-order message from takeReturnOrder. It sets a
     * foreground-coloured status bar and anchors the popup to the first child of the content root.
     * It then starts a 3000 ms timer that ticks every 1000 ms. Ticks do nothing; on finish the
     * status bar returns to transparent and the popup is dismissed.
     */
    public void showDeliverySequenceToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18297, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        updateStatusBar(ColorResources.foreground_color, true);
        View childAt = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View inflate = LayoutInflater.from(this).inflate(RtsLayouts.popup_delivery_sequenced_toast, null);
        ((TextView) inflate.findViewById(ViewIds.tv_delivery_sequence_toast)).setText(message);
        this.toastPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setContentView(inflate).setSize(-1, -2)
                .build().showAtLocation(this, childAt, 49, 0, 0);
        if (this.toastTimer == null) {
            this.toastTimer = new CountDownTimer(3000L, 1000L) {
                @Override
                public void onFinish() {
                    // Checks the popup first because onDestroy nulls the field.
                    if (MergeReturnScanActivity.getToastPopWindow(MergeReturnScanActivity.this) != null) {
                        MergeReturnScanActivity.setStatusBarStyle(MergeReturnScanActivity.this,
                                ColorResources.transparent, false);
                        MergeReturnScanActivity.getToastPopWindow(MergeReturnScanActivity.this).dismissPopup();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            };
        }
        this.toastTimer.start();
    }

    /**
     * Puts one order back on the to-do list by sending it to reDeliver as a one-element id list.
     * It runs from the add-to-to-do button shown for status-3 orders. On success the tabs refresh,
     * the dialogs close, a toast confirms and the activity finishes. Failures go to ApiErrorHelper
     * with the dialog left open.
     */
    public final void addToTodoList(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 18296, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        setLoadingVisible(true);
        addDisposables(((SingleSubscribeProxy) NetworkManager.getInstance().getService()
                .reDeliver(new SingleReturnOrderIdListParams(Collections.singletonList(orderId)))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18300, new Class[0], void.class).isSupported) {
                return;
            }
            setLoadingVisible(false);
        }).as(autoDispose())).subscribe((Consumer<Result>) result -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18299,
                    new Class[]{Result.class}, void.class).isSupported) {
                return;
            }
            if (result.isSuccess()) {
                EventBus.getDefault().post(new TabUpdateEvent(101, 1));
                dismissDialogs();
                ToastUtils.showShortToast(StringResources.return_order_added_to_todo);
                finish();
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, (Consumer<Throwable>) th -> {
            if (PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 18298, new Class[]{Throwable.class},
                    void.class).isSupported) {
                return;
            }
            Logger2.error("updateToAssigned error: ", th.toString());
            ApiErrorHelper.showThrowable(th);
        }));
    }

    /**
     * Fills and shows the reusable order dialog. Its dismiss listener, attached once at creation,
     * resumes scanning whenever the dialog closes. The order line shows the id with its count when
     * the id passes isRtToNumber and the quantity is above 0; quantity 3, for example, formats
     * to_number_and_count with 3. With quantity 0 it falls back to
     * getDeliveryOrderIdOrSlsTrackingNumber, called with isRemoteFlagSet.
     */
    public void showOrderDetailDialog(@NonNull ReturnOrderBean returnOrderBean) {
        if (PatchProxy.proxy(new Object[]{returnOrderBean}, this, changeQuickRedirect, false, 18290,
                new Class[]{ReturnOrderBean.class}, void.class).isSupported) {
            return;
        }
        if (this.detailDialog == null) {
            (this.detailDialog = new FluentDialog(this, RtsLayouts.dialog_merge_return_order_detail, -1)
                    .setViewClickListener(ViewIds.iv_close, null)).setOnDismissListener(dialogInterface -> {
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 18315,
                        new Class[]{DialogInterface.class}, void.class).isSupported) {
                    return;
                }
                resumeScanning();
            });
        }
        String orderText = StringCheckUtil.isRtToNumber(returnOrderBean.getDeliveryOrderId())
                && returnOrderBean.getQuantity() > 0
                ? getString(StringResources.to_number_and_count, returnOrderBean.getDeliveryOrderId(),
                        Integer.valueOf(returnOrderBean.getQuantity()))
                : returnOrderBean.getDeliveryOrderIdOrSlsTrackingNumber(AppEnvironment.isRemoteFlagSet());
        // The third-party tracking line is visible only for point-line orders that have a tracking
        // number, though its text is set either way.
        this.detailDialog.setViewText(ViewIds.tv_order_id, orderText)
                .setViewVisibility(ViewIds.tv_3pl_tn, returnOrderBean.isPointLineOrder()
                        && !TextUtils.isEmpty(returnOrderBean.getThirdPartyTrackingNum()) ? View.VISIBLE : View.GONE)
                .setViewText(ViewIds.tv_3pl_tn, getString(ReturnRecipientUtils.get4plDescResId(),
                        returnOrderBean.getThirdPartyTrackingNum()))
                .setViewText(ViewIds.tv_name, returnOrderBean.getReceiverName())
                .setViewText(ViewIds.tv_address, returnOrderBean.getReceiverAddress());
        // Button state is reset on every show because the dialog is reused: the button row is made
        // visible first, then hidden again for statuses other than 1 and 3. Status 1 gets Accept
        // wired to takeReturnOrder, and status 3 gets add-to-to-do wired to addToTodoList. Each
        // new listener replaces the one left from the previous order.
        TextView positiveButton = (TextView) this.detailDialog.findViewById(ViewIds.tv_positive);
        View buttonLayout = this.detailDialog.findViewById(ViewIds.ll_btn);
        buttonLayout.setVisibility(View.VISIBLE);
        int status = returnOrderBean.getStatus();
        if (status == 1) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(getString(StringResources.accept));
            positiveButton.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{returnOrderBean, view}, this, changeQuickRedirect, false, 18314,
                        new Class[]{ReturnOrderBean.class, View.class}, void.class).isSupported) {
                    return;
                }
                takeReturnOrder(returnOrderBean.getDeliveryOrderId());
            });
        } else if (status != 3) {
            buttonLayout.setVisibility(View.GONE);
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(getString(StringResources.add_to_todo_list));
            positiveButton.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{returnOrderBean, view}, this, changeQuickRedirect, false, 18313,
                        new Class[]{ReturnOrderBean.class, View.class}, void.class).isSupported) {
                    return;
                }
                addToTodoList(returnOrderBean.getDeliveryOrderId());
            });
        }
        // The shipping-fee row and its divider appear only when the order supports a fee and
        // isSpOrder is false. Otherwise both are hidden, so an earlier order's fee does not stay
        // on screen.
        if (returnOrderBean.supportShippingFee() && !returnOrderBean.isSpOrder()) {
            this.detailDialog.setViewVisibility(ViewIds.divider_ship, View.VISIBLE).setViewVisibility(ViewIds.layout_ship_fee, View.VISIBLE);
            CustomItemView shipFeeView = (CustomItemView) this.detailDialog.findViewById(ViewIds.layout_ship_fee);
            shipFeeView.setSubTitle(getString(StringResources.amount_receivable_detail, returnOrderBean.getShippingFee()));
            shipFeeView.setDesc(returnOrderBean.getDetailShipFee(this));
        } else {
            this.detailDialog.setViewVisibility(ViewIds.divider_ship, View.GONE).setViewVisibility(ViewIds.layout_ship_fee, View.GONE);
        }
        this.detailDialog.setViewVisibility(ViewIds.tv_sp_tag, returnOrderBean.isSpOrder() ? View.VISIBLE : View.GONE);
        this.detailDialog.show();
    }

    /**
     * Reuses the order dialog layout for a task: the order section is hidden and the task section
     * shown. The title, task id, district, order count and operator are then filled in. The button
     * row is reset on each show, and only status 2 wires the positive button to
     * checkTaskAndAccept. fetchReturnTask opens this dialog only for status 2.
     */
    public void showTaskDetailDialog(@NonNull ReturnTaskInfo returnTaskInfo, @NonNull String scannerTag) {
        if (PatchProxy.proxy(new Object[]{returnTaskInfo, scannerTag}, this, changeQuickRedirect, false, 18293,
                new Class[]{ReturnTaskInfo.class, String.class}, void.class).isSupported) {
            return;
        }
        if (this.taskDialog == null) {
            (this.taskDialog = new FluentDialog(this, RtsLayouts.dialog_merge_return_order_detail, -1)
                    .setViewClickListener(ViewIds.iv_close, null)).setOnDismissListener(dialogInterface -> {
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 18307,
                        new Class[]{DialogInterface.class}, void.class).isSupported) {
                    return;
                }
                resumeScanning();
            });
        }
        this.taskDialog.setViewVisibility(ViewIds.layout_order_detail, View.GONE).setViewVisibility(ViewIds.layout_task_detail, View.VISIBLE)
                .setViewText(ViewIds.tv_title, getString(StringResources.title_check_task_info))
                .setViewText(ViewIds.tv_task_id, returnTaskInfo.getTaskId())
                .setViewText(ViewIds.tv_district_result, returnTaskInfo.getDistrict())
                .setViewText(ViewIds.tv_order_number_result, String.valueOf(returnTaskInfo.getOrderQuantity()))
                .setViewText(ViewIds.tv_operator_result, returnTaskInfo.getOperator());
        TextView positiveButton = (TextView) this.taskDialog.findViewById(ViewIds.tv_positive);
        View buttonLayout = this.taskDialog.findViewById(ViewIds.ll_btn);
        buttonLayout.setVisibility(View.VISIBLE);
        if (returnTaskInfo.getStatus() != 2) {
            buttonLayout.setVisibility(View.GONE);
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{returnTaskInfo, view}, this, changeQuickRedirect, false, 18306,
                        new Class[]{ReturnTaskInfo.class, View.class}, void.class).isSupported) {
                    return;
                }
                checkTaskAndAccept(returnTaskInfo);
            });
        }
        this.taskDialog.show();
    }

    /**
     * Gate before accepting a task. If isLastMileChecked already holds for this task id, it
     * accepts at once. Otherwise it calls checkFacialVerification; if verification is required, it
     * opens the facial verification notice screen and does not accept. If not, acceptance still
     * needs isAllowedForFv for the task's driver id, or a driver-unavailable toast is shown. If
     * the check call itself fails, the warning is logged and the task is accepted.
     */
    public final void checkTaskAndAccept(@NonNull ReturnTaskInfo returnTaskInfo) {
        if (PatchProxy.proxy(new Object[]{returnTaskInfo}, this, changeQuickRedirect, false, 18294,
                new Class[]{ReturnTaskInfo.class}, void.class).isSupported) {
            return;
        }
        String taskId = returnTaskInfo.getTaskId();
        int processorType = returnTaskInfo.getProcessorType();
        int orderQuantity = returnTaskInfo.getOrderQuantity();
        if (ReturnRecipientUtils.isLastMileChecked(taskId)) {
            Logger2.info("MergeReturnScanActivity", "Current AT is already checked.");
            acceptReturnTask(taskId, processorType, orderQuantity);
        } else {
            Logger2.info("MergeReturnScanActivity", "facialVerificationLMRoutineCheck start.");
            addDisposables(NetworkManager.getInstance().getService().checkFacialVerification(new Object())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                if (PatchProxy.proxy(
                        new Object[]{taskId, returnTaskInfo, new Integer(processorType), new Integer(orderQuantity), result},
                        this, changeQuickRedirect, false, 18305,
                        new Class[]{String.class, ReturnTaskInfo.class, int.class, int.class, Result.class},
                        void.class).isSupported) {
                    return;
                }
                // Verification is triggered only when the reply strictly succeeds and its data
                // asks for it. Every other reply falls through to the driver check.
                if (result.isStrictSuccess()
                        && result.data.shouldTriggerVerification()) {
                    Logger2.info("MergeReturnScanActivity", "facialVerificationLMRoutineCheck need verification.");
                    // Only navigation happens here, passing scene 4 and the task id; no accept
                    // call is made on this path.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/facialVerify/FacialVerificationNotifyDialogActivity")
                            .withInt("key_facial_verification_scene", 4)
                            .withString("key_facial_verification_task_id", taskId).navigation();
                } else if (ReturnRecipientUtils.isAllowedForFv(String.valueOf(returnTaskInfo.getDriverId()))) {
                    acceptReturnTask(taskId, processorType, orderQuantity);
                } else {
                    Logger2.info("MergeReturnScanActivity", "Current driver cannot accept new task.");
                    ToastUtils.showShortToast(StringResourceIds.driver_status_no_available);
                }
            }, th -> {
                if (PatchProxy.proxy(new Object[]{taskId, new Integer(processorType), new Integer(orderQuantity), th},
                        this, changeQuickRedirect, false, 18304,
                        new Class[]{String.class, int.class, int.class, Throwable.class}, void.class).isSupported) {
                    return;
                }
                Logger2.warn("LM routine check exception: ", th);
                acceptReturnTask(taskId, processorType, orderQuantity);
            }));
        }
    }

    /**
     * Wraps super.onRestart between restartBegin and restartEnd so ActivityLifecycleManager sees
     * both edges of the call.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18325, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    /**
     * Same begin/end wrapping around super.onResume.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18326, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Same begin/end wrapping around super.onStart.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18324, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
