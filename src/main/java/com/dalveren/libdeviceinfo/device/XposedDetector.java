/*
 * Lists installed apps that declare the xposedmodule metadata key by scanning the application
 * metadata of every installed package. A single shared instance is exposed, and the method keeps
 * no state between calls.
 */
package com.dalveren.libdeviceinfo.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class XposedDetector {
    public static final XposedDetector instance = new XposedDetector();

    public final ArrayList<PackageInfo> getInstalledXposedModules(Context context) {
        List<PackageInfo> list;
        ArrayList<PackageInfo> installedXposedModules = new ArrayList<>();
        try {
            // 128 is PackageManager.GET_META_DATA; without it, metaData would be null and nothing
            // would match. A RuntimeException from the package manager yields an empty result.
            list = context.getPackageManager().getInstalledPackages(128);
        } catch (RuntimeException e) {
            e.printStackTrace();
            list = CollectionsKt.emptyList();
        }
        if (list != null) {
            for (PackageInfo packageInfo : list) {
                Bundle bundle = packageInfo.applicationInfo.metaData;
                if (bundle != null && bundle.containsKey("xposedmodule")) {
                    installedXposedModules.add(packageInfo);
                }
            }
        }
        return installedXposedModules;
    }
}
