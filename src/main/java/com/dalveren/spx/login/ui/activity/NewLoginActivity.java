/*
 * Login screen that takes a phone number and password, locks the form while the request runs, and
 * routes the user by the server result. Depending on that result it opens a change-password page,
 * terms, a verify-code page, or the main page, or shows an error. onCreate must call
 * setContentView, then ButterKnife.bind, then setupViews, because setupViews uses the bound
 * fields. attemptToLogin checks the input and calls doLogin, which restores the idle form on each
 * outcome that stays on this screen. forgetPassword shows a contact dialog and updates its number
 * from config. Each activity method first lets a patch redirect handle the call and returns early
 * if it does.
 */
package com.dalveren.spx.login.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.config.ContactInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.countrynewpassword.INewPasswordDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.activity.debug.DebugActivity;
import com.dalveren.spx.base.ui.activity.personal.TermsAndAgreementActivity;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Login page
 * User name & password login
 */
public class NewLoginActivity extends BaseActivity {
	/**
	 * Shared by all instances; each method passes it to PatchProxy.proxy before running its own
	 * body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@BindView(ViewIds.nel_phone_number)
    public NewEditLayout mNelPhoneNumber;
	@BindView(ViewIds.nel_password)
    public NewEditLayout mNelPassword;
	@BindView(ViewIds.tv_forgot_pwd)
    public TextView mTvForgotPassword;
	@BindView(ViewIds.tv_log_in)
    public PdaTextView mTvLogIn;
	@BindView(ViewIds.tv_contact_us)
    public TextView mTvContactUs;
	@BindView(ViewIds.tv_version)
	public TextView mTvVersion;
	@BindView(ViewIds.rl_forgot)
	public ViewGroup mRlForgot;

	//电话号码
	public String contactPhone;
	//标志当前用户点击了几次返回按钮
	public int backPressCount = 0;
	//进入 debug 页面的点击次数
	public int devModeClickCount = 0;

	@Override
	public void setupStatusBar() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15701, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Light status bar mode applies on every API level; transparency applies only from API 23.
		ViewUtils.setStatusBarLightMode(this, true);
		if (Build.VERSION.SDK_INT >= 23) {
			ViewUtils.setStatusBarTransparent(this);
		}
	}

	@SuppressLint("SetTextI18n")
	public final void setupViews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15702, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		mTvVersion.setText("v6.9.9");
		contactPhone = AppEnvironment.getBaseUrl();
		// The forgot row is hidden when contactPhone is null or empty, since TextUtils.isEmpty
		// covers both cases.
		mRlForgot.setVisibility(TextUtils.isEmpty(contactPhone) ? View.GONE : View.VISIBLE);
        mNelPhoneNumber.setOnInputListener(new NewEditLayout.OnInputListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
            }

            @Override
            public void onTextChanged(@NonNull String text) {
                //如果有输入内容，则展示区号
                if (text.isEmpty()) {
                    mNelPhoneNumber.hidePrefix();
                } else {
                    // Runs on every text change, so the region code is read again on each
                    // keystroke while the field is not empty.
                    mNelPhoneNumber.showPrefix(AppEnvironment.getRegionCode(), true);
                }
            }
        });
		// On EltaLia devices the soft keyboard is suppressed for the phone field.
		if (EnvManager.isEltaLiaDevice) {
			mNelPhoneNumber.disableSoftInput();
		}
		// The country-specific diff decides how the forgot-password text view responds during
		// login.
		CDiffManager.getInstance().get(INewPasswordDiff.class).forgetPasswordClickEventWhenLoginIn(mTvForgotPassword);
	}

	//登录，并根据返回结果决定跳转流程
	public final void doLogin(String phoneNumber, final String password) {
		if (PatchProxy.proxy(new Object[]{phoneNumber, password}, this, changeQuickRedirect, false, 15706, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The form is locked before the request, so fields and buttons stay disabled until a
		// result or an error arrives.
		setLoginLoading(true);
		// No schedulers are set here, so the callbacks run on whatever thread loginWithPassword
		// delivers on. This differs from forgetPassword, which sets them explicitly.
		addDisposables(AccountManager.getInstance().loginWithPassword(phoneNumber, password)
				.subscribe(result -> {
					if (PatchProxy.proxy(new Object[]{password, result}, this, changeQuickRedirect, false, 15710, new Class[]{String.class, Result.class}, Void.TYPE).isSupported) {
						return;
					}
					// isStrictSuccess separates the three success routes from the retcode-based
					// error branches below.
					if (result.isStrictSuccess()) {
						// 如果是临时登录密码登录成功需要跳转到更改密码页面
						if (result.data.isNeedUpdatePassword()) {
							// Passes the login name and the temporary encrypted password to the
							// change-password page. This activity stays open with the form
							// unlocked and the password field cleared.
							ChangeOrResetPasswordActivity.startChangeDefaultPassword(this, result.data.getLoginName(), result.data.getTempEncryptPwd());
							setLoginLoading(false);
							mNelPassword.clearText();
						} else if (AccountManager.needAcceptProtocol(result.data)) {
							// Opens the terms page with request code 100. This screen stays open
							// and is unlocked while the terms page runs.
							TermsAndAgreementActivity.start(this, 100, true);
							setLoginLoading(false);
						} else {
							// Only this success route finishes the activity, and it does so
							// without resetting the loading state first.
							AppModeUtils.openRelevantPage(this, null);
							finish();
						}
					} else {
						setLoginLoading(false);
						// Error branches are chosen by exact retcode, and two of them accept
						// either of two codes. A code that matches no branch falls through to the
						// generic message at the end.
						if (result.retcode == 981000001) {
							ApiErrorHelper.showErrorCodeWithRes(981000001, StringResourceIds.not_support_current_function);
						} else if (result.retcode == 981000002) {
							// If there is no temporary encrypted password, the verify-code page is
							// not opened and nothing is shown.
							if (result.data != null && !TextUtils.isEmpty(result.data.getTempEncryptPwd())) {
								//密码是否符合格式要求
								boolean isValidPassword = StringCheckUtil.isPasswordValid(password);
								// result.message is parsed as a long and falls back to 0 if it is
								// not a number. The raw password and whether it passes the format
								// check are passed along too.
								EnterVerifyCodeActivity.launchWithPassword(this, result.data.getLoginName(), CommonUtils.parseLongOrDefault(result.message, 0), result.data.getTempEncryptPwd(), isValidPassword, password);
								mNelPassword.clearText();
							}
						} else if (result.retcode == 100106010 || result.retcode == -2007) {
							// Shows a notice with the message only: the title and cancel button
							// are hidden, and one OK button has no action of its own.
							new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
									.setViewVisibility(ViewIds.tv_title, View.GONE)
									.setViewVisibility(ViewIds.tv_cancel, View.GONE)
									.setText(ViewIds.tv_message, StringResourceIds.login_msg_already_logged_in)
									.setText(ViewIds.tv_confirm, StringResourceIds.ok)
									.setOnClickListener(ViewIds.tv_confirm, null)
									.show();
						} else if (result.retcode == 100106028 || result.retcode == -2005) {
							// result.message is used two ways here: as the highlighted part of the
							// expiry text, and as the number dialled on confirm.
							String message = result.message;
							String displayMessage = getString(StringResourceIds.login_format_contract_expired, message);
							new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
									.setText(ViewIds.tv_title, StringResourceIds.title_notification)
									.setViewText(ViewIds.tv_message, ViewUtils.highlightText(displayMessage, message,
											ContextCompat.getColor(getApplicationContext(), ColorRes2.orange_light),
											ViewUtils.dp2px(getApplicationContext(), 24f)))
									.setViewVisibility(ViewIds.divider_button, View.VISIBLE)
									.setText(ViewIds.tv_cancel, StringResourceIds.cancel)
									.setText(ViewIds.tv_confirm, StringResourceIds.call)
									.setOnClickListener(ViewIds.tv_cancel, null)
									.setOnClickListener(ViewIds.tv_confirm, v -> {
										if (PatchProxy.proxy(new Object[]{message, v}, this, changeQuickRedirect, false, 15711, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
											return;
										}
										// Dials the value of result.message captured above, not
										// contactPhone.
										AppContextHolder.callPhone(this, message);
									})
									.show();
						} else {
							//登录失败
							if (!TextUtils.isEmpty(result.message)) {
								// Reached only when the message is not empty, so a failure with no
								// message gets no log and no toast. For retcode 5 and message "x",
								// the toast reads the username/password error text followed by a
								// new line and "(5:x)".
								LegacyLogUtils.logFatal("NewLoginActivity", "login failed:" + result.retcode + " : " + result.message);
								String showErrorMsg = getResources().getString(StringResourceIds.username_or_password_error)
										+ "\n(" + result.retcode + ":" + result.message + ")";
								ToastUtils.showLongToast(showErrorMsg);
							}
						}
					}
				}, throwable -> {
					if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 15709, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
						return;
					}
					// Request errors end here: they are logged, handed to ApiErrorHelper with its
					// flag set to true, and the form is unlocked.
					LegacyLogUtils.logFatal("NewLoginActivity", "login error: " + throwable.toString());
					ApiErrorHelper.handleThrowable(throwable, true);
					setLoginLoading(false);
				}));
	}

	/**
	 * Set to loading state when attempting to log in
	 */
	public final void setLoginLoading(boolean loading) {
		if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15705, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		// The two branches mirror each other. While loading, the login label is blanked so only
		// the refresh indicator shows, and the inputs and links stop taking taps.
		if (loading) {
			mTvLogIn.setRefreshing(true);
			mTvLogIn.setText("");
			mTvLogIn.setClickable(false);
			mNelPhoneNumber.setEnabled(false);
			mNelPassword.setEnabled(false);
			mTvForgotPassword.setClickable(false);
			mTvContactUs.setClickable(false);
		} else {
			mTvLogIn.setRefreshing(false);
			// Puts the label back from resources, because the loading state cleared it to an empty
			// string.
			mTvLogIn.setText(StringResourceIds.log_in);
			mTvLogIn.setClickable(true);
			mNelPhoneNumber.setEnabled(true);
			mNelPassword.setEnabled(true);
			mTvForgotPassword.setClickable(true);
			mTvContactUs.setClickable(true);
		}
	}

    @OnClick
	public void attemptToLogin() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15704, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        String phoneNumber = mNelPhoneNumber.getCurrentText();
        String password = mNelPassword.getCurrentText();
		View focusView = null;
		// Both fields are checked. If both are empty, both toasts fire and the phone field gets
		// focus because it is checked last.
		if (TextUtils.isEmpty(password)) {
			focusView = mNelPassword;
			ToastUtils.showShortToast(StringResourceIds.password_empty);
		}
		if (TextUtils.isEmpty(phoneNumber)) {
			focusView = mNelPhoneNumber;
			ToastUtils.showShortToast(StringResourceIds.msg_empty_phone_number);
		}
		if (focusView != null) {
			focusView.requestFocus();
		} else {
			setLoginLoading(true);
			doLogin(phoneNumber, password);
		}
	}

    @OnClick
	public void forgetPassword() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15703, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The dialog opens at once with the current contactPhone and is updated in place if the
		// config load returns a newer number.
		FluentDialog fluentDialog = new FluentDialog(this, LayoutIds.dialog_contract_us)
				.setText(ViewIds.tv_title, CDiffManager.getInstance()
						.get(INewPasswordDiff.class)
						.displayForgetPasswordTitle())
                .setViewText(ViewIds.tv_message, contactPhone)
                .setOnClickListener(ViewIds.btn_cancel, null)
                .setOnClickListener(ViewIds.btn_confirm, v -> {
					if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15714, new Class[]{View.class}, Void.TYPE).isSupported) {
						return;
					}
					AppContextHolder.callPhone(this, contactPhone);
				});
		fluentDialog.show();
		// Loaded on the io scheduler and observed on the main thread, so the update to the open
		// dialog runs on the UI thread.
		addDisposables(ConfigManager.getInstance().getConfigBaseModel()
				.load(7)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> {
					if (PatchProxy.proxy(new Object[]{fluentDialog, result}, this, changeQuickRedirect, false, 15713, new Class[]{FluentDialog.class, Result.class}, Void.TYPE).isSupported) {
						return;
					}
					if (result.isStrictSuccess()) {
						ContactInfo contactInfo = result.data;
						String phoneNumber = contactInfo.getPhone();
						// An empty phone from config keeps the number the dialog already shows,
						// and contactPhone is left unchanged.
						if (!TextUtils.isEmpty(phoneNumber)) {
							contactPhone = phoneNumber;
							fluentDialog.setViewText(ViewIds.tv_message, phoneNumber);
						}
					} else {
						ApiErrorHelper.reportResult(result);
					}
				}, throwable -> {
					if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 15712, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
						return;
					}
					// Errors are only logged; the dialog keeps the number it opened with.
					Logger2.warn("NewLoginActivity", "getContactInfo error: " + throwable);
				}));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15700, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
        // Begin and end markers surround the whole creation, including layout inflation, binding
        // and view setup.
        ActivityLifecycleManager.createBegin(this);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_new_login);
		ButterKnife.bind(this);
		setupViews();
		ActivityLifecycleManager.createEnd(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 15707, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		// Example: the first back press makes the count 1, shows the toast and consumes the event;
		// the second makes it 2 and exits the app.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPressCount++;
			if (backPressCount >= 2) {
				LifecycleManager2.getInstance().exitApp(this);
			} else {
				ToastUtils.showShortToast(StringResourceIds.press_again_exit);
			}
			return true; // block the event
		}
		// Any key other than back gets the default handling.
		return super.onKeyDown(keyCode, event); // default handling
	}

    @OnClick
	public void showDevelopMode() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15708, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Taps are counted only when local override is on; otherwise they are ignored and the
		// count does not change.
		if (EnvManager.isLocalOverride()) {
			devModeClickCount++;
			if (devModeClickCount >= 3) {
				devModeClickCount = 0;
				ToastUtils.showShortToast("Enter the Develop Mode!");
				startActivity(new Intent(this, DebugActivity.class));
			}
		}
	}

	@Override
	public void onRestart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15716, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // Begin and end markers surround the super call; onResume and onStart follow the same
        // pattern.
        ActivityLifecycleManager.restartBegin(this);
		super.onRestart();
		ActivityLifecycleManager.restartEnd(this);
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15717, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        ActivityLifecycleManager.resumeBegin(this);
		super.onResume();
		ActivityLifecycleManager.resumeEnd(this);
	}

	@Override
	public void onStart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15715, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        ActivityLifecycleManager.startBegin(this);
		super.onStart();
		ActivityLifecycleManager.startEnd(this);
    }
}
