/*
 * Final type whose constructor accepts an app's name, package, version and SDK levels.
 */
package com.dalveren.libdeviceinfo.userapps;

public final class InstalledApp {

    public InstalledApp(String name, String packageName, String versionName, int versionCode, int minSdk, int targetSdk) {
    }
}
