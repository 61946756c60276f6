package com.dalveren.apm.base.utils

import android.content.Context
import java.util.UUID

/**
 * Device id of last resort: a random UUID made on first use and kept in the SDK's preferences, so
 * the same install keeps reporting the same id.
 */
object UuidGenerator {

    val instance: UuidGenerator
        get() = this

    @Synchronized
    fun generateUuid(context: Context): String {
        val sp = context.getSharedPreferences("sp_apm_sdk", Context.MODE_PRIVATE)
        val stored = sp.getString("sp_key_device_uuid", null)
        if (!stored.isNullOrEmpty()) {
            return stored
        }
        val uuid = UUID.randomUUID().toString()
        sp.edit().putString("sp_key_device_uuid", uuid).apply()
        return uuid
    }
}
