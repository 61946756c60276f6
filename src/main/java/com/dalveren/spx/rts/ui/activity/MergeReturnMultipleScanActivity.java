/*
 * Scans several return parcels that must all belong to one receiver group, then hands them to a
 * multi-parcel selection screen. onCreate sets up the list and scanner and then loads the receiver
 * groups from a router provider. Every scan or manual entry goes through onScanned: the first
 * match fixes currentGroupIndex, and later scans are checked against that group, against earlier
 * scans and against the account's permission. Accepted orders are added to scannedOrders,
 * scannedOrderIds and the adapter together. Confirm calls fetchOrderDetails, which loads details
 * for the first scanned id and launches the next screen.
 */
package com.dalveren.spx.rts.ui.activity;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.merge.MergeReturnOrderBean;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.bean.rts.SameSellerOrderInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.provider.IMergePickupReturnProvider;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.popup.PickupNumberInputDialog;
import com.dalveren.spx.rts.ColorResources;
import com.dalveren.spx.rts.DimenRes;
import com.dalveren.spx.rts.RtsIds;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.databinding.ActivityMergeReturnMultipleScanBinding;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectMultipleParcelActivity;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@Route(
        path = "/rts/MergeReturnMultipleScanActivity"
)
public class MergeReturnMultipleScanActivity extends BaseScanActivity<ActivityMergeReturnMultipleScanBinding> {
    private static final String TAG = "MergeReturnMultipleScanActivity";

    /**
     * Created in initViews and filled with scannedOrders; addScannedOrder appends each accepted
     * order so the rows follow scan order.
     */
    public MergeReturnScanAdapter adapter;
    /**
     * -1 means no receiver group has been chosen yet. The first accepted scan sets it to an index
     * into orderGroups, and later scans are matched only against that group.
     */
    public int currentGroupIndex = -1;
    /**
     * Each inner list holds the candidate orders of one receiver. onCreate replaces this list with
     * the provider's groups when they exist; otherwise it stays empty and onScanned ignores every
     * scan.
     */
    public List<List<MergeReturnOrderBean>> orderGroups = new ArrayList<>();
    /**
     * Accepted orders in scan order; onScanned checks it first to reject repeats, and
     * filterSameSellerOrders uses it for scan times.
     */
    public List<MergeReturnOrderBean> scannedOrders = new ArrayList<>();
    /**
     * Filled alongside scannedOrders. Its first entry keys both requests in fetchOrderDetails, and
     * its size decides whether confirm is enabled.
     */
    public final ArrayList<String> scannedOrderIds = new ArrayList<>();

    /**
     * Pending task that hides the error tip; showMessage replaces it and hideMessage cancels it.
     */
    public Disposable hideMessageDisposable;

    @Override
    public void setupStatusBar() {
        ViewUtils.setLightStatusBar(this);
    }

    /**
     * The height can only be computed once the root container has been measured, so before the
     * first layout the work is deferred with post. setIfInit true sets the height directly instead
     * of animating.
     */
    public final void changeViewHeight(boolean setIfInit, boolean isNowScannerDetached) {
        if (getBinding().rootContainer.getHeight() > 0) {
            changeViewHeightInternal(setIfInit, isNowScannerDetached);
        } else {
            // Wait for layout so the container has a measured height
            getBinding().rootContainer.post(() -> changeViewHeightInternal(setIfInit, isNowScannerDetached));
        }
    }

    /**
     * A detached scanner gets the fixed phone-scan content height; otherwise the list fills the
     * container minus the top margin. For example, a 1600px container with a 400px margin gives
     * 1200px. After setup, the list animates from the other mode's height to the new one, because
     * that is the height it had before the switch.
     */
    public void changeViewHeightInternal(boolean setIfInit, boolean isNowScannerDetached) {
        int contentHeightVal = getBinding().rootContainer.getHeight();
        if (contentHeightVal <= 0) {
            Logger2.warn(TAG, "changeViewHeightInternal with wrong contentHeight: " + contentHeightVal);
            return;
        }

        int buttonScrollHeightVal = getResources().getDimensionPixelSize(DimenRes.base_phone_scan_content_height);
        int otherScrollHeightVal = contentHeightVal - getResources().getDimensionPixelSize(DimenRes.base_other_scan_margin_top);
        int toHeight = isNowScannerDetached ? buttonScrollHeightVal : otherScrollHeightVal;

        if (setIfInit) {
            Logger2.debug(TAG, "changeViewHeight when init, just set to " + toHeight);
            setViewHeight(getBinding().containerGeneral, toHeight);
        } else {
            int fromHeight = isNowScannerDetached ? otherScrollHeightVal : buttonScrollHeightVal;
            Logger2.debug(TAG, "changeViewHeight after init, animate from " + fromHeight + " to " + toHeight);
            animateViewHeight(getBinding().containerGeneral, fromHeight, toHeight);
        }
    }

    /**
     * Binds the title, manual input, error tip and confirm actions. Confirm starts disabled here
     * because nothing has been scanned yet, and addScannedOrder enables it later.
     */
    public void initViews() {
        getBinding().ivTitleBack.setOnClickListener(v -> onBackPressed());
        getBinding().ivManualInput.setOnClickListener(v -> showManualInput());
        getBinding().tvErrorTip.setOnClickListener(v -> hideMessage());

        getBinding().tvGeneralConfirm.setOnClickListener(v -> {
            fetchOrderDetails();
        });

        getBinding().tvGeneralProgress.setText(getResources().getText(StringResources.title_not_order));
        getBinding().tvGeneralConfirm.setEnabled(scannedOrderIds.size() > 0);

        adapter = new MergeReturnScanAdapter();
        adapter.bindToRecyclerView(getBinding().rvGeneral);
        // This is only the first empty view; updatePageVisibility swaps it depending on whether
        // the scanner page is detached.
        adapter.setEmptyView(RtsLayouts.merge_pickup_return_empty_view, getBinding().rvGeneral);
        adapter.replaceData(scannedOrders);
    }

    /**
     * Needs at least one scanned id, because both requests are keyed by scannedOrderIds.get(0);
     * the confirm button is enabled only when that list is non-empty. The merged Result takes its
     * retcode and message from the order-detail call, or from the same-seller call once the
     * order-detail call succeeded, so isStrictSuccess reflects both requests.
     */
    public final void fetchOrderDetails() {
        // Load the first scanned order and the seller's other orders together
        Single.zip(
                        NetworkManager.getInstance().getService()
                                .getReturnOrderDetails(scannedOrderIds.get(0), ReturnRecipientUtils.getProofTypeForOrder(scannedOrderIds.get(0)), null),
                        NetworkManager.getInstance().getService()
                                .getSameSellerTodoOrders(null, scannedOrderIds.get(0)),
                        (result1, result2) -> new Result<Pair<ReturnOrderBean, SameSellerOrderInfo>>(
                                Pair.create(result1.data, result2.data),
                                result1.isStrictSuccess() ? result2.retcode : result1.retcode,
                                result1.isStrictSuccess() ? result2.message : result1.message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDispose())
                .subscribe(result -> {
                    // The pair's second half is the same-seller info, which is used only on the
                    // success branch to build the launch list.
                    SameSellerOrderInfo sameSellerOrderInfo = result.data.second;

                    if (result.isStrictSuccess()) {
                        // Only seller orders whose ids were scanned here are passed on, each
                        // carrying its local scan time.
                        ReturnSelectMultipleParcelActivity.launchWithInfoAndList(this, result.data.first, sameSellerOrderInfo,
                                filterSameSellerOrders(scannedOrders, sameSellerOrderInfo.getList()));
                    } else {
                        // A merged result that is not a strict success carries the retcode and
                        // message of whichever request failed first, and that is what gets
                        // reported.
                        ApiErrorHelper.reportResult(result);
                    }
                }, e -> {
                    // Network or mapping failures arrive here rather than in the result branch and
                    // are shown through ApiErrorHelper.
                    Logger2.error("get order error: ", e);
                    ApiErrorHelper.showThrowable(e);
                });
    }

    /**
     * Scanned orders form the outer loop, so the output follows scan order rather than server
     * order. Each matching seller entity gets the scan time copied onto it before it is added. For
     * example, scanned [A, B] and seller [B, C, A] give [A, B], and C is dropped. An id that
     * appears twice in sellerOrders is added twice.
     */
    public final ArrayList<SameSellerOrderEntity> filterSameSellerOrders(List<MergeReturnOrderBean> scannedOrders, List<SameSellerOrderEntity> sellerOrders) {
        final ArrayList<SameSellerOrderEntity> result = new ArrayList<>();
        for (MergeReturnOrderBean scan : scannedOrders) {
            for (SameSellerOrderEntity sell : sellerOrders) {
                if (Objects.equals(sell.getReturnOrderId(), scan.getReturnOrderId())) {
                    sell.setScanTimeMillis(scan.getScanTimeMillis());
                    result.add(sell);
                }
            }
        }
        return result;
    }

    /**
     * Outside the E/F variants this is always 0, which selects the camera path in initScanner.
     * Within them, the stored setting is used, and 1 and 2 are the external-scanner choices.
     */
    public final int getScanType() {
        return AppEnvironment.isVariantEOrF() ? CacheAccess.AppSettings.getNewDefaultScanner() : 0;
    }

    /**
     * Builds the camera scanner and the external scanner, then picks the page to start on. The
     * CameraX path is used when its config flag allows; otherwise a zxing-based PhoneScanner is
     * used. Example: with scan type 2 and Bluetooth off, scanning starts on the camera.
     */
    public final void initScanner() {
        getBinding().ivChangeScanner.setOnClickListener(this::handleChangeScannerClicked);
        final FragmentManager fmg = getSupportFragmentManager();

        if (AppEnvironment.isVariantEOrF()) {
            // The change-scanner button is tinted and shown only in the E/F variants, which are
            // also the only ones where getScanType can be non-zero.
            tintViews(ColorResources.text_gray, getBinding().ivChangeScanner);
            getBinding().ivChangeScanner.setVisibility(View.VISIBLE);
        }

        if (CameraXScanner.isCameraXEnabled(ConfigManager.getInstance().getCommonConfig().getReturnNewCameraScanOptimizeFlag())) {
            final View cameraxView = getBinding().stubImportCameraView.inflate();
            final CameraXScanner.Builder cameraxBuilder = new CameraXScanner.Builder(this, fmg, getBinding().containerPhoneScan, cameraxView.findViewById(ViewIds.cameraScanView));
            cameraxBuilder.setTipCheckBox(getBinding().cbFlash);
            cameraxBuilder.setTipView(getBinding().tvFlashTip);
            final CameraXScanner cameraxScanner = cameraxBuilder
                    .setPageName("return_single_scan")
                    .setUserType(getTrackingExtra())
                    .build();
            final ExternalScanner externalScanner = new ExternalScanner.Builder(fmg, getBinding().containerNonPhoneScan, getBinding().etExternalInput)
                    .setPageName("return_single_scan")
                    .setUserType(getTrackingExtra())
                    .build();

            // Scan type 1 always starts with the external scanner, 2 only when bluetooth is on
            initPhoneAndCameraScanners(
                    getScanType() == 1 || (getScanType() == 2 && CommonUtils.isBluetoothEnabledSafe()) ? externalScanner : cameraxScanner,
                    null,
                    externalScanner,
                    cameraxScanner);
            // The return keeps the legacy zxing stub from also being inflated.
            return;
        }

        final View zxingViewHolder = getBinding().stubImportZxingView.inflate();
        final PhoneScanner.PhoneScannerBuilder zxingBuilder =
                new PhoneScanner.PhoneScannerBuilder(this, fmg, getBinding().containerPhoneScan, zxingViewHolder.findViewById(RtsIds.zxingview));
        zxingBuilder.setCheckBox(getBinding().cbFlash);
        zxingBuilder.setTipView(getBinding().tvFlashTip);
        final PhoneScanner zxingScanner = zxingBuilder
                .setPageName("return_single_scan")
                .setUserType(getTrackingExtra())
                .create();
        final ExternalScanner externalScanner = new ExternalScanner.Builder(fmg, getBinding().containerNonPhoneScan, getBinding().etExternalInput)
                .setPageName("return_single_scan")
                .setUserType(getTrackingExtra())
                .build();
        // This follows the same rule as the CameraX path: type 1 uses the external scanner, type 2
        // uses it only while Bluetooth is on, and anything else uses zxing.
        initLegacyScanners(
                getScanType() == 2 ? (CommonUtils.isBluetoothEnabledSafe() ? externalScanner : zxingScanner) :
                        (getScanType() == 1 ? externalScanner : zxingScanner),
                zxingScanner,
                null,
                externalScanner);
    }

    /**
     * Typed numbers go through onScanned with an empty type, so manual and scanned input follow
     * the same checks. The initial text and error tip are cleared so that no earlier entry shows.
     * The current scanner page is paused while the dialog is open.
     */
    public void showManualInput() {
        final PickupNumberInputDialog.PickupInputParams pick = getPageHelper().getInputParams();
        pick.setInitialText(null);
        pick.setErrorTip(null);
        pick.setInterceptorLegacy(trackInfo -> {
            onScanned(trackInfo, "");
            return false;
        });
        pick.show2(true);
        updateScanEnabled();
    }

    /**
     * Disposing the earlier hide task first means that a new message gets a full 5 seconds instead
     * of being hidden by the previous timer.
     */
    public void showMessage(String message) {
        SoundPlayer.playScanError();

        DisposableUtils.dispose(hideMessageDisposable);
        getBinding().tvErrorTip.setVisibility(View.VISIBLE);
        getBinding().tvErrorTip.setText(message);

        hideMessageDisposable = AndroidSchedulers.mainThread().scheduleDirect(
                () -> getBinding().tvErrorTip.setVisibility(View.GONE),
                5000, TimeUnit.MILLISECONDS
        );
    }

    /**
     * Must be called only after currentGroupIndex is set, because the progress total is read from
     * that group. With 2 of 5 orders scanned, the progress reads "2/" + "5 " + the order label,
     * with "2" highlighted. The scan time comes from the server clock, not the device clock.
     */
    public final void addScannedOrder(MergeReturnOrderBean returnOrderBean) {
        SoundPlayer.playScanSuccess();
        returnOrderBean.setScanTimeMillis(NetClient.getServerTime());
        scannedOrders.add(returnOrderBean);
        scannedOrderIds.add(returnOrderBean.getReturnOrderId());

        int totalOrdersInGroup = orderGroups.get(currentGroupIndex).size();
        String progressText = scannedOrders.size() + "/" + totalOrdersInGroup + " " + getString(StringResources.order);
        ViewUtils.setHighlightText(getBinding().tvGeneralProgress, progressText, String.valueOf(scannedOrders.size()));

        adapter.addData(returnOrderBean);
        getBinding().tvGeneralConfirm.setEnabled(scannedOrderIds.size() > 0);
        updateScanEnabled();
    }

    public final void hideMessage() {
        DisposableUtils.dispose(hideMessageDisposable);
        getBinding().tvErrorTip.setVisibility(View.GONE);
    }

    /**
     * Only types 5 and 6 are restricted. Every other type is allowed whatever the account.
     */
    public final boolean isReturnTypeAllowed(int returnOrderType, AccountManager accountManager) {
        // Return order types 5 and 6 depend on the account's permission
        if (returnOrderType == 5 || returnOrderType == 6) {
            return accountManager.isServicePointFunction();
        }
        return true;
    }

    /**
     * Pauses the current scanner page when one exists; with no current page it does nothing.
     */
    public final void updateScanEnabled() {
        ScannerHost scannerHost = getCurrentPage();
        if (scannerHost != null) {
            scannerHost.pause();
        }
    }

    @Override
    public void onScanned(@NonNull String code, @NonNull String type) {
        super.onScanned(code, type);

        // Input that fails the order-pattern check is rejected before any group lookup.
        if (!ReturnRecipientUtils.isValidOrderInput(code)) {
            Logger2.warn(TAG, "pattern check false");
            showMessage(getString(StringResources.manual_input_error_hint));
            updateScanEnabled();
            return;
        }

        // Upper-casing makes lower-case manual entries match the stored order ids.
        String orderId = code.toUpperCase();
        AppContextHolder.setContext(this);
        AccountManager accountManager = AccountManager.getInstance();

        // With no receiver groups loaded, the scan is dropped without a message.
        if (StringCheckUtil.isCollectionEmpty(orderGroups)) {
            return;
        }

        // The first accepted order decides which receiver group the following scans belong to
        if (currentGroupIndex == -1) {
            // Groups are searched in order and the first group holding the id wins; the loop then
            // stops.
            for (int i = 0; i < orderGroups.size(); i++) {
                MergeReturnOrderBean matchingOrder = ReturnRecipientUtils.findMatchingReturnOrder(orderGroups.get(i), orderId);
                if (matchingOrder != null) {
                    if (isReturnTypeAllowed(matchingOrder.getReturnOrderType(), accountManager)) {
                        currentGroupIndex = i;
                        addScannedOrder(matchingOrder);
                    } else {
                        // A disallowed type leaves currentGroupIndex at -1, so the next scan can
                        // still choose any group.
                        showMessage(getString(StringResources.manual_input_error_hint));
                        return;
                    }
                    break;
                }
            }
            if (currentGroupIndex == -1) {
                showMessage(getString(StringResources.msg_order_not_at_this_address));
            }
        } else {
            MergeReturnOrderBean matchingOrder = ReturnRecipientUtils.findMatchingReturnOrder(orderGroups.get(currentGroupIndex), orderId);

            // The duplicate check runs before the group check, so rescanning an accepted parcel
            // shows the picked-up message rather than the wrong-receiver one.
            if (ReturnRecipientUtils.findMatchingReturnOrder(scannedOrders, orderId) != null) {
                Logger2.info(TAG, "have in scanned list : " + orderId);
                showMessage(getString(StringResources.parcel_has_been_picked_up));
                return;
            }
            // The order is not in the chosen group, even if it exists in another group.
            if (matchingOrder == null) {
                Logger2.info(TAG, "oes not belong to current receiver : " + orderId);
                showMessage(getString(StringResources.msg_order_not_belong_this_receiver));
                return;
            }
            if (isReturnTypeAllowed(matchingOrder.getReturnOrderType(), accountManager)) {
                addScannedOrder(matchingOrder);
            } else {
                showMessage(getString(StringResources.manual_input_error_hint));
            }
        }
    }

    @Override
    public void updatePageVisibility(ScannerHost lastPage, @NonNull final ScannerHost page) {
        super.updatePageVisibility(lastPage, page);

        // The manual-input button is shown only while the new page is visible.
        getBinding().ivManualInput.setVisibility(page.isVisible() ? View.VISIBLE : View.GONE);

        switch (page.getTag()) {
            case "tag_phone_scan":
            case "tag_camera_scan":
            case "tag_camerax_scan":
                getBinding().tvCenterTitle.setText(StringResources.scan);
                break;
            case "tag_external_scan":
                getBinding().tvCenterTitle.setText(StringResources.title_scan_by_external_device);
                break;
        }

        // A detached scanner page gets a transparent status bar and foreground-colored title
        // icons; otherwise the page uses the background color and the regular font colors.
        if (page.isDetached()) {
            updateStatusBar(ColorResources.transparent, false);

            tintViews(ColorResources.foreground_color,
                    getBinding().ivTitleBack, getBinding().ivManualInput,
                    getBinding().ivChangeScanner, getBinding().tvCenterTitle);

            adapter.setEmptyView(RtsLayouts.base_layout_no_orders, getBinding().rvGeneral);
        } else {
            updateStatusBar(ColorResources.background_color, true);

            tintViews(ColorResources.font_color_second,
                    getBinding().ivTitleBack, getBinding().ivManualInput,
                    getBinding().ivChangeScanner);
            tintViews(ColorResources.font_color,
                    getBinding().tvCenterTitle);

            adapter.setEmptyView(RtsLayouts.layout_scan_tip, getBinding().rvGeneral);
        }

        // Height is recomputed only for the first page, without animation, or when the detached
        // state changes; switching between two pages with the same state leaves the height as it
        // is.
        if (lastPage == null || lastPage.isDetached() != page.isDetached()) {
            changeViewHeight(lastPage == null, page.isDetached());
        }
    }

    /**
     * The lifecycle begin and end calls bracket the whole creation. orderGroups is loaded after
     * the views and scanner exist; if the provider or its groups are null, the empty list stays in
     * place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        initViews();
        initScanner();
        IMergePickupReturnProvider mergePickupReturnProvider = com.dalveren.sc.common.router.Router2.getProvider(IMergePickupReturnProvider.class);
        if (mergePickupReturnProvider != null && mergePickupReturnProvider.getMergeGroups() != null) {
            orderGroups = mergePickupReturnProvider.getMergeGroups();
        }
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending hide task so that it does not run on the destroyed views.
        hideMessage();
        EventBus.getDefault().unregister(MergeReturnMultipleScanActivity.this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Renders each accepted order with its id and scan time.
     */
    public static class MergeReturnScanAdapter extends BaseQuickAdapter<MergeReturnOrderBean, BaseViewHolder> {
        public MergeReturnScanAdapter() {
            super(RtsLayouts.item_merge_return_scan_success);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MergeReturnOrderBean item) {
            if (item == null) {
                return;
            }

            // For a quantity above 1, the formatted quantity tail is put in brackets after the id,
            // such as the id followed by " (" + tail + ")"; otherwise only the id is shown.
            if (item.getOrderQuantity() > 1) {
                String tail = String.format(Locale.getDefault(), this.mContext.getString(StringResources.format_submit_success_tail), item.getOrderQuantity());
                tail = item.getReturnOrderId() + " (" + tail + ")";
                helper.<TextView>getView(RtsIds.tv_order_id).setText(tail);
            } else {
                helper.<TextView>getView(RtsIds.tv_order_id).setText(item.getReturnOrderId());
            }

            // Fall back to the current server time when no scan time was recorded
            helper.<TextView>getView(RtsIds.tv_scan_time).setText(
                    FormatUtils.formatDate(item.getScanTimeMillis() == 0 ? NetClient.getServerTime() : item.getScanTimeMillis(), "dd/MM/yyyy HH:mm:ss"));
        }
    }
}
