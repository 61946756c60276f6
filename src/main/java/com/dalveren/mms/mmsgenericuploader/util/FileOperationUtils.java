/*
 * Groups the uploader's shared-preferences storage with file-hashing helpers. All stored values
 * live in the private "mms_upload_info" preferences file. One string holds the upload-speed
 * history JSON used by EndpointInteractUtil, and one key per downId holds a JSON-serialized
 * AdditionalCertificate. The preference methods are static synchronized, so they lock on the class
 * and one caller's read-modify-write of a certificate entry cannot interleave with another's.
 * computeFileMd5 streams a file through MD5 and formats the digest with bytesToHex.
 */
package com.dalveren.mms.mmsgenericuploader.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.model.AdditionalCertificate;
import com.dalveren.mms.mmsgenericuploader.model.AdditionalCertificateBean;
import com.dalveren.mms.mmsgenericuploader.model.AdditionalCertificateDeserializer;
import com.dalveren.mms.mmsgenericuploader.model.AdditionalCertificateSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;

public class FileOperationUtils {

    /**
     * Lookup table for bytesToHex; index n gives the lowercase hex digit for n from 0 to 15.
     */
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    /**
     * apply() commits to memory at once, so later reads in this process see the value, but writes
     * to disk asynchronously.
     */
    public static synchronized void saveHistoryUploadSpeed(@NonNull Context context, @Nullable String speedJson) {
        context.getSharedPreferences("mms_upload_info", Context.MODE_PRIVATE).edit().putString("key_mms_history_video_upload_speed", speedJson).apply();
    }

    /**
     * Returns "" when nothing has been saved.
     */
    public static synchronized String getHistoryUploadSpeed(@NonNull Context context) {
        return context.getSharedPreferences("mms_upload_info", Context.MODE_PRIVATE).getString("key_mms_history_video_upload_speed", "");
    }

    /**
     * Reads the file in 8 KB chunks into the digest until read returns no bytes, then sets md5 to
     * 32 lowercase hex digits and success to true. Any failure, such as a missing or unreadable
     * file, leaves success false and md5 null.
     */
    public static Md5Result computeFileMd5(File file) {
        Md5Result md5Result = new Md5Result();
        try (InputStream fileInputStream = new FileInputStream(file)) {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    instance.update(buffer, 0, read);
                } else {
                    fileInputStream.close();
                    md5Result.md5 = bytesToHex(instance.digest());
                    md5Result.success = true;
                    return md5Result;
                }
            }
        } catch (Exception e) {
            md5Result.success = false;
            Log.getStackTraceString(e);
        }
        return md5Result;
    }

    /**
     * Each byte becomes two digits, high nibble first; the & 15 masks drop the sign bits that >>
     * carries into negative bytes, e.g. byte -81 (0xAF): (-81 >> 4) & 15 = 10 gives 'a', and -81 &
     * 15 = 15 gives 'f'.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX_CHARS[(b >> 4) & 15]);
            sb.append(HEX_CHARS[b & 15]);
        }
        return sb.toString();
    }

    /**
     * Result holder: md5 is set only when success is true.
     */
    public static class Md5Result {
        public String md5;
        public boolean success;
    }

    /**
     * Adds data to the certificate set stored for downId. The stored JSON is parsed with the
     * custom deserializer, or a new AdditionalCertificate is created when nothing is stored or
     * parsing yields null. The result is written back with the custom serializer under the same
     * key.
     */
    public static synchronized void cacheAdditionalCertificate(int downId, @NonNull Context context, AdditionalCertificateBean data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mms_upload_info", Context.MODE_PRIVATE);
        String cachedJson = sharedPreferences.getString("mms_upload_additional_certificate" + downId, "");
        UploadLogger.getInstance().writeLog("debug", "MMSGU_FileOperUtils", "FileOperationUtils", "cacheAdditionalCertificate", "current cache:" + cachedJson, Thread.currentThread().getName());
        final Gson serializingGson = new GsonBuilder()
                .registerTypeAdapter(AdditionalCertificate.class, new AdditionalCertificateSerializer()).create();
        Gson deserializingGson = new GsonBuilder()
                .registerTypeAdapter(AdditionalCertificate.class, new AdditionalCertificateDeserializer()).create();
        AdditionalCertificate additionalCertificate = null;
        if (!TextUtils.isEmpty(cachedJson)) {
            additionalCertificate = deserializingGson.fromJson(cachedJson, AdditionalCertificate.class);
        }
        if (additionalCertificate == null) {
            additionalCertificate = new AdditionalCertificate();
        }
        additionalCertificate.addAdditionalCertificate(data);
        String json = serializingGson.toJson(additionalCertificate);
        UploadLogger.getInstance().writeLog("debug", "MMSGU_FileOperUtils", "FileOperationUtils", "cacheAdditionalCertificate", "latest cache:" + json, Thread.currentThread().getName());
        sharedPreferences.edit().putString("mms_upload_additional_certificate" + downId, json).apply();
    }

    /**
     * Returns null when nothing is cached for downId; otherwise returns the beans
     * AdditionalCertificate selects for countryMobileCode and mimeType.
     */
    public static synchronized List<AdditionalCertificateBean> getAdditionalCertificate(int downId, @NonNull Context context, int countryMobileCode, UploadDef.MimeType mimeType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mms_upload_info", Context.MODE_PRIVATE);
        String cachedJson = sharedPreferences.getString("mms_upload_additional_certificate" + downId, "");
        UploadLogger.getInstance().writeLog("debug", "MMSGU_FileOperUtils", "FileOperationUtils", "getAdditionalCertificate", "cache:" + cachedJson, Thread.currentThread().getName());
        if (TextUtils.isEmpty(cachedJson)) {
            return null;
        }
        AdditionalCertificate loadFromJsonOrDefault = new GsonBuilder()
                .registerTypeAdapter(AdditionalCertificate.class, new AdditionalCertificateDeserializer()).create()
                .fromJson(cachedJson, AdditionalCertificate.class);
        List<AdditionalCertificateBean> additionalCertificate = loadFromJsonOrDefault.getAdditionalCertificate(countryMobileCode, mimeType);
        // Serializes and stores the object again after the query, so the stored entry reflects its
        // state after getAdditionalCertificate ran.
        String json = new GsonBuilder()
                .registerTypeAdapter(AdditionalCertificate.class, new AdditionalCertificateSerializer()).create()
                .toJson(loadFromJsonOrDefault);
        sharedPreferences.edit().putString("mms_upload_additional_certificate" + downId, json).apply();
        UploadLogger.getInstance().writeLog("debug", "MMSGU_FileOperUtils", "FileOperationUtils", "getAdditionalCertificate", "latest cache:" + json, Thread.currentThread().getName());
        return additionalCertificate;
    }
}
