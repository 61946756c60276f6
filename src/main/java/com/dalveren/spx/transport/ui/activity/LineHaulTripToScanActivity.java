/*
 * Runs a line-haul trip scanning screen. It picks one scanner (a PDA scanner, a CameraX or ZXing
 * camera scanner, or an external input scanner) and, depending on the station's position, shows
 * either a single scan fragment or an unload and a load tab. Each scanned or typed code goes to
 * LineHaulTripLoadingPresenter.loadTrip. The confirm button calls completeUnloading and then opens
 * the handover result, check list, signature or seal page. A LineHaulTripScanSharedViewModel
 * carries the station, scanner tag and progress state between this activity and its pages. Three
 * tracing spans (root, init and operate) follow the visit. onCreate must set up the scanners
 * before setupBottomButtons, because the fragments are built from currentScanner's tag.
 */
package com.dalveren.spx.transport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.ScanTraceInfo;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PdaScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.popup.PickupNumberInputDialog;
import com.dalveren.spx.transport.R;
import com.dalveren.spx.transport.bean.LineHaulTripLoadingParams;
import com.dalveren.spx.transport.bean.ToInfoBean;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.contract.TripInfoView;
import com.dalveren.spx.transport.contract.presenter.LineHaulTripLoadingPresenter;
import com.dalveren.spx.transport.databinding.LhActivityToScanBinding;
import com.dalveren.spx.transport.manager.LineHaulTripCheckingManager;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.ui.activity.recipient.LineHaulTripSealActivity;
import com.dalveren.spx.transport.ui.activity.recipient.LineHaulTripToSignatureActivity;
import com.dalveren.spx.transport.ui.fragment.LineHaulTripScanToFragment;
import com.dalveren.spx.transport.utils.TransportCodeUtils;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.viewmodel.LineHaulTripScanSharedViewModel;
import com.dalveren.spx.ui.widget.DebouncedClickListener;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;

import com.dalveren.sc.tracing.CachingTracer;
import io.opentracing.Span;
import io.opentracing.noop.NoopSpan;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The binding type parameter is what getBinding() returns for every view used below; onCreate
 * attaches this activity to the presenter as its TripInfoView.
 */
public class LineHaulTripToScanActivity extends BaseScanActivity<LhActivityToScanBinding> implements TripInfoView {
    /**
     * Passed to every PatchProxy.proxy guard in this class: when a guard reports isSupported, the
     * method returns at once (non-void methods return the proxy's result) and its own body never
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created and attached in onCreate and detached in onDestroy; stays null if onCreate finishes
     * early because the station extra is missing.
     */
    public LineHaulTripLoadingPresenter presenter;
    /**
     * Holds the completeUnloading request; submitTrip disposes the previous one before each new
     * request, so repeated taps leave at most one request alive.
     */
    public Disposable loadDisposable;

    /**
     * Read from the intent extra in onCreate and overwritten each time the shared view model's
     * station emits, so submit, navigation and loadTrip use the latest station.
     */
    public TripStationInfoBean tripStationInfo;
    /**
     * Set only by showViewPagerTabs; the adapter's count and the pager's offscreen limit both come
     * from its length of two.
     */
    public String[] tabTitles;

    /**
     * Activity-scoped, so its values are shared with pages that obtain the same view model from
     * this activity.
     */
    public LineHaulTripScanSharedViewModel sharedViewModel;

    /**
     * Chosen once in initScanners; its tag is passed to every scan fragment, so it must be set
     * before showScanFragment or showViewPagerTabs run.
     */
    public ScannerHost currentScanner;

    /**
     * Last value of the view model's progress flag; onScanned passes it to loadTrip and the
     * observer compares against it to detect a change.
     */
    public boolean progressShown;

    /**
     * All three spans start as NoopSpan so finishing or logging before onCreate replaces them has
     * no effect; operateSpan still being NoopSpan is how the progress observer detects its first
     * emission.
     */
    @NonNull
    public Span rootSpan = NoopSpan.INSTANCE;
    @NonNull
    public Span initSpan = NoopSpan.INSTANCE;
    @NonNull
    public Span operateSpan = NoopSpan.INSTANCE;
    /**
     * Becomes true once onTripInfoLoaded runs; onBackPressed then logs 0 instead of 10001.
     */
    public boolean submitted = false;

    /**
     * Puts the station under the same key onCreate reads; with FLAG_ACTIVITY_CLEAR_TOP, an
     * instance already in the task is brought forward and the activities above it are cleared.
     */
    public static void start(Context context, TripStationInfoBean tripStationInfo) {
        if (PatchProxy.proxy(new Object[]{context, tripStationInfo}, null, changeQuickRedirect, true, 2899, new Class[]{Context.class, TripStationInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LineHaulTripToScanActivity.class);
        intent.putExtra("key_trip_station_info_bean", tripStationInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void setupStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setLightStatusBar(this);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2927, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The confirm button is disabled while loading so submitTrip cannot be tapped again
        // mid-request; the scanEnabled observer also writes this flag, and the later write wins.
        super.setLoadingVisible(visible);
        getBinding().tvConfirm.setEnabled(!visible);
    }

    /**
     * Before the first layout containerRoot's height is 0, so the change is posted to run after
     * layout; fromAppear is true when no scanner was shown before.
     */
    public final void updateContentHeight(boolean fromAppear, boolean targetIsPhone) {
        if (PatchProxy.proxy(new Object[]{fromAppear ? (byte) 1 : (byte) 0, targetIsPhone ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2922, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (getBinding().containerRoot.getHeight() > 0) {
            applyContentHeight(fromAppear, targetIsPhone);
        } else {
            getBinding().containerRoot.post(() -> {
                if (PatchProxy.proxy(new Object[]{fromAppear ? (byte) 1 : (byte) 0, targetIsPhone ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2929, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                applyContentHeight(fromAppear, targetIsPhone);
            });
        }
    }

    /**
     * Height is checked again because the posted run can still see 0, in which case nothing
     * changes.
     */
    public void applyContentHeight(boolean fromAppear, boolean targetIsPhone) {
        if (PatchProxy.proxy(new Object[]{fromAppear ? (byte) 1 : (byte) 0, targetIsPhone ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2923, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int parentHeight = getBinding().containerRoot.getHeight();
        if (parentHeight <= 0) {
            return;
        }

        int contentHeight = getResources().getDimensionPixelSize(R.dimen.base_phone_scan_content_height);

        int nonContentHeight = getResources().getDimensionPixelSize(R.dimen.base_other_scan_margin_top);

        // Example with a 1800 px root, a 200 px top margin and a 900 px phone content height:
        // targetIsPhone gives 900; otherwise 1800 - 200 = 1600.
        int expectTo = targetIsPhone ? contentHeight : parentHeight - nonContentHeight;
        // On first appearance the height is set directly; on a switch it animates from the other
        // mode's height, e.g. 1600 to 900 when moving to the phone layout.
        if (fromAppear) {
            setViewHeight(getBinding().containerGeneral, expectTo);
        } else {
            int expectFrom = targetIsPhone ? parentHeight - nonContentHeight : contentHeight;
            animateViewHeight(getBinding().containerGeneral, expectFrom, expectTo);
        }
    }

    //===== Trip Loading and Navigation Methods =====
    public final void submitTrip() {
        // isLoadStation and hasLoaded are read before the request, so the result handler uses the
        // station as it was at tap time. The loading state is shown until doFinally hides it on
        // success, error or dispose.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2914, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean isLoadStation = !TripStationUtils.isEndPosition(tripStationInfo.getPositionType());
        boolean hasLoaded = tripStationInfo.getLoadedQuantity() > 0;

        DisposableUtils.dispose(loadDisposable);
        setLoadingVisible(true);
        loadDisposable = TransportNetwork
                .getInstance()
                .getService()
                .completeUnloading(new LineHaulTripLoadingParams(tripStationInfo.getTripId()))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2933, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{isLoadStation ? (byte) 1 : (byte) 0, hasLoaded ? (byte) 1 : (byte) 0, result}, this, changeQuickRedirect, false, 2932, new Class[]{Boolean.TYPE, Boolean.TYPE, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // This retcode is tested before isSuccess, so it always leads to the mismatch
                    // dialog and never to navigation.
                    if (TransportCodeUtils.isCode2102104(result.retcode)) {
                        showUnloadMismatchDialog();
                    } else if (result.isSuccess()) {
                        // Only variant J, at a station that is not the end position, with a loaded
                        // quantity of 0 gets the warning: loaded 0 shows showEmptyLoadDialog,
                        // loaded 5 goes straight to navigateToNextPage.
                        boolean showAbnormalDialog =
                                AppEnvironment.isVariantJ() && isLoadStation && !hasLoaded;
                        if (showAbnormalDialog) {
                            showEmptyLoadDialog();
                        } else {
                            navigateToNextPage();
                        }
                    } else {
                        // Other failed results are reported; thrown errors from the request go to
                        // ApiErrorHelper.showThrowable.
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    //===== Scanner Management =====
    public final int getScanOptimizeMode() {
        // Returns the stored default scanner setting. initScanners reads 1 as the external
        // scanner, 2 as external when Bluetooth is on and the camera otherwise, and any other
        // value as the camera.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2924, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return CacheAccess.AppSettings.getNewDefaultScanner();
    }

    /**
     * Builds every scanner this device can use and selects currentScanner; PDA, CameraX and ZXing
     * paths are exclusive, and only one of the two camera view stubs is ever inflated.
     */
    public final void initScanners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2921, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Debounced listeners keep rapid repeated taps from opening several input dialogs or
        // scanner switches.
        getBinding().ivManualInput.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onThrottledClick(View view) {
                handleManualInputClicked(view);
            }
        });
        getBinding().ivChangeScanner.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onThrottledClick(View view) {
                handleChangeScannerClicked(view);
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        // Newland devices get only the PDA scanner, so the switch button is hidden and the camera
        // and external slots are passed as null.
        if (EnvManager.isNewlandDevice) {
            getBinding().ivChangeScanner.setVisibility(View.GONE);
            PdaScanner pdaScanner = new PdaScanner.Builder(fm, getBinding().containerNonPhoneScan).build();
            currentScanner = pdaScanner;
            initLegacyScanners(currentScanner, null, pdaScanner, null);
        } else {
            getBinding().ivChangeScanner.setVisibility(View.VISIBLE);
            PhoneScanner phoneScanner = null;

            CommonConfigBean commonConfig = ConfigManager.getInstance().getCommonConfig();
            int cameraOptimizeFlag = commonConfig.getLhNewCameraScanOptimizeFlag();
            // The CameraX path returns early at its end, so the ZXing stub below is inflated only
            // when CameraX is not enabled by the config flag.
            if (CameraXScanner.isCameraXEnabled(cameraOptimizeFlag)) {
                View importView = getBinding().stubImportCameraView.inflate();
                CameraXScanner.Builder cameraXScannerBuilder =
                    new CameraXScanner.Builder(this, fm, getBinding().containerPhoneScan,
                        importView.findViewById(R.id.cameraScanView));
                // The flash checkbox and tip view are handed to the scanner, which drives them
                // itself.
                cameraXScannerBuilder.setTipCheckBox(getBinding().cbFlash);
                cameraXScannerBuilder.setTipView(getBinding().tvFlashTip);
                cameraXScannerBuilder.setScanFlags(cameraOptimizeFlag);
                CameraXScanner cameraXScanner = cameraXScannerBuilder
                        .setStillDetection(commonConfig.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
                        .setSpanInterceptor(this::retainPageSpan)
                        .build();
                ExternalScanner externalScanner =
                    new ExternalScanner.Builder(fm, getBinding().containerNonPhoneScan, getBinding().etExternalInput).build();

                // The default label is matched only when no case fits, regardless of its position,
                // so 1 and 2 still reach their own cases.
                switch (getScanOptimizeMode()) {
                default:
                    currentScanner = cameraXScanner;
                    break;
                case 1:
                    currentScanner = externalScanner;
                    break;
                case 2:
                    // When Bluetooth is off in mode 2, the camera scanner is used instead of the
                    // external one.
                    currentScanner = CommonUtils.isBluetoothEnabledSafe() ? externalScanner : cameraXScanner;
                    break;
                }
                initPhoneAndCameraScanners(currentScanner, null, externalScanner, cameraXScanner);
                return;
            }

            // Camera flags apply only when trace info is set; onCreate sets it before calling
            // initScanners, and the flags are 0 without it.
            int actualFlag =
                getTraceInfo() != null ? commonConfig.getLmCameraScanOptimizeFlags() : 0;

            View importView = getBinding().stubImportZxingView.inflate();
            PhoneScanner.PhoneScannerBuilder phoneScannerBuilder =
                new PhoneScanner.PhoneScannerBuilder(this, fm, getBinding().containerPhoneScan,
                    importView.findViewById(R.id.zxingview));
            phoneScannerBuilder.setCheckBox(getBinding().cbFlash);
            phoneScannerBuilder.setTipView(getBinding().tvFlashTip);
            phoneScannerBuilder.setFlags(actualFlag);
            phoneScanner = phoneScannerBuilder
                    .setStillDetection(commonConfig.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
                    .setSpanInterceptor(this::retainPageSpan)
                    .create();

            ExternalScanner externalScanner =
                new ExternalScanner.Builder(fm, getBinding().containerNonPhoneScan, getBinding().etExternalInput).build();
            // Same choice as the CameraX switch: 2 depends on Bluetooth, 1 is external, anything
            // else is the ZXing phone scanner.
            if (getScanOptimizeMode() == 2) {
                currentScanner = CommonUtils.isBluetoothEnabledSafe() ? externalScanner : phoneScanner;
            } else if (getScanOptimizeMode() == 1) {
                currentScanner = externalScanner;
            } else {
                currentScanner = phoneScanner;
            }
            // The ZXing scanner and the external scanner are both registered so the change-scanner
            // button can switch between them; the PDA slot is null.
            initLegacyScanners(currentScanner, phoneScanner, null, externalScanner);
        }
    }

    /**
     * Used for stations that are not the start position: end positions get the unload page and the
     * rest get the load page. replace keeps repeated calls from stacking fragments in the
     * container.
     */
    public final void showScanFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2920, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().tabLayout.setVisibility(View.GONE);
        getBinding().viewPager.setVisibility(View.GONE);
        getBinding().splitLine.setVisibility(View.GONE);
        getBinding().fragmentContainer.setVisibility(View.VISIBLE);
        LineHaulTripScanToFragment fragment;
        if (TripStationUtils.isEndPosition(tripStationInfo.getPositionType())) {
            fragment =
                LineHaulTripScanToFragment.newUnloadInstance(tripStationInfo, currentScanner.getScannerTag());
        } else {
            fragment = LineHaulTripScanToFragment.newLoadInstance(tripStationInfo, currentScanner.getScannerTag());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * Used for start positions: the unload tab (type 2) comes first and the load tab (type 1)
     * second, in the same order as tabTitles.
     */
    public final void showViewPagerTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().tabLayout.setVisibility(View.VISIBLE);
        getBinding().viewPager.setVisibility(View.VISIBLE);
        getBinding().fragmentContainer.setVisibility(View.GONE);

        tabTitles = new String[] {
                getString(R.string.lh_trip_unload),
                getString(R.string.lh_trip_load)
        };
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LineHaulTripScanToFragment.newInstance(tripStationInfo, 2, currentScanner.getScannerTag()));
        fragments.add(LineHaulTripScanToFragment.newInstance(tripStationInfo, 1, currentScanner.getScannerTag()));
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(
                getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            // POSITION_NONE makes the pager rebuild its pages whenever the adapter is notified,
            // instead of keeping cached ones.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        getBinding().viewPager.setAdapter(adapter);
        // An offscreen limit equal to the tab count keeps both fragments alive while the user
        // switches tabs.
        getBinding().viewPager.setOffscreenPageLimit(tabTitles.length);
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
    }

    @Override
    public boolean canScan() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2904, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Scanning is blocked while the page helper is enabled.
        return !getPageHelper().isEnabled();
    }

    /**
     * Label branches follow the same order as navigateToNextPage, so the button text matches where
     * it leads; handover and load stages can't both hold because one needs variant J and the other
     * its absence.
     */
    public final void setupBottomButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2908, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().ivTitleBack.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2935, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            onBackPressed();
        });

        getBinding().tvConfirm.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2934, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            submitTrip();
        });

        if (isHandoverStage()) {
            getBinding().tvConfirm.setText(R.string.complete_scan_lowercase);
        } else if (isLoadStage()) {
            getBinding().tvConfirm.setText(getString(R.string.lh_trip_to_load));
        } else {
            // Seal state 2 leads to the signature page; any other state leads to sealing.
            if (LineHaulTripCheckingManager.getInstance().getAppSealState() == 2) {
                getBinding().tvConfirm.setText(R.string.lh_trip_to_sign);
            } else {
                getBinding().tvConfirm.setText(R.string.lh_trip_to_seal);
            }
        }
        // set scan fragment
        if (TripStationUtils.isStartPosition(tripStationInfo.getPositionType())) {
            showViewPagerTabs();
        } else {
            showScanFragment();
        }
    }

    /**
     * observe ViewModel changes
     */
    public final void observeViewModel() {
        // Registered with this activity as lifecycle owner, so updates stop when it is destroyed.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2901, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sharedViewModel.getScanEnabled().observe(this, enabled -> {
            if (PatchProxy.proxy(new Object[]{enabled}, this, changeQuickRedirect, false, 2937, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            getBinding().tvConfirm.setEnabled(enabled);
        });
        sharedViewModel.getProgressShown().observe(this, shown -> {
            if (PatchProxy.proxy(new Object[]{shown}, this, changeQuickRedirect, false, 2936, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // The change is computed before progressShown is overwritten; the first emission only
            // starts the operate span.
            boolean progressChanged = progressShown != shown;
            progressShown = shown;
            if (operateSpan == NoopSpan.INSTANCE) {
                // On the first emission, true keeps the load names, false renames the root and
                // init spans to the unload names before init finishes; then a child operate span
                // starts under rootSpan.
                if (shown) {  // load
                    initSpan.finish();
                    operateSpan = CachingTracer.getCurrent().buildSpan("/ux/api/driver/lh/load/operate").asChildOf(rootSpan).start();
                } else {  // unload
                    rootSpan.setOperationName("/ux/api/driver/lh/unload");
                    initSpan.setOperationName("/ux/api/driver/lh/unload/init");
                    initSpan.finish();
                    operateSpan = CachingTracer.getCurrent().buildSpan("/ux/api/driver/lh/unload/operate").asChildOf(rootSpan).start();
                }
            } else if (progressChanged) {
                if (submitted) {
                    operateSpan.finish();
                    rootSpan.finish();
                } else {
                    operateSpan.finish();
                    rootSpan.finish();
                }
            }
        });
        // Keeps tripStationInfo in step with station changes made by the pages.
        sharedViewModel.getStation().observe(this, station -> this.tripStationInfo = station);
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{loading ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2910, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Routes presenter loading through setLoadingVisible so the confirm button is also
        // disabled.
        setLoadingVisible(loading);
    }

    @Override
    public void onLoadingFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The scan trace restarts before the current page is told to resume, so the next scan is
        // traced afresh.
        startScanTrace();

        // The loaded or refused code is checked: the page scans again (a spot pauses the camera's decode).
        ScannerHost scannerHost = getCurrentPage();
        // getCurrentPage can be null, e.g. before any scanner page is shown, so the focus call is
        // skipped then.
        if (scannerHost != null) {
            scannerHost.adjustFocusAfterCheck(true);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (PatchProxy.proxy(new Object[]{refreshing ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2911, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The refreshing flag is passed straight to finishPageSpan from the base activity.
        finishPageSpan(refreshing);
    }

    @Override
    public void onTripInfoLoaded(boolean isFromScan, ToInfoBean toInfo) {
        if (PatchProxy.proxy(new Object[]{isFromScan ? (byte) 1 : (byte) 0, toInfo}, this, changeQuickRedirect, false, 2913, new Class[]{Boolean.TYPE, ToInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Marks that a trip info loaded during this visit, which changes the code onBackPressed
        // logs.
        submitted = true;
        // A scan result fills the view model's from-info; otherwise its to-info is set.
        if (isFromScan) {
            sharedViewModel.setFromInfo(toInfo);
        } else {
            sharedViewModel.setToInfo(toInfo);
        }
        // Posts a TabUpdateEvent(101, -1) on the default EventBus, the same event the handover
        // path posts before leaving.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TabUpdateEvent(101, -1));
    }

    public final void navigateToNextPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2919, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both spans finish before navigating, so they cover the visit up to the next page; this
        // activity is not finished here.
        operateSpan.finish();
        rootSpan.finish();
        // Handover first, then load stage, then signature or seal by seal state, matching the
        // labels set in setupBottomButtons.
        if (isHandoverStage()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TabUpdateEvent(101, -1));
            LineHaulTripHandoverResultActivity.start(this, tripStationInfo);
        } else if (isLoadStage()) {
            LineHaulCheckListActivity.start(this, tripStationInfo);
        } else {
            if (LineHaulTripCheckingManager.getInstance().getAppSealState() == 2) {
                LineHaulTripToSignatureActivity.launch(this, tripStationInfo);
            } else {
                LineHaulTripSealActivity.start(this, tripStationInfo);
            }
        }
    }

    //===== Helper Methods =====
    public final boolean isLoadStage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2918, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only in variant J at an origin hub station.
        return AppEnvironment.isVariantJ() && TripStationUtils.isOriginHubStation(tripStationInfo);
    }

    public final boolean isHandoverStage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2917, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only outside variant J at an end position, so it never holds together with
        // isLoadStage.
        return !AppEnvironment.isVariantJ() && TripStationUtils.isEndPosition(tripStationInfo.getPositionType());
    }

    @Override
    public void onScanned(@NonNull String code, @NonNull String scanner) {
        if (PatchProxy.proxy(new Object[]{code, scanner}, this, changeQuickRedirect, false, 2905, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles the scan first, then the code is logged and sent to the
        // presenter.
        super.onScanned(code, scanner);
        LegacyLogUtils.logError("handleScanResult, code: " + code);
        // An empty scanner tag marks a typed code, as showManualInputDialog passes "", so it is
        // reported as GET_BY_INPUT; any tag means GET_BY_SCAN.
        presenter.loadTrip(tripStationInfo.getTripId(), code, progressShown,
            TextUtils.isEmpty(scanner) ? CodeGetWayEnum.GET_BY_INPUT : CodeGetWayEnum.GET_BY_SCAN, getPageSpan());
    }

    @Override
    public void updatePageVisibility(ScannerHost prev, @NonNull ScannerHost current) {
        if (PatchProxy.proxy(new Object[]{prev, current}, this, changeQuickRedirect, false, 2907, new Class[]{ScannerHost.class, ScannerHost.class}, Void.TYPE).isSupported) {
            return;
        }
        super.updatePageVisibility(prev, current);

        // The manual input icon is shown only while the current scanner reports itself visible.
        getBinding().ivManualInput.setVisibility(current.isVisible() ? View.VISIBLE : View.GONE);
        // Tags not listed leave the title text unchanged.
        switch (current.getScannerTag()) {
        case "tag_camera_scan":
        case "tag_phone_scan":
        case "tag_camerax_scan":
            getBinding().tvCenterTitle.setText(R.string.scan);
            break;
        case "tag_pda_scan":
            getBinding().tvCenterTitle.setText(R.string.scan);
            break;
        case "tag_external_scan":
            getBinding().tvCenterTitle.setText(R.string.title_scan_by_external_device);
            break;
        }

        // Detached scanners get a transparent status bar and foreground-tinted icons, the others
        // the background bar and font colours; both branches publish the tag so the pages know the
        // active scanner.
        if (current.isDetached()) {
            updateStatusBar(R.color.transparent, false);
            tintViews(R.color.foreground_color,
                    getBinding().ivTitleBack,
                    getBinding().ivManualInput,
                    getBinding().ivChangeScanner,
                    getBinding().tvCenterTitle);
            // notify other tabs
            sharedViewModel.setScanCode(current.getScannerTag());
        } else {
            updateStatusBar(R.color.background_color, true);
            tintViews(R.color.font_color_second,
                    getBinding().ivTitleBack,
                    getBinding().ivManualInput,
                    getBinding().ivChangeScanner);
            tintViews(R.color.font_color,
                    getBinding().tvCenterTitle);
            // notify other tabs
            sharedViewModel.setScanCode(current.getScannerTag());
        }

        // Height changes only on the first scanner or when isDetached flips; switching between two
        // scanners with the same isDetached keeps the current height.
        if (prev == null || prev.isDetached() != current.isDetached()) {
            updateContentHeight(prev == null, current.isDetached());
        }
    }

    public final void showManualInputDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2926, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts from the page helper's input parameters with the trip number title.
        PickupNumberInputDialog.PickupInputParams inputParams = getPageHelper().getInputParams()
                .setTitle(R.string.lh_trip_to_number);
        // Each entered number goes to onScanned with an empty scanner tag, so it is recorded as
        // manual input; the interceptor returns false.
        inputParams.setInterceptor(trackNo -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trackNo}, this, changeQuickRedirect, false, 2928, new Class[]{String.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            onScanned(trackNo, "");
            return false;
        });
        inputParams.show2(true);
    }

    /**
     * Shown after a successful submit in variant J at a non-end station with nothing loaded. The
     * confirm button has no listener of its own, keeping the user on this page; only the
     * cancel-slot button moves on through navigateToNextPage.
     */
    public final void showEmptyLoadDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new FluentDialog(this, R.layout.lh_dialog_arrive_or_depart_confirm)
                .setText(R.id.tv_title, R.string.lh_trip_notification)
                .setText(R.id.tv_confirm, R.string.lh_trip_back_to_scan)
                .setText(R.id.tv_content, R.string.lh_trip_load_empty_content)
                .setText(R.id.tv_cancel, R.string.lh_trip_continue_to_sign)
                .setClickListener(R.id.tv_confirm, null, true)
                .setOnClickListener(R.id.tv_cancel, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2931, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    navigateToNextPage();
                })
                .show();
    }

    public void handleManualInputClicked(@NonNull View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2925, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        showManualInputDialog();
    }

    /**
     * Shown when completeUnloading returns the mismatch retcode; its cancel-slot button only
     * clears the error flag in the shared view model and never navigates.
     */
    public final void showUnloadMismatchDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new FluentDialog(this, R.layout.lh_dialog_arrive_or_depart_confirm)
                .setText(R.id.tv_title, R.string.lh_trip_notification)
                .setText(R.id.tv_confirm, R.string.lh_trip_back_to_scan)
                .setText(R.id.tv_content, R.string.lh_trip_unload_to_not_match_content)
                .setText(R.id.tv_cancel, R.string.lh_trip_to_remark)
                .setClickListener(R.id.tv_confirm, null, true)
                .setOnClickListener(R.id.tv_cancel, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2930, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    sharedViewModel.setErrorShown(false);
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base handles leaving first; both spans then get a log entry of 0 if a trip info was
        // loaded, else 10001, and neither span is finished here.
        super.onBackPressed();
        int code = submitted ? 0 : 10001;
        operateSpan.log(String.valueOf(code));
        rootSpan.log(String.valueOf(code));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2900, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The root and init spans start before super.onCreate so the init span covers the base
        // setup too; ignoreActiveSpan makes the root a new trace rather than a child of any active
        // span.
        ActivityLifecycleManager.createBegin(this);
        rootSpan = CachingTracer.getCurrent().buildSpan("/ux/api/driver/lh/load").withTag("phone").ignoreActiveSpan().start();
        initSpan = CachingTracer.getCurrent().buildSpan("/ux/api/driver/lh/load/init").asChildOf(rootSpan).start();
        super.onCreate(savedInstanceState);
        tripStationInfo = (TripStationInfoBean) getIntent().getSerializableExtra("key_trip_station_info_bean");
        // Without the extra the page shows an error toast and finishes, still closing createEnd so
        // begin and end stay paired; presenter stays null on this path.
        if (tripStationInfo == null) {
            ToastUtils.showShortToast(R.string.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // Trace info is set before initScanners so the ZXing path reads the camera flags.
        setTraceInfo(ScanTraceInfo.newMultiple("mm_trip_scan", 7, 0));
        // get ViewModel
        sharedViewModel =
                new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                        .get(LineHaulTripScanSharedViewModel.class);

        presenter = new LineHaulTripLoadingPresenter();
        presenter.attachView(this);

        LegacyLogUtils.logVerbose("[LineHaulTripToScanActivity] selected station: " + tripStationInfo);

        // Scanners come before setupBottomButtons because the fragments it creates need
        // currentScanner's tag.
        initScanners();
        // observe the data in ViewModel
        observeViewModel();
        // set up bottom buttons
        setupBottomButtons();

        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The null check covers the early-finish path in onCreate, where no presenter was created.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2940, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The restart, resume and start overrides each bracket the super call with matching begin
        // and end marks in ActivityLifecycleManager.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2941, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
