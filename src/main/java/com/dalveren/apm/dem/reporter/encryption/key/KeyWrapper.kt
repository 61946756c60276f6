package com.dalveren.apm.dem.reporter.encryption.key

import android.util.Base64
import com.dalveren.apm.base.log.ApmLog
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.SecretKey

/**
 * Encrypts a payload key with the server's RSA public key, so only the server can read the
 * payload.
 */
object KeyWrapper {

    private const val TAG = "KeyWrapper"
    private const val TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"

    /**
     * [publicKey] is the Base64 X.509 key the config response carries, with or without PEM
     * armour. Returns the wrapped key in Base64, or null without a key or on failure.
     */
    fun wrap(key: SecretKey?, publicKey: String?): String? {
        if (key == null || publicKey.isNullOrBlank()) return null
        return try {
            val body = publicKey
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replace("\\s".toRegex(), "")
            val rsaKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)))
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, rsaKey)
            Base64.encodeToString(cipher.doFinal(key.encoded), Base64.NO_WRAP)
        } catch (e: Exception) {
            ApmLog.errorWithThrowable(TAG, e)
            null
        }
    }
}
