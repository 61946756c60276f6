/*
 * Assembles and sends a multipart tracking upload. buildAuthHeaders turns the init config's
 * trackerVersion into a small set of auth headers. buildFormData fills the text parts (device info
 * from addDeviceInfo, config values and a timestamp) plus an optional image part. sendTracking
 * posts both through TrackerApi on a background thread and reports to the caller's callback. The
 * config is read with optString and an empty-string default, so missing keys become empty text
 * parts rather than errors.
 */
package com.dalveren.iv.utils;

import android.os.Build;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DataTracker {

    public enum Region {
        ID, MY, PH, TH, VN
    }

    /**
     * The chosen constant is sent lowercased as the lc_model_type part, e.g. ICAC becomes "icac".
     */
    public enum LcModelType {
        ALC, SLC, ICAC, SAFE
    }

    /**
     * Puts four text parts into the given map, overwriting any entries already under os,
     * os_version, device_model or device_brand.
     */
    public static void addDeviceInfo(Map<String, RequestBody> map) {
        String androidOS = "android";
        // SDK_INT is the numeric API level, e.g. "33", not a release name.
        String androidVersion = String.valueOf(Build.VERSION.SDK_INT);
        String deviceManufacturer = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        String deviceName = deviceManufacturer + " " + deviceModel;
        String deviceBrand = Build.BRAND;

        map.put("os", createTextPart(androidOS));
        map.put("os_version", createTextPart(androidVersion));
        map.put("device_model", createTextPart(deviceName));
        map.put("device_brand", createTextPart(deviceBrand));
    }

    /**
     * Returns an empty map for an unknown or absent trackerVersion, or when the keys that version
     * needs are missing, so callers always get a usable map. v4 prefers authCode and only falls
     * back to nonce plus region when authCode is absent.
     */
    public static Map<String, String> buildAuthHeaders(JSONObject initConfig) {
        Map<String, String> map = new HashMap<>();
        String tv = initConfig.optString("trackerVersion", "");
        if (tv.equals("v1")) {
            if (initConfig.has("authCode")) map.put("auth-code", initConfig.optString("authCode", ""));
        } else if (tv.equals("v2")) {
            if (initConfig.has("nonce") && initConfig.has("region")) {
                map.put("Nonce", initConfig.optString("nonce", ""));
                map.put("Region", initConfig.optString("region", ""));
            }
        } else if (tv.equals("v3")) {
            // Unlike the other versions, v3 adds both headers without checking that the keys
            // exist, so missing values are sent as empty strings.
            map.put("userId", initConfig.optString("userId", ""));
            map.put("userIdType", initConfig.optString("userIdType", ""));
        } else if (tv.equals("v4")) {
            if (initConfig.has("authCode")) map.put("auth-code", initConfig.optString("authCode", ""));
            else if (initConfig.has("nonce") && initConfig.has("region")) {
                map.put("Nonce", initConfig.optString("nonce", ""));
                map.put("Region", initConfig.optString("region", ""));
            }
        } else if (tv.equals("v5")) {
            if (initConfig.has("uToken")) map.put("Utoken", initConfig.optString("uToken", ""));
        } else if (tv.equals("v6")) {
            if (initConfig.has("accessToken") && initConfig.has("accessNonce")) {
                map.put("access-token", initConfig.optString("accessToken", ""));
                map.put("access-nonce", initConfig.optString("accessNonce", ""));
            }
        }
        return map;
    }

    /**
     * Builds the multipart parts for one tracking event, where each map key is a part name. The
     * file part is added only when both resultFileName and resultFile are non-null.
     */
    public static Map<String, RequestBody> buildFormData(
            JSONObject initConfig,
            LcModelType lcModelType,
            String sessionId,
            String status,
            String resultFileName,
            File resultFile
    ) {
        Map<String, RequestBody> m = new HashMap<>();
        addDeviceInfo(m);
        m.put("transaction_id", createTextPart(sessionId));
        m.put("result", createTextPart(status));
        m.put("rn_version", createTextPart(initConfig.optString("rnVersion", "")));
        m.put("app_version", createTextPart(initConfig.optString("appVersion", "")));
        m.put("scenario", createTextPart(initConfig.optString("scenario", "")));
        m.put("region", createTextPart(initConfig.optString("region", "")));
        // country carries the same value as region.
        m.put("country", createTextPart(initConfig.optString("region", "")));
        m.put("env", createTextPart(initConfig.optString("env", "")));
        m.put("product_line", createTextPart(initConfig.optString("productLine", "")));
        m.put("user_id", createTextPart(initConfig.optString("userId", "")));
        m.put("device_id", createTextPart(initConfig.optString("deviceId", "")));
        m.put("internal_cust_name", createTextPart(initConfig.optString("internalCustName", "")));
        // Records the time the form is built, in epoch milliseconds, not the time it is sent.
        m.put("generated_time", createTextPart(String.valueOf(System.currentTimeMillis())));
        // String.valueOf turns a null type into the text "null" rather than throwing.
        m.put("lc_model_type", createTextPart(String.valueOf(lcModelType).toLowerCase()));
        // The filename is appended to the part name so the part is sent as a file upload
        final String fieldName = "file\"; filename=\"" + resultFileName;
        if (resultFileName != null && resultFile != null) {
            m.put(fieldName, createImagePart(resultFile));
        }
        return m;
    }

    /**
     * If the file can't be found or read, the part is sent as empty text instead, so the upload
     * still goes out. Read errors arrive here as FileNotFoundException because readFileBytes
     * converts them.
     */
    public static RequestBody createImagePart(File f) {
        try {
            return RequestBody.create(MediaType.parse("image/*"), IvUtils.readFileBytes(f));
        } catch (FileNotFoundException e) {
            return createTextPart("");
        }
    }

    public static RequestBody createTextPart(String v) {
        return RequestBody.create(MediaType.parse("text/plain"), v);
    }

    public static void sendTracking(
            String url,
            Map<String, String> authHeaders,
            Map<String, RequestBody> formData,
            ApiCallback<Response<ResponseBody>> callback
    ) {
        // A new Retrofit client is built for each send; createApi decides the logging level at
        // that moment.
        TrackerApi iApi = IvUtils.createApi(TrackerApi.class);
        Call<ResponseBody> call = iApi.upload(
                url,
                authHeaders,
                formData
        );
        // Returns at once, and the callback runs later on a worker thread, not the caller's
        // thread.
        IvUtils.executeInBackground(call, callback);
    }

}
