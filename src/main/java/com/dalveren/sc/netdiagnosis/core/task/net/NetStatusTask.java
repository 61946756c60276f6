package com.dalveren.sc.netdiagnosis.core.task.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.dalveren.sc.netdiagnosis.core.NetDiagnosis;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;
import com.dalveren.sc.netdiagnosis.core.model.bo.NetStatusBo;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;
import com.dalveren.sc.netdiagnosis.core.util.NetUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the device's network state: availability, Wi-Fi name and signal, mobile network type and
 * signal, the active network's address and the local interface addresses. In lightweight mode only
 * availability and the Wi-Fi fields are read.
 */
public class NetStatusTask extends DiagnosisTask<NetStatusBo> {

    public boolean lightweight;
    public NetStatusBo result;

    public static NetStatusTask create() {
        return new NetStatusTask();
    }

    public NetStatusTask enableLightweight() {
        lightweight = true;
        return this;
    }

    @Override
    public boolean isRetryable() {
        // The other checks only make sense on a working network.
        return result != null && result.isNetAvailable();
    }

    @Override
    public String getTag() {
        return DiagnosisType.NET.getName();
    }

    @Override
    public NetStatusBo run() {
        NetStatusBo bo = new NetStatusBo();
        Context context = NetDiagnosis.getInstance().getContext2();
        if (context == null) {
            result = bo;
            return bo;
        }
        bo.setNetAvailable(NetUtil.isNetworkAvailable(context));
        boolean wifi = false;
        try {
            wifi = NetUtil.isWifiConnected(context);
        } catch (Exception e) {
            Logger2.warn(e.toString());
        }
        bo.setWifi(wifi);
        readWifi(context, bo);
        if (!lightweight) {
            readMobile(context, bo);
            readAddresses(context, bo);
        }
        Logger2.debug(bo.toString());
        result = bo;
        return bo;
    }

    @SuppressLint("MissingPermission")
    public final void readWifi(Context context, NetStatusBo bo) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return;
            }
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                String ssid = info.getSSID();
                if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                bo.setWifiName(ssid);
                bo.setWifiRssi(info.getRssi());
            }
        } catch (Exception e) {
            Logger2.warn("read wifi failed: " + e);
        }
    }

    @SuppressLint("MissingPermission")
    public final void readMobile(Context context, NetStatusBo bo) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return;
            }
            int type = tm.getDataNetworkType();
            bo.setNetworkTypeValue(type);
            bo.setNetworkType(networkTypeName(type));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SignalStrength strength = tm.getSignalStrength();
                if (strength != null) {
                    bo.setMobileLevel(strength.getLevel());
                    List<CellSignalStrength> cells = strength.getCellSignalStrengths();
                    if (!cells.isEmpty()) {
                        bo.setMobileDbm(cells.get(0).getDbm());
                        bo.setMobileAsu(cells.get(0).getAsuLevel());
                    }
                }
            }
        } catch (Exception e) {
            // Reading the mobile network needs the phone-state permission.
            Logger2.warn("read mobile network failed: " + e);
        }
    }

    public final void readAddresses(Context context, NetStatusBo bo) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                Network network = cm.getActiveNetwork();
                LinkProperties properties = network == null ? null : cm.getLinkProperties(network);
                if (properties != null) {
                    for (LinkAddress address : properties.getLinkAddresses()) {
                        if (address.getAddress() instanceof Inet4Address) {
                            bo.setClientIP(address.getAddress().getHostAddress());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.warn("read client ip failed: " + e);
        }
        List<String> localHosts = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress()) {
                        localHosts.add(networkInterface.getName() + " " + address.getHostAddress());
                    }
                }
            }
        } catch (Exception e) {
            Logger2.warn("read local hosts failed: " + e);
        }
        bo.setLocalHosts(localHosts);
    }

    public static String networkTypeName(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "UNKNOWN";
        }
    }
}
