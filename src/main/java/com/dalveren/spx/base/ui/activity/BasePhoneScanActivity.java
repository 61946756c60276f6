package com.dalveren.spx.base.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalveren.spx.base.R;
import com.dalveren.spx.base.databinding.ActivityPhoneScanGeneralBinding;
import com.dalveren.spx.base.ui.fragment.ScanManualInputFragment;
import com.dalveren.spx.base.widget.dialog.CustomDialog;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.feature.FlashlightCoordinator;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.widget.FixZxingView;

import java.util.Objects;

public abstract class BasePhoneScanActivity extends BaseViewBindingActivity<ActivityPhoneScanGeneralBinding> implements QRCodeView.Delegate, ScanManualInputFragment.ScanManualInputCallback {

    public final String logTag = getClass().getSimpleName();

    public FixZxingView presenter;
    public View manualInputButton;
    public CheckBox checkBox;
    public TextView hintView;
    public ScanManualInputFragment manualInputFragment;
    public FlashlightCoordinator scanHelper;
    public CustomDialog errorDialog = null;

    @Override
    public final void onScanQRCodeSuccess(String result) {
        Logger2.info(logTag, "onScanQRCodeSuccess: [" + result + "]");
        if (!TextUtils.isEmpty(result)) {
            if (scanHelper != null) {
                scanHelper.startBlink();
            }
            onScanResult(result.trim());
        }
    }

    @Override
    public final void onConfirm(String result) {
        Logger2.info(logTag, "confirmInput: [" + result + "]");
        if (!TextUtils.isEmpty(result)) {
            handleManualInput(result.trim());
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onFragmentResume() {
        if (manualInputButton != null) {
            manualInputButton.setEnabled(false);
        }
    }

    @Override
    public void onFragmentPause() {
        if (manualInputButton != null) {
            manualInputButton.setEnabled(true);
        }
    }

    public void showScanFailedDialog(String failedMessage) {
        showLoading(false);
        presenter.stopSpot();
        if (errorDialog == null) {
            errorDialog = new CustomDialog(this);
            errorDialog.setTitle(getResources().getString(R.string.not_recognize));
            errorDialog.setTitleColor(ContextCompat.getColor(this, R.color.font_color));
            errorDialog.setMessageColor(ContextCompat.getColor(this, R.color.font_color_second));
            errorDialog.setMessageSize(16);
            errorDialog.setTitleSize(20);
            errorDialog.setIcon(getDrawable(R.drawable.scan_retry));
        }
        errorDialog.setMessage(failedMessage);
        errorDialog.setPositiveButton(getResources().getString(R.string.scan_retry), () -> {
            if (isFinishing()) {
                return;
            }
            if (!manualInputFragment.isVisible()) {
                presenter.startSpot();
            }
            errorDialog.dismiss();
        });
        errorDialog.setNegativeButton(getResources().getString(R.string.cancel), () -> {
            if (isFinishing()) {
                return;
            }
            errorDialog.dismiss();
            if (manualInputFragment.isVisible()) {
                onCancel();
            } else {
                finish();
            }
        });
        errorDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (manualInputFragment.isVisible()) {
            onCancel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manualInputFragment = new ScanManualInputFragment();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (manualInputButton != null) {
            manualInputButton.setOnClickListener(null);
            manualInputButton = null;
        }

        checkBox = null;
        hintView = null;
        scanHelper = null;
        super.onDestroy();

        if(errorDialog != null && errorDialog.isShowing()){
            errorDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.stopCamera();
            if (scanHelper != null) {
                scanHelper.setCheckedState(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.startCamera();
            presenter.startSpot();
            if (scanHelper != null) {
                scanHelper.scheduleBlink();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // the camera permission, asked under request code 4097
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 4097);
        }
        manualInputFragment.setCallback(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        manualInputFragment.clearCallback();
    }

    @Override
    public void onCancel() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!manualInputFragment.isHidden()) {
            fragmentTransaction.setCustomAnimations(R.anim.in_fragment_downtoup,
                    R.anim.out_fragment_uptodown, R.anim.in_fragment_downtoup, R.anim.out_fragment_uptodown);
            fragmentTransaction.remove(manualInputFragment);
            fragmentTransaction.commit();
        }
        presenter.startCamera();
        presenter.startSpot();
    }

    @IdRes
    public int getContentLayoutId() {
        return R.id.layout_content;
    }

    public void handleManualInput(@NonNull String result) {
        onScanResult(result);
    }

    public static void openManualInput(BasePhoneScanActivity activity) {
        activity.showManualInputFragment();
    }

    public void bindScanViews(@NonNull FixZxingView presenter, @Nullable View manualInputButton, @Nullable CheckBox checkBox, @Nullable TextView hintView, String flagFrom) {
        this.presenter = Objects.requireNonNull(presenter);
        this.manualInputButton = manualInputButton;
        this.checkBox = checkBox;
        this.hintView = hintView;
        presenter.setDelegate(this);
        if (this.manualInputButton != null) {
            this.manualInputButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if ("from_transport_tab_todo".equals(flagFrom)) {
                        TrackingUtils.logEvent("btn_lh_accept_scan_input_old");
                    } else if ("from_transport_task_info".equals(flagFrom)) {
                        TrackingUtils.logEvent("btn_lh_task_scan_input_old");
                    }
                    openManualInput(BasePhoneScanActivity.this);
                }
            });
        }
        if (this.checkBox != null) {
            this.scanHelper = new FlashlightCoordinator(this.presenter, this.checkBox, this.hintView);
        }
    }

    public final void showManualInputFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!manualInputFragment.isAdded()) {
            fragmentTransaction.add(getContentLayoutId(), manualInputFragment);
        }
        fragmentTransaction.setCustomAnimations(R.anim.in_fragment_downtoup,
                R.anim.out_fragment_uptodown, R.anim.in_fragment_downtoup, R.anim.out_fragment_uptodown);
        fragmentTransaction.show(manualInputFragment);
        fragmentTransaction.commitAllowingStateLoss();
        presenter.stopCamera();
    }

    public abstract void onScanResult(@NonNull String result);

}
