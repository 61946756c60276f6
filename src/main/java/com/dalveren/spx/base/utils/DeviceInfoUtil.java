/*
 * Reads device facts from android.os.Build and from the telephony and package services. It returns
 * the ABI list, the manufacturer, a whitespace-free model, an emulator heuristic and two
 * vivo-specific checks. Each method except getManufacturer first lets PatchProxy answer through
 * changeQuickRedirect. isEmulator needs the application context from AppContextHolder only after a
 * build property already looks like an emulator.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;

public class DeviceInfoUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Comma-terminated list of the ABIs the device supports.
    public static String getSupportedAbis() {
        String[] abis;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13892, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // API 21 added Build.SUPPORTED_ABIS; older devices only expose the primary and secondary
        // ABI fields. Every entry gets a trailing comma, so {arm64-v8a, armeabi-v7a} yields
        // "arm64-v8a,armeabi-v7a,".
        if (Build.VERSION.SDK_INT >= 21) {
            abis = Build.SUPPORTED_ABIS;
        } else {
            abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        StringBuilder sb = new StringBuilder();
        for (String abi : abis) {
            sb.append(abi);
            sb.append(',');
        }
        return sb.toString();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    // Device model with all whitespace removed.
    public static String getModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13893, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String model = Build.MODEL;
        // trim and then replaceAll with \\s* strip every whitespace run, so "X 10 Pro" becomes
        // "X10Pro". A null MODEL gives an empty string.
        return model != null ? model.trim().replaceAll("\\s*", "") : "";
    }

    public static boolean isEmulator() {
        String operatorName;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13891, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The build checks act as a gate: if none of them match, the result is false and telephony
        // is never queried. Case is ignored only for the vbox and test-keys checks. BRAND and
        // DEVICE count only when both start with generic.
        if (!Build.FINGERPRINT.startsWith("generic") && !Build.FINGERPRINT.toLowerCase().contains("vbox") && !Build.FINGERPRINT.toLowerCase().contains("test-keys") && !Build.MODEL.contains("google_sdk") && !Build.MODEL.contains("Emulator") && !Build.MODEL.contains("Android SDK built for x86") && !Build.MANUFACTURER.contains("Genymotion") && (!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic")) && !"google_sdk".equals(Build.PRODUCT)) {
            return false;
        }
        // A missing service or operator name is treated as "".
        TelephonyManager telephonyManager = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null || (operatorName = telephonyManager.getNetworkOperatorName()) == null) {
            operatorName = "";
        }
        // Once a build property has matched, an operator name of android in any case decides true;
        // otherwise the dialer check below decides.
        if (operatorName.toLowerCase().equals("android")) {
            return true;
        }
        // A device without any dialer app is treated as an emulator.
        Intent intent = new Intent();
        intent.setData(Uri.parse("tel:" + 123456));
        intent.setAction(Intent.ACTION_DIAL);
        // resolveActivity returns null when no activity handles ACTION_DIAL for a tel URI.
        return intent.resolveActivity(AppContextHolder.getContext().getPackageManager()) == null;
    }

    // vivo device on API level 31 or 32.
    public static boolean isVivoAndroid12() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13894, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int sdkInt = Build.VERSION.SDK_INT;
        return (sdkInt == 31 || sdkInt == 32) && "vivo".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isVivoV2030() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13895, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Both brand and model are compared ignoring case.
        return "vivo".equalsIgnoreCase(Build.BRAND) && "V2030".equalsIgnoreCase(Build.MODEL);
    }
}
