/*
 * Room type converter that stores a list of CardInfo as one JSON string column and reads it back
 * into a list.
 */
package com.dalveren.spx.delivery.sort

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dalveren.sc.common.util.JsonUtils as GsonUtils
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean.CardInfo

class CardInfoConverter {
    @TypeConverter
    fun convertCardsToString(cardInfo: List<CardInfo>?): String {
        val objStr = GsonUtils.toJson(cardInfo)
        return objStr!!
    }

    @TypeConverter
    fun convertStringToCards(json: String): List<CardInfo> {
        return try {
            val type = CardListTypeToken().type
            // A null parse result or any thrown exception gives an empty list, so a bad stored
            // value never fails the read.
            GsonUtils.fromJson<List<CardInfo>>(json, type) ?: listOf()
        } catch (ignored: Exception) {
            listOf()
        }
    }

    /**
     * The subclass keeps the full List<CardInfo> type so Gson can rebuild the element type.
     */
    class CardListTypeToken: TypeToken<List<CardInfo>>()
}
