/*
 * Receives the outcome of PermissionRequestHelper.requestPermissions: granted, denied, or a
 * canceled settings prompt.
 */
package com.dalveren.spx.base.helper;

import android.content.Context;

import java.util.List;

public interface PermissionCallback {
    void onDenied(List<String> denied);
    void onDeniedDialogCanceled(Context context, List<String> share);
    void onGranted(List<String> authorized);
}
