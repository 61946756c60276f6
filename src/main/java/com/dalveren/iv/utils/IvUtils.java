/*
 * Shared helpers for the network and device code. createApi builds a Retrofit service whose OkHttp
 * logging follows the static verboseLogging flag. executeInBackground runs a prepared Call on a
 * new thread and hands the outcome to an ApiCallback. sendError combines the two to post a JSON
 * error report with device details. The other helpers read a whole file into memory, make random
 * alphanumeric ids, measure free external storage and return AES output as hex.
 */
package com.dalveren.iv.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IvUtils {

    /**
     * Read each time createApi runs, so a change affects only clients built afterwards; when true,
     * full request and response bodies are logged.
     */
    public static boolean verboseLogging = false;

    /**
     * Starts one thread per call and returns immediately. On that thread, onResponse receives any
     * HTTP response, including error status codes, and onFailure receives an IOException. Other
     * exceptions, such as one thrown inside onResponse, are not caught here.
     */
    public static <T> void executeInBackground(Call<T> call, ApiCallback<Response<T>> callback) {
        Log.d("DATA_TRACKER", "starting thread");
        new Thread(() -> {
            try {
                Log.d("DATA_TRACKER", "executing");
                Response<T> r = call.execute();
                callback.onResponse(r);
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFailure(e);
            }
        }).start();
    }

    /**
     * Reads the whole file into memory in 4096-byte chunks. Any other IOException while reading is
     * rethrown as FileNotFoundException with the original as its cause, so callers handle a single
     * checked type.
     */
    public static byte[] readFileBytes(File f) throws FileNotFoundException {
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            byte[] buf = new byte[1<<12]; // 4096B
            bos = new ByteArrayOutputStream();
            is = new FileInputStream(f);
            int read;
            while ((read = is.read(buf)) != -1) bos.write(buf, 0, read);
        }
        catch (FileNotFoundException e) {
            throw e;
        }
        catch (IOException e) {
            e.printStackTrace();
            FileNotFoundException readError = new FileNotFoundException(e.getMessage());
            readError.initCause(e);
            throw readError;
        }
        finally {
            if (bos != null)
                try { bos.close(); } catch (IOException ignored) {}
            if (is != null)
                try { is.close(); } catch (IOException ignored) {}
        }
        // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read after the
        // finally block.
        return bos.toByteArray();
    }

    public static String generateRandomId() {
        return randomAlphanumeric(16);
    }

    /**
     * Draws each character uniformly from 62 letters and digits, so 16 characters give 62^16
     * possible ids; a count of 0 yields an empty string.
     */
    public static String randomAlphanumeric(int count) {
        StringBuilder builder = new StringBuilder(count);
        final String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random r = new Random();
        for (int i=0; i<count; i++) builder.append(chars.charAt(r.nextInt(chars.length())));
        return builder.toString();
    }

    public static long getAvailableStorageBytes() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Free bytes equal block size times available blocks, e.g. 4096 × 1,000,000 =
        // 4,096,000,000 bytes.
        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        return bytesAvailable;
    }

    /**
     * Encrypts the UTF-8 bytes of data with AES in ECB mode without padding and returns uppercase
     * hex, two characters per byte. The key must be 16, 24 or 32 UTF-8 bytes, and the UTF-8 length
     * of data a multiple of 16, or the cipher throws; 16 bytes of data give 32 hex characters.
     */
    public static String encryptAesHex(String data, String key) throws Exception {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));

        StringBuilder hexString = new StringBuilder();
        for (byte b : encrypted) {
            // %02X keeps leading zeros and shows bytes unsigned, so 0x0A becomes "0A" and -1
            // becomes "FF".
            hexString.append(String.format("%02X", b));
        }

        return hexString.toString();
    }

    public static <T> T createApi(Class<T> iClass) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        final HttpLoggingInterceptor.Level logLevel = verboseLogging
                ? HttpLoggingInterceptor.Level.BODY
                :HttpLoggingInterceptor.Level.NONE;
        logging.setLevel(logLevel);

        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);

        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        final Gson gson = new GsonBuilder().setLenient().create();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.baseUrl("http://localhost/");
        retrofitBuilder.client(httpClient.build());
        return retrofitBuilder.build().create(iClass);
    }

    /**
     * Reports an SDK error as JSON without waiting for the result, which is only logged and never
     * returned. Free storage is measured on the calling thread before the request starts.
     */
    public static void sendError(
            String url,
            String accessToken,
            String accessNonce,
            int errorCode,
            String errorMsg,
            String productLine,
            String sdkName,
            String sessionId,
            String timestamp,
            String userId,
            String version
    ) {
        final String platform = "android";
        String osVersion = Integer.toString(Build.VERSION.SDK_INT);
        String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        long diskSpace = getAvailableStorageBytes();

        JsonObject body = new JsonObject();
        body.addProperty("device_model", deviceModel);
        body.addProperty("disk_space", diskSpace);
        body.addProperty("error_code", errorCode);
        body.addProperty("error_msg", errorMsg);
        body.addProperty("os_version", osVersion);
        body.addProperty("platform", platform);
        body.addProperty("product_line", productLine);
        body.addProperty("sdk_name", sdkName);
        body.addProperty("session_id", sessionId);
        body.addProperty("timestamp", timestamp);
        body.addProperty("user_id", userId);
        body.addProperty("version", version);

        MonitorApi iApi = IvUtils.createApi(MonitorApi.class);
        Call<ResponseBody> call = iApi.postError(
                url,
                accessToken,
                accessNonce,
                body
        );

        // The callback only logs, and a non-2xx response still goes to onResponse, where it is
        // logged as success.
        IvUtils.executeInBackground(call, new ApiCallback<Response<ResponseBody>>() {
            @Override
            public void onResponse(Response<ResponseBody> response) {
                Log.i("IV_SDK_MONITOR", "API call to backend successful");
            }

            @Override
            public void onFailure(Exception e) {
                Log.e("IV_SDK_MONITOR", "API call to backend failed, reason: " + e);
            }
        });
    }

}
