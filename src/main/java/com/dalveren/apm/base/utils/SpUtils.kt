/*
 * Keeps key-value settings in one private SharedPreferences file behind the replaceable SpStore in
 * sp. Reads go straight to that file, while each put only stages its value on the editor property.
 * Staged values are written out when commit or apply runs. The write happens in a coroutine on the
 * IO dispatcher, so the caller gets control back before anything reaches disk.
 */
package com.dalveren.apm.base.utils

import android.content.Context
import android.text.TextUtils
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.sp.SpStore
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.log.ApmLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SpUtils {

    private val systemSp by lazy {
        ApmRuntime.instance.context.getSharedPreferences(
            "sp_apm_sdk",
            Context.MODE_PRIVATE
        )
    }
    private val editor by lazy { systemSp.edit() }

    var sp = object : SpStore {
        override fun getString(key: String, defaultValue: String): String? {
            return systemSp.getString(key, if (TextUtils.isEmpty(defaultValue)) "" else defaultValue)
        }

        override fun getBoolean(key: String, defaultV: Boolean): Boolean {
            return systemSp.getBoolean(key, defaultV)
        }

        override fun getLong(key: String, defaultValue: Long): Long {
            return systemSp.getLong(key, defaultValue)
        }

        override fun getInt(key: String, defaultValue: Int): Int {
            return systemSp.getInt(key, defaultValue)
        }

        override fun putBoolean(key: String, value: Boolean): SpStore {
            // Staged values are not seen by the getters until a later commit has written them, so
            // a get right after a put may still return the old value.
            editor.putBoolean(key, value)
            return this
        }

        override fun putInt(key: String, value: Int): SpStore {
            editor.putInt(key, value)
            return this
        }

        override fun putLong(key: String, value: Long): SpStore {
            editor.putLong(key, value)
            return this
        }

        override fun putString(key: String, value: String?): SpStore {
            editor.putString(key, value)
            return this
        }

        // apply is routed through commit, so here both calls write asynchronously in the same way.
        override fun apply() {
            commit()
        }

        override fun commit(): Boolean {
            val local = editor
            if (local != null) {
                // The disk write runs on the IO dispatcher so the calling thread never blocks; any
                // exception is only logged and is not reported to the caller.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        local.commit()
                    } catch (e: Exception) {
                        ApmLog.errorWithThrowable("SpUtils", e)
                    }
                }
            }
            // True is returned before the background write has even started, so the result says
            // nothing about whether the write succeeded.
            return true
        }
    }
}
