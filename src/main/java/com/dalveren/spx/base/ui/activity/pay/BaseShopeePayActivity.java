/*
 * Runs a QR-code payment collection screen: it shows a QR image, counts down the time left to pay,
 * and switches the layout between pending, success, closed and timed-out views as statuses arrive.
 * Data flows in through the PaymentQrView callbacks showQr, showQrCode and showPaymentStatus.
 * showPaymentStatus is the hub: for a created status it asks the presenter to render the QR via
 * reportResult and starts the countdown. The callbacks and the lifecycle methods all read and
 * write the shared fields qrCodeBean, remainPaymentTime, countDownDisposable and resumed.
 * Subclasses must assign presenter, paymentType and qrCodeBean before statuses arrive, and they
 * implement the click, exit and outcome hooks.
 */
package com.dalveren.spx.base.ui.activity.pay;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.PermissionUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.bean.finance.bean.QrCodeBitmapInfoBean;
import com.dalveren.spx.base.bean.finance.bean.QrCodeTransactionInfo;
import com.dalveren.spx.base.bean.pay.IShopeePayQrcodeBean;
import com.dalveren.spx.base.bean.pay.PaymentCollectionOption;
import com.dalveren.spx.base.bean.pay.PaymentStatusBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.contract.PaymentQrPresenter;
import com.dalveren.spx.base.contract.PaymentQrView;
import com.dalveren.spx.base.databinding.ActivityCodPaymentBinding;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.utils.QrCodeBitmapUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * shopee pay or prompt pay
 */

public abstract class BaseShopeePayActivity<V extends PaymentQrView<QR>, P extends PaymentQrPresenter<V, QR>, QR extends IShopeePayQrcodeBean> extends BaseViewBindingActivity<ActivityCodPaymentBinding> implements PaymentQrView<QR> {
    /**
     * Dereferenced without a null check in onPause, onDestroy and several status paths, so a
     * subclass has to assign it before the activity is paused or any status is shown.
     */
    public P presenter;
    /**
     * Set to true only in the success branch of showPaymentStatus and never reset in this class.
     */
    public boolean paymentSuccess = false;
    //whether the qrcode is expired
    public boolean qrTimeout = false;
    /**
     * showQr replaces it unless the incoming status is a success. Amount, currency and payment id
     * are read from it without null checks, so it has to hold a bean before showPaymentStatus
     * runs.
     */
    public QR qrCodeBean;
    public PaymentStatusBean paymentStatus = null;
    /**
     * Compared with the codes 3 and 12 in showPaymentPending, and passed to the PaymentStatusUtil
     * and PaymentCollectionOption type checks that pick layouts and hint texts.
     */
    public int paymentType;
    public FluentDialog dialog;
    /**
     * Holds the one-second countdown ticker. It is disposed before each restart, when the count
     * reaches zero, in onQrExpired and in onDestroy.
     */
    public Disposable countDownDisposable;
    /**
     * True between onResume and onPause. It decides whether entering QR state 1 also calls
     * presenter.cancelPayment.
     */
    public boolean resumed = false;
    /**
     * True only while updateQrCodeState is in state 1; every other state clears it.
     */
    public boolean checkingPayment = false;
    public boolean isShopeePayment = false;
    /**
     * Seconds left to pay. showQr copies it from the bean and each countdown tick lowers it by
     * one.
     */
    public long remainPaymentTime = 0;

    @Override
    public void showQrCode(Bitmap bm) {
        // A null bitmap means the QR URL is loaded instead, with a background-colour placeholder
        // shown while the load runs.
        if (bm == null) {
            Glide.with(this)
                .load(qrCodeBean.getQrUrl())
                .apply(new RequestOptions().placeholder(R.color.background_color))
                .into(getBinding().ivPaymentQrcode);
        } else {
            getBinding().ivPaymentQrcode.setImageBitmap(bm);
        }
        // Glide loads asynchronously, so state 1 is set before a URL-loaded image has actually
        // appeared.
        updateQrCodeState(1);
    }

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarMode(this, true);
    }

    public void raiseScreenBrightness() {
        WindowManager.LayoutParams mWindowAttributes =
            getWindow().getAttributes();
        // 0.8 on the 0 to 1 brightness scale overrides the system brightness for this window only;
        // the change takes effect when setAttributes is called.
        mWindowAttributes.screenBrightness = 0.8f;
        getWindow().setAttributes(mWindowAttributes);
    }

    public void adjustHeaderHeight() {
        // On Newland devices the app bar keeps its layout height.
        if (EnvManager.isNewlandDevice) {
            return;
        }
        int statusBarHeight = ViewUtils.getStatusBarHeight(this);
        // A non-positive height leaves the layout alone. For example, a 24px status bar plus a
        // 56px header_height_new gives an 80px app bar.
        if (statusBarHeight > 0) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) getBinding().appBar.getLayoutParams();
            params.height = statusBarHeight + getResources().getDimensionPixelSize(R.dimen.header_height_new);
            getBinding().appBar.setLayoutParams(params);
        }
    }


    @Nullable
    public final Bitmap createPromptPayBitmap() {
        Logger2.debug("BaseShopeePayActivity", "createPromptPayCollectBitmap");
        // Reads back the image currently shown in the QR view, so it depends on showQrCode having
        // set or loaded one first.
        BitmapDrawable drawable =
            ((BitmapDrawable) getBinding().ivPaymentQrcode.getDrawable());
        Bitmap bit = drawable.getBitmap();

        // The amount is held in minor units: 12345 * 0.01 gives 123.45 before formatting.
        String money = FormatUtils.formatDecimalAmount(qrCodeBean.getAmount() * 0.01, false);
        QrCodeBitmapInfoBean bean = new QrCodeBitmapInfoBean(money, qrCodeBean.getCurrency(), bit);
        // If the formatted time is empty, no date line is added to the bottom info.
        String generationTime = FormatUtils.formatUnixTime(qrCodeBean.getQrCodeGenerationTime(),
            "yyyy-MM-dd HH:mm:ss");
        List<String> stringList = new ArrayList<>();
        // The two hint strings become the remark lines of the composed image, in this order.
        stringList.add(getString(R.string.qrcode_promptPay_th_hint));
        stringList.add(getString(R.string.qrcode_promptPay_en_hint));

        QrCodeTransactionInfo bottomInfo = new QrCodeTransactionInfo();
        if (!TextUtils.isEmpty(generationTime)) {
            bottomInfo.setDate(getString(R.string.promptPay_qrcode_info_date, generationTime));
        }

        bean.setRemarkList(stringList);
        bean.setQrCodeTransactionInfo(bottomInfo);

        // Composes the amount, currency, QR bitmap, remarks and date into one bitmap for saving;
        // the result may be null.
        return QrCodeBitmapUtils.createQrCodeBitmap(this, bean);
    }

    public final void startCountDown(int paymentStatus, PaymentStatusBean paymentStatusBean) {
        // Only payment types accepted by isShopeePayOrPrompt have a countdown; for any other type
        // this returns without starting one.
        if (!PaymentStatusUtil.isShopeePayOrPrompt(paymentType)) {
            return;
        }

        // With no time left, the timeout status is reported at once and no ticker starts.
        if (remainPaymentTime <= 0) {
            showPaymentStatus(
                PaymentStatusUtil.getTimeOutStatusCode(isShopeePayment), paymentStatusBean);
            return;
        }
        // Disposing the old ticker first keeps a single countdown running when this is called
        // again.
        DisposableUtils.dispose(countDownDisposable);
        // interval(0, 1, SECONDS) fires at once and then every second, so 90 seconds left shows
        // 1:29 on the first tick. Each tick runs on the main thread because it updates views.
        countDownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
            remainPaymentTime = remainPaymentTime - 1;
            updateCountDownText(remainPaymentTime, paymentStatus, paymentStatusBean);
        }, throwable -> Logger2.warn("updateRepayCountDown error:", throwable));
    }

    public void showPaymentPending() {
        // Type 3 shows the basic guide and type 12 the other guide; any other type shows no
        // dialog.
        switch (paymentType) {
            case 3:
                showBasicGuideDialog();
                break;
            case 12:
                showPromptPayGuideDialog();
                break;
        }
    }

    public void bindClickListeners() {
        // The back icon goes straight to onExitRequested. The views below share one
        // OnSingleClickListener that forwards to onViewClicked, and the save row calls saveQrCode
        // directly.
        getBinding().ivBack.setOnClickListener(v -> onExitRequested());
        com.dalveren.sc.common.widget.listener.OnSingleClickListener listener = new com.dalveren.sc.common.widget.listener.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onViewClicked(v);
            }
        };
        getBinding().ivQrcodeRefresh.setOnClickListener(listener);
        getBinding().tvFailedRefresh.setOnClickListener(listener);
        getBinding().tvFailedSwitchCash.setOnClickListener(listener);
        getBinding().btnNext.setOnClickListener(listener);
        getBinding().tvQrcodeHint.setOnClickListener(listener);
        getBinding().llSaveQrCode.setOnClickListener(v -> saveQrCode());
    }

    public final void showPromptPayGuideDialog() {
        // The guide is shown at most once. The flag is marked right after show(), so closing the
        // dialog without confirming still counts as shown.
        if (CacheAccess.AppSettings.isPromptPayGuideFlagsShown()) {
            return;
        }
        dialog = new FluentDialog(this, R.layout.dialog_shopee_pay_guide)
            .setImageResourceById(R.id.iv_top_bg, R.drawable.ic_prompt_pay_guide_bg)
            .setText(R.id.tv_title, R.string.promptPay_guide_title)
            .setText(R.id.tv_message, R.string.promptPay_guide_content)
            .setText(R.id.tv_confirm, R.string.promptPay_guide_button_hint)
            .setViewClickListener(R.id.tv_confirm, v -> dialog.dismiss());
        dialog.show();
        CacheAccess.AppSettings.markPromptPayGuideFlagsShown();
    }

    public final void showBasicGuideDialog() {
        // Also skipped when the settlement feature switch is on. This dialog keeps the layout's
        // default texts and image.
        if (CacheAccess.AppSettings.isShopeePayGuideFlagsShown() || FeatureSwitchUtil.supportShopeePaymentSettlement()) {
            return;
        }
        dialog = new FluentDialog(this, R.layout.dialog_shopee_pay_guide)
            .setViewClickListener(R.id.tv_confirm, v -> dialog.dismiss());
        dialog.show();
        CacheAccess.AppSettings.markShopeePayGuideFlagsShown();
    }

    /**
     * Overrides must call super so the header height is still adjusted.
     */
    @CallSuper
    public void setupLayout() {
        adjustHeaderHeight();
    }

    @Override
    public void showLoading(boolean isShow) {
        setLoadingVisible(isShow);
    }

    public void saveQrCode() {
        // Without storage write permission, request code 100010 is sent;
        // onRequestPermissionsResult uses that code to resume the save once permission is granted.
        if (ContextCompat.checkSelfPermission(BaseShopeePayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 100010);
        } else {
            saveQrCodeToGallery();
        }
    }

    /**
     * Receives clicks on the refresh icon, failed-refresh, switch-cash, next button and hint
     * views; the subclass tells them apart by the view.
     */
    public abstract void onViewClicked(View v);

    public final void saveQrCodeToGallery() {
        // Any exception while saving is shown as a toast and logged with the payment id, or with
        // an empty id when no bean is held.
        Bitmap bitmap = createPromptPayBitmap();
        try {
            Boolean isSuccess = ImageFileUtil.saveBitmapToCamera(bitmap);
            if (isSuccess) {
                ToastUtils.showShortToast("Saved Successfully");
            } else {
                ToastUtils.showShortToast("Saved failed");
                Logger2.warn("BaseShopeePayActivity",
                    "ticketNum=" + (qrCodeBean != null ? qrCodeBean.getPaymentId() : "") + ":save failed.");
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(e.toString());
            Logger2.error("BaseShopeePayActivity",
                "ticketNum=" + (qrCodeBean != null ? qrCodeBean.getPaymentId() : "") + "saveQrCode error =" + e);
        }
    }

    @Override
    public void showQr(QR qrCodeBean) {
        if (qrCodeBean != null) {
            int status = qrCodeBean.getTransactionStatus();
            // On a success status the held bean is kept and only its status and remaining time are
            // updated, and presenter.onPaymentTimeout is called with its payment id. Any other
            // status replaces the held bean with the incoming one.
            if (PaymentStatusUtil.isSuccessStatus(status, isShopeePayment)) {
                this.qrCodeBean.setTransactionStatus(status);
                this.qrCodeBean.setRemainPaymentTime(qrCodeBean.getReaminPaymentTime());
                presenter.onPaymentTimeout(this.qrCodeBean.getPaymentId());
            } else {
                this.qrCodeBean = qrCodeBean;
            }
            // The remaining time comes from the incoming bean in both branches. showPaymentStatus
            // then receives a null bean, so a success here hides the transaction id views.
            remainPaymentTime = qrCodeBean.getReaminPaymentTime();
            showPaymentStatus(status, null);
        } else {
            // A null bean is only logged; no field or view changes.
            LegacyLogUtils.logDebug("BaseShopeePayActivity", "refreshQrCode error qrCodeBean is null");
        }
    }

    // state: 0 loading, 1 normal, 2 load failed, 3 timeout
    @CallSuper
    public void updateQrCodeState(int state) {
        // Each state sets both checkingPayment and qrTimeout, so they always reflect the last
        // state applied. Values outside 0 to 3 change nothing.
        switch (state) {
            case 0:
                getBinding().ivPaymentQrcode.setBackgroundResource(R.color.background_color);
                getBinding().tvQrcodeHint.setText(R.string.loading);
                getBinding().tvQrcodeHint.setTextColor(ContextCompat.getColor(this, R.color.font_color_second));
                getBinding().ivQrcodeRefresh.setColorFilter(ContextCompat.getColor(this, R.color.font_color_second));
                getBinding().ivQrcodeRefresh.setVisibility(View.GONE);
                getBinding().ivQrcodeTimeoutMask.setVisibility(View.GONE);
                getBinding().ivQrcodeTimeoutIcon.setVisibility(View.GONE);
                checkingPayment = false;
                qrTimeout = false;
                break;
            case 1:
                getBinding().tvQrcodeHint.setText(R.string.qrcode_check_payment_hint);
                getBinding().tvQrcodeHint.setTextColor(ContextCompat.getColor(this, R.color.font_color_second));
                getBinding().ivQrcodeRefresh.setColorFilter(ContextCompat.getColor(this, R.color.font_color_second));
                getBinding().ivQrcodeRefresh.setVisibility(View.VISIBLE);
                getBinding().ivQrcodeTimeoutMask.setVisibility(View.GONE);
                getBinding().ivQrcodeTimeoutIcon.setVisibility(View.GONE);
                // With the screen resumed, reaching state 1 calls presenter.cancelPayment.
                // onResume makes the same call, so the call comes from whichever of the two
                // happens last.
                if (resumed) {
                    presenter.cancelPayment(qrCodeBean.getPaymentId());
                }
                checkingPayment = true;
                qrTimeout = false;
                break;
            case 2:
                getBinding().ivPaymentQrcode.setBackgroundResource(R.drawable.ic_qr_code_load_fail);
                getBinding().tvQrcodeHint.setText(R.string.qrcode_load_fail_hint);
                getBinding().tvQrcodeHint.setTextColor(ContextCompat.getColor(this, R.color.font_color_second));
                getBinding().ivQrcodeRefresh.setColorFilter(ContextCompat.getColor(this, R.color.font_color_second));
                getBinding().ivQrcodeRefresh.setVisibility(View.VISIBLE);
                getBinding().ivQrcodeTimeoutMask.setVisibility(View.GONE);
                getBinding().ivQrcodeTimeoutIcon.setVisibility(View.GONE);
                checkingPayment = false;
                qrTimeout = false;
                break;
            // Timeout shows the mask and icon and turns the hint text and refresh tint to the
            // common_font_EE4D2D colour.
            case 3:
                getBinding().ivPaymentQrcode.setBackgroundResource(R.drawable.ic_qr_code_load_fail);
                getBinding().ivQrcodeTimeoutMask.setVisibility(View.VISIBLE);
                getBinding().ivQrcodeTimeoutIcon.setVisibility(View.VISIBLE);
                getBinding().tvQrcodeHint.setText(R.string.qrcode_timeout_hint);
                getBinding().tvQrcodeHint.setTextColor(ContextCompat.getColor(this, R.color.common_font_EE4D2D));
                getBinding().ivQrcodeRefresh.setColorFilter(ContextCompat.getColor(this, R.color.common_font_EE4D2D));
                getBinding().ivQrcodeRefresh.setVisibility(View.VISIBLE);
                getBinding().ivQrcodeRefresh.setVisibility(View.VISIBLE);
                checkingPayment = false;
                qrTimeout = true;
                break;
            default:
                break;
        }
    }

    public final void updateCountDownViews(boolean needShow) {
        // Countdown views appear only when asked and the type has a countdown; the save row
        // additionally needs isPromptPay.
        boolean show = needShow && PaymentStatusUtil.isShopeePayOrPrompt(paymentType);
        getBinding().tvExpireTimeHint.setVisibility(show ? View.VISIBLE : View.GONE);
        getBinding().tvExpireTime.setVisibility(show ? View.VISIBLE : View.GONE);
        getBinding().llSaveQrCode.setVisibility(show
            && PaymentStatusUtil.isPromptPay(paymentType) ? View.VISIBLE : View.GONE);
    }

    public final void updateCountDownText(long countDownSec, int paymentStatus, PaymentStatusBean paymentStatusBean) {
        Logger2.debug("BaseShopeePayActivity", "updateRepayCountDown " + countDownSec);
        // The seconds become m:ss with only the seconds padded: 125 gives 2:05 and 600 gives
        // 10:00.
        if (countDownSec > 0) {
            long minus = countDownSec / 60;
            long mod = countDownSec % 60;
            String modStr = mod < 10 ? "0" + mod : "" + mod;
            String time = minus + ":" + modStr;
            getBinding().tvExpireTime.setText(time);
        } else {
            // At zero the timeout status is shown, the presenter is stopped and the ticker is
            // disposed from inside its own tick, which ends further ticks.
            showPaymentStatus(PaymentStatusUtil.getTimeOutStatusCode(isShopeePayment),
                paymentStatusBean);
            presenter.stop();
            DisposableUtils.dispose(countDownDisposable);
        }
    }

    @Override
    public void showPaymentStatus(int status, PaymentStatusBean bean) {
        // Four branches are chosen by PaymentStatusUtil using the isShopeePayment flag. A status
        // that matches none of them changes nothing.
        if (PaymentStatusUtil.isSuccessStatus(status, isShopeePayment)) {
            // Transaction details are filled only when a bean is passed; otherwise the transaction
            // id rows are hidden.
            if (bean != null) {
                paymentStatus = bean;
                getBinding().tvTransactionIdHint.setVisibility(View.VISIBLE);
                getBinding().tvTransactionId.setVisibility(View.VISIBLE);
                getBinding().tvTransactionId.setText(bean.getTransactionSn());

                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm MM-dd-yyyy",
                    Locale.US);
                // The success time is in seconds, so it is multiplied by 1000 for Date and
                // formatted as HH:mm MM-dd-yyyy in the US locale.
                getBinding().tvPayTime.setText(formatter.format(new Date(
                    bean.getTransactionSuccessTime() * 1000L)));

                getBinding().tvTransactionTime.setText(R.string.transaction_time);

                getBinding().tvPayChannel.setVisibility(View.VISIBLE);
                getBinding().tvPayChannelDesc.setVisibility(View.VISIBLE);
                getBinding().tvPayChannelDesc.setText(bean.getPaymentChannelText());
            } else {
                getBinding().tvTransactionIdHint.setVisibility(View.GONE);
                getBinding().tvTransactionId.setVisibility(View.GONE);
            }
            // paymentSuccess is set before onPaymentSuccess runs, so the hook already sees it as
            // true.
            SoundPlayer.playScanSuccess();
            getBinding().clPendingPayment.setVisibility(View.GONE);
            getBinding().clFinishPayment.setVisibility(View.VISIBLE);
            getBinding().clTransactionInfo.setVisibility(View.VISIBLE);
            getBinding().clPaymentFailedAction.setVisibility(View.GONE);
            updateCountDownViews(false);
            getBinding().tvPaymentHint.setText(R.string.payment_finish_hint);
            getBinding().tvReceivePaymentAmount.setText(FormatUtils.formatDecimalAmount(
                qrCodeBean.getAmount() * 0.01, false));
            getBinding().ivPaymentResult.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_finish_successful));
            getBinding().tvPaymentResultHint.setText(R.string.payment_receive_hint);
            getBinding().tvPaymentResultHint.setTextColor(ContextCompat.getColor(this,
                R.color.colorSuccess));
            getBinding().tvReceivePaymentUnit.setText(qrCodeBean.getCurrency());
            getBinding().btnNext.setEnabled(true);
            paymentSuccess = true;
            onPaymentSuccess();
        } else if (PaymentStatusUtil.isCreatedStatus(status, isShopeePayment)) {
            // Created status: QR state 0 is set first and the presenter is asked to render the QR
            // content at the configured pixel size. showQrCode moves the state to 1 when an image
            // is supplied.
            getBinding().clPendingPayment.setVisibility(View.VISIBLE);
            getBinding().clFinishPayment.setVisibility(View.GONE);
            getBinding().tvPaymentAmount.setText(FormatUtils.formatDecimalAmount(
                qrCodeBean.getAmount() * 0.01, false));
            getBinding().tvPaymentUnit.setText(qrCodeBean.getCurrency());
            updateQrCodeState(0);
            presenter.reportResult(qrCodeBean.getQrContent(),
                (int) getResources().getDimension(R.dimen.shopee_pay_qrcode_width),
                (int) getResources().getDimension(R.dimen.shopee_pay_qrcode_height),
                paymentType);
            // Countdown views show only when time remains. startCountDown then either ticks or, at
            // zero, re-enters this method with the timeout status.
            updateCountDownViews(remainPaymentTime > 0);
            startCountDown(status, bean);
            onPaymentPending();
        } else if (PaymentStatusUtil.isClosedStatus(status, isShopeePayment)) {
            // Closed status shows the failed result with the refresh action. btnNext is disabled
            // after the onPaymentFailed hook runs, so any change the hook makes to it does not
            // last.
            getBinding().clPendingPayment.setVisibility(View.GONE);
            getBinding().clFinishPayment.setVisibility(View.VISIBLE);
            updateCountDownViews(false);
            getBinding().ivPaymentResult.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_finish_fail));
            getBinding().tvPaymentResultHint.setText(R.string.payment_fail);
            getBinding().tvPaymentResultHint.setTextColor(ContextCompat.getColor(this,
                R.color.payment_fail));
            getBinding().tvReceivePaymentAmount.setText(FormatUtils.formatDecimalAmount(
                qrCodeBean.getAmount() * 0.01, false));
            getBinding().clTransactionInfo.setVisibility(View.GONE);
            getBinding().tvReceivePaymentUnit.setText(qrCodeBean.getCurrency());
            getBinding().clPaymentFailedAction.setVisibility(View.VISIBLE);
            getBinding().tvFailedRefresh.setVisibility(View.VISIBLE);
            onPaymentFailed();
            getBinding().btnNext.setEnabled(false);
        } else if (PaymentStatusUtil.isTimeOutStatus(status, isShopeePayment)) {
            getBinding().clPendingPayment.setVisibility(View.VISIBLE);
            getBinding().clFinishPayment.setVisibility(View.GONE);
            updateCountDownViews(false);
            // The first matching condition picks the hint: the settlement switch with a pay type,
            // then the isShopeePayment flag with a payment type, then the prompt type, then
            // variant C, and otherwise the generic hint.
            if (FeatureSwitchUtil.supportShopeePaymentSettlement() && PaymentCollectionOption.isPayByShopeePay(paymentType)) {
                getBinding().tvPaymentHint.setText(R.string.qrcode_check_payment_hint);
            } else if (isShopeePayment && PaymentCollectionOption.isPayByShopeePayment(paymentType)) {
                getBinding().tvPaymentHint.setText(R.string.shopee_payment_pending_hint);
            } else if (PaymentCollectionOption.isPayByPromptPay(paymentType)) {
                getBinding().tvPaymentHint.setText(R.string.payment_promptPay_pending_hint);
            } else if (AppEnvironment.isVariantC() && PaymentCollectionOption.isPayByShopeePay(paymentType)) {
                getBinding().tvPaymentHint.setText(R.string.payment_pending_id_hint);
            } else {
                getBinding().tvPaymentHint.setText(R.string.payment_pending_hint);
            }
            getBinding().tvPaymentAmount.setText(FormatUtils.formatDecimalAmount(
                qrCodeBean.getAmount() * 0.01, false));
            getBinding().tvPaymentUnit.setText(qrCodeBean.getCurrency());
            // State 3 sets qrTimeout and shows the refresh control for a new QR.
            updateQrCodeState(3);
            getBinding().btnNext.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the subclass's onExitRequested decides whether the screen
        // closes.
        onExitRequested();
    }

    public abstract void onExitRequested();

    /**
     * Called from the closed branch of showPaymentStatus; its siblings are called from the success
     * and created branches.
     */
    public abstract void onPaymentFailed();

    public abstract void onPaymentSuccess();

    public abstract void onPaymentPending();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are bound right after super.onCreate, which is assumed to have set up the
        // binding.
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy the guide dialog is dismissed, polling stops and the ticker is disposed, so
        // no later tick touches views of a destroyed screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        presenter.stop();
        DisposableUtils.dispose(countDownDisposable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing resumed stops state 1 from calling cancelPayment while paused. The countdown
        // ticker keeps running.
        resumed = false;
        presenter.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger2.info("BaseShopeePayActivity",
            "onRequestPermissionsResult requestCode=" + requestCode +
                "grantResults=" + Arrays.toString(grantResults));
        // An empty results array, as when a request is interrupted, is ignored, and only the first
        // result is checked.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 100010:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        saveQrCodeToGallery();
                    } else {
                        ToastUtils.showShortToast("Saved failed");
                        Logger2.warn("BaseShopeePayActivity",
                            "ticketNum=" + (qrCodeBean != null ? qrCodeBean.getPaymentId() : "") +
                                ":save failed for no permission.");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (qrCodeBean != null) {
            // Runs only once a bean is held; the same call is made when state 1 is entered while
            // resumed.
            presenter.cancelPayment(qrCodeBean.getPaymentId());
        }
    }

    @Override
    public void onQrExpired() {
        // Only the ticker is stopped here; the views are left as they are.
        DisposableUtils.dispose(countDownDisposable);
    }

}
