/*
 * Ties a flashlight checkbox to a torch, keeps an optional label in step with the checked state,
 * and can blink the checkbox. Torch switching goes through the TorchController interface, backed
 * either by a ZXing scanner view or by a scan activity's current page. The constructor wires the
 * listeners at once. scheduleBlink and startBlink post blinkRunnable on the checkbox after
 * blinkDelay milliseconds, and setCheckedState cancels a pending or running blink and restores
 * full opacity.
 */
package com.dalveren.spx.base.feature;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;

public class FlashlightCoordinator {

    @NonNull
    public TorchController controller;

    @NonNull
    public CheckBox checkBox;

    @Nullable
    public TextView statusText;

    // animation
    public ValueAnimator flashAnimator;
    /**
     * blinkCount is how many more blinks may be posted. Each run of blinkRunnable uses one, and at
     * zero the schedule methods post nothing.
     */
    public int blinkCount = 1;
    public int blinkDelay = 5000;
    public Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            blinkCount--;
            // Each blink fades alpha from 1 to 0 twice over a fixed 2500 ms (5000 / 2), which does
            // not follow blinkDelay.
            flashAnimator = ValueAnimator.ofFloat(1.0F, 0.0F, 1.0F, 0.0F, 1.0F).setDuration(5000 / 2);
            flashAnimator.addUpdateListener(valueAnimator -> {
                float value = (float) valueAnimator.getAnimatedValue();
                checkBox.setAlpha(value);
            });
            flashAnimator.start();
        }
    };

    public FlashlightCoordinator(
            @NonNull TorchController controller,
            @NonNull CheckBox checkBox,
            @Nullable TextView statusText,
            int blinkCount,
            int blinkDelay
    ) {
        this.controller = controller;
        this.checkBox = checkBox;
        this.statusText = statusText;

        this.blinkCount = blinkCount;
        this.blinkDelay = blinkDelay;

        bindListeners();
    }

    public FlashlightCoordinator(
            @NonNull cn.bingoogolapple.qrcode.zxing.ZXingView scanner,
            @NonNull CheckBox checkBox,
            @Nullable TextView statusText
    ) {
        this(new ScannerTorchController(scanner), checkBox, statusText, 1, 5000);
    }

    public FlashlightCoordinator(
            @NonNull BaseScanActivity<?> activity,
            @NonNull CheckBox checkBox,
            @Nullable TextView statusText
    ) {
        this(new ActivityTorchController(activity), checkBox, statusText, 1, 5000);
    }

    public final void bindListeners() {
        checkBox.setOnClickListener((View view) -> {
            try {
                // The checkbox has already toggled before click listeners run, so this reads the
                // new state. A torch failure is logged instead of thrown.
                controller.setTorchEnabled(checkBox.isChecked());
            } catch (Exception e) {
                LegacyLogUtils.logError("FlashlightCoordinator change flash light error:" + e);
            }
        });
        // Without a label, no checked-change listener is installed. With one, the text is set once
        // now and again on every change.
        if (statusText != null) {
            statusText.setText(checkBox.isChecked()
                                       ? StringResourceIds.turn_light_off
                                       : StringResourceIds.turn_light_on);
            checkBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                if (statusText != null) {
                    statusText.setText(isChecked
                                               ? StringResourceIds.turn_light_off
                                               : StringResourceIds.turn_light_on);
                }
            });
        }
    }

    public void scheduleBlink() {
        if (blinkCount > 0) {
            checkBox.postDelayed(blinkRunnable, blinkDelay);
        }
    }

    /**
     * Unlike scheduleBlink, this first removes any pending blink, so repeated calls leave only one
     * queued.
     */
    public void startBlink() {
        if (blinkCount > 0) {
            checkBox.removeCallbacks(blinkRunnable);
            checkBox.postDelayed(blinkRunnable, blinkDelay);
        }
    }

    public void setCheckedState(boolean isChecked) {
        checkBox.removeCallbacks(blinkRunnable);
        // setChecked fires the checked-change listener, so the label updates. It does not fire the
        // click listener, so the torch is not switched.
        checkBox.setChecked(isChecked);
        if (flashAnimator != null && flashAnimator.isRunning()) {
            flashAnimator.cancel();
            checkBox.setAlpha(1.0F);
        }
    }

    public interface TorchController {
        void setTorchEnabled(boolean enabled);
    }

    public static class ActivityTorchController implements TorchController {
        public final BaseScanActivity<?> activity;

        public ActivityTorchController(@NonNull BaseScanActivity<?> activity) {
            this.activity = activity;
        }

        @Override
        public void setTorchEnabled(boolean enabled) {
            // Forwards the flag to setUiEnabled on whatever page withCurrentPage supplies.
            activity.withCurrentPage(host -> host.setUiEnabled(enabled));
        }
    }

    public static class ScannerTorchController implements TorchController {
        public final cn.bingoogolapple.qrcode.zxing.ZXingView scanner;

        public ScannerTorchController(@NonNull cn.bingoogolapple.qrcode.zxing.ZXingView scanner) {
            this.scanner = scanner;
        }

        @Override
        public void setTorchEnabled(boolean enabled) {
            if (enabled) {
                scanner.openFlash();
            } else {
                scanner.closeFlash();
            }
        }
    }
}
