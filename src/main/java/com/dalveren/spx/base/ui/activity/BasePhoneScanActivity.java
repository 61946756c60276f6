package com.dalveren.spx.base.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalveren.spx.base.R;
import com.dalveren.spx.base.databinding.ActivityPhoneScanGeneralBinding;
import com.dalveren.spx.base.ui.fragment.ScanManualInputFragment;
import com.dalveren.spx.base.widget.dialog.CustomDialog;

import common.CallUtils;

import listener.ClickListener;

import g.c;

import h.b;

import util.LoadingHelper;
import util.ScanTrackingLogger;

import scan.ScanHelper;

import java.util.Objects;

import logging.AppLogger;

public abstract class BasePhoneScanActivity extends BaseViewBindingActivity<ActivityPhoneScanGeneralBinding> implements c.c_2, ScanManualInputFragment.InputListener {

    public final String logTag = getClass().getSimpleName();

    public b presenter;
    public View manualInputButton;
    public CheckBox checkBox;
    public TextView hintView;
    public ScanManualInputFragment manualInputFragment;
    public ScanHelper scanHelper;
    public CustomDialog errorDialog = null;

    @Override
    public final void C0(String result) {
        AppLogger.infoWithTag(logTag, "onScanQRCodeSuccess: [" + result + "]");
        if (!TextUtils.isEmpty(result)) {
            if (scanHelper != null) {
                scanHelper.onScanSuccess();
            }
            onScanResult(result.trim());
        }
    }

    @Override
    public final void onManualInputConfirmed(String result) {
        AppLogger.infoWithTag(logTag, "confirmInput: [" + result + "]");
        if (!TextUtils.isEmpty(result)) {
            handleManualInput(result.trim());
        }
    }

    @Override
    public void f0() {
    }

    @Override
    public void disableScanButton() {
        if (manualInputButton != null) {
            manualInputButton.setEnabled(false);
        }
    }

    @Override
    public void enableScanButton() {
        if (manualInputButton != null) {
            manualInputButton.setEnabled(true);
        }
    }

    public void showScanFailedDialog(String failedMessage) {
        LoadingHelper.dismiss();
        presenter.p();
        if (errorDialog == null) {
            errorDialog = new CustomDialog(this);
            errorDialog.setTitleText(getResources().getString(R.string.not_recognize));
            errorDialog.setTitleColor(ContextCompat.getColor(this, R.color.font_color));
            errorDialog.setMessageColor(ContextCompat.getColor(this, R.color.font_color_second));
            errorDialog.setMessageSize(16);
            errorDialog.setTitleSize(20);
            errorDialog.setTopDrawable(getDrawable(R.drawable.scan_retry));
        }
        errorDialog.setMessageText(failedMessage);
        errorDialog.setConfirmButton(getResources().getString(R.string.scan_retry), () -> {
            if (isFinishing()) {
                return;
            }
            if (!manualInputFragment.isVisible()) {
                presenter.l();
            }
            errorDialog.dismiss();
        });
        errorDialog.setCancelButton(getResources().getString(R.string.cancel), () -> {
            if (isFinishing()) {
                return;
            }
            errorDialog.dismiss();
            if (manualInputFragment.isVisible()) {
                hideManualInput();
            } else {
                finish();
            }
        });
        errorDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (manualInputFragment.isVisible()) {
            hideManualInput();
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
            presenter.f();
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
            presenter.o();
            if (scanHelper != null) {
                scanHelper.setActive(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.i();
            presenter.m();
            if (scanHelper != null) {
                scanHelper.onResume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CallUtils.setupWindow(this, 4097);
        manualInputFragment.setInputListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        manualInputFragment.clearInputListener();
    }

    @Override
    public void hideManualInput() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!manualInputFragment.isHidden()) {
            fragmentTransaction.setCustomAnimations(R.anim.in_fragment_downtoup,
                    R.anim.out_fragment_uptodown, R.anim.in_fragment_downtoup, R.anim.out_fragment_uptodown);
            fragmentTransaction.remove(manualInputFragment);
            fragmentTransaction.commit();
        }
        presenter.i();
        presenter.m();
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

    public void bindScanViews(@NonNull b presenter, @Nullable View manualInputButton, @Nullable CheckBox checkBox, @Nullable TextView hintView, String flagFrom) {
        this.presenter = Objects.requireNonNull(presenter);
        this.manualInputButton = manualInputButton;
        this.checkBox = checkBox;
        this.hintView = hintView;
        presenter.setDelegate(this);
        if (this.manualInputButton != null) {
            this.manualInputButton.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    if ("from_transport_tab_todo".equals(flagFrom)) {
                        ScanTrackingLogger.trackClick("btn_lh_accept_scan_input_old");
                    } else if ("from_transport_task_info".equals(flagFrom)) {
                        ScanTrackingLogger.trackClick("btn_lh_task_scan_input_old");
                    }
                    openManualInput(BasePhoneScanActivity.this);
                }
            });
        }
        if (this.checkBox != null) {
            this.scanHelper = new ScanHelper(this.presenter, this.checkBox, this.hintView);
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
        presenter.o();
    }

    public abstract void onScanResult(@NonNull String result);

}
