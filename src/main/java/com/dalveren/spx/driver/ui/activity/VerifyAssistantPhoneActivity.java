/*
 * Checks whether an 8-character phone number can be used for a new assistant, then routes the
 * driver based on the answer. The confirm button is enabled only while the input is non-empty. A
 * click checks the length and then calls verifyPhone, which queries the service on an io thread
 * and shows loading until the request ends. A strictly successful result goes to
 * handleVerifyResult, which maps the result type to a failure dialog (1 to 3), a confirm dialog (4
 * or 5) whose confirm opens CreateAssistantActivity, or a direct start of CreateAssistantActivity
 * for any other type. Request errors go to ApiErrorHelper.showThrowable.
 */
package com.dalveren.spx.driver.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.driver.DriverColorRes;
import com.dalveren.spx.driver.bean.VerifyPhoneBean;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.databinding.ActivityVerifyAssistantPhoneBinding;
import com.dalveren.spx.driver.StringResourceIds;
import com.dalveren.spx.driver.network.DriverNetworkApi;
import com.dalveren.spx.driver.utils.DisplayFormatUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VerifyAssistantPhoneActivity extends BaseViewBindingActivity<ActivityVerifyAssistantPhoneBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    public static void launch(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 655, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, VerifyAssistantPhoneActivity.class));
    }

    /**
     * phoneNum is passed through so whichever path is chosen can hand the same number to
     * CreateAssistantActivity.
     */
    public void handleVerifyResult(@NonNull VerifyPhoneBean data, @NonNull String phoneNum) {
        if (PatchProxy.proxy(new Object[]{data, phoneNum}, this, changeQuickRedirect, false, 658, new Class[]{VerifyPhoneBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (data.getVerifyResultType()) {
            // duplicate with another driver
            case 1: {
                showFailureDialog(getString(StringResourceIds.driver_message_this_phone_number_is_duplicate_with_another_driver));
                break;
            }
            // duplicate with one of your assistants
            case 2: {
                showFailureDialog(getString(StringResourceIds.driver_message_this_phone_number_is_duplicate_with_your_assistant));
                break;
            }
            // duplicate with another driver's assistant
            case 3: {
                showFailureDialog(getString(StringResourceIds.driver_message_this_phone_number_is_duplicate_with_other_assistant));
                break;
            }
            // phone can be reactivated
            case 4: {
                // Server time is divided by 1000, and the app-settings effective interval is added
                // to get the expiry. For example, 5,000,000 becomes 5,000, and with an interval of
                // 600 the expiry is 5,600.
                long currentTime = NetClient.getServerTime() / 1000;
                long expiredTime = currentTime + CacheAccess.AppSettings.getAssistantEffectiveInterval();
                String phoneTime = DisplayFormatUtils.formatDateRange(currentTime, expiredTime);
                // The formatted range is coloured orange wherever it appears inside the notice
                // text.
                CharSequence msg = ViewUtils.highlight(getString(StringResourceIds.driver_message_reactivate_the_phone_notice, phoneTime), phoneTime, ContextCompat.getColor(this, DriverColorRes.orange_common));
                // Both times travel with the dialog so that its confirm can pass them to
                // startWithTime.
                showConfirmDialog(msg, 4, phoneNum, currentTime, expiredTime);
                break;
            }
            // phone can be rebound from its owner driver
            case 5: {
                // When owner info is missing the name falls back to empty, so the message shows
                // "[]".
                String driverName = data.getOwnerDriverInfo() != null ? data.getOwnerDriverInfo().getOwnDriverName() : "";
                String name = "[" + driverName + "]";
                // The bracketed name fills two placeholders in the notice, and both are
                // highlighted.
                CharSequence msg = ViewUtils.highlightText(getString(StringResourceIds.driver_message_rebind_the_phone_notice, name, name), name, ContextCompat.getColor(this, DriverColorRes.orange_common));
                // Zero times are passed because the confirm path for type 5 does not use them.
                showConfirmDialog(msg, 5, phoneNum, 0L, 0L);
                break;
            }
            // Any type not listed above opens the create screen straight away with the number.
            default: {
                CreateAssistantActivity.start(this, phoneNum);
            }
        }
    }

    /**
     * The single OK button only dismisses the dialog. Outside touches are disabled, so the driver
     * must tap OK to leave.
     */
    public final void showFailureDialog(@NonNull String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 659, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FluentDialog dialog = new FluentDialog(this, DriverLayoutRes.dialog_notification_confirm)
                .setTextResource(ViewIds.tv_title, StringResourceIds.failed)
                .setViewText(ViewIds.tv_content, msg)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok)
                .bindDismissClick(ViewIds.tv_confirm, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Both buttons dismiss the dialog, but only confirm acts, switching on resultType. Any type
     * other than 4 or 5 just closes it.
     */
    public final void showConfirmDialog(@NonNull CharSequence msg, int resultType, @NonNull String phoneNum, long startTime, long endTime) {
        if (PatchProxy.proxy(new Object[]{msg, Integer.valueOf(resultType), phoneNum, Long.valueOf(startTime), Long.valueOf(endTime)}, this, changeQuickRedirect, false, 660, new Class[]{CharSequence.class, Integer.TYPE, String.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FluentDialog dialog = new FluentDialog(this, DriverLayoutRes.dialog_driver_profile_confirm)
                .setTextResource(ViewIds.tv_title, StringResourceIds.driver_title_notice)
                .setViewText(ViewIds.tv_content, msg)

                .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)

                .bindDismissClick(ViewIds.tv_cancel, null)
                .bindDismissClick(ViewIds.tv_confirm, v -> {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(resultType), phoneNum, Long.valueOf(startTime), Long.valueOf(endTime), v}, this, changeQuickRedirect, false, 661, new Class[]{Integer.TYPE, String.class, Long.TYPE, Long.TYPE, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Type 4 passes the start and expiry computed in handleVerifyResult. Type 5
                    // starts creation without times.
                    switch (resultType) {
                        case 4: {
                            CreateAssistantActivity.startWithTime(this, phoneNum, startTime, endTime);
                            break;
                        }
                        case 5: {
                            CreateAssistantActivity.start(this, phoneNum);
                            break;
                        }
                    }
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The phone number is sent as typed. The caller has already checked that it is 8 characters
     * long.
     */
    public final void verifyPhone(@NonNull String phoneNum) {
        if (PatchProxy.proxy(new Object[]{phoneNum}, this, changeQuickRedirect, false, 657, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loading is shown before the request, and doFinally hides it again after success, error
        // or disposal.
        setLoadingVisible(true);
        DriverNetworkApi.getInstance().getAssistantService().verifyAssistantPhone(phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 663, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                }).as(autoDispose())
                .subscribe(res -> {
                    if (PatchProxy.proxy(new Object[]{phoneNum, res}, this, changeQuickRedirect, false, 662, new Class[]{String.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Results that are not strict successes are dropped here with no message. Only
                    // thrown errors reach ApiErrorHelper.
                    if (res.isStrictSuccess()) {
                        handleVerifyResult(res.data, phoneNum);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 656, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Keeps the confirm button enabled only while the field holds text.
        getBinding().etPhone.setOnInputListener(new NewEditLayout.OnInputListener() {
            @Override
            public void onFocusChanged(boolean isHasFocused) {
                // The focus callback carries no text, so it reads the current field value.
                String phoneText = getBinding().etPhone.getCurrentText();
                getBinding().tvConfirm.setEnabled(!StringUtils.isEmpty(phoneText));
            }

            @Override
            public void onTextChanged(@NonNull String text) {
                getBinding().tvConfirm.setEnabled(!StringUtils.isEmpty(text));
            }
        });

        getBinding().tvConfirm.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 664, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            String phoneText = getBinding().etPhone.getCurrentText();
            // Only the character count is checked. For example, a 7-character entry shows the
            // format error and sends no request.
            if (phoneText.length() == 8) {
                verifyPhone(phoneText);
            } else {
                getBinding().etPhone.showError(true,
                        StringResourceIds.driver_message_wrong_format_of_phone_number);
            }
        });

        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Lifecycle overrides only add the manager's begin and end markers around the super call.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 667, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
