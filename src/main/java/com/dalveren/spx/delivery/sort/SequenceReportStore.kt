/*
 * Keeps smart-sequence state in app settings: the original sequence saved as JSON, and the days it
 * was saved and reported. Each day is server time formatted as dd-MM-yyyy, and every "today" check
 * compares that string with the stored one, so an empty or older stored value reads as not today.
 * Callers save the sequence and mark it saved; the reporter marks it reported once an upload
 * succeeds.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.cdiff_api.CDiffManager
import com.dalveren.sc.common.util.JsonUtils as GsonUtils
import com.dalveren.spx.base.common.CacheAccess
import com.dalveren.spx.base.network.NetClient
import com.dalveren.spx.base.utils.FeatureToggles
import com.dalveren.spx.base.utils.FormatUtils
import com.dalveren.spx.delivery.diff.DeliveryListConfig
import com.dalveren.spx.delivery.sort.bean.SmartSequenceReportReq

object SequenceReportStore {
    @JvmStatic
    fun loadSavedSequence(): List<SmartSequenceReportReq.Sequence> {
        val jsonStr = CacheAccess.AppSettings.getSmartSequenceOriginSeq()
        return try {
            val type = object : com.google.gson.reflect.TypeToken<List<SmartSequenceReportReq.Sequence>>() {}.type
            // Missing or malformed JSON gives an empty list rather than an error.
            GsonUtils.fromJson<List<SmartSequenceReportReq.Sequence>>(jsonStr, type) ?: listOf()
        } catch (ignored: Exception) {
            listOf()
        }
    }

    @JvmStatic
    fun isSequenceSavedToday(): Boolean {
        val date = CacheAccess.AppSettings.getSmartSequenceSuccessDate()
        return if (getTodayDate() == date) {
            true
        } else {
            false
        }
    }

    @JvmStatic
    fun canReportSequence(): Boolean {
        // Both the remote DeliveryListConfig sort flag and the local feature toggle must be on.
        return CDiffManager.getInstance().getDiff(DeliveryListConfig::class.java).isEnableSort && FeatureToggles.isSmartSequenceEnabled()
    }

    @JvmStatic
    fun isReportedToday(): Boolean {
        val date = CacheAccess.AppSettings.getSmartSequenceReportDate()
        return if (getTodayDate() == date) {
            true
        } else {
            false
        }
    }

    @JvmStatic
    fun markSequenceSavedToday() {
        CacheAccess.AppSettings.setSmartSequenceSuccessDate(getTodayDate())
    }

    @JvmStatic
    fun saveSequence(seq: List<SmartSequenceReportReq.Sequence>) {
        CacheAccess.AppSettings.setSmartSequenceOriginSeq(GsonUtils.toJson(seq))

    }

    @JvmStatic
    fun getTodayDate(): String {
        // The day comes from NetClient.getServerTime(), formatted so that equal strings mean the
        // same calendar day.
        val nowDate = NetClient.getServerTime()
        return FormatUtils.formatDate(nowDate, "dd-MM-yyyy")
    }

    /** Forgets the day the sequence was last reported, so that a fresh sequence is reported again. */
    @JvmStatic
    fun resetReportedDate() {
        CacheAccess.AppSettings.setSmartSequenceReportDate("")
    }

    @JvmStatic
    fun markReportedToday() {
        CacheAccess.AppSettings.setSmartSequenceReportDate(getTodayDate())
    }
}
