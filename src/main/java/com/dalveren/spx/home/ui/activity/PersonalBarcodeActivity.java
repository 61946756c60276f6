/*
 * Shows the signed-in account's name and uid string and, when the code type is 1, also draws that
 * uid as a barcode image. onCreate inflates the shared personal-barcode layout, binds the views
 * with ButterKnife, reads the optional "key_code_type" extra and then calls showPersonalBarcode.
 * showPersonalBarcode hides the hint and QR image and shows the barcode container. The bitmap is
 * built on an RxJava io thread and set on the main thread, and the subscription is handed to
 * addDisposables. The other lifecycle overrides only wrap their superclass calls with
 * ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.spx.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.BarcodeUtils;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.home.DimenRes;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PersonalBarcodeActivity extends BaseActivity {

    @BindView(HomeViewIds.common_title)
    public ScCommonTitle mCommonTitle;

    @BindView(HomeViewIds.tv_hint)
    public TextView mTvHint;
    @BindView(HomeViewIds.container_barcode)
    public View mBarcodeContainer;
    @BindView(HomeViewIds.iv_qrcode)
    public ImageView mIvQrcode;
    @BindView(HomeViewIds.tv_personal_name)
    public TextView mTvName;
    @BindView(HomeViewIds.iv_barcode)
    public ImageView mIvBarcode;
    @BindView(HomeViewIds.tv_driver_id)
    public TextView mTvDriverId;

    /**
     * Selects what showPersonalBarcode draws and is set from the intent extra in onCreate,
     * defaulting to 1; any other value leaves the barcode image unset while the name and id still
     * show.
     */
    public int codeType = 1;

    /**
     * The intent carries no extras, so onCreate falls back to code type 1 and a barcode is drawn.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PersonalBarcodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Must run after view binding, since it dereferences the bound fields; the uid serves both as
     * the visible id text and as the barcode content.
     */
    public final void showPersonalBarcode() {
        mCommonTitle.setCenterTitle(HomeStringIds.personal_barcode);
        mTvHint.setVisibility(View.GONE);
        mBarcodeContainer.setVisibility(View.VISIBLE);
        mIvQrcode.setVisibility(View.GONE);
        mTvName.setText(AccountManager.getInstance().getName());
        String id = AccountManager.getInstance().getUidString();
        mTvDriverId.setText(id);

        if (codeType == 1) {
            // Resolved on the main thread before the background work starts, then captured by the
            // lambda as the barcode width in pixels.
            int barcodeWidth = getResources().getDimensionPixelSize(DimenRes.personal_barcode_width);

            // Generation runs on Schedulers.io so building the bitmap does not block the UI, and
            // the result comes back on the main thread where the ImageView may be touched.
            Disposable disposable = Single.fromCallable(() -> {
                return new Result<>(BarcodeUtils.createBarcodeBitmap(id, barcodeWidth, 3));
            }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> {
                  // If the wrapped result is not a strict success, the image simply stays empty.
                  if (result.isStrictSuccess()) {
                      mIvBarcode.setImageBitmap(result.data);
                  }
              }, throwable -> {
                  // Errors are only logged here; no message is shown to the user.
                  LegacyLogUtils.logFatal("create barcode fail:" + throwable);
              });
            // Handed to the base activity through addDisposables rather than kept in a field.
            addDisposables(disposable);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_personal_barcode);
        // Binding must come before showPersonalBarcode, which reads every bound field; codeType is
        // read just before that call for the same ordering reason.
        ButterKnife.bind(this);
        this.codeType = getIntent().getIntExtra("key_code_type", 1);
        showPersonalBarcode();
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
