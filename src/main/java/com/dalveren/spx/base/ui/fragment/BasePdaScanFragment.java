/*
 * Turns hardware scanner broadcasts and typed input into one onCodeScanned callback for
 * subclasses. onVisible sends a scanner configuration broadcast and then registers scanReceiver
 * for result broadcasts. onInvisible unregisters it, so the two calls must stay paired. Scanned
 * text from the receiver and typed text from inputCodeHelper both go through submitScanCode, which
 * drops codes while the loading state is on unless allowHiddenScan returns true. Most methods
 * first ask PatchProxy and return early, skipping their own body, when it reports the call as
 * supported.
 */
package com.dalveren.spx.base.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.helper.ActivityHelper;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

public abstract class BasePdaScanFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last value passed to setLoadingVisible and stays false until the first call;
     * submitScanCode drops codes while it is true.
     */
    public boolean isVisibleToUser = false;
    public ActivityHelper inputCodeHelper;
    public FluentDialog loadingDialog = null;

    /**
     * One receiver instance per fragment, so the same object is registered and unregistered;
     * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("SCAN_BARCODE1");

            intent.getStringExtra("SCAN_BARCODE2");
            intent.getIntExtra("SCAN_BARCODE_TYPE", -1);
            String state = intent.getStringExtra("SCAN_STATE");

            // Only broadcasts whose SCAN_STATE is exactly "ok" are handled; with a missing state
            // the constant-first equals returns false instead of throwing.
            if ("ok".equals(state)) { // success
                LegacyLogUtils.logWarn("onReceive result: " + result);
                // Trimming comes after the emptiness test, so a result of only spaces, for example
                // "  ", becomes empty and the next check ignores it.
                result = !TextUtils.isEmpty(result) ? result.trim() : result;

                if (!TextUtils.isEmpty(result)) {
                    trackEvent("scanned");
                    handleScanResult(BasePdaScanFragment.this, result);
                }
            }
        }
    };

    /**
     * A static bridge from the receiver to the fragment instance with no filtering of its own; the
     * loading check happens in submitScanCode.
     */
    public static void handleScanResult(BasePdaScanFragment fragment, String result) {
        if (PatchProxy.proxy(new Object[]{fragment, result}, null, changeQuickRedirect, true, 13579, new Class[]{BasePdaScanFragment.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.submitScanCode(result);
    }

    /**
     * Send Broadcast for trigger scan
     */
    public final void sendScanTrigger(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13576, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fire-and-forget request for the scanner to start a read; the result arrives later
        // through scanReceiver only if it is registered at that time.
        Intent intent = new Intent("nlscan.action.SCANNER_TRIG");
        context.sendBroadcast(intent);
    }

    /**
     * Unregister Registered Broadcast Receiver
     */
    public final void unregisterScanReceiver(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13575, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context, as getContext returns once the fragment is detached, skips
        // unregistering.
        if (context == null) {
            return;
        }
        context.unregisterReceiver(scanReceiver);
    }

    /**
     * Configure the scanner and register Broadcast Receiver
     */
    public final void registerScanReceiver(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13574, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        // Sent on every registration, so the scanner settings are applied again each time the
        // fragment becomes visible.
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 3);
        intent.putExtra("EXTRA_SCAN_AUTOENT", 0);
        context.sendBroadcast(intent);

        IntentFilter filter = new IntentFilter();
        filter.addAction("nlscan.action.SCANNER_RESULT");
        context.registerReceiver(scanReceiver, filter);
    }

    @Override
    public void onInvisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onInvisible();
        // Balances the registration done in onVisible.
        unregisterScanReceiver(getContext());
    }

    @Override
    public void onVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onVisible();
        registerScanReceiver(getContext());
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 13572, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setLoadingVisible(visible);
        isVisibleToUser = visible;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13567, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Rebuilt on each view creation from the activity and the getInputCode key; its listener
        // forwards non-empty text to submitScanCode, so typed codes follow the same loading rule
        // as scanned ones.
        inputCodeHelper = new ActivityHelper(getActivity(), getInputCode());
        inputCodeHelper.setInputCodeListener(s -> {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 13578, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            if (!TextUtils.isEmpty(s)) {
                submitScanCode(s);
            }
        });
    }

    public ActivityHelper getInputCodeHelper() {
        return inputCodeHelper;
    }

    public String getInputCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13577, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The default key joins getPageId with "inputcode" through TrackingUtils.buildPairKey; a
        // subclass can override it to use another key.
        return TrackingUtils.buildPairKey(getPageId(), "inputcode");
    }

    public void onScanKey(Context context, int keyCode) {
        if (PatchProxy.proxy(new Object[]{context, keyCode}, this, changeQuickRedirect, false, 13571, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only keyCode 2 triggers a scan; any other value is ignored.
        if (keyCode == 2) {
            sendScanTrigger(context);
        }
    }

    public final void submitScanCode(@NonNull String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 13573, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: after setLoadingVisible(true) a code is dropped unless allowHiddenScan returns
        // true; after setLoadingVisible(false), or before any call, the code reaches
        // onCodeScanned.
        if (!isVisibleToUser || allowHiddenScan()) {
            onCodeScanned(code);
        }
    }

    /**
     * A subclass hook; returning true delivers codes even while loading is shown.
     */
    public boolean allowHiddenScan() {
        return false;
    }

    /**
     * Receives each code that passes submitScanCode; scanner codes arrive trimmed, while typed
     * codes arrive as the helper gives them.
     */
    public abstract void onCodeScanned(@NonNull String code);
}
