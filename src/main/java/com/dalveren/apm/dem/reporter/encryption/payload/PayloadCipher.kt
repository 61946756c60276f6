package com.dalveren.apm.dem.reporter.encryption.payload

import com.dalveren.apm.base.log.ApmLog
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts report bodies with AES-GCM. The output is the 12-byte IV followed by the ciphertext and
 * its tag; the key used last is kept so that it can be wrapped for the server.
 */
object PayloadCipher {

    private const val TAG = "PayloadCipher"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_LENGTH = 12
    private const val TAG_BITS = 128

    private val random = SecureRandom()

    @Volatile
    private var lastKey: SecretKey? = null

    /**
     * Null when there is no key or the platform cannot encrypt; callers then send plain text.
     */
    fun encrypt(data: String, key: SecretKey?): ByteArray? {
        if (key == null) return null
        return try {
            val iv = ByteArray(IV_LENGTH).also { random.nextBytes(it) }
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
            val encrypted = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
            lastKey = key
            iv + encrypted
        } catch (e: Exception) {
            ApmLog.errorWithThrowable(TAG, e)
            null
        }
    }

    /**
     * The key of the last successful encrypt, null before any.
     */
    fun secretKey(): SecretKey? = lastKey
}
