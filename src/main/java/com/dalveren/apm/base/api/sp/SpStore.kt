package com.dalveren.apm.base.api.sp

/**
 * Key-value store the SDK keeps its settings in; puts are chained and written by apply or commit.
 * SpUtils provides the default one on SharedPreferences, ApmBuilder may replace it.
 */
interface SpStore {
    fun getString(key: String, defaultValue: String): String?

    fun getBoolean(key: String, defaultV: Boolean): Boolean

    fun getLong(key: String, defaultValue: Long): Long

    fun getInt(key: String, defaultValue: Int): Int

    fun putBoolean(key: String, value: Boolean): SpStore

    fun putInt(key: String, value: Int): SpStore

    fun putLong(key: String, value: Long): SpStore

    fun putString(key: String, value: String?): SpStore

    fun apply()

    fun commit(): Boolean
}
