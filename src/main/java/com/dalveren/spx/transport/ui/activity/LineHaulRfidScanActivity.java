/*
 * Runs the line-haul RFID scanning screen for one trip station, in load, unload or remove mode,
 * chosen from the launch extras. Two scanner hosts feed onScanned. With the UHF reader, each code
 * is turned into a BOX code and gathered in a set while the RFID key is held, and the set is sent
 * as one batch when the key is released. With the barcode reader, each code is cleaned and sent at
 * once. RfidLoadingPresenter submits the scans and reports back through onRfidPagingResult, and
 * three tracing spans time page load, init and operate along the path each mode takes.
 */
package com.dalveren.spx.transport.ui.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.utils.TextUtils;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.helper.scan.RfidBarcodeReaderScanner;
import com.dalveren.spx.base.helper.scan.RfidUhfReaderScanner;
import com.dalveren.spx.base.manager.RfidManager;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.rfid.RfidScanPagingRespToInfoBean;
import com.dalveren.spx.transport.contract.RfidScanView;
import com.dalveren.spx.transport.contract.presenter.RfidLoadingPresenter;
import com.dalveren.spx.transport.databinding.LhActivityRfidScanBinding;
import com.dalveren.spx.transport.ui.fragment.LineHaulRfidScanResultFragment;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.viewmodel.LineHaulTripScanSharedViewModel;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;
import com.dalveren.userguide.bubble.BubbleOffset;

import com.dalveren.sc.tracing.CachingTracer;
import io.opentracing.Span;
import io.opentracing.noop.NoopSpan;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LineHaulRfidScanActivity extends BaseScanActivity<LhActivityRfidScanBinding> implements RfidScanView {

    private static final String PATH_LOAD = "/ux/api/driver/lh/load";
    private static final String PATH_LOAD_INIT = "/ux/api/driver/lh/load/init";
    private static final String PATH_LOAD_OPERATE = "/ux/api/driver/lh/load/operate";
    private static final String PATH_UNLOAD = "/ux/api/driver/lh/unload";
    private static final String PATH_UNLOAD_INIT = "/ux/api/driver/lh/unload/init";
    private static final String PATH_UNLOAD_OPERATE = "/ux/api/driver/lh/unload/operate";
    private static final String TAG_PDA_SCAN = "tag_rfid_uhf_reader_scan";
    private static final String TAG_RFID_BARCODE_SCAN = "tag_rfid_barcode_readeer_scan";
    private static final String KEY_TRIP_STATION_INFO_BEAN = "key_trip_station_info_bean";
    private static final String KEY_IS_REMOVE_SCAN = "key_is_remove_scan";

    /**
     * Packs the station bean and the remove flag under the same keys onCreate reads back.
     * FLAG_ACTIVITY_CLEAR_TOP means that if this activity already runs in the task, the activities
     * above it are cleared instead of a second copy being stacked.
     */
    public static void launch(@NonNull Context context, @NonNull TripStationInfoBean tripStationInfo, boolean isRemoveScan) {
        Intent intent = new Intent(context, LineHaulRfidScanActivity.class);
        intent.putExtra(KEY_TRIP_STATION_INFO_BEAN, tripStationInfo);
        intent.putExtra(KEY_IS_REMOVE_SCAN, isRemoveScan);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public LineHaulTripScanSharedViewModel scanViewModel;
    public ScannerHost scanner;
    public TripStationInfoBean tripStationInfo;
    public boolean removeScanMode;
    public String currentScanMode;
    /**
     * Holds UHF reads for one press of the RFID key. Being a set, repeated reads of the same tag
     * during the press count once, and onKeyDown empties it at the start of each press.
     */
    public Set<String> scannedRfidCodes = new HashSet<>();
    /**
     * All three spans start as NoopSpan, so log and finish calls made before a real span is
     * assigned do nothing. operateSpan gets a real span only in the origin and end branches of
     * initResultView.
     */
    @NonNull
    public Span loadSpan = NoopSpan.INSTANCE;
    @NonNull
    public Span initSpan = NoopSpan.INSTANCE;
    @NonNull
    public Span operateSpan = NoopSpan.INSTANCE;
    public RfidLoadingPresenter scanPresenter;
    /**
     * Set by the first paging result and read on back press to pick the value logged to the spans.
     */
    public boolean hasScanResult = false;

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarLightMode(this, true);
        updateStatusBar(ColorRes2.foreground_color, true);
    }

    /**
     * 处理广播枪的扫码结果。
     * <pre>layout 原值：1:472726263820400:1
     * 真实值：472726263820400</pre>
     *
     * @param originCode code
     * @return code
     */
    public final String parseBarcodeCode(@Nullable String originCode) {
        // For empty input the value is returned as given, which may still be null, so callers can
        // receive null here.
        if (TextUtils.isEmpty(originCode)) {
            Logger2.warn("handleOriginScanResult code is empty.");
            return originCode;
        }
        // Only an exact three-part split is trimmed. Java's split drops trailing empty parts, so
        // "1:X:" gives two parts and is returned unchanged, while "a::b" gives three and returns
        // the empty middle part.
        String[] splits = originCode.split(":");
        if (splits != null && splits.length == 3) {
            return splits[1];
        } else {
            return originCode;
        }
    }

    /**
     * 处理pda的集群扫码结果
     *
     * @param originCode code
     * @return code
     */
    public final String toBoxCode(@Nullable String originCode) {
        if (TextUtils.isEmpty(originCode)) {
            Logger2.warn("handleOriginScanResult code is empty.");
            return "BOX";
        }
        int len = originCode.length();
        Logger2.debug("handleOriginScanResult code length = " + len);
        // For input of at least nine characters only the last nine are kept. For example,
        // "12345678901" has length 11, substring(2) keeps "345678901", and the result is
        // "BOX345678901". Shorter codes are prefixed whole, and empty input gives plain "BOX".
        if (originCode.length() < 9) {
            Logger2.warn("handleOriginScanResult code length less than 9.");
            return "BOX" + originCode;
        }
        return "BOX" + originCode.substring(len - 9);
    }

    @Override
    public void onScanned(@NonNull String originCode, @NonNull String scannerTag) {
        super.onScanned(originCode, scannerTag);
        Logger2.info("handleScanResult, code: " + originCode);
        if (TAG_PDA_SCAN.equals(currentScanMode)) {
            // 处理扫码枪返回的扫码结果, 因为是RFID所以需要将其转换成所要的格式再进行判断, pda不能获取原始的条形码
            final String correctCode = toBoxCode(originCode);
            Logger2.debug("handleOriginRfidScanResult, handleCode: " + correctCode);
            // Nothing is submitted here. The batch waits for onKeyUp, so a burst of reads becomes
            // a single request.
            scannedRfidCodes.add(correctCode);
        } else if (TAG_RFID_BARCODE_SCAN.equals(currentScanMode)) {
            // 处理手机获得的结果,优先做一层防误用的提示
            if (!TextUtils.isEmpty(originCode) && originCode.contains("BOX")) {
                ToastUtils.showImageToast(getDrawable(DrawableRes2.ic_subtract),
                        getString(StringResourceIds.lh_trip_scan_error_need_switch_mode));
                SoundPlayer.playScanError();
                // Returns before any parsing, so a refused code never reaches the presenter.
                return;
            }

            final String correctCode = parseBarcodeCode(originCode);
            Logger2.debug("handleOriginBarcodeScanResult, handleCode: " + correctCode);
            // Each barcode is sent alone as a one-element list, with true in the fourth argument
            // where the UHF batch in onKeyUp passes false. An empty scanner tag is reported as
            // typed input rather than a scan.
            scanPresenter.submitRfidScan(tripStationInfo, Collections.singletonList(correctCode), removeScanMode, true,
                    TextUtils.isEmpty(scannerTag) ? CodeGetWayEnum.GET_BY_INPUT : CodeGetWayEnum.GET_BY_SCAN);
        }
    }

    @Override
    public void updatePageVisibility(ScannerHost oldScannerHost, @NonNull ScannerHost newScannerHost) {
        super.updatePageVisibility(oldScannerHost, newScannerHost);
        // Keeps currentScanMode equal to the active host's tag, which onScanned, the key handlers
        // and onResume all branch on.
        currentScanMode = newScannerHost.getScannerTag();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        String traceId = "rfid";
        // The spans start before super.onCreate, so the init span also covers the base class's
        // setup. The load span ignores any active span and becomes the parent of init and operate.
        loadSpan = CachingTracer.getCurrent().buildSpan(PATH_LOAD).withTag(traceId).ignoreActiveSpan().start();
        initSpan = CachingTracer.getCurrent().buildSpan(PATH_LOAD_INIT).asChildOf(loadSpan).start();
        super.onCreate(savedInstanceState);
        tripStationInfo = (TripStationInfoBean) getIntent().getSerializableExtra(KEY_TRIP_STATION_INFO_BEAN);
        // Without the station bean nothing below can run. createEnd is still called so it pairs
        // with createBegin before the early return.
        if (tripStationInfo == null) {
            ToastUtils.showShortToast(StringResourceIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        removeScanMode = getIntent().getBooleanExtra(KEY_IS_REMOVE_SCAN, false);
        Application application = getApplication();
        ViewModelProvider.AndroidViewModelFactory androidViewModelFactory = ViewModelProvider.AndroidViewModelFactory
                .getInstance(application);
        scanViewModel = new ViewModelProvider(this, androidViewModelFactory)
                .get(LineHaulTripScanSharedViewModel.class);
        scanPresenter = new RfidLoadingPresenter();
        scanPresenter.setView(this);
        Logger2.debug("[LineHaulRfidScanActivity] selected station: " + tripStationInfo);

        initScanners();
        initResultView();
        // Each non-null count is logged to both spans. In remove mode operateSpan is still a
        // NoopSpan, so only the load span entry could matter, and that span is already finished.
        scanViewModel.getCount().observe(this, s -> {
            if (s != null) {
                operateSpan.log(String.valueOf(s));
                loadSpan.log(String.valueOf(s));
            }
        });
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initScanners() {
        // Checking a radio button hands the switch to the base class through
        // handleChangeScannerClicked.
        getBinding().rgScanMode.setOnCheckedChangeListener((group, checkedId) -> {
            handleChangeScannerClicked(group);
        });
        FragmentManager manager = getSupportFragmentManager();
        RfidUhfReaderScanner rfidUhfReaderScanner =
                new RfidUhfReaderScanner.RfidUhfReaderScannerBuilder(manager, getBinding().fragmentContainer)
                        .create();
        RfidBarcodeReaderScanner rfidBarcodeReaderScanner =
                new RfidBarcodeReaderScanner.RfidBarcodeReaderScannerBuilder(manager, getBinding().fragmentContainer)
                        .create();

        // The UHF reader is the starting host, and currentScanMode is seeded from its tag so the
        // first scans and onResume's switchScanMode use UHF mode.
        scanner = rfidUhfReaderScanner;
        initExternalScanners(rfidUhfReaderScanner, rfidUhfReaderScanner, rfidBarcodeReaderScanner);
        currentScanMode = scanner.getScannerTag();
    }

    public final void initResultView() {
        // Remove mode ends both init and load at once. Origin stations keep the load names and
        // start a load-operate child. End stations rename load and init to the unload paths before
        // finishing init, then start an unload-operate child. A station that is neither keeps its
        // default title and leaves the spans open.
        if (removeScanMode) {
            getBinding().tvScanTitle.setText(StringResourceIds.lh_remove_extra_to);
            initSpan.finish();
            loadSpan.finish();
        } else if (TripStationUtils.isOriginPosition(tripStationInfo.getPositionType())) {
            getBinding().tvScanTitle.setText(StringResourceIds.scan);
            initSpan.finish();
            operateSpan = CachingTracer.getCurrent().buildSpan(PATH_LOAD_OPERATE).asChildOf(loadSpan).start();
        } else if (TripStationUtils.isEndPosition(tripStationInfo.getPositionType())) {
            getBinding().tvScanTitle.setText(StringResourceIds.lh_trip_unload);
            loadSpan.setOperationName(PATH_UNLOAD);
            initSpan.setOperationName(PATH_UNLOAD_INIT);
            initSpan.finish();
            operateSpan = CachingTracer.getCurrent().buildSpan(PATH_UNLOAD_OPERATE).asChildOf(loadSpan).start();
        }
        // The result fragment gets the same station and remove flag and replaces whatever the
        // container held.
        LineHaulRfidScanResultFragment fragment =
                LineHaulRfidScanResultFragment.newInstance(tripStationInfo, removeScanMode);
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.fragment_container, fragment)
                .commit();
        getBinding().ivScanBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // Anchors the one-time tips bubble under the scan mode radio group.
        showRfidTipsGuide(getBinding().rgScanMode);
    }

    @Override
    public void onBackPressed() {
        // In remove mode back is refused with a toast, so the screen stays open and nothing is
        // logged to the spans.
        if (removeScanMode) {
            ToastUtils.showIconToast(DrawableRes2.ic_subtract, getString(StringResourceIds.lh_remove_scan_back_error_message));
        } else {
            super.onBackPressed();
            // 未获取到扫描结果时上报 10001
            int keyCount = hasScanResult ? 0 : 10001;
            operateSpan.log(String.valueOf(keyCount));
            loadSpan.log(String.valueOf(keyCount));
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onRfidPagingResult(boolean isRefresh, @NonNull RfidScanPagingRespToInfoBean rfidScanPagingRespToInfoBean) {
        // Marks that a result arrived and hands it to the shared view model for observers of that
        // model.
        hasScanResult = true;
        scanViewModel.setRfidResult(rfidScanPagingRespToInfoBean);
        // Posts a TabUpdateEvent with the fixed arguments 101 and -1 on the default EventBus after
        // every result.
        EventBus.getDefault().post(new TabUpdateEvent(101, -1));
    }

    @Override
    public void setLoading(boolean loading) {
        setLoadingVisible(loading);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanPresenter != null) {
            scanPresenter.detachView();
        }
        // Spans are finished here only outside remove mode, because initResultView already
        // finished init and load in that mode and operateSpan was never started.
        if (!removeScanMode) {
            operateSpan.finish();
            loadSpan.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 545：RFID 读取按键
        if (keyCode == 545) {
            // A held key sends repeated key-down events. Only the first, with a repeat count of 0,
            // clears the set, so reads from one press are kept together.
            if (TAG_PDA_SCAN.equals(currentScanMode) && event.getRepeatCount() == 0) {
                scannedRfidCodes.clear();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == 545) {
            if (TAG_PDA_SCAN.equals(currentScanMode)) {
                // Releasing the key with no reads sends nothing. Otherwise the set is copied into
                // a list and submitted as a single scan-sourced batch. In barcode mode the key is
                // ignored here and passed on to super.
                if (!scannedRfidCodes.isEmpty()) {
                    ArrayList<String> scanResultList = new ArrayList<>();
                    scanResultList.addAll(scannedRfidCodes);
                    scanPresenter.submitRfidScan(tripStationInfo, scanResultList, removeScanMode, false,
                            CodeGetWayEnum.GET_BY_SCAN);
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public final void showRfidTipsGuide(@NonNull View anchor) {
        // The flag is stored before the guide is built, so the bubble appears at most once for
        // each stored app setting, even if showing it fails.
        if (!CacheAccess.AppSettings.isLinehaulRfidScanGuideShown()) {
            CacheAccess.AppSettings.markLinehaulRfidScanGuideShown();
            GuideBuilder builder = UserGuide.with(this);
            builder.setLabel("label_always_show");
            builder.alwaysShow(true);
            BubbleConfig controller = BubbleConfig.newInstance();
            // The tips bubble sits below the anchor, 8 px down, and closes from its close icon.
            controller.setLayoutRes(LayoutRes2.layout_rfid_scan_tips_bubble, 0);
            controller.setCloseId(ViewIds.iv_close);
            controller.setAnchor(anchor, new BubbleOffset(BubbleOffset.CENTER, BubbleOffset.BELOW), 0, 8);
            controller.setHighlightPadding(6);
            controller.setOutsideCancelable(false);
            controller.setOnLayoutInflatedListener((view, guideController) -> {
            });
            builder.addGuidePage(controller);
            builder.show();
        }
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // The reader is only re-initialised when the reader or the connection is missing, but
        // the reader is switched back to the current scan mode on every resume.
        if (RfidManager.getInstance().getRfidReader() == null || RfidManager.getInstance().getReaderManager() == null) {
            RfidManager.getInstance().initReaders();
        }
        RfidManager.getInstance().switchScanMode(currentScanMode);
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        // Each lifecycle callback wraps its super call in matching begin and end markers of
        // ActivityLifecycleManager.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

}
