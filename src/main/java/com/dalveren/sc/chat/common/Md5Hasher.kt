/*
 * Computes MD5 digests of byte arrays as lowercase hex strings: md52 hashes the input and returns
 * null on null input or when MD5 is unavailable, and toHex formats the digest.
 */
package com.dalveren.sc.chat.common

import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.chat.common.framework.PrefsCache
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Hasher {
    private const val MD5 = "MD5"
    
    private val kHexDigits = "0123456789abcdef".toCharArray()
    
    private val cacheVer = PrefsCache.getPreferences("hardware")
    
    fun md52(array: ByteArray?): String? {
        if (array == null) {
            return null
        }
        
        var md5: MessageDigest
        try {
            md5 = MessageDigest.getInstance(MD5)
        } catch (e: NoSuchAlgorithmException) {
            LogHelper.logDebug("Secret", "md5() >>> NoSuchAlgorithmException:$e")
            return null
        }
        md5.update(array)
        return toHex(md5.digest())
    }

    fun toHex(array: ByteArray): String {
        // Signum 1 reads the bytes as unsigned, and toString(16) drops leading zeros, so padStart
        // restores two characters per byte; for example, bytes 00 0f give 15, then "f", then
        // "000f".
        return BigInteger(1, array).toString(16).padStart(array.size * 2, '0')
    }
}
