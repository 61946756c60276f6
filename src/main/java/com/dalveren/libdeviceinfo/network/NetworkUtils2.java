/*
 * Static helpers that report on the device's connection using Android's connectivity, telephony
 * and network-interface services. getNetworkType, isNetworkConnected, isMobileConnected and
 * isWifiConnected all read the active network through getActiveNetworkInfo2, then test its
 * connected state, its type or its mobile subtype. isVpnActive chooses between two VPN checks by
 * API level. On M and above it asks for the NetworkCapabilities of the active network; below that
 * it scans the interfaces that are up by name. Both checks return 1 for yes, 0 for no and -1 when
 * the check cannot be made, and no state is kept between calls.
 */
package com.dalveren.libdeviceinfo.network;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils2 {
    /**
     * Returns a fixed label for the mobile subtype. The result is "NETWORK_TYPE_UNKNOWN" when
     * there is no active network, when the network is not mobile, or when the subtype has no case
     * below; for example, a Wi-Fi network always gets the unknown label.
     */
    public static String getNetworkType(Context context) {
        String strNetworkType = "NETWORK_TYPE_UNKNOWN";
        NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        // The null check covers the case where no network is active, and the subtype is read only
        // for TYPE_MOBILE networks.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    strNetworkType = "NETWORK_TYPE_GPRS";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    strNetworkType = "NETWORK_TYPE_EDGE";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    strNetworkType = "NETWORK_TYPE_UMTS";
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    strNetworkType = "NETWORK_TYPE_CDMA";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    strNetworkType = "NETWORK_TYPE_EVDO_0";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    strNetworkType = "NETWORK_TYPE_EVDO_A";
                    break;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    strNetworkType = "NETWORK_TYPE_1xRTT";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    strNetworkType = "NETWORK_TYPE_HSDPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    strNetworkType = "NETWORK_TYPE_HSUPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    strNetworkType = "NETWORK_TYPE_HSPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    strNetworkType = "NETWORK_TYPE_IDEN";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    strNetworkType = "NETWORK_TYPE_EVDO_B";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    strNetworkType = "NETWORK_TYPE_LTE";
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    strNetworkType = "NETWORK_TYPE_EHRPD";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    strNetworkType = "NETWORK_TYPE_HSPAP";
                    break;
            }
        }

        return strNetworkType;
    }

    /**
     * The service is not checked for null. getActiveNetworkInfo returns null when no network is
     * active, so every caller in this class tests the result before using it.
     */
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Returns an empty string when the telephony service is unavailable; otherwise it returns
     * whatever operator name the TelephonyManager reports.
     */
    public static String getNetworkOperatorName(@NonNull Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (manager == null) {
            return "";
        }

        return manager.getNetworkOperatorName();
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public static int isVpnActive(@NonNull Context context) {
        // NetworkCapabilities and getActiveNetwork need API 23 (M), so older releases fall back to
        // the interface-name scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return hasVpnTransport(context);
        } else {
            return isPppInterfaceUp();
        }
    }

    /**
     * Walks the network interfaces and returns 1 at the first one that is up and whose name
     * contains one of the listed substrings. It returns 0 if none match and -1 if the interface
     * list cannot be read.
     */
    public static int isPppInterfaceUp() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    String interfaceName = networkInterface.getName();
                    if (interfaceName != null) {
                        if (interfaceName.contains("") ||
                                interfaceName.contains("ppp") ||
                                interfaceName.contains("")) {
                            return 1;
                        }
                    }
                }
            }

            return 0;
        } catch (SocketException e) {
            e.printStackTrace();

            // -1 means we failed to check it
            return -1;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public static int hasVpnTransport(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return -1;
        }

        NetworkCapabilities networkCapabilities = connectivityManager
                .getNetworkCapabilities(connectivityManager.getActiveNetwork());

        // getNetworkCapabilities returns null for a null or unknown network, for example when
        // nothing is connected.
        if (networkCapabilities == null) {
            return -1;
        }

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? 1 : 0;
    }

    public static boolean isNetworkConnected(Context context) {
        // Passes the application context to the service lookup, while the two methods below pass
        // the given context unchanged.
        NetworkInfo networkInfo = getActiveNetworkInfo2(context.getApplicationContext());
        boolean isNetWorkConnected = networkInfo != null && networkInfo.isConnected();
        return isNetWorkConnected;
    }


    /**
     * True only when a network is active, connected and of TYPE_MOBILE. isWifiConnected below runs
     * the same test against TYPE_WIFI.
     */
    public static boolean isMobileConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

}
