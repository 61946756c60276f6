/*
 * Reads codes that an external device types into an EditText and passes each one to
 * handleScanResult. A text change hands the code over 150 ms later, and the IME done action hands
 * it over at once. search disposes any pending delayed task before it schedules a new one, so
 * characters that arrive less than 150 ms apart produce one call with the final text. When the
 * page shows, the field takes focus and, if Bluetooth is off, a dialog offers a retry or a switch
 * to phone scanning through the CancelListener. onDestroy disposes both pending tasks.
 */
package com.dalveren.spx.base.helper.scan;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Scanner that reads codes typed into an input field by an external device.
 */
public final class ExternalScanner extends BaseDeviceScanner {

    /**
     * The pending delayed search; each search call disposes it before replacing it.
     */
    public Disposable searchTask;
    /**
     * The pending re-check scheduled by the dialog's retry button.
     */
    public Disposable retryTask;
    /**
     * May be null; the dialog's phone button checks it before calling.
     */
    public CancelListener cancelListener;
    @NonNull
    public final EditText inputField;

    private ExternalScanner(@NonNull Builder builder) {
        super(builder);
        this.inputField = builder.inputField;

        inputField.setVisibility(View.VISIBLE);
        // Text typed by the device is handled after a short delay
        inputField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: digits arriving 50 ms apart each restart the 150 ms timer, so only the
                // full text is handled, 150 ms after the last digit.
                search(s, 150L);
            }
        });
        // The "done" action handles the current text at once
        inputField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // A delay of 0 makes search handle the text synchronously, on this callback.
                search(inputField.getText(), 0L);
                // Returning true consumes the done action; other actions fall through to default
                // handling.
                return true;
            }
            return false;
        });
    }

    public void search(CharSequence s, long delay) {
        // Empty or null text is ignored, which also covers the setText("") that restartScan does.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // The text is copied now because the field's Editable can change before the delayed task
        // runs.
        String codeString = s.toString();
        // Disposing also happens for an immediate search, so an older delayed search cannot fire
        // after it.
        DisposableUtils.dispose(searchTask);
        if (delay <= 0L) {
            handleScanResult(codeString);
        } else {
            searchTask = AndroidSchedulers.mainThread().scheduleDirect(() -> handleScanResult(codeString), delay, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public boolean isExternal() {
        return true;
    }

    public void setCancelListener(CancelListener l) {
        this.cancelListener = l;
    }

    @Override
    public void onHidden() {
        super.onHidden();
        ViewUtils.hideKeyboard(inputField);
    }

    @Override
    public void restartScan(boolean check) {
        super.restartScan(check);
        // The field is cleared and refocused 200 ms later on the view's handler, after the base
        // restart has run.
        inputField.postDelayed(() -> {
            inputField.setText("");
            inputField.requestFocus();
        }, 200L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DisposableUtils.dispose(searchTask);
        DisposableUtils.dispose(retryTask);
    }

    @NonNull
    @Override
    public String getScannerTag() {
        return "tag_external_scan";
    }

    @Override
    public void onShown() {
        super.onShown();
        inputField.requestFocus();
        // The Bluetooth check runs again each time the page shows.
        showWrongDeviceDialog();
    }

    public final void showWrongDeviceDialog() {
        // With Bluetooth on, no dialog is shown.
        if (CommonUtils.isBluetoothEnabledSafe()) {
            return;
        }

        FluentDialog bluetoothOffDialog = new FluentDialog(getContainerView().getContext(), LayoutIds.dialog_notify_normal_new)
                .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
                .setTextResource(ViewIds.tv_message, StringResourceIds.base_msg_external_device_is_wrong)
                .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.scan_retry)
                .setTextResource(ViewIds.tv_cancel, StringResourceIds.base_scan_by_phone)
                .setPageName(TrackingUtils.buildPairKey(this.pageName, "wrong"))
                .bindNamedDismissClick(ViewIds.tv_confirm, v -> {
                    // Retry disposes any earlier re-check and runs the check again in 300 ms. If
                    // Bluetooth is still off, the dialog reappears, so it repeats until Bluetooth
                    // is on or the phone option is chosen.
                    DisposableUtils.dispose(retryTask);
                    retryTask = AndroidSchedulers.mainThread().scheduleDirect(this::showWrongDeviceDialog, 300L, TimeUnit.MILLISECONDS);
                }, "retry")
                .bindNamedDismissClick(ViewIds.tv_cancel, v -> {
                    if (cancelListener != null) {
                        cancelListener.onCancel(v);
                    }
                }, "phone");
        // Not cancelable, so the dialog only closes through one of its two buttons.
        bluetoothOffDialog.setCancelable(false);
        bluetoothOffDialog.show();
    }

    public interface CancelListener {
        void onCancel(@NonNull View v);
    }

    public static class Builder extends BaseDeviceScanner.Builder<Builder, ExternalScanner> {

        public EditText inputField;

        public Builder(@NonNull FragmentManager fragmentManager,
                       @NonNull View view,
                       @NonNull EditText inputField) {
            super(fragmentManager, view, false);
            this.inputField = inputField;
        }

        @Override
        @NonNull
        public Builder self() {
            return asBuilder();
        }

        @NonNull
        public ExternalScanner build() {
            return new ExternalScanner(this);
        }

        @NonNull
        public Builder asBuilder() {
            return this;
        }
    }
}
