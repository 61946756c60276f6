/*
 * Shows a list of assistant records and runs the per-row actions behind each row's more button:
 * rename, deactivate or reactivate, and reset the password. Binding a row fills in its text and
 * status tag. A tap on the more button builds a popup that shows only the actions that fit the
 * row's status. Each action closes the popup and opens a dialog, and confirming the dialog sends a
 * request on the IO scheduler whose result is handled on the main thread. Each request kind keeps
 * its Disposable and dialog in fields, so a new request disposes the previous one and a success
 * closes the latest dialog.
 */
package com.dalveren.spx.driver.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.PasswordEncryptor;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.driver.DriverColorRes;
import com.dalveren.spx.driver.DrawableRes2;
import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.StringResourceIds;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.driver.bean.ChangePswParams;
import com.dalveren.spx.driver.bean.DriverAssistantBean;
import com.dalveren.spx.driver.bean.UpdateAssistantNameParams;
import com.dalveren.spx.driver.bean.UpdateAssistantStatusParams;
import com.dalveren.spx.driver.network.DriverNetworkApi;
import com.dalveren.spx.driver.ui.activity.CreateAssistantActivity;
import com.dalveren.spx.driver.utils.DisplayFormatUtils;
import com.dalveren.spx.driver.utils.RandomUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.dialog.InputDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The item type is DriverAssistantBean and each row is inflated from item_group_assistant by the
 * base adapter.
 */
public class GroupAssistantAdapter extends BaseQuickAdapter<DriverAssistantBean, BaseViewHolder> {

    private static final String TAG = "GroupAssistantAdapter";

    /**
     * One handle per request kind; each is disposed just before a new request of the same kind is
     * stored in it, so at most one of each kind is pending.
     */
    public Disposable renameDisposable;
    public Disposable passwordDisposable;
    public Disposable statusDisposable;

    /**
     * Set anew on every more-button tap and read by dismissPopup, so only the most recently shown
     * popup is closed by the action handlers.
     */
    public PopupWindow actionPopup;
    /**
     * Each dialog field is assigned when its dialog is built and then dismissed from the matching
     * request's success callback.
     */
    public FluentDialog statusDialog;
    public FluentDialog passwordDialog;
    public InputDialog inputDialog;

    public GroupAssistantAdapter() {
        super(DriverLayoutRes.item_group_assistant);
    }

    /**
     * Called for each bound row; holders are recycled, so every view here, including the click
     * listener, is reset for the current bean.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, DriverAssistantBean deliveryGroupBean) {
        holder.setText(
                ViewIds.tv_assistant_id_and_name,
                DisplayFormatUtils.formatIdAndName(deliveryGroupBean.getAssistantId(), deliveryGroupBean.getAssistantName())
        );

        // 手机号
        holder.setText(ViewIds.tv_assistant_phone, deliveryGroupBean.getAssistantPhone());

        // For status 1 the active period shows "-" instead of a range; any other status shows the
        // range from effective time to expiry time.
        holder.setText(
                ViewIds.tv_active_period,
                ((deliveryGroupBean.getStatus() == 1) ? "-" :
                        DisplayFormatUtils.formatDateRange(deliveryGroupBean.getEffectiveTime(),
                                deliveryGroupBean.getExpiryTime()))
        );

        // The more-button listener captures this row's bean, so the popup and every action it
        // opens act on the assistant bound at this moment.
        bindStatusTag(deliveryGroupBean.getStatus(), holder);
        // 绑定更多按钮的点击事件
        holder.getView(ViewIds.iv_more_action).setOnClickListener(view -> {
            // 创建PopupWindow
            View popupView = LayoutInflater.from(holder.itemView.getContext())
                    .inflate(DriverLayoutRes.popup_driver_group_assistant_operation, null);

            // Visibility is set before measuring, so the measured width only counts the actions
            // that will be shown.
            updatePopupVisibility(popupView, deliveryGroupBean.getStatus());
            // The popup is focusable (last argument true), which lets it take touch and key input
            // while it is open.
            actionPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // 测量弹出窗口的尺寸
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The popup has not been laid out yet, so it is measured with UNSPECIFIED specs first;
            // without this the measured width would be 0 and the x offset below would be wrong.
            int popupWidth = popupView.getMeasuredWidth();

            // 获取 更多按钮 的位置
            int[] location = new int[2];
            // Screen coordinates are needed because showAtLocation with NO_GRAVITY places the
            // popup in absolute window coordinates.
            view.getLocationOnScreen(location);

            // The popup's right edge sits 16dp left of the button's left edge, with its top at the
            // button's bottom. For example, a button at x=900 and y=400 that is 60 pixels tall,
            // with a 300 pixel popup and 16dp equal to 48 pixels, gives x=552 and y=460.
            actionPopup.showAtLocation(
                    view,
                    Gravity.NO_GRAVITY,
                    location[0] - popupWidth - ViewUtils.dp2px(16),
                    location[1] + view.getHeight()
            );

            // 允许 PopupWindow 外部可触摸
            actionPopup.setOutsideTouchable(true);

            // 绑定弹窗内各操作的点击事件
            bindPopupActions(popupView, deliveryGroupBean, holder);
        });
    }

    /**
     * A null view is ignored. A status other than 0 or 1 leaves the actions as the inflated layout
     * has them.
     */
    public void updatePopupVisibility(View popupView, int status) {

        if (popupView == null) { return; }

        // Status 0 shows rename, password reset and deactivate. Status 1 shows only reactivate, so
        // an inactive assistant can't be renamed or given a new password.
        switch (status) {
            case 0:
                popupView.findViewById(ViewIds.tv_rename).setVisibility(View.VISIBLE);
                popupView.findViewById(ViewIds.tv_forgot_psw).setVisibility(View.VISIBLE);

                popupView.findViewById(ViewIds.tv_inactive).setVisibility(View.VISIBLE);
                popupView.findViewById(ViewIds.tv_reactive).setVisibility(View.GONE);
                // 此时显示的状态：activated
                // 可改名，可重置密码，可停用
                break;
            case 1:
                popupView.findViewById(ViewIds.tv_rename).setVisibility(View.GONE);
                popupView.findViewById(ViewIds.tv_forgot_psw).setVisibility(View.GONE);

                popupView.findViewById(ViewIds.tv_inactive).setVisibility(View.GONE);
                popupView.findViewById(ViewIds.tv_reactive).setVisibility(View.VISIBLE);
                // 此时显示的状态：inactivated
                // 不可改名，不可重置密码，可重新激活
                break;
        }
    }

    /**
     * Takes the row's status and holder, and styles the tag view from them.
     */
    public final void bindStatusTag(int status, @NonNull BaseViewHolder holder) {

        TextView statusTextView = holder.getView(ViewIds.tv_tag_status);
        Context context = holder.itemView.getContext();

        // Without a context the drawables can't be loaded, so the tag is left as the recycled
        // holder last had it.
        if (context == null) {
            Logger2.warn(TAG, "updateTagView: context is null");
            return;
        }

        // Holders are recycled, so any status other than 0 or 1 hides the tag that the previous
        // binding may have shown.
        switch (status) {
            case 0:
                statusTextView.setVisibility(View.VISIBLE);
                statusTextView.setBackground(AppCompatResources.getDrawable(context, DrawableRes2.bg_rect_light_green_radius_2));
                statusTextView.setText(StringResourceIds.tag_normal);
                // The background drawable is resolved with the item's context, while the text
                // color is resolved with the application context.
                statusTextView.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), DriverColorRes.tag_normal_color));
                break;
            case 1:
                statusTextView.setVisibility(View.VISIBLE);
                statusTextView.setBackground(AppCompatResources.getDrawable(context, DrawableRes2.bg_rect_grey_radius_2));
                statusTextView.setText(StringResourceIds.tag_inactive);
                statusTextView.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), DriverColorRes.tag_inactive_color));
                break;
            case 2:
            default:
                statusTextView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each listener closes the popup before opening its dialog, so the popup is not left over the
     * dialog.
     */
    public final void bindPopupActions(View popupView, @NonNull DriverAssistantBean deliveryGroupBean, @NonNull BaseViewHolder holder) {
        View renameView = popupView.findViewById(ViewIds.tv_rename);
        View inactiveView = popupView.findViewById(ViewIds.tv_inactive);
        View reactiveView = popupView.findViewById(ViewIds.tv_reactive);
        View forgotPswView = popupView.findViewById(ViewIds.tv_forgot_psw);

        renameView.setOnClickListener(v -> {
            dismissPopup();
            showRenameDialog(deliveryGroupBean.getAssistantId(), holder, deliveryGroupBean.getAssistantName());
        });

        inactiveView.setOnClickListener(v -> {
            dismissPopup();
            // The flag true means deactivate and false means reactivate; showActivateDialog builds
            // a different message for each.
            showActivateDialog(deliveryGroupBean.getAssistantId(), holder, true);
        });

        reactiveView.setOnClickListener(v -> {
            dismissPopup();
            showActivateDialog(deliveryGroupBean.getAssistantId(), holder, false);
        });

        forgotPswView.setOnClickListener(v -> {
            dismissPopup();
            // The item's context is passed on because it is reused later by the copy dialog after
            // the request returns.
            showChangePasswordDialog(deliveryGroupBean.getAssistantId(), holder.itemView.getContext());
        });
    }

    /**
     * A null or already hidden popup is skipped, so calling this twice or before any popup exists
     * does nothing.
     */
    public final void dismissPopup() {
        if (this.actionPopup != null && this.actionPopup.isShowing()) {
            this.actionPopup.dismiss();
        }
    }

    public void showActivateDialog(long assistantId, @NonNull BaseViewHolder holder, boolean inactive) {
        // The server time is divided by 1000 and kept in that unit; both timestamps are fixed when
        // the dialog opens, not when confirm is tapped.
        long nowTimestamp = NetClient.getServerTime() / 1000;
        // The expiry is the current time plus the assistant effective interval from app settings.
        // For example, now=1000 and interval=500 give expiry 1500.
        long expiryTimestamp = nowTimestamp + CacheAccess.AppSettings.getAssistantEffectiveInterval();

        CharSequence message;
        // Deactivation shows a plain message. Reactivation fills the date range into its message
        // and highlights that range in orange.
        if (inactive) {
            message = holder.itemView.getContext().getString(StringResourceIds.driver_message_inactive_assistant);
        } else {
            String dateRange = DisplayFormatUtils.formatDateRange(nowTimestamp, expiryTimestamp);
            message = ViewUtils.highlightText(
                    holder.itemView.getContext().getString(StringResourceIds.driver_message_reactive_assistant, dateRange),
                    dateRange,
                    ContextCompat.getColor(holder.itemView.getContext(), DriverColorRes.orange_common)
            );
        }

        // Confirm sends the same now and expiry values that the message shows, so the range the
        // user accepted is the one that is sent.
        statusDialog = new FluentDialog(holder.itemView.getContext(), DriverLayoutRes.dialog_notify_normal_new)
                .setTextResource(ViewIds.tv_title, inactive ? StringResourceIds.driver_title_inactive : StringResourceIds.driver_title_reactivate)
                .setViewText(ViewIds.tv_message, message)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)
                .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                .setClickListener(ViewIds.tv_cancel, null, true)
                .setClickListener(ViewIds.tv_confirm, v -> updateAssistantStatus(assistantId, inactive, nowTimestamp, expiryTimestamp), true);

        // Touching outside does not close the dialog, so it ends only through cancel or confirm.
        statusDialog.setCanceledOnTouchOutside(false);

        statusDialog.show();
    }

    /**
     * The inactive flag is sent as status 1 when true and 0 when false. The first timestamp is
     * sent as the status change time.
     */
    public final void updateAssistantStatus(long assistantId, boolean inactive, long inactiveTimestamp, long expiryTimestamp) {
        // Disposing first drops the result of any earlier status request, so a late reply can't
        // dismiss or report over the newer one.
        DisposableUtils.dispose(statusDisposable);

        statusDisposable = DriverNetworkApi.getInstance().getAssistantService()
                .updateAssistantStatus(new UpdateAssistantStatusParams(assistantId, inactive ? 1:0, inactiveTimestamp, expiryTimestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // Only a success closes the dialog; a failed result or an error leaves
                            // it open so the user can retry.
                            if (result.isSuccess()) {
                                statusDialog.dismiss();
                                // A success posts a TabUpdateEvent to the default EventBus.
                                EventBus.getDefault().post(new TabUpdateEvent(102, 1));
                                Logger2.debug(TAG, "change status " + (inactive?1:0) + " success");
                                return;
                            }

                            // The request reached the server but was refused; the result is handed
                            // to ApiErrorHelper for display.
                            Logger2.warn(TAG, "change status " + (inactive?1:0) + " fail " + result);
                            ApiErrorHelper.reportResult(result);
                        },
                        throwable -> {
                            // Network or parsing failures come here instead of the result branch
                            // and are shown through ApiErrorHelper.
                            Logger2.error(TAG, "change status " + (inactive?1:0) + " error " + throwable);
                            ApiErrorHelper.showThrowable(throwable);
                        }
                );
    }

    /**
     * The old name is only the hint, so the field starts empty and the user types a full new name.
     */
    public final void showRenameDialog(long assistantId, @NonNull BaseViewHolder baseViewHolder, String oldAssistantName) {
        inputDialog = new InputDialog(baseViewHolder.itemView.getContext(), DriverLayoutRes.common_dialog_input);
        inputDialog.setTextResource(ViewIds.tv_title, StringResourceIds.delivery_group_rename)
                .setTextResource(ViewIds.tv_message, StringResourceIds.driver_message_please_input_assistant_name)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)
                .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                .setClickListener(ViewIds.tv_cancel, null, true);

        inputDialog.setCanceledOnTouchOutside(false);

        // The input ids tell the dialog which fields to collect for the confirm callback;
        // strings[0] below is edit_text1.
        inputDialog.setInputIds(ViewIds.edit_text1);
        // Confirm sends the first input value, trimmed. The checks below only enable confirm when the
        // trimmed text matches the name pattern.
        inputDialog.setConfirm(ViewIds.tv_confirm, strings -> renameAssistant(assistantId, strings[0].trim()));

        // The single-line mode keeps the name input on one line.
        EditText editText = inputDialog.findViewById(ViewIds.edit_text1);
        editText.setSingleLine();
        editText.setHint(oldAssistantName);
        editText.setHintTextColor(ContextCompat.getColor(AppContextHolder.getContext(), DriverColorRes.name_hint_color));
        // Runs after every edit: an invalid trimmed name shows the error hint and disables
        // confirm, and a valid one hides the hint and enables it.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                TextView hintView = inputDialog.findViewById(ViewIds.tv_input_hint);
                String assistantName = s.toString().trim();
                showNameError(
                        hintView,
                        !CreateAssistantActivity.namePattern.matcher(assistantName).matches()
                );

                inputDialog.findViewById(ViewIds.tv_confirm)
                        .setEnabled(
                                CreateAssistantActivity.namePattern.matcher(assistantName).matches()
                        );
            }
        });

        // Sets confirm's first state from the empty field before any edit, so confirm starts
        // enabled only if the name pattern accepts an empty string.
        inputDialog.findViewById(ViewIds.tv_confirm)
                .setEnabled(
                        CreateAssistantActivity.namePattern.matcher(editText.getText().toString().trim()).matches()
                );

        inputDialog.show();
    }

    /**
     * Shows the invalid-name message in the error color, or hides the hint view entirely when
     * there is no error.
     */
    public final void showNameError(@NonNull TextView hintView, boolean showError) {
        if (showError) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(StringResourceIds.driver_msg_invalid_name);
            hintView.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), DriverColorRes.colorError));
        } else {
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the trimmed name; disposing the earlier rename request means only the newest reply
     * can close inputDialog.
     */
    public final void renameAssistant(long assistantId, @NonNull String assistantName) {
        DisposableUtils.dispose(renameDisposable);

        renameDisposable = DriverNetworkApi.getInstance().getAssistantService()
                .updateAssistantName(new UpdateAssistantNameParams(assistantId, assistantName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // As with status changes, success closes the rename dialog and posts
                            // the same tab update event; a failure keeps the dialog open.
                            if (result.isSuccess()) {
                                inputDialog.dismiss();
                                EventBus.getDefault().post(new TabUpdateEvent(102, 1));
                                return;
                            }
                            Logger2.warn(TAG, "rename fail" + result);
                            ApiErrorHelper.reportResult(result);
                        },
                        throwable -> {
                            Logger2.error(TAG, "rename error" + throwable);
                            ApiErrorHelper.showThrowable(throwable);
                        }
                );
    }

    /**
     * A null context returns without showing anything, since the dialog can't be built without
     * one.
     */
    public void showChangePasswordDialog(long assistantId, Context context) {
        if (context == null) {
            return;
        }

        passwordDialog = new FluentDialog(context, DriverLayoutRes.dialog_notify_normal_new)
                .setTextResource(ViewIds.tv_title, StringResourceIds.account_title_reset_password)
                .setTextResource(ViewIds.tv_message, StringResourceIds.driver_message_change_assistant_password)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)
                .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                .setClickListener(ViewIds.tv_cancel, null, true)
                .setClickListener(ViewIds.tv_confirm, v -> {
                    // The new password is generated only when confirm is tapped, so cancelling
                    // generates nothing.
                    String password = RandomUtils.generatePassword();
                    changePassword(assistantId, password, context);
                }, true)
        ;

        passwordDialog.setCanceledOnTouchOutside(false);
        passwordDialog.show();
    }

    /**
     * Gets the plain password so it can later be shown, and a context for building the follow-up
     * dialog.
     */
    public final void changePassword(long assistantId, @NonNull String psw, @NonNull Context context) {
        DisposableUtils.dispose(passwordDisposable);

        Logger2.debug(TAG, "changePsw");

        // Only the encrypted form is sent in the request; the plain value stays in this method for
        // the copy dialog.
        passwordDisposable = DriverNetworkApi.getInstance().getAssistantService()
                .changeAssistantPassword(new ChangePswParams(assistantId, PasswordEncryptor.encrypt(psw)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // On success the confirm dialog is closed and a second dialog shows
                            // the plain password in its content view.
                            if (result.isSuccess()) {
                                passwordDialog.dismiss();

                                FluentDialog copyDialog = new FluentDialog(context, DriverLayoutRes.dialog_copy_psw)
                                        .setTextResource(ViewIds.tv_title,
                                                StringResourceIds.driver_title_new_password)
                                        .setViewText(ViewIds.tv_content, psw)
                                        .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok)
                                        .setClickListener(
                                                ViewIds.tv_confirm,
                                                null,
                                                true
                                        )
                                        .setClickListener(ViewIds.iv_copy_tip, v -> {
                                            // The copy icon puts the plain password on the
                                            // clipboard. It is passed false where the confirm
                                            // button is passed true.
                                            CommonUtils.copyToClipboard(context, psw);
                                        }, false)
                                        ;

                                copyDialog.show();
                                Logger2.debug(TAG, "change psw success.");
                                return;
                            }

                            // On failure no password dialog is shown, so the generated password is
                            // not shown anywhere.
                            Logger2.warn(TAG, "change psw fail " + result);
                            ApiErrorHelper.reportResult(result);
                        },
                        throwable -> {
                            Logger2.error(TAG, "change psw error " + throwable);
                            ApiErrorHelper.showThrowable(throwable);
                        }
                );
    }
}
