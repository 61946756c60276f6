/*
 * Requests runtime permissions through XXPermissions and maps the outcome onto a
 * PermissionCallback. onGranted is forwarded only when every requested permission was granted. A
 * denial with doNotAskAgain shows a prompt that leads to the permission settings page: a dialog
 * when the context is an Activity, a toast otherwise. Other denials go to callback.onDenied.
 * getPermissionsText builds the readable permission list for that prompt from getPermissionLabel.
 */
package com.dalveren.spx.base.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.ui.widget.dialog.CommonDialog;

import java.util.List;

public class PermissionRequestHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void requestPermissions(@NonNull final Context context, @NonNull final PermissionCallback callback, @NonNull String... permissions) {

        if (PatchProxy.proxy(new Object[]{context, callback, permissions}, null, changeQuickRedirect, true, 11362, new Class[]{Context.class, PermissionCallback.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }

        XXPermissions permissionRequest = XXPermissions.with(context);
        permissionRequest.permission(permissions);
        permissionRequest.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean allGranted) {
                        // With a partial grant, allGranted is false and no callback is made here.
                        if (allGranted && null != callback) {
                            callback.onGranted(granted);
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            // Example: a denied list of CAMERA and READ_CONTACTS gives "Camera",
                            // because permissions without a label are dropped.
                            String permissionsText = getPermissionsText(denied);
                            String hint = String.format(context.getString(StringResourceIds.hint_permission_placeholder), permissionsText);
                            // The dialog needs an Activity context; for any other context the same
                            // hint is shown as a toast.
                            if (context instanceof Activity) {
                                // 永久拒绝时弹窗引导去设置页开启权限
                                CommonDialog dialog = (CommonDialog) ((CommonDialog) new CommonDialog(context, LayoutIds.dialog_notify_normal_new)
                                        .setText(ViewIds.tv_message, hint)
                                        .setTextRes(ViewIds.tv_confirm, StringResourceIds.confirm)
                                        .setTextRes(ViewIds.tv_cancel, StringResourceIds.cancel)
                                        .setTextColorById(ViewIds.tv_message, ColorRes2.notification_title_color)
                                        .setViewVisibility(ViewIds.tv_title, View.GONE)
                                        .setClickListener(ViewIds.tv_confirm, view -> XXPermissions.startPermissionActivity(context, denied), true))
                                        .setClickListener(ViewIds.tv_cancel, view -> {
                                            // Cancel reports the denial through
                                            // onDeniedDialogCanceled. Confirm only opens the
                                            // settings page and calls no callback, so the caller
                                            // has to check again to learn of a later grant.
                                            if (callback != null) {
                                                callback.onDeniedDialogCanceled(context, denied);
                                            }
                                        }, true);
                                // Not cancelable, so back presses and outside taps do not dismiss
                                // it; only the two buttons close it.
                                dialog.setCancelable(false);
                                dialog.show();
                            } else {
                                ToastUtils.showShortToast(hint);
                            }
                        } else {
                            if (null != callback) {
                                callback.onDenied(denied);
                            }
                        }
                    }
                });
    }

    /**
     * Takes a raw List and passes it unchanged to joinPermissionLabels.
     */
    public static String getPermissionsText(List denied) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{denied}, null, changeQuickRedirect, true, 11365, new Class[]{List.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        return joinPermissionLabels(denied);
    }

    public static String joinPermissionLabels(@NonNull List<String> denied) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{denied}, null, changeQuickRedirect, true, 11363, new Class[]{List.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // Labels are joined with ", " and empty labels are skipped, so a list of only unlabeled
        // permissions yields the same empty string as an empty list.
        if (denied.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < denied.size(); i++) {
            String permission = denied.get(i);
            String permissionLabel = getPermissionLabel(permission);
            if (TextUtils.isEmpty(permissionLabel)) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(permissionLabel);
        }
        return sb.toString();
    }

    public static String getPermissionLabel(String permission) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{permission}, null, changeQuickRedirect, true, 11364, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // Only four permission names have labels; any other maps to "" and is left out of the
        // joined text. A null permission makes this string switch throw NullPointerException.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "Camera";
            case Manifest.permission.RECORD_AUDIO:
                return "Audio";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return "Read Storage";
            case Manifest.permission.READ_SMS:
                return "Read SMS";
            default:
                return "";
        }
    }
}
