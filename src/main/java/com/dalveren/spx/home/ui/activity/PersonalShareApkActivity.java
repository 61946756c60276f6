/*
 * Shows a QR code for downloading the app's APK. It reuses the personal-barcode layout with the
 * hint and QR image visible and the barcode container hidden. showShareApkQrcode, called from
 * onCreate after view binding, asks the common service's checkUpgrade endpoint for upgrade info.
 * It turns the returned APK file URL, prefixed with EnvManager.getAppKey(), into a QR bitmap and
 * shows it on the main thread. A loading indicator covers the request and is cleared in doFinally;
 * failures go to ApiErrorHelper, and thrown errors are also logged.
 */
package com.dalveren.spx.home.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.BarcodeUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.home.DimenRes;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PersonalShareApkActivity extends BaseActivity {
    @BindView(HomeViewIds.common_title)
    public ScCommonTitle mCommonTitle;

    @BindView(HomeViewIds.tv_hint)
    public TextView mTvHint;
    @BindView(HomeViewIds.container_barcode)
    public View mBarcodeContainer;
    @BindView(HomeViewIds.iv_qrcode)
    public ImageView mIvQrcode;

    /**
     * Must run after view binding, since it dereferences every bound field.
     */
    public final void showShareApkQrcode() {
        mCommonTitle.setCenterTitle(HomeStringIds.share_apk);
        mTvHint.setVisibility(View.VISIBLE);
        mBarcodeContainer.setVisibility(View.GONE);
        mIvQrcode.setVisibility(View.VISIBLE);
        // Pixel dimensions are read on the main thread before the chain starts and are captured by
        // the map lambda.
        int width = getResources().getDimensionPixelSize(DimenRes.personal_qrcode_width);
        int height = getResources().getDimensionPixelSize(DimenRes.personal_qrcode_height);
        // Turned on before subscribing; the matching off call sits in doFinally, so it also runs
        // on error or disposal.
        setLoadingVisible(true);

        // Apart from the driver name and app key taken from AppEnvironment, the request arguments
        // are fixed literals.
        Disposable disposable = ServiceProvider.getInstance().getCommonService().checkUpgrade(AppEnvironment.getDriverName(),AppEnvironment.getAppKey(),1,"1.0.0","0")
                .map(result -> {
                    // A QR code is built only when the call strictly succeeded and carries a
                    // non-empty APK URL; for example, an empty URL takes the else branch.
                    if (result.isStrictSuccess() && !TextUtils.isEmpty(result.data.getApkFileUrl())) {
                        return new Result<>(BarcodeUtils.createQrCodeBitmap(EnvManager.getAppKey()+result.data.getApkFileUrl(), width, height));
                    } else {
                        // Keeps the server's retcode and message but no data, so the subscriber
                        // can report them.
                        return new Result<>(null, result.retcode, result.message);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    setLoadingVisible(false);
                })
                .subscribe(result -> {
                    // Results that are not a strict success go to ApiErrorHelper.reportResult and
                    // leave the image untouched.
                    if (result.isStrictSuccess()) {
                        mIvQrcode.setImageBitmap((Bitmap) result.data);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    // Thrown errors, whether from the request or from bitmap creation in map, are
                    // both shown to the user and logged.
                    ApiErrorHelper.showThrowable(throwable);
                    LegacyLogUtils.logFatal("create qrcode fail:" + throwable);
                });
        addDisposables(disposable);
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Same layout as PersonalBarcodeActivity; showShareApkQrcode chooses which parts are
        // visible.
        setContentView(LayoutIds.activity_personal_barcode);
        ButterKnife.bind(this);
        showShareApkQrcode();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
}
