/*
 * Carries a list of daily detail items and a flag for whether more can be paged, filled by Gson
 * from daily_detail_list and allow_pagination. Its toString, hashCode and equals each offer the
 * call to the Robust hook first. When changeQuickRedirect is set and PatchProxy reports the call
 * as supported, the patched result is returned; otherwise the built-in logic runs. Equality and
 * hashing use both fields.
 */
package com.dalveren.spx.home.biz.incentive

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DailyListPreviewResponse {
    /**
     * This is null when the field is absent from the JSON, and equals and hashCode both accept
     * null here.
     */
    @SerializedName("daily_detail_list")
    var dailyDetailList: List<DailyDetailItem>? = null

    @SerializedName("allow_pagination")
    var allowPagination: Boolean = false

    override fun toString(): String {
        val patchRedirect = changeQuickRedirect
        if (patchRedirect != null) {
            val patchRet = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 21306, emptyArray<Class<*>?>(), String::class.java)
            if (patchRet.isSupported) {
                return patchRet.result as String
            }
        }
        return "DailyListPreviewResponse(dailyDetailList=$dailyDetailList, allowPagination=$allowPagination)"
    }

    override fun hashCode(): Int {
        val patchRedirect = changeQuickRedirect
        if (patchRedirect != null) {
            val patchRet = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 21307, emptyArray<Class<*>?>(), Int::class.javaPrimitiveType)
            if (patchRet.isSupported) {
                return patchRet.result as Int
            }
        }
        // The Boolean is folded to 1 or 0, so a null list with pagination allowed hashes to 0 * 31
        // + 1 = 1.
        val a = if (allowPagination) 1 else 0
        return (dailyDetailList?.hashCode() ?: 0) * 31 + a
    }

    override fun equals(other: Any?): Boolean {
        val patchRedirect = changeQuickRedirect
        if (patchRedirect != null) {
            val patchRet = PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 21308, arrayOf(Any::class.java), Boolean::class.javaPrimitiveType)
            if (patchRet.isSupported) {
                return patchRet.result as Boolean
            }
        }
        if (this === other) {
            return true
        }
        // Classes must match exactly, so an instance of a subclass never equals this one.
        if (other == null || this::class != other::class) {
            return false
        }
        val b = other as DailyListPreviewResponse
        if (!(this.dailyDetailList == b.dailyDetailList)) return false
        if (!(this.allowPagination == b.allowPagination)) return false
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
