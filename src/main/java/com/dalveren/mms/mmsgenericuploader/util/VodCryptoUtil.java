package com.dalveren.mms.mmsgenericuploader.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class VodCryptoUtil {
    public static String decryptAes(String str, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(str2.getBytes("utf-8"), "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(2, secretKeySpec, new IvParameterSpec("1234567887654321".getBytes()));
            byte[] decode = Base64.decode(str.getBytes(), 0);
            try {
                return new String(instance.doFinal(decode));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    public static String buildVodFileId(int i) {
        String str = i+"";
        int length = 16 - str.length() - 11;
        String str2 = "acmeco_vod_";
        for (int i2 = 0; i2 < length; i2++) {
            str2 = str2 + "0";
        }
        return str2 + str;
    }
}
