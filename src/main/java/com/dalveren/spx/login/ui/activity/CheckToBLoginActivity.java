/*
 * Shows a login entry screen that first asks LoginHelper.checkToBDevice whether this device is on
 * a whitelist, then picks a login path. onCreate binds the views and reads the "key_login_hint"
 * extra that open sets. It also wires the view model's LiveData to the login button and sets up a
 * network-diagnosis hint and a clickable privacy-policy line. The privacy line's titles, hint text
 * and URLs depend on the AppEnvironment variant. Tapping login runs checkLoginMode, which disables
 * the button until the check returns. A whitelisted result hands off to the view model; otherwise
 * LoginActivity opens and this screen finishes. Net health monitoring starts in
 * initNetworkDiagnosisHint and stops in onDestroy.
 */
package com.dalveren.spx.login.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.android.business.logger.LoggerMgr;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.netdiagnosis.core.nethealth.NetHealthManager;
import com.dalveren.sc.netdiagnosis.ui.NetDiagnosisTaskActivity;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.user.login.CheckToBDeviceInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.activity.debug.DebugActivity;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.login.helper.LoginEventMonitor;
import com.dalveren.spx.login.helper.LoginHelper;
import com.dalveren.spx.login.privacy.PolicyPreviewActivity;
import com.dalveren.spx.login.tob.viewmodule.LoginViewModule;
import com.dalveren.spx.login.ui.fragment.NetworkDiagnosisDialogFragment;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CheckToBLoginActivity extends BaseActivity {
  /**
   * Passed to every PatchProxy.proxy call in this class, along with a per-method number. When a
   * call reports isSupported, the method body is skipped, and any proxy result is returned
   * instead.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  // Times of the latest logo taps; five taps within five seconds open debug mode or upload logs.
  public long[] clickTimestamps = new long[5];
  public PdaTextView loginButton;
  public ImageView logoView;
  public TextView networkDiagnosisHintView;
  public TextView privacyPolicyView;
  /**
   * Read from the launching intent in onCreate and cleared in onStart once the notice dialog is
   * shown, so later starts of the same instance do not show it again.
   */
  public boolean showLoginHint;
  public TextView titleView;
  /**
   * Obtained through ViewModelProvider, so the same instance is returned to this activity across
   * configuration changes.
   */
  public LoginViewModule viewModule;

  /**
   * Starts this screen with showLoginHint stored as the "key_login_hint" extra, which onCreate
   * reads back. Any exception from starting is logged and not rethrown.
   */
  public static void open(Context context, boolean showLoginHint) {
    // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array.
    if (!PatchProxy.proxy(
            new Object[] {context, new Byte(showLoginHint ? (byte) 1 : 0)},
            null,
            changeQuickRedirect,
            true,
            15594,
            new Class[] {Context.class, Boolean.TYPE},
            Void.TYPE)
        .isSupported) {
      try {
        Intent intent = new Intent(context, CheckToBLoginActivity.class);
        // NEW_TASK lets a non-activity context launch this. Together with CLEAR_TASK it empties
        // the task, so back from this screen does not return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("key_login_hint", showLoginHint);
        context.startActivity(intent);
      } catch (Exception e) {
        Logger2.warn(CheckToBLoginActivity.class.getSimpleName(), "navigate error: " + e);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (!PatchProxy.proxy(
            new Object[] {savedInstanceState},
            this,
            changeQuickRedirect,
            false,
            15595,
            new Class[] {Bundle.class},
            Void.TYPE)
        .isSupported) {
      ActivityLifecycleManager.createBegin(this);
      super.onCreate(savedInstanceState);
      setContentView(LayoutIds.activity_check_tob_login);
      this.loginButton = (PdaTextView) findViewById(ViewIds.tv_log_in);
      this.titleView = (TextView) findViewById(ViewIds.tv_title);
      this.logoView = (ImageView) findViewById(ViewIds.iv_logo);
      this.privacyPolicyView = (TextView) findViewById(ViewIds.tv_privacy_policy);
      this.networkDiagnosisHintView = (TextView) findViewById(ViewIds.tv_network_diagnosis_hint);
      // The title is visible only when AppEnvironment.isVariantA2 is true; otherwise it takes no
      // space.
      this.titleView.setVisibility(AppEnvironment.isVariantA2() ? View.VISIBLE : View.GONE);
      this.showLoginHint = getIntent().getBooleanExtra("key_login_hint", false);
      // All views are bound before this point because the observers registered below touch
      // loginButton as soon as their LiveData has a value.
      this.viewModule = new ViewModelProvider(this).get(LoginViewModule.class);
      this.loginButton.setOnClickListener(
          view -> {
            if (!PatchProxy.proxy(
                    new Object[] {view},
                    this,
                    changeQuickRedirect,
                    false,
                    15616,
                    new Class[] {View.class},
                    Void.TYPE)
                .isSupported) {
              checkLoginMode();
            }
          });
      this.logoView.setOnClickListener(
          view -> {
            if (!PatchProxy.proxy(
                    new Object[] {view},
                    this,
                    changeQuickRedirect,
                    false,
                    15615,
                    new Class[] {View.class},
                    Void.TYPE)
                .isSupported) {
              // Shifts the tap times one slot left, dropping the oldest, then stores the current
              // uptime in the last slot. Index 0 then holds the fifth-most-recent tap.
              long[] timestamps = this.clickTimestamps;
              System.arraycopy(timestamps, 1, timestamps, 0, timestamps.length - 1);
              long[] latestTimestamps = this.clickTimestamps;
              latestTimestamps[latestTimestamps.length - 1] = SystemClock.uptimeMillis();
              // Example: taps at 10000, 11000, 12000, 13000 and 14000 ms uptime give 14000 - 10000
              // = 4000, which is within 5000, so the action fires. An unfilled slot holds 0,
              // making the gap equal the whole uptime, which passes only within five seconds of
              // boot.
              if (SystemClock.uptimeMillis() - this.clickTimestamps[0] <= 5000L) {
                // A fresh array means another trigger needs five new taps.
                this.clickTimestamps = new long[5];
                // With preview enabled, the tap opens DebugActivity and returns, so no log is
                // uploaded. Otherwise today's log is uploaded under "driver-manual-log".
                if (EnvManager.isPreviewEnabled()) {
                  ToastUtils.showShortToast("Enter the Develop Mode!");
                  startActivity(new Intent(this, DebugActivity.class));
                  return;
                }
                LoggerMgr.uploadToday("driver-manual-log");
                ToastUtils.showShortToast("log file is uploaded");
              }
            }
          });
      // The switching state drives setLoadingVisible. The separate loading state below drives the
      // button's own refresh and enabled state through setLoading.
      this.viewModule.getSwitching().observe(this, this::setLoadingVisible);
      this.viewModule
          .getEnabled()
          .observe(
              this,
              isOpen -> {
                if (!PatchProxy.proxy(
                        new Object[] {isOpen},
                        this,
                        changeQuickRedirect,
                        false,
                        15614,
                        new Class[] {Boolean.class},
                        Void.TYPE)
                    .isSupported) {
                  // The value is unboxed with booleanValue, so this LiveData must never post null.
                  this.loginButton.setVisibility(isOpen.booleanValue() ? View.VISIBLE : View.GONE);
                }
              });
      this.viewModule.getLoading().observe(this, this::setLoading);
      // Both helpers run after the views are bound, and initAppOnMainThread runs before createEnd
      // closes the creation bracket.
      initNetworkDiagnosisHint();
      initPrivacyPolicy();
      BaseApplication.initAppOnMainThread();
      ActivityLifecycleManager.createEnd(this);
    }
  }

  public final void initNetworkDiagnosisHint() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15600, new Class[0], Void.TYPE).isSupported) {
      // The same string fills the hint's format argument and is passed as the part to color. The
      // colored range is therefore exactly the inserted words.
      final String hintSuffix = getString(StringResourceIds.network_diagnosis);
      this.networkDiagnosisHintView.setText(
          ViewUtils.highlightText(
              getString(StringResourceIds.network_diagnosis_hint, hintSuffix),
              hintSuffix,
              ResourcesCompat.getColor(
                  getResources(), ColorRes2.color_3274f7, getTheme())));
      this.networkDiagnosisHintView.setOnClickListener(
          view -> {
            if (!PatchProxy.proxy(
                    new Object[] {view},
                    this,
                    changeQuickRedirect,
                    false,
                    15611,
                    new Class[] {View.class},
                    Void.TYPE)
                .isSupported) {
              // Opens the diagnosis screen with the app key from EnvManager and the help text
              // resource.
              NetDiagnosisTaskActivity.start(
                  this, EnvManager.getAppKey(), getString(StringResourceIds.network_diagnosis_help));
            }
          });
      // Registers this activity with NetHealthManager; onDestroy calls stopMonitoring with the
      // same activity.
      NetHealthManager.getInstance().startMonitoring(this, new NetHealthManager.NetHealthCallback() {
        @Override
        public void showAlert(int i) {
          // Only alert value 1 schedules the dialog; any other value is ignored.
          if (i == 1) {
            // The dialog is added two seconds later on the main thread. By then the activity may
            // be gone, so the fragment manager is checked first. commitAllowingStateLoss avoids
            // the exception a plain commit throws after state has been saved.
            AndroidSchedulers.mainThread().scheduleDirect(
                () -> {
                  if (!CheckToBLoginActivity.this.getSupportFragmentManager().isDestroyed()) {
                    CheckToBLoginActivity.this.getSupportFragmentManager()
                        .beginTransaction()
                        .add(NetworkDiagnosisDialogFragment.newInstance(), "CheckToBLoginActivity")
                        .commitAllowingStateLoss();
                  }
                }, 2L, TimeUnit.SECONDS);
          }
        }

        @Override
        public void onDismiss() {
        }
      });
    }
  }

  public final void initPrivacyPolicy() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15601, new Class[0], Void.TYPE)
        .isSupported) {
      // The IAppDiff from CDiffManager decides whether the line is shown. When it declines, the
      // view is hidden and no text or listeners are built.
      if (!CDiffManager.getInstance().get(IAppDiff.class).showPrivacyPolicy()) {
        this.privacyPolicyView.setVisibility(View.GONE);
        return;
      }
      this.privacyPolicyView.setVisibility(View.VISIBLE);
      // If building the text throws, the line is hidden rather than left visible with partial
      // text, and the error is logged.
      try {
        bindPrivacyPolicyText();
      } catch (Exception e) {
        this.privacyPolicyView.setVisibility(View.GONE);
        Logger2.warn(CheckToBLoginActivity.class.getSimpleName(), "init Policy error = " + e);
      }
    }
  }

  public final void bindPrivacyPolicyText() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15602, new Class[0], Void.TYPE)
        .isSupported) {
      // Each getter returns an empty string outside the variants it covers, so some of these
      // values may be empty.
      final String privacyPolicyTitle = getPrivacyRequirementTitle();
      final String privacyTitle = getPrivacyPolicyTitle();
      String hint = getPrivacyPolicyHint();
      final String termsUrl = getTermsOfServiceUrl();
      final String privacyUrl = getPrivacyPolicyUrl();
      // The privacy listener opens privacyUrl under privacyTitle. The terms listener below opens
      // termsUrl under the requirement title.
      View.OnClickListener privacyListener =
          view -> {
            if (!PatchProxy.proxy(
                    new Object[] {privacyTitle, privacyUrl, view},
                    this,
                    changeQuickRedirect,
                    false,
                    15610,
                    new Class[] {String.class, String.class, View.class},
                    Void.TYPE)
                .isSupported) {
              PolicyPreviewActivity.start(this, privacyTitle, privacyUrl);
            }
          };
      View.OnClickListener termsListener =
          view -> {
            if (!PatchProxy.proxy(
                    new Object[] {privacyPolicyTitle, termsUrl, view},
                    this,
                    changeQuickRedirect,
                    false,
                    15609,
                    new Class[] {String.class, String.class, View.class},
                    Void.TYPE)
                .isSupported) {
              PolicyPreviewActivity.start(this, privacyPolicyTitle, termsUrl);
            }
          };
      // Variant L makes only privacyTitle clickable, through ViewUtils.makeClickable. Other
      // variants go through buildClickableText, which pairs privacyTitle with privacyListener and
      // the requirement title with termsListener by list index.
      CharSequence clickableText = AppEnvironment.isVariantL()
          ? ViewUtils.makeClickable(hint, privacyTitle, ContextCompat.getColor(this, ColorRes2.colorLink), false, privacyListener)
          : buildClickableText(
              hint,
              Arrays.asList(privacyTitle, privacyPolicyTitle),
              ContextCompat.getColor(this, ColorRes2.colorLink),
              Arrays.asList(privacyListener, termsListener));
      this.privacyPolicyView.setText(clickableText);
      // Without LinkMovementMethod, the clickable spans would not receive taps.
      this.privacyPolicyView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  /**
   * Turns the first occurrence of each keyword in message into a LinkSpan that calls the listener
   * at the same index. Example: for "Read Privacy and Terms" with keywords Privacy and Terms,
   * spans cover 5 to 12 and 17 to 22.
   */
  public final CharSequence buildClickableText(String message, @NonNull List<String> keywords, @ColorInt int color, @NonNull List<View.OnClickListener> listeners) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message, keywords, new Integer(color), listeners}, this, changeQuickRedirect, false, 15608, new Class[]{String.class, List.class, Integer.TYPE, List.class}, CharSequence.class);
    if (proxy.isSupported) {
      return (CharSequence) proxy.result;
    }
    // Pairs past the shorter list are ignored, so a keyword without a listener stays plain text.
    int count = Math.min(keywords.size(), listeners.size());
    SpannableString spannableHint = new SpannableString(message);
    for (int i = 0; i < count; i++) {
      String keyword = keywords.get(i);
      // An empty message or keyword is skipped, as is a keyword that indexOf does not find. Such
      // cases leave the text unlinked rather than failing.
      if (!(TextUtils.isEmpty(message) || TextUtils.isEmpty(keyword))) {
        // indexOf finds only the first occurrence, so any later repeat of the keyword stays plain.
        int index = message.indexOf(keyword);
        if (index >= 0) {
          spannableHint.setSpan(new ViewUtils.LinkSpan(color, false, listeners.get(i)), index, keyword.length() + index, 33);
        }
      }
    }
    return spannableHint;
  }

  @NonNull
  public final String getPrivacyPolicyTitle() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15603, new Class[0], String.class);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    if (AppEnvironment.isVariantI()) {
      return getString(StringResourceIds.privacy_policy_title_th);
    }
    if (AppEnvironment.isVariantL()) {
      return getString(StringResourceIds.privacy_policy_title_vn);
    }
    return "";
  }

  @NonNull
  public final String getPrivacyPolicyHint() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15604, new Class[0], String.class);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    if (AppEnvironment.isVariantI()) {
      return getString(StringResourceIds.privacy_policy_hint_th);
    }
    if (AppEnvironment.isVariantL()) {
      return getString(StringResourceIds.privacy_policy_hint_vn);
    }
    return "";
  }

  @NonNull
  public final String getPrivacyRequirementTitle() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15605, new Class[0], String.class);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    if (AppEnvironment.isVariantI()) {
      return getString(StringResourceIds.privacy_policy_requirement_title);
    }
    return "";
  }

  @NonNull
  public final String getTermsOfServiceUrl() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15606, new Class[0], String.class);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    if (AppEnvironment.isVariantI()) {
      return "https://delivery-th.example/downloads/resource/terms_of_service_policy_th.pdf";
    }
    return "";
  }

  @NonNull
  public final String getPrivacyPolicyUrl() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15607, new Class[0], String.class);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    if (AppEnvironment.isVariantI()) {
      return "https://delivery-th.example/downloads/resource/privacy_policy_th.pdf";
    }
    if (AppEnvironment.isVariantL()) {
      return "https://delivery-vn.example/downloads/resource/Rider%20Privacy%20Policy.pdf";
    }
    return "";
  }

  /**
   * While loading, the button shows its refresh state and is disabled, so a second check cannot
   * start until the current one ends.
   */
  public final void setLoading(boolean isLoading) {
    if (!PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 15596, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      this.loginButton.setRefreshing(isLoading);
      this.loginButton.setEnabled(!isLoading);
    }
  }

  public void checkLoginMode() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15599, new Class[0], Void.TYPE).isSupported) {
      // Loading is set and timing starts before the request. Both the result and error handlers
      // end the timing and clear loading, so each start is paired.
      setLoading(true);
      LoginEventMonitor.INSTANCE.startTobCheck();
      // The subscription is registered through addDisposables, and results are delivered on the
      // main thread because the handlers update views and start activities.
      addDisposables(LoginHelper.checkToBDevice().observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 15613, new Class[]{Result.class}, Void.TYPE).isSupported) {
          LoginEventMonitor.INSTANCE.endTobCheckTiming();
          setLoading(false);
          // For a strict success, a whitelisted device logs in through the view model and this
          // screen stays. Any other device opens LoginActivity and finishes here, so back does not
          // return to this screen.
          if (result.isStrictSuccess()) {
            if (result.data.isInWhitelist()) {
              this.viewModule.login(this);
              return;
            }
            LoginActivity.startLogin(this, false);
            finish();
            return;
          }
          // On a failed result, the retcode goes to the view model and the result to
          // ApiErrorHelper. The message is logged, and the screen stays so the user can tap again.
          this.viewModule.reportResult(result.retcode);
          ApiErrorHelper.reportResult(result);
          Logger2.warn(
              CheckToBLoginActivity.class.getSimpleName(),
              "checkLoginMode -> checkToBDevice failed: " + result.getErrorMessage());
        }
      }, error -> {
        if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 15612, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
          LoginEventMonitor.INSTANCE.endTobCheckTiming();
          setLoading(false);
          Logger2.warn(CheckToBLoginActivity.class.getSimpleName(), "checkLoginMode -> checkToBDevice error: " + error);
          // A thrown error, as opposed to a failed result, is shown to the user through
          // ApiErrorHelper.showThrowable.
          ApiErrorHelper.showThrowable(error);
        }
      }));
    }
  }

  @Override
  public void onRestart() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15617, new Class[0], Void.TYPE)
        .isSupported) {
      ActivityLifecycleManager.restartBegin(this);
      super.onRestart();
      ActivityLifecycleManager.restartEnd(this);
    }
  }

  @Override
  public void onStart() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15597, new Class[0], Void.TYPE).isSupported) {
      ActivityLifecycleManager.startBegin(this);
      super.onStart();
      // The flag is cleared before showing, so the notice appears only on the first onStart after
      // creation.
      if (this.showLoginHint) {
        this.showLoginHint = false;
        // Shows the login-again message under the notification title. The only visible button is
        // the cancel view, which carries the confirm text.
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new).setTextResource(ViewIds.tv_title, StringResourceIds.title_notification).setTextResource(ViewIds.tv_cancel, StringResourceIds.confirm).setTextResource(ViewIds.tv_message, StringResourceIds.login_again_hint).setViewVisibility(ViewIds.tv_confirm, 8).bindClickConfigurable(ViewIds.tv_cancel, null, true);
        dialog.setCancelable(true);
        dialog.show();
      }
      ActivityLifecycleManager.startEnd(this);
    }
  }

  @Override
  public void onResume() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15618, new Class[0], Void.TYPE)
        .isSupported) {
      ActivityLifecycleManager.resumeBegin(this);
      super.onResume();
      ActivityLifecycleManager.resumeEnd(this);
    }
  }

  @Override
  public void onDestroy() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15598, new Class[0], Void.TYPE)
        .isSupported) {
      super.onDestroy();
      // Ends the monitoring started in initNetworkDiagnosisHint. A dialog task already scheduled
      // still checks whether the fragment manager is destroyed before adding anything.
      NetHealthManager.getInstance().stopMonitoring(this);
    }
  }
}
