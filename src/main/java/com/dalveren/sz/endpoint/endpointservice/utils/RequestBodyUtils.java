/*
 * Builds the JSON body for endpoint requests: a "_header" map of version, business type,
 * signature, device and OS details and config params, an "md5s" map read from the endpoint model
 * store, and an optional count. The signature joins a random six-character prefix, the request ID,
 * biz and a seconds timestamp, and digests them with MD5. Device details come from Build,
 * MMSEnvConfigUtil and /proc/cpuinfo; several helpers catch their errors and fall back to an empty
 * string or zero so building the body goes on.
 */
package com.dalveren.sz.endpoint.endpointservice.utils;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalveren.sz.endpoint.EndpointEnv;
import com.dalveren.sz.endpoint.endpointservice.config.RequestConfig;
import com.dalveren.sz.endpoint.endpointservice.manager.EndpointModelManager;
import com.dalveren.sz.endpoint.endpointservice.network.NetWorkUtils;
import com.dalveren.sz.endpoint.util.EndpointUtil;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSEnvConfigUtil;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class RequestBodyUtils {

    public static String buildRequestBody(int biz, int count, String requestId) {
        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("version", 1);
        headerMap.put("biz", biz);
        // Seconds since the epoch; the same value is embedded in the sign string and its suffix.
        long ts = System.currentTimeMillis() / 1000;
        headerMap.put("request_id", requestId);
        headerMap.put("sign", buildSign(ts, biz, requestId));
        headerMap.put("sdk_version", "1.0");
        headerMap.put("os_type", 0);
        headerMap.put("uid", getUid());
        // app_version carries the environment name, or the literal "2" when that name is empty.
        if (TextUtils.isEmpty(EndpointUtil.getEnvironmentNameOrEmpty())) {
            headerMap.put("app_version", "2");
        } else {
            headerMap.put("app_version", EndpointUtil.getEnvironmentNameOrEmpty());
        }
        headerMap.put("device_id", getDeviceId());
        headerMap.put("os_version", getOsVersion());
        headerMap.put("platform", 1);
        headerMap.put("support_sdk", getSupportSdk());
        headerMap.put("device_model", getDeviceModel());
        headerMap.put("cpu_model", getCpuModel());
        // Added after the fixed keys, so a config param with the same name, such as "biz",
        // replaces the value set above.
        headerMap.putAll(RequestConfig.getConfigParams(true));

        try {
            // Network type is added only when an app context exists; a failure there is printed
            // and the key is left out.
            if (EndpointEnv.getAppContext() != null) {
                headerMap.put(
                        "network", NetWorkUtils.getNetworkType(EndpointEnv.getAppContext()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson gson = new GsonBuilder().create();
        Map<String, Object> map = new HashMap<>();
        map.put("_header", headerMap);
        map.put("md5s", getMd5s());
        // A count of zero or less leaves the "count" key out entirely.
        if (count > 0) {
            map.put("count", count);
        }
        // Both maps are HashMaps, so key order in the JSON text is not fixed.
        return gson.toJson(map);
    }

    public static String getOsVersion() {
        // API level as a string, e.g. "33".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getSupportSdk() {
        return "0,1,2";
    }

    public static String getDeviceId() {
        if (!TextUtils.isEmpty(MMSEnvConfigUtil.getSecondaryToken())) {
            return MMSEnvConfigUtil.getSecondaryToken();
        }
        return "";
    }

    public static long getUid() {
        // A value of -1 is sent as uid 0; any other value is sent unchanged.
        if (MMSEnvConfigUtil.getCacheTtl() != -1) {
            return MMSEnvConfigUtil.getCacheTtl();
        }
        return 0;
    }

    public static String getDeviceModel() {
        return Build.BRAND + " " + Build.DEVICE;
    }

    public static String randomString(int length) {
        // 36 characters, the digits and lowercase letters, drawn with SecureRandom.
        String alphabet = "0123456789qwertyuiopasdfghjklzxcvbnm";
        Random random = new SecureRandom();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return builder.toString();
    }

    public static String md5Hex(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which on Android is UTF-8.
            byte[] digest = messageDigest.digest(text.getBytes());
            String hex = "";
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                // Masking with 0xFF turns negative bytes into 0 to 255, and single-digit results
                // are zero-padded, so byte 0x0A gives "0a" and the 16-byte digest gives 32 hex
                // characters.
                String hexString = Integer.toHexString(0xFF & digest[i]);
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                hex += hexString;
            }
            return hex.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * With prefix "abc123", requestId "r1", biz 5 and ts 100, the digested text is
     * "abc123@r1@5@acme@100" and the result is "abc123-" plus 32 hex characters plus "-100"; the
     * prefix differs on every call.
     */
    public static String buildSign(long ts, int biz, String requestId) {
        String randomString = randomString(6);
        String ttString = randomString + "@" + requestId + "@" + biz + "@acme@" + ts;
        String md5Hex = md5Hex(ttString);
        return randomString + "-" + md5Hex + "-" + ts;
    }

    @NonNull
    public static Map<String, Object> getMd5s() {
        // Returns a new map on every call, empty when no "md5s" model is stored or it fails to
        // parse; keys that are empty are skipped and values are read as strings.
        Map<String, Object> md5Map = new HashMap<>();
        String md5MapStr = EndpointModelManager.getInstance().getEndpointModel("md5s");
        if (!TextUtils.isEmpty(md5MapStr)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(md5MapStr);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!TextUtils.isEmpty(key)) {
                        md5Map.put(key, jsonObject.optString(key));
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        MMSEndpointLog.logDebug("RequestBodyUtils", "getMd5s, md5s = " + md5Map);
        return md5Map;
    }

    public static String getCpuModel() {
        // Stays empty when the file cannot be read or no line matches; "Hardware" lines are
        // typical of ARM devices and "model name" of x86.
        String model = "";
        try (FileReader fstream = new FileReader("/proc/cpuinfo");
             BufferedReader in = new BufferedReader(fstream)) {
            String strLine;
            while ((strLine = in.readLine()) != null) {
                // The first line containing either label wins. A matching line with no colon
                // followed by whitespace throws on parts[1] and ends with "".
                if (strLine.contains("Hardware")) {
                    // 获取型号
                    String[] parts = strLine.split(":\\s+", 2);
                    model = parts[1];
                    MMSEndpointLog.logDebugWithTag("RequestBodyUtils", "getCpuModel, model = " + model);
                    break;
                } else if (strLine.contains("model name")) {
                    String[] parts = strLine.split(":\\s+", 2);
                    model = parts[1];
                    MMSEndpointLog.logDebugWithTag("RequestBodyUtils", "getCpuModel, model = " + model);
                    break;
                }
            }
        } catch (Throwable e) {
            MMSEndpointLog.logError("RequestBodyUtils", "getCpuModel, error = " + e);
        }
        return model;
    }
}
