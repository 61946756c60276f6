/*
 * Returns the device security patch level string, with a fallback for releases below Android M.
 */
package com.dalveren.libdeviceinfo.device

import android.os.Build

class SecurityPatchInfo {
    fun getSecurityPatch(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          Build.VERSION.SECURITY_PATCH
        } else {
            // Below Android M this reads a JVM system property and yields an empty string when it
            // is unset.
            System.getProperty("ro.build.version.security_patch") ?: ""
        }
    }
}
