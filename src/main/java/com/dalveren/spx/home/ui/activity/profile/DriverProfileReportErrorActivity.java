/*
 * Lets a driver propose a correction to one profile attribute. onCreate reads the attribute key,
 * its current value and the full profile bean from the intent, then setupViews wires the input
 * field, the clear icon and the confirm button. A text watcher keeps contentModified in step with
 * the field, and showConfirmDialog refuses to continue while the text still equals the original
 * value. For key 3 the text is filled only from a function picker; otherwise the driver types it.
 * Confirming the dialog calls submitReport, which sends either the picked ids or the typed text
 * and closes the screen only on strict success.
 */
package com.dalveren.spx.home.ui.activity.profile;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.HomeDrawableIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.driverprofile.DriverProfileInfoBean;
import com.dalveren.spx.home.bean.driverprofile.DriverProfileReportParams;
import com.dalveren.spx.home.databinding.HomeActivityDriverProfileReportErrorBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.utils.DriverProfileUtil;
import com.dalveren.spx.home.widget.DriverFunctionPicker;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public class DriverProfileReportErrorActivity extends BaseViewBindingActivity<HomeActivityDriverProfileReportErrorBinding> {

    public int attributeKey;
    public String attributeValue;
    public boolean contentModified;
    public FluentDialog confirmDialog;
    public DriverFunctionPicker functionPickerDialog;
    public int[] selectedFunctionIds;
    public DriverProfileInfoBean driverProfileInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // A missing key falls back to 1, so the screen always has a label and a mode.
        attributeKey = getIntent().getIntExtra("profile_attribute_key", 1);
        attributeValue = getIntent().getStringExtra("profile_attribute_value");
        // Normalising null to "" means an unchanged empty field counts as unmodified; with null,
        // Objects.equals against the field text would never match and every submit would pass the
        // same-content check.
        if (attributeValue == null) {
            attributeValue = "";
        }

        // 获取完整的司机信息
        driverProfileInfo = (DriverProfileInfoBean) getIntent().getSerializableExtra("driver_profile_info_bean");

        // setupViews reads attributeKey, attributeValue and driverProfileInfo, so it must run
        // after they are set.
        setupViews();

        ActivityLifecycleManager.createEnd(this);
    }

    public final void setupViews() {
        getBinding().tvAttributeName.setText(DriverProfileUtil.getDriverProfileLabel(this, attributeKey));
        // The text is set before the watcher is attached below, so this first fill does not run
        // afterTextChanged.
        getBinding().etContent.setText(attributeValue);
        getBinding().tvConfirm.setOnClickListener(view -> {
            showConfirmDialog();
        });
        // This repeats the watcher's visibility rule for the initial text, since the watcher is
        // not attached yet.
        getBinding().ivClear.setVisibility(getBinding().etContent.length() > 0 && !isFunctionMode() ? View.VISIBLE : View.GONE);
        getBinding().ivClear.setOnClickListener(view -> {
            getBinding().etContent.setText("");
        });
        // Starts unmodified; only later edits, typed or from the picker, can set it.
        contentModified = false;
        getBinding().etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // For example, original "ABC" edited to "ABD" gives true, and editing back to
                // "ABC" gives false again, so the confirm tap only shows the same-content toast.
                DriverProfileReportErrorActivity.this.contentModified = !Objects.equals(attributeValue, getBinding().etContent.getText().toString());
                // An empty field disables confirm, so an empty value cannot be submitted from the
                // button.
                getBinding().tvConfirm.setEnabled(s.length() > 0);
                getBinding().ivClear.setVisibility(isFunctionMode() || s.length() <= 0 ? View.GONE : View.VISIBLE);
            }
        });

        if (isFunctionMode()) {
            // 司机权限模式，只能选择 Dialog
            this.selectedFunctionIds = driverProfileInfo != null ? driverProfileInfo.getDriverFunctionIds() : null;

            // Making the field unfocusable keeps the keyboard away, but setText from the picker
            // still fires the watcher, so contentModified and the confirm state stay current.
            getBinding().etContent.setFocusable(false);
            getBinding().viewDriverFunction.setOnClickListener(v -> {
                showFunctionPicker();
            });
        } else {
            getBinding().etContent.requestFocus();
            ViewUtils.showSoftInput(getBinding().etContent);
        }
    }

    // Attribute key 3 is the driver function list, chosen from a picker instead of typed
    public final boolean isFunctionMode() {
        return attributeKey == 3;
    }

    public final void showConfirmDialog() {
        // Unchanged content never reaches the dialog or the network call.
        if (!contentModified) {
            ToastUtils.showIconToast(HomeDrawableIds.ic_failed_white, getString(HomeStringIds.home_msg_same_content));
            return;
        }
        
        // Dismissing any earlier dialog keeps a single confirm dialog on screen.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        
        (confirmDialog = new FluentDialog(this, LayoutIds.dialog_driver_profile_confirm)
                .setText(HomeViewIds.tv_title, HomeStringIds.confirm_submit)
                .setText(HomeViewIds.tv_content, HomeStringIds.driver_profile_info_confirm)
                .setClickListener(HomeViewIds.tv_confirm, v -> {
                    // Only this button leads to the network call.
                    submitReport();
                })
                .setClickListener(HomeViewIds.tv_cancel, null, true))
                .show();
    }

    public final void showFunctionPicker() {
        // As with the confirm dialog, an older picker is dismissed before a new one is built.
        if (functionPickerDialog != null) {
            functionPickerDialog.dismiss();
        }
        functionPickerDialog = new DriverFunctionPicker(this, selectedFunctionIds);
        // The picked ids are kept for submitReport, and their joined names are written into the
        // field so the watcher can compare them with the original.
        functionPickerDialog.setOnConfirmClickedListener(() -> {
            selectedFunctionIds = functionPickerDialog.getSelectedTypes();
            getBinding().etContent.setText(DriverProfileUtil.joinConfigNames(this, selectedFunctionIds));
        });
        functionPickerDialog.show();
    }

    public final void submitReport() {
        // The button is disabled and marked busy for the duration of the request to block repeat
        // submits; doFinally below restores it.
        getBinding().tvConfirm.setRefreshing(true);
        getBinding().tvConfirm.setText(HomeStringIds.driver_profile_loading);
        getBinding().tvConfirm.setEnabled(false);
        // The extra reason text is sent with both kinds of parameters.
        String extra = getBinding().customReasonNumEditText.getItemText();

        DriverProfileReportParams params;
        // Function mode sends the picked id array rather than the displayed names; other keys send
        // the key with the raw field text.
        if (isFunctionMode()) {
            params = DriverProfileReportParams.newDriverFunctionParams(selectedFunctionIds, extra);
        } else {
            params = DriverProfileReportParams.newNormalParams(
                    attributeKey,
                    getBinding().etContent.getText().toString(),
                    extra
            );
        }

        HomeNetworkManager.getInstance().getApi().reportDriverBasicInfo(params)
                .compose(IoMainSchedulers.applySchedulers())
                .doFinally(() -> {
                    getBinding().tvConfirm.setRefreshing(false);
                    getBinding().tvConfirm.setText(HomeStringIds.submit);
                    getBinding().tvConfirm.setEnabled(true);
                })
                .as(autoDispose())
                .subscribe((Consumer<Result>) result -> {
                    // Only a strict success closes the screen; any other result shows the server's
                    // message and leaves the input in place.
                    if (result.isStrictSuccess()) {
                        ToastUtils.showIconToast(HomeDrawableIds.ic_success_white, getString(HomeStringIds.submit_successfully));
                        finish();
                    } else {
                        ToastUtils.showIconToast(HomeDrawableIds.ic_failed_white, ApiErrorHelper.getResultMessage(result));
                    }
                }, (Consumer<Throwable>) e -> {
                    // Errors from the call itself are logged and reported as a generic network
                    // error.
                    Logger2.warn("reportDriverProfileError failed: " + e);
                    ToastUtils.showIconToast(HomeDrawableIds.ic_failed_white, getString(HomeStringIds.network_error_please_try_again));
                });
    }

    /**
     * Each lifecycle override wraps the super call in the matching begin and end calls on
     * ActivityLifecycleManager.
     */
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
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

}
