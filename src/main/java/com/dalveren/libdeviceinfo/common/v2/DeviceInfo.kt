/*
 * Reads device, battery, network, telephony, locale, storage and font details from Android system
 * services, Build fields and WifiDHCPInfo, returning empty strings or small sentinel codes when a
 * value is missing. Construction creates a PermissionUtils, then builds WifiDHCPInfo, KernelInfo
 * and KernelInfo2 once and snapshots the DNS pair, status and SDK level, so those getters return
 * values fixed at construction while the others query the system on every call. The SSID and
 * voicemail getters use "-2" for a missing permission or setting and "-1" for a thrown exception.
 * HighFrequencyInfo, LowFrequencyInfo and LocationInfo each build their own instance.
 */
package com.dalveren.libdeviceinfo.common.v2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Proxy
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.dalveren.libdeviceinfo.device.ProxyInfo
import com.dalveren.libdeviceinfo.device.WifiDHCPInfo
import com.dalveren.libdeviceinfo.kernel.KernelInfo
import com.dalveren.libdeviceinfo.kernel.KernelInfo2
import com.dalveren.libdeviceinfo.network.NetworkUtils2
import com.dalveren.libdeviceinfo.permission.PermissionUtils
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

/**
 * Device information collector class
 *
 * @param context   Used to retrieve data
 */
class DeviceInfo(private val context: Context) {

    /**
     * Runs before the property initializers that follow, since Kotlin executes init blocks and
     * initializers in declaration order; the created PermissionUtils is not kept.
     */
    init {
        PermissionUtils(context)
    }

    companion object {
        const val UNKNOWN_VALUE: String = "not yet"
    }


    /**
     * Must stay above dnsServers, which reads dns1 and dns2 from it while this object is being
     * built.
     */
    private val wifiDhcpInfo = WifiDHCPInfo(context)

    private val kernelInfo = KernelInfo()

    private val kernelStatus = KernelInfo2()

    /**
     * Snapshot of the two DHCP DNS entries taken at construction; later network changes do not
     * update this list.
     */
    private val dnsServers = listOf<String>(
        wifiDhcpInfo.dns1,
        wifiDhcpInfo.dns2
    )

    private val status = UNKNOWN_VALUE

    /**
     * Captured once at construction and returned unchanged by getSdkVersion.
     */
    private val sdkVersion = Build.VERSION.SDK_INT

    /**
     * Getting radio version
     */
    fun getRadioVersion(): String {
        // Build.getRadioVersion can return null when the radio version is not known; that case
        // becomes an empty string.
        return Build.getRadioVersion() ?: ""
    }

    /**
     * Get current battery voltage
     */
    fun getBatteryVoltage(): Double {
        // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything, so there is nothing to unregister.
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // No sticky intent gives 0, while an intent without the voltage extra gives -1.
        val voltage = intent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) ?: 0
        // The extra is in millivolts, so 4200 becomes 4.2 volts and the -1 fallback becomes
        // -0.001.
        return voltage / 1000.0
    }

    /**
     * Get machine's LAN IPv4 address
     * return String like 192.168.1.10
     */
    fun getLocalIpv4Address(): String {
        // Walks every interface and address in enumeration order and returns the first
        // non-loopback IPv4 address; IPv6 addresses are skipped, and when nothing matches or
        // enumeration throws, the result is an empty string.
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val address = Collections.list(intf.inetAddresses)
                for (addr in address) {
                    if (!addr.isLoopbackAddress) {
                        if (addr is Inet4Address) {
                            return addr.hostAddress.uppercase()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
        } // exceptions are ignored
        return ""
    }

    /**
     * Get current status
     */
    fun getStatus(): String {
        return status
    }

    /**
     * Get network country ISO like sg
     */
    fun getNetworkCountryIso(): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The country comes from the registered network rather than the SIM; a null value becomes
        // an empty string.
        return telephonyManager.networkCountryIso ?: ""
    }

    /**
     * Get current kernel info
     */
    fun getKernelInfo(): KernelInfo {
        // Returns the instance created at construction, so repeated calls do not trigger a fresh
        // read.
        return kernelInfo
    }

    /**
     * Get current kernel2 info
     */
    fun getKernelStatus(): KernelInfo2 {
        return kernelStatus
    }

    /**
     * Get current main language in display format like English
     */
    fun getDisplayLanguage(): String {
        return Locale.getDefault().displayLanguage ?: ""
    }

    fun getDnsServers(): List<String> {
        return dnsServers
    }

    /**
     * Get files dir path in format like /data/data/com.example.app/files
     */
    fun getFilesDirPath(): String {
        return context.filesDir.absolutePath ?: ""
    }

    /**
     * Get System font's file path list
     */
    fun getFontFiles(): ArrayList<String> {
        val result = ArrayList<String>()
        // Lists only the direct entries of /system/fonts; File.listFiles guarantees no ordering,
        // and LowFrequencyInfo hashes this list as a string, so order affects that hash.
        val fileList = File("/system/fonts").listFiles()
        for (f in fileList) {
            result.add(f.toString())
        }
        return result
    }

    fun getGateway(): String {
        return wifiDhcpInfo.gateway ?: ""
    }

    /**
     * Get current mobile country code
     */
    fun getMobileCountryCode(): String {
        // networkOperator is MCC followed by MNC: "310260" gives "310", a shorter value such as
        // "31" is returned whole, and an empty value gives an empty string.
        val networkOperator =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator
                ?: ""
        return if (TextUtils.isEmpty(networkOperator)) "" else networkOperator.substring(0, Math.min(3, networkOperator.length))
    }


    /**
     * Get current mobile network code
     */
    fun getMobileNetworkCode(): String {
        val networkOperator =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator
                ?: ""
        // Takes everything after the first three characters: "310260" gives "260", while a value
        // of three or fewer characters gives an empty string.
        return if (!TextUtils.isEmpty(networkOperator) && networkOperator.length > 3) networkOperator.substring(3) else ""
    }

    /**
     * Get current proxy config
     */
    fun getProxyConfig(): ProxyInfo {
        var host: String?
        var port: Int
        // On ICE_CREAM_SANDWICH and later the proxy is read from JVM system properties; a missing
        // port property becomes -1 and a missing host becomes an empty string in the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            host = System.getProperty("http.proxyHost")
            port = Integer.parseInt(System.getProperty("http.proxyPort") ?: "-1")
        } else {
            // Older releases use the deprecated android.net.Proxy lookup for this context.
            @Suppress("DEPRECATION")
            host = Proxy.getHost(context)
            @Suppress("DEPRECATION")
            port = Proxy.getPort(context)
        }
        return ProxyInfo(
            host ?: "",
            port
        )
    }

    /**
     * Get current generation network connected
     */
    fun getNetworkGeneration(): String {
        // Wi-Fi takes priority, so a device connected to both Wi-Fi and mobile reports "Wifi".
        if (NetworkUtils2.isWifiConnected(context)) return "Wifi"
        if (NetworkUtils2.isMobileConnected(context)) {
            // Maps the radio type to a generation label; a missing TelephonyManager, a type not
            // listed here, or no connection at all gives an empty string.
            when ((context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkType) {
                TelephonyManager.NETWORK_TYPE_1xRTT -> return "2G"
                TelephonyManager.NETWORK_TYPE_CDMA -> return "2G"
                TelephonyManager.NETWORK_TYPE_EDGE -> return "2G"
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> return "3G"
                TelephonyManager.NETWORK_TYPE_EVDO_A -> return "3G"
                TelephonyManager.NETWORK_TYPE_GPRS -> return "2G"
                TelephonyManager.NETWORK_TYPE_HSDPA -> return "3G"
                TelephonyManager.NETWORK_TYPE_HSPA -> return "3G"
                TelephonyManager.NETWORK_TYPE_HSUPA -> return "3G"
                TelephonyManager.NETWORK_TYPE_UMTS -> return "3G"
                TelephonyManager.NETWORK_TYPE_EHRPD ->
                    return "3G"
                TelephonyManager.NETWORK_TYPE_EVDO_B ->
                    return "3G"
                TelephonyManager.NETWORK_TYPE_HSPAP ->
                    return "3G"
                TelephonyManager.NETWORK_TYPE_IDEN ->
                    return "2G"
                TelephonyManager.NETWORK_TYPE_LTE ->
                    return "4G"
                else -> return ""
            }
        }
        return ""
    }

    /**
     * Get SSID of the connected wifi; "-2" when location permission or GPS is
     * unavailable on Android O and above, "-1" on error
     */
    fun getWifiSsid(): String {
        // Any exception thrown by the system service calls is turned into "-1".
        return try {
            val lManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val isGpsEnable = lManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // From Android O the SSID also needs fine location permission and an enabled GPS
            // provider; if either is missing, "-2" is returned before WifiManager is read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val locationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                if (locationPermission != PackageManager.PERMISSION_GRANTED || !isGpsEnable) {
                    return "-2"
                }
            }
            val wifiInfo = wifiManager.connectionInfo
            val netId = wifiInfo?.networkId ?: -1
            // Wi-Fi switched off, a network id of -1 or absent connection info all give an empty
            // string instead of the SSID.
            val netId2 = wifiManager.isWifiEnabled && (netId != -1) && (wifiInfo != null)
            (if (netId2) wifiInfo.ssid else "") ?: ""
        } catch (e: Exception) {
            "-1"
        }
    }

    fun getDhcpIpAddress(): String {
        return wifiDhcpInfo.ipAddress ?: ""
    }

    fun getNetmask(): String {
        return wifiDhcpInfo.netmask ?: ""
    }

    /**
     * @return the user visible SDK version of the framework; its possible
     * values are defined in [Build.VERSION_CODES].
     */
    fun getSdkVersion(): Int {
        return sdkVersion
    }

    /**
     * Get voice mail number saved in sim
     */
    @SuppressLint("MissingPermission")
    fun getVoiceMailNumber(): String {
        // Without READ_PHONE_STATE this returns "-2" and never touches TelephonyManager; this
        // runtime check is what the SuppressLint relies on.
        val granted = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
        return if (granted) {
            try {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // A null number becomes an empty string, and a thrown exception becomes "-1".
                telephonyManager.voiceMailNumber ?: ""
            } catch (e: Exception) {
                "-1"
            }
        } else {
            "-2"
        }
    }


}
