package com.dalveren.spx.home.ui.activity.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.driverprofile.DriverProfileBankInfoParams;
import com.dalveren.spx.home.bean.driverprofile.DriverProfileInfoBean;
import com.dalveren.spx.home.databinding.HomeActivityDriverProfileEditBankInfoBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

/**
 * Edits bank name, account number and account name. RESULT_OK is set for the caller only after a
 * successful update.
 */
public class DriverProfileBankInfoEditActivity extends BaseViewBindingActivity<HomeActivityDriverProfileEditBankInfoBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FluentDialog confirmDialog;
    public DriverProfileInfoBean profileInfo;
    /**
     * Equals maxCount minus editCount, set once in onCreate. For example, max 3 with 1 used gives
     * 2. A value of zero or less makes every field read-only.
     */
    public int remainingEdits;

    public static void startForResult(@NonNull Activity activity, @NonNull DriverProfileInfoBean profileInfo) {
        if (PatchProxy.proxy(new Object[]{activity, profileInfo}, null, changeQuickRedirect, true, 20372, new Class[]{Activity.class, DriverProfileInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, DriverProfileBankInfoEditActivity.class);
        // This extra key must match the one read in onCreate. The bean travels as a Serializable.
        intent.putExtra("driver_profile_info_bean", profileInfo);
        // DriverProfileActivity.onActivityResult checks for request code 1001.
        activity.startActivityForResult(intent, 1001);
    }

    public final void onSubmitClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Submitting requires at least one field to differ from its initial value. Otherwise a
        // toast appears and no dialog opens.
        boolean hasChanged = getBinding().bankNameInput.isContentChanged() ||
                getBinding().accountNumberInput.isContentChanged() ||
                getBinding().accountNameInput.isContentChanged();
        if (!hasChanged) {
            ToastUtils.showIconToast(DrawableRes2.ic_failed_white, getString(HomeStringIds.home_msg_same_content));
            return;
        }
        // The first edit (editCount 0) shows the generic confirm text with "?" appended. Every
        // later edit shows the not-first-time message instead.
        String message = profileInfo.getEditCount() == 0 ?
                getString(HomeStringIds.confirm_submit) + "?" :
                getString(HomeStringIds.driver_profile_not_first_time_edit_bank_confirm_submit);
        // Any earlier dialog is dismissed before the field is replaced, so repeated taps never
        // leave two dialogs open.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new FluentDialog(this, LayoutIds.dialog_driver_profile_confirm)
                .setTextRes(HomeViewIds.tv_title, HomeStringIds.confirm)
                .setText(HomeViewIds.tv_content, message)
                .setClickListener(HomeViewIds.tv_confirm, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20383, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    submitBankInfo();
                })
                .setDismissClickListener(HomeViewIds.tv_cancel, null, true);

        confirmDialog.show();
    }

    public final void submitBankInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // While the request is in flight, the button shows loading and is disabled, which blocks
        // duplicate submits. doFinally puts it back on success, on error and on disposal.
        getBinding().confirmButton.setRefreshing(true);
        getBinding().confirmButton.setText(HomeStringIds.driver_profile_loading);
        getBinding().confirmButton.setEnabled(false);
        // All three current texts are sent, not only the changed ones.
        DriverProfileBankInfoParams params = new DriverProfileBankInfoParams(
                getBinding().bankNameInput.getItemText(),
                getBinding().accountNumberInput.getItemText(),
                getBinding().accountNameInput.getItemText()
        );

        HomeNetworkManager.getInstance()
                .getDefaultService()
                .editDriverBankAccount(params)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20382, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    getBinding().confirmButton.setRefreshing(false);
                    getBinding().confirmButton.setText(HomeStringIds.submit);
                    getBinding().confirmButton.setEnabled(true);
                })
                .as(bindLifecycle())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 20381, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On a non-success result, the screen stays open and shows the server's
                    // message so the user can try again.
                    if (result.isSuccess()) {
                        ToastUtils.showIconToast(DrawableRes2.ic_success_white, getString(HomeStringIds.submit_successfully));
                        setResult(Activity.RESULT_OK);
                        finish();

                    } else {
                        ToastUtils.showIconToast(DrawableRes2.ic_failed_white, ApiErrorHelper.getResultMessage(result));
                    }
                }, error -> {
                    // Transport errors are logged and shown as a generic network error. The screen
                    // stays open and no result is set.
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20380, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    com.dalveren.sc.logger.api.Logger.e("updateDriverProfileBankInfo error: " + error);
                    ToastUtils.showIconToast(DrawableRes2.ic_failed_white, getString(HomeStringIds.network_error_please_try_again));
                });
    }

    public final void setupInputFields() {
        boolean canEdit = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each field starts from the profile's current value. Every change re-runs
        // updateSubmitState.
        getBinding().bankNameInput.setup(getString(HomeStringIds.bank_name), profileInfo.getBankName(), 1, this::updateSubmitState);
        getBinding().accountNumberInput.setup(getString(HomeStringIds.account_number), profileInfo.getAccountNumber(), 2, this::updateSubmitState);
        getBinding().accountNameInput.setup(getString(HomeStringIds.account_name), profileInfo.getAccountName(), 1, this::updateSubmitState);
        // Length limits are 64 characters for bank name and account number and 128 for account
        // name.
        getBinding().bankNameInput.setTextLengthLimit(64);
        getBinding().accountNumberInput.setTextLengthLimit(64);
        getBinding().accountNameInput.setTextLengthLimit(128);
        // With no edits left, all three fields become read-only, so no content can change and
        // submit stops at the same-content toast.
        canEdit = remainingEdits > 0;
        getBinding().bankNameInput.setTextEditable(canEdit);
        getBinding().accountNumberInput.setTextEditable(canEdit);
        getBinding().accountNameInput.setTextEditable(canEdit);

    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // initViews reads remainingEdits, so onCreate must set it first.
        updateEditCountText();


        setupInputFields();

        getBinding().confirmButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20384, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            onSubmitClicked();
        });
    }

    public final void updateEditCountText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String text = String.format(getString(HomeStringIds.driver_profile_edit_count), remainingEdits);
        // Uses the warning color while edits remain and the payment-fail color at zero or below.
        int color = remainingEdits > 0 ?
                ContextCompat.getColor(this, ColorRes2.colorWarning) :
                ContextCompat.getColor(this, ColorRes2.payment_fail);

        getBinding().remainingCountText.setText(text);
        getBinding().remainingCountText.setBackgroundColor(color);

    }

    /**
     * The button is enabled only when all three inputs are valid. It is re-checked on every text
     * change.
     */
    public final void updateSubmitState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().confirmButton.setEnabled(
                getBinding().bankNameInput.isInputValid()
                        && getBinding().accountNumberInput.isInputValid()
                        && getBinding().accountNameInput.isInputValid()
        );
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 20373, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(bundle);

        // If the bean is missing, a toast is shown and the screen finishes without setting up
        // views. createEnd still runs so the APM bracket is closed.
        profileInfo = (DriverProfileInfoBean) getIntent().getSerializableExtra("driver_profile_info_bean");
        if (profileInfo == null) {
            ToastUtils.showShortToast(HomeStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // Must be computed before initViews, which reads it for both the count text and
        // editability.
        remainingEdits = profileInfo.getMaxCount() - profileInfo.getEditCount();

        initViews();

        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20386, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

}
