/*
 * Shows an SMS code entry screen for a given phone number and sends the entered code to the wallet
 * service. When the server accepts the code, it returns the nonce the server issued to the calling
 * activity as its result. Callers launch it with startVerify or startVerifyForResult, which use
 * the verify type as the request code, and read the answer back with parseVerifiedNonce. While
 * open, the screen runs a per-second resend countdown held in smsInterval and driven by
 * updateCountDown. After a rejected code it replaces the helper line with the server's error
 * message for two seconds. A change-number link loads the station's contact phone once and offers
 * to call it.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.EmptyParams;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.input.VerifyCodeInputLayout;
import com.dalveren.spx.wallet.WalletColorRes;
import com.dalveren.spx.wallet.WalletLayoutIds;
import com.dalveren.spx.wallet.bean.SingleVerificationCodeInfo;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.databinding.WalletActivityPhoneNumberVerifyBinding;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PhoneNumberVerifyActivity extends BaseViewBindingActivity<WalletActivityPhoneNumberVerifyBinding> {

  /**
   * Fallback countdown length in seconds, used by setSmsInterval whenever the given interval is
   * zero or negative.
   */
  private static final int DEFAULT_SMS_INTERVAL = 60;
  private static final String EXTRA_PHONE_NUMBER = "phone_number";
  private static final String EXTRA_SMS_INTERVAL = "sms_interval";
  private static final String EXTRA_VERIFY_TYPE = "verify_type";

  public String phoneNumber;
  public String maskedPhone;
  /**
   * Seconds left before the resend link becomes active; the countdown timer decrements it, and it
   * can drop below zero after a failed verify.
   */
  public long smsInterval;
  /**
   * Also passed as the request code; a value of 0 makes back navigation ask for confirmation
   * first.
   */
  public int verifyType = 51003;
  /**
   * When non-null, updateCountDown shows this text instead of the change-number link and hides the
   * resend button.
   */
  public String errorMessage = null;
  /**
   * Timer for the resend countdown; it is not bound to autoDispose, so updateCountDown and
   * onDestroy dispose it by hand.
   */
  public Disposable countDownDisposable;
  public TextView changePhoneView;
  public TextView resendView;

  /**
   * Cached after the first successful station lookup, so later taps open the dialog without
   * another request.
   */
  public String contactPhone;

  /**
   * Start verify for result.
   *
   * @param activity The context.
   * @param verifyType The given sms verify type.
   * @param smsInterval The default interval of the verification code sending.
   */
  public static void startVerifyForResult(
      @NonNull Activity activity, int verifyType, long smsInterval) {
    // Uses the account's getPhone2 number as the number to verify.
    startVerify(activity, verifyType, smsInterval, AccountManager.getInstance().getPhone2());
  }

  /**
   * Start verify for result.
   *
   * @param activity The context.
   * @param verifyType The given sms verify type.
   * @param smsInterval The default interval of the verification code sending.
   */
  public static void startVerify(
      @NonNull Activity activity, int verifyType, long smsInterval, String phoneNumber) {
    Intent intent = new Intent(activity, PhoneNumberVerifyActivity.class);
    intent.putExtra(EXTRA_VERIFY_TYPE, verifyType);
    intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber);
    intent.putExtra(EXTRA_SMS_INTERVAL, smsInterval);
    // The verify type doubles as the request code, which parseVerifiedNonce checks later.
    activity.startActivityForResult(intent, verifyType);
  }

  /**
   * Parse the verified nonce from the result data.
   *
   * @param data The result data.
   * @return The returned nonce.
   */
  @Nullable
  public static String parseVerifiedNonce(int requestCode, int resultCode, @Nullable Intent data) {
    // Only request codes 51003 and 51004 are accepted, so a caller that started with another
    // verify type gets null here even on success.
    if ((requestCode == 51003 || requestCode == 51004)
        && resultCode == Activity.RESULT_OK
        && data != null) {
      return data.getStringExtra("verified_nonce");
    }
    return null;
  }

  @Override
  public void setLoadingVisible(boolean loadingVisible) {
    super.setLoadingVisible(loadingVisible);
    // Blocks code input and both helper links while a request runs; it needs initViews to have
    // assigned changePhoneView and resendView first.
    getBinding().verifyCodeLayout.setEditTextEnabled(!loadingVisible);
    changePhoneView.setClickable(!loadingVisible);
    resendView.setClickable(!loadingVisible);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);

    phoneNumber = getIntent().getStringExtra(EXTRA_PHONE_NUMBER);
    // A missing interval extra reads as 0, which setSmsInterval replaces with the 60-second
    // default.
    setSmsInterval(getIntent().getLongExtra(EXTRA_SMS_INTERVAL, 0));
    verifyType = getIntent().getIntExtra(EXTRA_VERIFY_TYPE, verifyType);
    // Without a phone number the screen cannot work, so it shows an error toast and closes before
    // any view is wired.
    if (TextUtils.isEmpty(phoneNumber)) {
      ToastUtils.showShortToast(WalletStringIds.internal_error);
      finish();
    } else {
      maskedPhone = BankAccountUtils.maskLeadingChars(phoneNumber, 2);
      initViews();
    }

    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onStart() {
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onRestart() {
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The countdown Flowable is not tied to the lifecycle, so it must be disposed here or its
    // ticks would keep updating views after destruction.
    DisposableUtils.dispose(countDownDisposable);
  }

  public final void initViews() {
    getBinding().title.setOnBackClickListener(it -> onBackPressed());
    String message = getString(WalletStringIds.wallet_format_enter_verify_code, maskedPhone);
    getBinding().message.setText(
            ViewUtils.highlight(
                message,
                maskedPhone,
                ContextCompat.getColor(this, WalletColorRes.font_color)));

    changePhoneView = getBinding().inputHelper;
    resendView = getBinding().resendButton;
    // Starts the first countdown from the interval read in onCreate.
    updateCountDown();

    getBinding().verifyCodeLayout.setOnInputListener(
        new VerifyCodeInputLayout.OnInputListener() {
          @Override
          public void onInputComplete(@NonNull String code) {
            PhoneNumberVerifyActivity.submitVerifyCode(PhoneNumberVerifyActivity.this, code);
          }

          @Override
          public void onInputChanged(@NonNull String code) {}
        });
  }

  public final void finishWithNonce(String nonce) {
    // The extra key must match the one parseVerifiedNonce reads.
    setResult(Activity.RESULT_OK, new Intent().putExtra("verified_nonce", nonce));
    finish();
  }

  public final void resendSms() {
    setLoadingVisible(true);
    WalletApiClient.getInstance()
        .getService()
        .sendSmsCode(new EmptyParams())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> setLoadingVisible(false))
        .as(autoDispose())
        .subscribe(
            result -> {
              if (result.isSuccess()) {
                // A successful send restarts the countdown from the server's interval, or from 60
                // seconds when the response has no data or a non-positive value.
                setSmsInterval(result.data != null ? result.data.getSmsIntervalTime() : 0);
                updateCountDown();
              } else {
                ApiErrorHelper.reportResult(result);
              }
            },
            throwable -> {
              LegacyLogUtils.logFatal("resendSms error: " + throwable);
              ApiErrorHelper.handleThrowable(throwable, true);
            });
  }

  public final void setSmsInterval(long smsInterval) {
    // For example, 0 or -5 both become 60, while 30 is kept as is.
    if (smsInterval > 0) {
      this.smsInterval = smsInterval;
    } else {
      this.smsInterval = DEFAULT_SMS_INTERVAL;
    }
  }

  public final void showChangePhoneDialog(String phoneNumber) {
    new FluentDialog(this, WalletLayoutIds.dialog_wallet_number_info)
        .setTextResource(WalletResourceIds.tv_message, WalletStringIds.wallet_msg_change_phone_number)
        .setViewText(WalletResourceIds.tv_number, phoneNumber)
        .setTextResource(WalletResourceIds.tv_negative, WalletStringIds.cancel)
        .setTextResource(WalletResourceIds.tv_positive, WalletStringIds.call)
        .bindDismissClick(WalletResourceIds.tv_negative, null)
        .bindDismissClick(
            WalletResourceIds.tv_positive,
            view -> {
              // Pressing the positive button dismisses the dialog and starts a call to the shown
              // number through AppContextHolder.
              AppContextHolder.callPhone(view.getContext(), phoneNumber);
            })
        .show();
  }

  @Override
  public void onBackPressed() {
    // With verify type 0, leaving is confirmed through a yes/no dialog whose yes button finishes
    // without setting a result; other types go straight back.
    if (verifyType == 0) {
      new FluentDialog(this, WalletLayoutIds.dialog_notify_normal_new)
          .setTextResource(WalletResourceIds.tv_message, WalletStringIds.wallet_msg_cancel_setup_wallet)
          .setTextResource(WalletResourceIds.tv_cancel, WalletStringIds.no)
          .setTextResource(WalletResourceIds.tv_confirm, WalletStringIds.yes)
          .setViewVisibility(WalletResourceIds.tv_title, View.GONE)
          .setViewVisibility(WalletResourceIds.divider_button, View.VISIBLE)
          .bindDismissClick(WalletResourceIds.tv_cancel, null)
          .bindDismissClick(WalletResourceIds.tv_confirm, view -> finish())
          .show();
    } else {
      super.onBackPressed();
    }
  }

  public final void loadContactPhone() {
    // Uses the cached number when present; otherwise it fetches station info for the current
    // account's station, caches the contact phone on strict success, then shows the dialog.
    if (!TextUtils.isEmpty(contactPhone)) {
      showChangePhoneDialog(contactPhone);
    } else {
      setLoadingVisible(true);
      ServiceProvider.getInstance()
          .getAccountService()
          .getStationInfo(AccountManager.getInstance().getStationId())
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally(() -> setLoadingVisible(false))
          .as(autoDispose())
          .subscribe(
              result -> {
                if (result.isStrictSuccess()) {
                  contactPhone = result.data.getContactPersonPhone();
                  showChangePhoneDialog(contactPhone);
                } else {
                  ApiErrorHelper.reportResult(result);
                }
              },
              throwable -> {
                LegacyLogUtils.logFatal("getStationInfo error: " + throwable);
                ApiErrorHelper.showThrowable(throwable);
              });
    }
  }

  public final void onVerifyFailed(Result<?> result) {
    AppContextHolder.signalInputError();
    getBinding().verifyCodeLayout.setInputError(true);
    // A null server message becomes an empty string, so errorMessage stays non-null and
    // updateCountDown enters its error branch.
    errorMessage = result.message == null ? "" : result.message;
    // Switches the helper line to the error text, which also disposes the running countdown.
    updateCountDown();

    addDisposables(
        AndroidSchedulers.mainThread()
            .scheduleDirect(
                () -> {
                  // The countdown was stopped during these two seconds, so two seconds are taken
                  // off to keep the resend time in step; for example, 40 left at failure resumes
                  // at 38.
                  smsInterval -= 2;
                  getBinding().verifyCodeLayout.clearInput();
                  getBinding().verifyCodeLayout.setInputError(false);
                  errorMessage = null;
                  updateCountDown();
                },
                2,
                TimeUnit.SECONDS));
  }

  public final void updateCountDown() {
    // Disposing first ensures only one timer decrements smsInterval; a second live timer would
    // count down twice per second.
    DisposableUtils.dispose(countDownDisposable);
    if (errorMessage != null) {
      changePhoneView.setTextColor(0xFFF32345);
      changePhoneView.setText(errorMessage);
      changePhoneView.setOnClickListener(null);
      resendView.setVisibility(View.GONE);
    } else {
      changePhoneView.setTextColor(0xFF3274F7);
      changePhoneView.setText(WalletStringIds.action_change_phone_number);
      changePhoneView.setOnClickListener(it -> loadContactPhone());
      resendView.setVisibility(View.VISIBLE);
      // Example: with smsInterval 3 the button shows 3, then the ticks after one, two and three
      // seconds show 2, 1 and finally, at 0, call updateCountDown again, which takes the else
      // branch and enables resend.
      if (smsInterval > 0) {
        resendView.setTextColor(
            ContextCompat.getColor(this, WalletColorRes.font_color_second));
        resendView.setText(getString(WalletStringIds.format_resend, smsInterval));
        // Clears any earlier resend listener so taps do nothing while the countdown runs.
        resendView.setOnClickListener(null);
        countDownDisposable =
            // Create a timer to countdown the resend interval.
            Flowable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    tick -> {
                      smsInterval--;
                      if (smsInterval <= 0) {
                        updateCountDown();
                      } else {
                        resendView.setText(getString(WalletStringIds.format_resend, smsInterval));
                      }
                    },
                    error -> LegacyLogUtils.logError("updateHelperCountDown error:", error));
      } else {
        resendView.setTextColor(0xFF3274F7);
        resendView.setText(WalletStringIds.action_resend);
        resendView.setOnClickListener(it -> resendSms());
      }
    }
  }

  public static void submitVerifyCode(PhoneNumberVerifyActivity activity, String verifyCode) {
    // Delegates to verifySms; called from the input listener once the layout reports a complete
    // code.
    activity.verifySms(verifyCode);
  }

  public final void verifySms(String verifyCode) {
    setLoadingVisible(true);
    WalletApiClient.getInstance()
        .getService()
        .verifySmsCode(new SingleVerificationCodeInfo(verifyCode))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> setLoadingVisible(false))
        .as(autoDispose())
        .subscribe(
            result -> {
              // On strict success the response nonce becomes the activity result; any other server
              // answer goes through onVerifyFailed, while thrown errors only reach the error
              // helper and leave the input as it is.
              if (result.isStrictSuccess()) {
                finishWithNonce(result.data.getNonce());
              } else {
                onVerifyFailed(result);
              }
            },
            throwable -> {
              LegacyLogUtils.logFatal("verifySms error: " + throwable);
              ApiErrorHelper.handleThrowable(throwable, true);
            });
  }
}
