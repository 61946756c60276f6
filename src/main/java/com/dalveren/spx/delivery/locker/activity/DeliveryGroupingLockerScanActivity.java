/*
 * Hosts the screen for scanning parcels at a locker: it reads a LockerDetailBean and a realtime
 * flag from its Intent, builds a LockerScanPresenter, picks a phone, PDA or external scanner, and
 * sends each scanned code to the presenter in upper case. The presenter calls back through
 * LockerScanView (showLockerScanItems, addLockerScanItem, onLockerScanSuccess, setLoading,
 * dismissLoading), and those callbacks refresh the list, the order count and the confirm button.
 * The finish button and back action share one rule: in realtime mode they open the retrieval
 * process, otherwise the on-hold path. onCreate must set lockerDetail and presenter before
 * initViews and initScanner, because later callbacks use both and the adapter.
 */
package com.dalveren.spx.delivery.locker.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.LockerDetailBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.helper.scan.BaseDeviceScanner;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PdaScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.popup.PickupNumberInputDialog;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.delivery.bean.grouping.DeliveryLockerScanItem;
import com.dalveren.spx.delivery.contract.LockerScanView;
import com.dalveren.spx.delivery.contract.presenter.LockerScanPresenter;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.databinding.DeliveryGroupingLockerScanBinding;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.DrawableIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.ui.adapter.DeliveryGroupingScanResultAdapter;
import com.dalveren.spx.delivery.locker.ListenerClickSpan;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.bubble.BubbleOffset;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DeliveryGroupingLockerScanActivity extends BaseScanActivity<DeliveryGroupingLockerScanBinding> implements LockerScanView {

    /**
     * Intent extra keys: launch writes them and onCreate reads them, so both sides must use these
     * same constants.
     */
    private static final String EXTRA_LOCKER = "KEY_DELIVERY_ORDER_LOCKER_BEAN";
    private static final String EXTRA_REALTIME = "KEY_LOCKER_SCAN_REALTIME";
    public RecyclerView recyclerView;

    /**
     * Created in initViews, so every view callback that touches it depends on onCreate having
     * reached initViews.
     */
    public BaseQuickAdapter<DeliveryLockerScanItem, BaseViewHolder> adapter;
    public LockerDetailBean lockerDetail;
    public LockerScanPresenter presenter;
    /**
     * Copied from the Intent in onCreate (false when absent) and passed to the presenter; it picks
     * the confirm label, the extra-info visibility and where finish or back lead.
     */
    public boolean realtime;
    /**
     * Pending auto-hide of the error tip; it is disposed before a new tip is shown so an older
     * timer cannot hide a newer tip early.
     */
    public Disposable tipDisposable;
    /**
     * One-shot flag so the PDA button resize in updateOrderCount happens at most once after
     * initViews resets it.
     */
    public boolean hasAdjustedButton = false;
    /**
     * Last code typed into the manual input dialog; the interceptor sets it, showManualInputDialog
     * clears it on every open, and onLockerScanSuccess uses it to reopen the dialog.
     */
    public String mLastManualInputString = null;

    /**
     * The locker bean travels as a Serializable extra; if onCreate reads null, the activity shows
     * an error toast and finishes.
     */
    public static void launch(Context context, LockerDetailBean lockerDetail, boolean realtime) {
        Intent intent = new Intent(context, DeliveryGroupingLockerScanActivity.class);
        intent.putExtra(EXTRA_REALTIME, realtime);
        intent.putExtra(EXTRA_LOCKER, lockerDetail);
        context.startActivity(intent);
    }

    @Override
    public void showLockerScanItems(@NonNull List<DeliveryLockerScanItem> data) {
        updateOrderCount(presenter.getScannedCount());
        adapter.replaceData(data);
    }

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarLightMode(this, true);
    }

    /**
     * 修改视图高度，如果当前view的height没准备好，等待准备好以后再去修改view的高度
     *
     * @param isInit true: 初始化时直接设置高度; false: 以动画方式切换高度
     * @param isPhoneStyle
     */
    public final void changeViewHeightWhenReady(boolean isInit, boolean isPhoneStyle) {
        if (getBinding().rootView.getHeight() > 0) {
            changeViewHeightInternal(isInit, isPhoneStyle);
        } else {
            getBinding().rootView.post(() -> changeViewHeightInternal(isInit, isPhoneStyle));
        }
    }

    /**
     * Stored default scanner setting; initScanner compares it with 1 and 2 to choose the active
     * scanner.
     */
    public final int getScanMode() {
        return CacheAccess.AppSettings.getNewDefaultScanner();
    }

    @Override
    public void addLockerScanItem(DeliveryLockerScanItem data) {
        // Inserting at position 0 keeps the newest scan at the top of the list.
        updateOrderCount(presenter.getScannedCount());
        adapter.addData(0, data);
    }

    /**
     * Phone style uses a fixed dimension; other styles use the root height minus a top-margin
     * dimension, e.g. root 1600px and margin 200px give 1400px. A zero height logs a warning and
     * leaves the view unchanged.
     */
    public void changeViewHeightInternal(boolean isInit, boolean isPhoneStyle) {
        int contentHeight = getBinding().rootView.getHeight();
        if (contentHeight <= 0) {
            Logger2.warn("DeliveryGroupingLockerScanActivity", "changeViewHeightInternal with wrong contentHeight: " + contentHeight);
            return;
        }

        int targetHeight;
        int phoneHeight = getResources().getDimensionPixelSize(DimenRes.base_phone_scan_content_height);
        int otherHeight = contentHeight - getResources().getDimensionPixelSize(DimenRes.base_other_scan_margin_top);
        if (isPhoneStyle) {
            targetHeight = phoneHeight;
        } else {
            targetHeight = otherHeight;
        }
        if (isInit) {
            Logger2.debug("DeliveryGroupingLockerScanActivity", "changeViewHeight when init, just set to " + targetHeight);
            setViewHeight(getBinding().containerGeneral, targetHeight);
        } else {
            // Outside init this only runs when the style flips, so the animation starts from the
            // other style's height.
            int animateFromHeight;
            if (isPhoneStyle) {
                animateFromHeight = otherHeight;
            } else {
                animateFromHeight = phoneHeight;
            }
            Logger2.debug("DeliveryGroupingLockerScanActivity", "changeViewHeight after init, animate from " + animateFromHeight + " to " + targetHeight);
            animateViewHeight(getBinding().containerGeneral, animateFromHeight, targetHeight);
        }
    }

    /**
     * Collects tracking numbers in the presenter's item order; used by the on-hold reason screen
     * and the on-hold guide link.
     */
    public final ArrayList<String> getTrackingNumbers() {
        ArrayList<String> trackingNumberList = new ArrayList<>();
        for (DeliveryLockerScanItem item : presenter.getScannedItems()) {
            trackingNumberList.add(item.getTrackingNumber());
        }
        return trackingNumberList;
    }

    /**
     * The toast picks the plural text only above one item, e.g. 1 gives the singular and 3 the
     * plural with "3"; a count of 0 also takes the singular.
     */
    public void onFinishClicked() {
        if (isRealtimeMode()) {
            int scanned = presenter.getScannedCount();
            ToastUtils.showIconToast(DrawableIds.ic_success_white,
                    scanned > 1 ? getString(DeliveryStringIds.hint_retrieval_order_successfully_plural, String.valueOf(scanned)) :
                            getString(DeliveryStringIds.hint_retrieval_order_successfully, String.valueOf(scanned)));
            LockerRetrievalProcessActivity.start(this, lockerDetail);
        } else {
            LockerSelectOnHoldReasonActivity.start(this, lockerDetail, getTrackingNumbers(), 0);
        }
    }

    /**
     * With no scanned items (null or empty list) the screen simply finishes; otherwise realtime
     * mode repeats the finish path, and the other mode asks for confirmation before opening
     * LockerDeliveryProcessActivity.
     */
    public final void handleBackAction() {
        if (presenter.getScannedItems() == null || presenter.getScannedItems().size() <= 0) {
            finish();
        } else {
            if (isRealtimeMode()) {
                int scanned = presenter.getScannedCount();
                ToastUtils.showIconToast(DrawableIds.ic_success_white,
                        scanned > 1 ? getString(DeliveryStringIds.hint_retrieval_order_successfully_plural, String.valueOf(scanned)) :
                                getString(DeliveryStringIds.hint_retrieval_order_successfully, String.valueOf(scanned)));
                LockerRetrievalProcessActivity.start(this, lockerDetail);
            } else {
                // Cancel gets a null listener, so only confirm leads anywhere.
                new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                        .setTextResource(ViewIds.tv_title, DeliveryStringIds.title_locker_scan_onbackpress)
                        .setTextResource(ViewIds.tv_message, DeliveryStringIds.msg_locker_scan_onbackpress)
                        .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                        .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.confirm)
                        .setTextResource(ViewIds.tv_cancel, DeliveryStringIds.cancel)
                        .setClickListener(ViewIds.tv_confirm, view -> LockerDeliveryProcessActivity.launch(this, lockerDetail))
                        .setClickListener(ViewIds.tv_cancel, null)
                        .show();
            }
        }
    }

    /**
     * The confirm button is enabled only for a positive count.
     */
    public final void updateFinishButtonState(int finishedCount) {
        getBinding().tvGeneralConfirm.setEnabled(finishedCount > 0);
    }

    /**
     * Cancels the pending auto-hide first so it cannot fire after the tip has been hidden.
     */
    public final void hideScanTip() {
        DisposableUtils.dispose(tipDisposable);
        getBinding().tvErrorTip.setVisibility(View.GONE);
    }

    /**
     * The span covers the first occurrence of the manual-select phrase inside the guide text; the
     * click computes tracking numbers at tap time, so it sends the current scans, not those
     * present when the text was built.
     */
    public final void initOnHoldGuide() {
        String onHoldText = getString(DeliveryStringIds.delivery_manual_select);
        String originText = getString(DeliveryStringIds.delivery_locker_on_hold_guide, onHoldText);
        SpannableString spannableString = new SpannableString(originText);
        spannableString.setSpan(new ListenerClickSpan(v -> {
            LockerOnHoldListActivity.launch(this, getTrackingNumbers(), lockerDetail);
        }), originText.indexOf(onHoldText), originText.indexOf(onHoldText) + onHoldText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the span to receive taps, and the transparent highlight
        // hides the press color.
        getBinding().tvScanExtraInfo.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvScanExtraInfo.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        getBinding().tvScanExtraInfo.setText(spannableString);
    }

    @Override
    public boolean canScan() {
        // Scanning is paused while the page helper reports a dialog, such as the manual input
        // dialog.
        return !getPageHelper().isDialogShowing();
    }

    /**
     * Newland devices get only a PDA scanner and no switch button; other devices build both phone
     * and external scanners, and the active one is external for mode 1, external for mode 2 only
     * while Bluetooth is on, and the phone scanner otherwise.
     */
    public final void initScanner() {
        getBinding().ivManualInput.setOnClickListener(this::handleManualInputClicked);
        getBinding().ivChangeScanner.setOnClickListener(this::handleChangeScannerClicked);

        FragmentManager fragmentManager = getSupportFragmentManager();
        PhoneScanner phoneScanner = null;
        PdaScanner pdaScanner = null;
        ExternalScanner externalScanner = null;
        BaseDeviceScanner scanner = null;

        if (EnvManager.isNewlandDevice) {
            getBinding().ivChangeScanner.setVisibility(View.GONE);
            pdaScanner = new PdaScanner.Builder(fragmentManager, getBinding().containerNonPhoneScan)
                    .build();
            scanner = pdaScanner;
        } else {
            getBinding().ivChangeScanner.setVisibility(View.VISIBLE);
            PhoneScanner.PhoneScannerBuilder phoneScannerBuilder = new PhoneScanner.PhoneScannerBuilder(this, fragmentManager,
                    getBinding().containerPhoneScan, getBinding().zxingView);
            phoneScannerBuilder.setCheckBox(getBinding().cbFlash);
            phoneScannerBuilder.setTipView(getBinding().tvFlashTip);
            phoneScanner = phoneScannerBuilder.setUserType(getTrackingExtra()).create();
            scanner = phoneScanner;
            externalScanner = new ExternalScanner.Builder(fragmentManager, getBinding().containerNonPhoneScan,
                    getBinding().etExternalInput)
                    .build();
            //支持使用外接键盘，默认使用相机，但使用蓝牙时，使用外接键盘
            if (getScanMode() == 2) {
                if (CommonUtils.isBluetoothEnabledSafe())
                    scanner = externalScanner;
            } else if (getScanMode() == 1) {
                scanner = externalScanner;
            }
        }

        // All built scanners go to the base class, with unused ones as null, plus the one chosen
        // as active.
        initLegacyScanners(scanner, phoneScanner, pdaScanner, externalScanner);
    }

    /**
     * Wires the list, the confirm button, the PDA button and the error tip; the realtime flag must
     * already be set because labels depend on it.
     */
    public void initViews() {
        //pda扫码按钮
        if (EnvManager.isNewlandDevice) {
            getBinding().tvPdaScan.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvPdaScan.setVisibility(View.GONE);
        }

        recyclerView = getBinding().rvGeneral;

        getBinding().tvGeneralConfirm.setText(isRealtimeMode() ?
                DeliveryStringIds.finish_scanning : DeliveryStringIds.on_hold);
        getBinding().tvScanExtraInfo.setVisibility(isRealtimeMode() ? View.GONE : View.VISIBLE);
        initOnHoldGuide();

        adapter = new DeliveryGroupingScanResultAdapter();
        // The adapter is bound before setEmptyView, which takes the recycler as the parent for the
        // inflated empty layout.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(LayoutIds.layout_scan_tip, recyclerView);
        hasAdjustedButton = false;
        getBinding().tvGeneralConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onFinishClicked();
            }
        });

        View.OnClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onViewClicked(v);
            }
        };
        getBinding().tvPdaScan.setOnClickListener(listener);
        // Tapping the error tip hides it at once and cancels its timer.
        getBinding().tvErrorTip.setOnClickListener(v -> hideScanTip());
    }

    public final boolean isRealtimeMode() {
        return realtime;
    }

    @Override
    public void setLoading(boolean visible) {
        setLoadingVisible(visible);
    }

    /**
     * Builds text such as "5 " plus the order string with "5" highlighted, and sets the confirm
     * button from the same count.
     */
    public final void updateOrderCount(int count) {
        String text = count + " " + getString(DeliveryStringIds.order);
        ViewUtils.setHighlightText(getBinding().tvGeneralProgress, text, String.valueOf(count));
        updateFinishButtonState(count);
        // Returns before the button resize when no scanner page exists yet.
        if (getCurrentPage() == null) {
            return;
        }
        // The first positive count narrows the PDA button to its minimum width and adds a right
        // margin, once only.
        if (!hasAdjustedButton && count > 0) {
            hasAdjustedButton = true;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getBinding().tvPdaScan.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(DimenRes.base_pda_scan_min_button_width);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
            getBinding().tvPdaScan.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void dismissLoading() {
        // Starts the scan trace and pushes the realtime flag to the current scanner page, if one
        // exists.
        startScanTrace();
        ScannerHost host = getCurrentPage();
        if (host != null) host.setRealtime(isRealtimeMode());
    }

    /**
     * Runs only when the list is empty; the bubble anchor prefers iv_empty, then iv_scan, then the
     * empty view itself.
     */
    public final void showEmptyTip() {
        if (adapter.getData().isEmpty()) {
            View emptyView = adapter.getEmptyView();
            View anchor = emptyView.findViewById(ViewIds.iv_scan);
            if (anchor == null)
                anchor = emptyView;
            View iconEmpty = emptyView.findViewById(ViewIds.iv_empty);
            if (iconEmpty != null) anchor = iconEmpty;
            showBubble(CacheAccess.prefixUserKey("KEY_LOCKER_SCAN_EMPTY"), getString(StringResourceIds.pickup_empty_hint), anchor,
                    new BubbleOffset(0, 1), 0, 10);
        }
    }

    /**
     * Replaces any shown tip and its timer, then hides the tip after 5000 ms on the main thread.
     */
    public final void showErrorTip(String errorTip) {
        DisposableUtils.dispose(tipDisposable);
        getBinding().tvErrorTip.setVisibility(View.VISIBLE);
        getBinding().tvErrorTip.setText(errorTip);
        tipDisposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                getBinding().tvErrorTip.setVisibility(View.GONE);
            }
        }, 5000, TimeUnit.MILLISECONDS);
    }

    public void onCloseClicked() {
        handleBackAction();
    }

    @Override
    public void onLockerScanSuccess(@NonNull String scanString, String checkFailTip, boolean isValidTn, boolean isNetError) {
        // checkFailTip is shown as the error tip on every call.
        showErrorTip(checkFailTip);
        Logger2.debug("DeliveryGroupingLockerScanActivity", "showCheckFailTip scanString=" + scanString + ", mLastManualInputString=" + mLastManualInputString
                + ", isValidTn=" + isValidTn + ", isNetError=" + isNetError + ", isInputShowing=" + getPageHelper().isDialogShowing());
        // When the last code came from the manual dialog and a dialog is still showing, the dialog
        // reopens with that code and the tip so the user can correct it.
        if (!TextUtils.isEmpty(mLastManualInputString) && getPageHelper().isDialogShowing()) {
            showManualInputDialog(mLastManualInputString, checkFailTip);
        }
    }

    /**
     * 提示什么情况下可以手动输入
     */
    public final void showInputGuide(boolean visible) {
        // When visible, the input bubble points at the manual input icon and its callback then
        // shows the empty tip; otherwise the empty tip waits one second.
        if (visible) {
            showBubbleWithCallback(CacheAccess.prefixUserKey("KEY_LOCKER_SCAN_INPUT"),
                    getString(StringResourceIds.scan_input_code_move_here),
                    getBinding().ivManualInput, new BubbleOffset(0, 2), 0, 8, this::showEmptyTip);
        } else {
            getBinding().containerTitle.postDelayed(this::showEmptyTip, TimeUnit.SECONDS.toMillis(1));
        }
    }

    @Override
    public void onScanned(@NonNull String code, @NonNull String type) {
        super.onScanned(code, type);
        if (!TextUtils.isEmpty(type))
            trackPageEvent("scanned");
        // Locale.US makes upper-casing independent of device locale, e.g. "ab12" becomes "AB12";
        // the presenter gets a zero delay.
        presenter.scanWithDelay(code.toUpperCase(Locale.US), 0L);
    }

    /**
     * Clearing mLastManualInputString first means a later check result reopens the dialog only if
     * the user typed again.
     */
    public final void showManualInputDialog(String inputText, String errorTip) {
        mLastManualInputString = null;
        PickupNumberInputDialog.PickupInputParams params = getPageHelper().getInputParams();
        params.setInitialText(inputText);
        params.setErrorTip(errorTip);
        params.setQuickItems(AppEnvironment.getFeatureList());
        // Typed codes take the same path as device scans, through onScanned with an empty type.
        params.setInterceptor((code) -> {
            mLastManualInputString = code;
            onScanned(code, "");
            return false;
        });
        params.show2(true);
    }

    @Override
    public void updatePageVisibility(ScannerHost prev, @NonNull ScannerHost current) {
        super.updatePageVisibility(prev, current);
        getBinding().ivManualInput.setVisibility(current.isVisible() ? View.VISIBLE : View.GONE);
        switch (current.getScannerTag()) {
            case "tag_phone_scan":
            case "tag_camerax_scan":
                getBinding().tvCenterTitle.setText(DeliveryStringIds.title_scan_by_phone_camera);
                break;
            case "tag_pda_scan":
                getBinding().tvCenterTitle.setText(DeliveryStringIds.scan);
                break;
            case "tag_external_scan":
                getBinding().tvCenterTitle.setText(DeliveryStringIds.title_scan_by_external_device);
                break;
        }

        // A detached page gets a transparent status bar, foreground-tinted icons and the no-orders
        // empty view; an attached one gets the scan-tip layout.
        if (current.isDetached()) {
            updateStatusBar(ColorRes2.transparent, false);
            tintViews(ColorRes2.foreground_color,
                    getBinding().ivTitleBack, getBinding().ivManualInput, getBinding().ivChangeScanner, getBinding().tvCenterTitle);
            adapter.setEmptyView(LayoutIds.base_layout_no_orders, recyclerView);
        } else {
            updateStatusBar(ColorRes2.background_color, true);
            tintViews(ColorRes2.font_color_second,
                    getBinding().ivTitleBack, getBinding().ivManualInput, getBinding().ivChangeScanner);
            tintViews(ColorRes2.font_color, getBinding().tvCenterTitle);
            adapter.setEmptyView(LayoutIds.layout_scan_tip, recyclerView);
        }
        // Height changes only on the first call (prev null, set directly) or when the detached
        // state flips (animated); isDetached is passed as the phone-style flag.
        if (prev == null || prev.isDetached() != current.isDetached()) {
            changeViewHeightWhenReady(prev == null, current.isDetached());
        }

        showInputGuide(current.isVisible());
    }

    /**
     * Opens the manual dialog empty, with no prior text or error tip.
     */
    public void handleManualInputClicked(@NonNull View v) {
        trackButtonClick("input");
        showManualInputDialog(null, null);
    }

    @Override
    public void onBackPressed() {
        handleBackAction();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger2.debug("onConfigurationChanged keyboard=" + newConfig.keyboard + ", keyboardHidden=" + newConfig.keyboardHidden);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        lockerDetail = (LockerDetailBean) getIntent().getSerializableExtra(EXTRA_LOCKER);
        if (lockerDetail == null) {
            ToastUtils.showShortToast(DeliveryStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        realtime = getIntent().getBooleanExtra(EXTRA_REALTIME, false);
        getBinding().ivTitleBack.setOnClickListener((v) -> onCloseClicked());
        presenter = new LockerScanPresenter(lockerDetail.getDeliveryOrderGroupId(), lockerDetail.getLockerId(), realtime);
        initViews();
        initScanner();
        presenter.setView(this);
        presenter.attachView(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideScanTip();
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.clearAll();
    }

    /**
     * Only the PDA button is handled here; it tracks the event and starts a PDA scan through
     * withPhoneScanner.
     */
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == ViewIds.tvPdaScan) {
            trackPageEvent("scan_btn");
            withPhoneScanner(PdaScanner::startScan);
        }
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
}
