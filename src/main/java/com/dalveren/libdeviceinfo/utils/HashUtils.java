package com.dalveren.libdeviceinfo.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static String hash(String packageName) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        messageDigest.update(packageName.getBytes());
        return toHexString(messageDigest.digest());
    }

    /**
     * Returns a array of data as a hexadecimal number string. Only 0~9a-f lower-case characters are used.
     *
     * @param data the to-be-processed data array
     * @return the hexadecimal number string in lower case
     */
    public static String toHexString(byte[] data) {

        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] hex = new char[2 * data.length];
        int index = 0;
        for (byte by : data) {
            hex[index++] = hexDigits[(by >>> 4) & 0x0F];
            hex[index++] = hexDigits[by & 0x0F];
        }
        return new String(hex);
    }
}
