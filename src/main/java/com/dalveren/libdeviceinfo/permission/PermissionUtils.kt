/*
 * Checks whether the app holds a given permission, choosing the check call by API level.
 */
package com.dalveren.libdeviceinfo.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

internal class PermissionUtils constructor(private val context: Context) {

    @Synchronized
    fun hasPermission(permission: String): Boolean {
        // Below Android M, permissions are granted at install time and are checked directly on the
        // context. Otherwise ContextCompat performs the self-check.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        } else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
