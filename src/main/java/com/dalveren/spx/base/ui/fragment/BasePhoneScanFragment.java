/*
 * Gives camera-scanning fragments a shared flow around a ZXing view. bindScanViews stores the scan
 * view, the optional manual-input button and the flashlight widgets, and sets this fragment as the
 * scan delegate; when a checkbox is given it also builds a FlashlightCoordinator. The camera runs
 * only while the fragment is visible, and setLoadingVisible pauses spotting while loading is
 * shown. Camera results arrive in onScanQRCodeSuccess, and typed codes arrive from
 * ScanManualInputFragment through onConfirm and handleInputCode; both paths end in the subclass's
 * onCodeScanned. The input fragment is created in onViewCreated, gets its callback in onStart and
 * loses it in onStop, and showManualInput stacks it over this fragment on the back stack.
 */
package com.dalveren.spx.base.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.AnimationIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.feature.FlashlightCoordinator;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

public abstract class BasePhoneScanFragment extends BaseFragment implements QRCodeView.Delegate, ScanManualInputFragment.ScanManualInputCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Uses the runtime subclass name, so log lines show which concrete fragment produced them.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Set only by bindScanViews; onVisible, onInvisible and onDestroyView use it without a null
     * check, so a subclass must bind before the fragment first becomes visible.
     */
    public ZXingView scanView;
    public View inputButton;

    public CheckBox flashlightCheckBox;
    public TextView flashlightLabel;
    /**
     * Stays null unless bindScanViews received a flashlight checkbox, which is why every use is
     * guarded.
     */
    public FlashlightCoordinator torchController;

    /**
     * Created in onViewCreated; onStart and onStop use it without a null check, and this relies on
     * the Fragment lifecycle calling onViewCreated before onStart.
     */
    public ScanManualInputFragment manualInputFragment;

    public FluentDialog loadingDialog = null;

    public abstract boolean isScanReady();

    @Override
    public void onInvisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13584, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onInvisible();
        // Stops the camera and unchecks the torch, so the light does not stay on while the
        // fragment is hidden.
        scanView.stopCamera();

        if (torchController != null) {
            torchController.setCheckedState(false);
        }
    }

    @Override
    public void onVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13583, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onVisible();
        // Spotting starts right after the camera, so decoding resumes each time the fragment is
        // shown.
        scanView.startCamera();
        scanView.startSpot();

        if (torchController != null) {
            torchController.scheduleBlink();
        }
    }

    @Override
    public void onFragmentResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13593, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The input button is disabled here and enabled again in onFragmentPause; the field is
        // null when no button was bound.
        if (inputButton != null) {
            inputButton.setEnabled(false);
        }
    }

    @Override
    public void onFragmentPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (inputButton != null) {
            inputButton.setEnabled(true);
        }
    }

    @Override // 扫码结果回调
    public final void onScanQRCodeSuccess(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 13587, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        LegacyLogUtils.logInfo(tag, "onScanQRCodeSuccess: [" + result + "]");
        // An empty decode is logged and ignored; for a non-empty one the torch blink starts before
        // the subclass sees the code, and unlike onConfirm the text is passed on untrimmed.
        if (!TextUtils.isEmpty(result)) {
            if (torchController != null) torchController.startBlink();
            trackEvent("scanned");
            onCodeScanned(result);
        }
    }

    /**
     * Camera open failures are not handled here; a subclass can override this.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 13588, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setLoadingVisible(visible);
        if (scanView != null) {
            // Example: setLoadingVisible(true) stops spotting at once, and
            // setLoadingVisible(false) restarts it after a 500 ms delay through startSpotDelay.
            if (visible) {
                scanView.stopSpot();
            } else {
                scanView.startSpotDelay(500);
            }
        }
    }

    @IdRes
    public int getContentLayoutId() {
        // The container that showManualInput adds the input fragment to; override it to place that
        // fragment elsewhere.
        return ViewIds.layout_content;
    }

    /**
     * An overridable hook for typed codes, which arrive already trimmed by onConfirm; by default
     * it treats them like camera results.
     */
    public void handleInputCode(@NonNull String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 13597, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        onCodeScanned(code);
    }

    public abstract void onCodeScanned(@NonNull String code);

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13586, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Destroys the scan view and drops every bound view reference before calling super;
        // clearing the click listener keeps the released button from calling back into this
        // fragment.
        scanView.destroy();
        scanView = null;

        if (inputButton != null) {
            inputButton.setOnClickListener(null);
        }
        inputButton = null;

        flashlightCheckBox = null;
        flashlightLabel = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13582, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        manualInputFragment.setCallback(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13580, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Created before super.onViewCreated, so the field already exists when the base class
        // runs; isScanReady and getInputCode are read only here and passed into newInstance.
        manualInputFragment = ScanManualInputFragment.newInstance(isScanReady(), getInputCode());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13585, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        manualInputFragment.clearCallback();
    }

    // = Manual input code

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13592, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pops the transaction pushed by showManualInput, which hides the input fragment and shows
        // this fragment again.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack();
        }
    }

    @Override
    public final void onConfirm(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 13591, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The raw value is logged; null or empty codes are ignored, and others are trimmed, so "
        // ABC " reaches handleInputCode as "ABC".
        LegacyLogUtils.logInfo(tag, "confirmInput: [" + code + "]");
        if (!TextUtils.isEmpty(code)) {
            handleInputCode(code.trim());
        }
    }

    public boolean isManualInputShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13599, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // All three must hold; after showManualInput is undone the fragment can still be added but
        // hidden, and isVisible then returns false.
        return manualInputFragment != null && manualInputFragment.isAdded() && manualInputFragment.isVisible();
    }

    public void onInputButtonClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13589, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Records the "input" event here, in addition to the "btn_fm_scan_input_code" event the
        // bound click listener logs before calling this.
        trackEvent("input");
        showManualInput();
    }

    public String getInputCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13598, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // This key also goes into ScanManualInputFragment.newInstance in onViewCreated.
        return TrackingUtils.buildPairKey(getPageId(), "inputcode");
    }

    public void bindScanViews(@NonNull ZXingView scanView, @Nullable View inputButton, @Nullable CheckBox flashlightCheckBox, @Nullable TextView flashlightLabel) {
        if (PatchProxy.proxy(new Object[]{scanView, inputButton, flashlightCheckBox, flashlightLabel}, this, changeQuickRedirect, false, 13581, new Class[]{ZXingView.class, View.class, CheckBox.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        this.scanView = scanView;
        this.inputButton = inputButton;
        this.flashlightCheckBox = flashlightCheckBox;
        this.flashlightLabel = flashlightLabel;

        // Makes ZXingView report decodes to onScanQRCodeSuccess.
        scanView.setDelegate(this);
        if (this.inputButton != null) {
            // The butterknife debouncing listener drops rapid repeat clicks, so a double tap does
            // not open the input twice.
            this.inputButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    TrackingUtils.logEvent("btn_fm_scan_input_code");
                    BasePhoneScanFragment.this.onInputButtonClick(v);
                }
            });
        }

        if (this.flashlightCheckBox != null) {
            // The torch controller is built only when a checkbox is given; the label may still be
            // null.
            torchController = new FlashlightCoordinator(this.scanView, this.flashlightCheckBox, this.flashlightLabel);
        }
    }

    public final void showManualInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13590, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }

        FragmentTransaction ft = fm.beginTransaction();
        // Sets only the enter and pop-exit animations; passing 0 for the other two means this
        // fragment hides and reappears with no animation.
        ft.setCustomAnimations(AnimationIds.in_fragment_downtoup, 0, 0, AnimationIds.out_fragment_uptodown);
        // The fragment is added only once, and later calls just show the existing instance, since
        // FragmentManager rejects adding a fragment that is already added.
        if (!manualInputFragment.isAdded()) {
            ft.add(getContentLayoutId(), manualInputFragment);
        }
        // Hiding this fragment and adding the transaction to the back stack lets onCancel or the
        // back key undo both steps; commitAllowingStateLoss commits even after state is saved, and
        // in that case the change can be lost on restore.
        ft.show(manualInputFragment).hide(this).addToBackStack(null).commitAllowingStateLoss();

    }

}
