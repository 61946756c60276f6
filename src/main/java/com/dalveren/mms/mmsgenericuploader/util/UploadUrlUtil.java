package com.dalveren.mms.mmsgenericuploader.util;

import android.text.TextUtils;

import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSEnvDomainUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class UploadUrlUtil {

  private static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

  public static String md5Hex(String str) {
    MessageDigest messageDigest;
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    try {
      messageDigest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
      return "";
    }
    byte[] digest = messageDigest.digest(str.getBytes());
    String str2 = "";
    for (byte b : digest) {
        int i = b & 255;
        String hexString = Integer.toHexString(i);
        if (hexString.length() == 1) {
            hexString = '0'+hexString;
        }
        str2 = str2+hexString;
    }
    return str2.toLowerCase();
    }

  public static String randomAlphanumeric(int i) {
    Random random = new Random();
    StringBuilder sb = new StringBuilder(i);
    for (int i2 = 0; i2 < i; i2++) {
      sb.append("0123456789qwertyuiopasdfghjklzxcvbnm".charAt(random.nextInt(36)));
    }
    return sb.toString();
  }

    public static String buildUploadId(long j, int i, String str) {
        String randomAlphanumeric = randomAlphanumeric(6);
        return randomAlphanumeric +'-'+ md5Hex(randomAlphanumeric+'@'+str+'@'+i+"@acmeco@"+j)+'-'+j;
  }

  public static String getPreuploadUrl(UploadDef.MimeType mimeType) {
    String buildBaseUrl = MMSEnvDomainUtil.buildBaseUrl("api.mms");
    if (mimeType == UploadDef.MimeType.VIDEO || mimeType == UploadDef.MimeType.AUDIO) {
      return buildBaseUrl + "uploadapi/api/v1/vod/preupload";
    } else if (mimeType == UploadDef.MimeType.IMAGE) {
      return buildBaseUrl + "uploadapi/api/v1/image/preupload";
    } else {
      return null;
    }
  }

  public static String getNotifyUrl(UploadDef.MimeType mimeType) {
    String buildBaseUrl = MMSEnvDomainUtil.buildBaseUrl("api.mms");

    if (mimeType == UploadDef.MimeType.VIDEO || mimeType == UploadDef.MimeType.AUDIO) {
      return buildBaseUrl + "uploadapi/api/v1/vod/reportupload";
    }
     else if (mimeType == UploadDef.MimeType.IMAGE) {
      return buildBaseUrl + "uploadapi/api/v1/image/notify";
    }
    return null;
  }
}
