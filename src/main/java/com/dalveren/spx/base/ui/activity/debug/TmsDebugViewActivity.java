/*
 * Debug screen for scanning and checking tokens. onCreate inflates the camera view, builds a
 * CameraXScanner from common config, hands it to the base scan activity, wires two buttons and
 * enables TokenValidatorKt. Each scan arrives in onScanned, which pauses the page, pulls the
 * token= value out of the data with extractToken and shows it in a dialog. Confirm passes the
 * token to TokenValidatorKt.validateToken, and any dismissal resumes the page. Every method and
 * lambda first lets the Robust PatchProxy handle the call and returns if a hot patch does.
 */
package com.dalveren.spx.base.ui.activity.debug;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.databinding.ActivityTmsDebugViewBinding;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.validator.TokenValidatorKt;

public class TmsDebugViewActivity extends BaseScanActivity<ActivityTmsDebugViewBinding> {

    // Robust hot-patch entry point
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState},
                TmsDebugViewActivity.this, changeQuickRedirect, false, 12978, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // initCamera inflates a ViewStub. A stub can be inflated only once, because it leaves the
        // view hierarchy after inflating, so initCamera must run just once per activity.
        initCamera();
        initDebugButtons();

        // Validation is switched on at create time, the same call the btnInit button makes.
        TokenValidatorKt.setEnabled(true);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], TmsDebugViewActivity.this,
                changeQuickRedirect, false, 12988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], TmsDebugViewActivity.this,
                changeQuickRedirect, false, 12989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], TmsDebugViewActivity.this,
                changeQuickRedirect, false, 12990, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    public final void initCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                12981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();

        CommonConfigBean commonConfig = ConfigManager.getInstance().getCommonConfig();
        int flags = commonConfig.getLmNewCameraScanOptimizeFlags();

        ViewStub viewStub = findViewById(ViewIds.stub_import_camera_view);
        View view = viewStub.inflate();

        // The builder takes the phone scan container and the CameraScanView found inside the
        // freshly inflated stub. The flash checkbox, the tip view and the optimize flags from the
        // config are set on it before build.
        CameraXScanner.Builder builder = new CameraXScanner.Builder(this, fragmentManager,
            getBinding().containerPhoneScan,
            (CameraScanView) view.findViewById(ViewIds.cameraScanView));

        builder.setTipCheckBox(getBinding().cbFlash);
        builder.setTipView(getBinding().tvFlashTip);
        builder.setScanFlags(flags);

        // Still detection uses the config's acceleration threshold and calls
        // silentlyFinishCameraXIfStill. retainPageSpan is set as the span interceptor, and the
        // page name and getTrackingExtra tag the scanner.
        CameraXScanner scanner = builder
            .setStillDetection(
                commonConfig.getAccelerationMoveThreshold(),
                this::silentlyFinishCameraXIfStill)
            .setSpanInterceptor(this::retainPageSpan)
            .setPageName("lm_single_scan_page")
            .setUserType(getTrackingExtra())
            .build();

        // The same scanner goes into the first and fourth slots, with null for the two slots in
        // between.
        initPhoneAndCameraScanners(scanner, null, null, scanner);
    }

    public final void initDebugButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                12980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().btnInit.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view},
                    null, changeQuickRedirect, true, 12984, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            TokenValidatorKt.setEnabled(true);
        });

        getBinding().btnEnd.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view},
                    null, changeQuickRedirect, true, 12983, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // warmUp is called before validation is switched off, in that order.
            TokenValidatorKt.warmUp();
            TokenValidatorKt.setEnabled(false);
        });
    }

    /**
     * Splits on & and keeps the text after the last part that starts with token=. For example,
     * a=1&token=xyz&b=2 gives xyz, token=a&token=b gives b, and data with no such part gives an
     * empty string. A null argument would throw at split.
     */
    @NonNull
    public final String extractToken(String scanned) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scanned},
                this,
                changeQuickRedirect, false, 12982, new Class[]{String.class},
                String.class);
        // A patch may supply the return value, which is then returned as is.
        if (result.isSupported) {
            return (String) result.result;
        }
        String token = "";
        for (String line : scanned.split("&")) {
            if (line.startsWith("token=")) {
                token = line.substring(6);
            }
        }

        return token;
    }

    @Override
    public void onScanned(@NonNull final String data, @NonNull final String process) {
        if (PatchProxy.proxy(
                new Object[]{data, process},
                TmsDebugViewActivity.this, changeQuickRedirect, false, 12979,
                new Class[]{String.class, String.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        // super.onScanned runs first, then the page stays paused until the dialog goes away.
        super.onScanned(data, process);

        pauseCurrentPage();
        String token = extractToken(data);
        new MaterialAlertDialogBuilder(this)
            .setMessage("Token:" + token)
            .setPositiveButton("Confirm", (dialog, which) -> {
                if (PatchProxy.proxy(
                        new Object[]{token, dialog, new Integer(which)}, null,
                        changeQuickRedirect, true, 12987,
                        new Class[]{String.class, DialogInterface.class, int.class}, Void.TYPE)
                    .isSupported) {
                    return;
                }
                TokenValidatorKt.validateToken(token);
                dialog.dismiss();
            })
            .setNegativeButton("Cancel", (dialog, which) -> {
                if (PatchProxy.proxy(
                        new Object[]{dialog, new Integer(which)}, null,
                        changeQuickRedirect, true, 12986,
                        new Class[]{DialogInterface.class, int.class}, Void.TYPE)
                    .isSupported) {
                    return;
                }
                dialog.dismiss();
            })
            .setOnDismissListener(dialog -> {
                if (PatchProxy.proxy(
                        new Object[]{dialog}, TmsDebugViewActivity.this, changeQuickRedirect,
                        false, 12985, new Class[]{DialogInterface.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                resumeCurrentPage();
            }).show();
    }
}
