/*
 * Builds a list of installed packages, with label, package name, version and SDK levels for each.
 * System apps are left out unless the caller asks for them.
 */
package com.dalveren.libdeviceinfo.userapps

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

internal class UserAppInfo(val context: Context) {

    private var userAppList = arrayListOf<InstalledApp>()

    init {
        // The list is filled at construction with non-system apps only.
        userAppList = getUserApps()
    }

    fun getUserApps(includeSystemApp: Boolean = false): ArrayList<InstalledApp> {
        val userAppList = arrayListOf<InstalledApp>()
        // A RuntimeException from the package manager is logged and treated as no installed
        // packages, which gives an empty list.
        val packageList: List<PackageInfo> = try {
            context.packageManager.getInstalledPackages(0)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            emptyList()
        }
        if (packageList.isNotEmpty()) {
            val length = packageList.size
            for (i in 0 until length) {
                val packageInfo = packageList[i]
                // A package with no application info throws here.
                val applicationInfo = packageInfo.applicationInfo!!
                // 1: system app
                if (includeSystemApp || applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 1) {
                    val app = InstalledApp(
                        applicationInfo.loadLabel(context.packageManager).toString(),
                        packageInfo.packageName ?: "",
                        packageInfo.versionName ?: "",
                        packageInfo.versionCode,
                        applicationInfo.minSdkVersion,
                        applicationInfo.targetSdkVersion
                    )
                    userAppList.add(app)
                }
            }
        }
        return userAppList
    }
}
