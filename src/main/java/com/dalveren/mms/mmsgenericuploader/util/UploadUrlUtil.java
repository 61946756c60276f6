/*
 * Builds identifiers and endpoint URLs for the upload API. buildUploadId combines a six-character
 * random prefix, an MD5 hex hash of that prefix joined with the request data, and the timestamp.
 * The URL getters append a media-type-specific path to the base URL that MMSEnvDomainUtil builds
 * for "api.mms".
 */
package com.dalveren.mms.mmsgenericuploader.util;

import android.text.TextUtils;

import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSEnvDomainUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class UploadUrlUtil {

  private static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

  /**
   * Returns "" for null or empty text or when MD5 is unavailable; otherwise 32 lowercase hex
   * digits, each byte zero-padded to two, e.g. 0x0a gives "0a". getBytes() uses the platform
   * default charset.
   */
  public static String md5Hex(String text) {
    MessageDigest messageDigest;
    if (TextUtils.isEmpty(text)) {
      return "";
    }
    try {
      messageDigest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
      return "";
    }
    byte[] digest = messageDigest.digest(text.getBytes());
    String hex = "";
    for (byte b : digest) {
        int i = b & 255;
        String hexString = Integer.toHexString(i);
        if (hexString.length() == 1) {
            hexString = '0'+hexString;
        }
        hex = hex+hexString;
    }
    return hex.toLowerCase();
    }

  /**
   * Draws each character uniformly from 10 digits and 26 lowercase letters with a new unseeded
   * Random; length 0 gives "".
   */
  public static String randomAlphanumeric(int length) {
    Random random = new Random();
    StringBuilder sb = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      sb.append("0123456789qwertyuiopasdfghjklzxcvbnm".charAt(random.nextInt(36)));
    }
    return sb.toString();
  }

    /**
     * Format is prefix-hash-timestamp, e.g. prefix "k3x9ab" and timestamp 1700 give "k3x9ab-",
     * then 32 hex digits, then "-1700". The hash input joins prefix, requestId, bizId, a fixed tag
     * and timestamp with '@'.
     */
    public static String buildUploadId(long timestamp, int bizId, String requestId) {
        String randomAlphanumeric = randomAlphanumeric(6);
        return randomAlphanumeric +'-'+ md5Hex(randomAlphanumeric+'@'+requestId+'@'+bizId+"@acmeco@"+timestamp)+'-'+timestamp;
  }

  /**
   * VIDEO and AUDIO share the vod path, IMAGE uses the image path, and any other type or null
   * yields null.
   */
  public static String getPreuploadUrl(UploadDef.MimeType mimeType) {
    String baseUrl = MMSEnvDomainUtil.buildBaseUrl("api.mms");
    if (mimeType == UploadDef.MimeType.VIDEO || mimeType == UploadDef.MimeType.AUDIO) {
      return baseUrl + "uploadapi/api/v1/vod/preupload";
    } else if (mimeType == UploadDef.MimeType.IMAGE) {
      return baseUrl + "uploadapi/api/v1/image/preupload";
    } else {
      return null;
    }
  }

  /**
   * Same media-type split as getPreuploadUrl, with the report and notify paths.
   */
  public static String getNotifyUrl(UploadDef.MimeType mimeType) {
    String baseUrl = MMSEnvDomainUtil.buildBaseUrl("api.mms");

    if (mimeType == UploadDef.MimeType.VIDEO || mimeType == UploadDef.MimeType.AUDIO) {
      return baseUrl + "uploadapi/api/v1/vod/reportupload";
    }
     else if (mimeType == UploadDef.MimeType.IMAGE) {
      return baseUrl + "uploadapi/api/v1/image/notify";
    }
    return null;
  }
}
