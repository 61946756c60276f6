/*
 * Checks whether the current process, identified by its pid and uid, holds an Android permission,
 * either for a given Context or for the app context from ApmGlobal.
 */
package com.dalveren.apm.base.utils;

import android.content.Context;

import com.dalveren.apm.base.ApmGlobal;

public final class PermissionChecker {

    public static final PermissionChecker INSTANCE = new PermissionChecker();

    public final boolean hasPermission(Context context, String permission) {
        boolean granted = false;

        boolean result;
        try {
            // 0 is PackageManager.PERMISSION_GRANTED; a denied permission and any Throwable, such
            // as one from a null context, both give false.
            result = context.checkPermission(permission, android.os.Process.myPid(),
                    android.os.Process.myUid()) == 0;
            granted = result;
        } catch (Throwable e) {
            result = false;
            granted = result;
        }

        return granted;
    }

    public final boolean hasAppPermission(String permission) {
        Context appContext = ApmGlobal.INSTANCE.getAppContext();
        return this.hasPermission(appContext, permission);
    }
}
