/*
 * Replaces a user action's data with a JSON-serialized DataPointPayload, keeping its id and type.
 * A key comes from CryptoUtils and its digest is checked first. The action data is then encrypted
 * with that key, and both the ciphertext and the digest are Base64-encoded.
 */
package com.dalveren.shopeetracker.eventhandler.formatter

import android.util.Base64
import com.dalveren.shopeetracker.model.UserAction
import com.dalveren.shopeetracker.utils.GsonUtils
import crypto.CryptoUtils
import datapoint.DataPointPayload

object DataPointFormatter {

    fun handle(userAction: UserAction): UserAction? {
        // 加密。
        val secretKey = CryptoUtils.key()

        val checksum = CryptoUtils.digest(secretKey.encoded)
        // A null or empty digest drops the action, so callers of handle must accept a null result.
        if (checksum == null || checksum.isEmpty()) {
            return null
        }

        // Kotlin's toByteArray encodes the action's JSON string as UTF-8 before encryption.
        val originalData: ByteArray = userAction.actionData.toByteArray()
        val encryptData: ByteArray = CryptoUtils.encrypt(secretKey, originalData)
        val encryptDataBase64: String = Base64.encodeToString(encryptData, Base64.DEFAULT)
        val encryptChecksumBase64: String = Base64.encodeToString(checksum, Base64.DEFAULT)
        val dataPointPayload = DataPointPayload()
        // The new action keeps the original id and type and carries only the serialized payload as
        // its data.
        return UserAction.from(userAction.id, userAction.type, GsonUtils.toJson(dataPointPayload, false))
    }
}
