/*
 * Room type converter that stores a list of ChatOrder as one JSON text column with the shared Gson
 * and reads it back; a null list is written as the JSON of an empty string.
 */
package com.dalveren.sc.chat.business.db.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dalveren.android.base.common.gson.Gsons
import com.dalveren.android.base.common.gson.safelyFromJson
import com.dalveren.sc.chat.business.db.ChatOrder

internal class ChatMessageListConverter {
    @TypeConverter
    fun toJsonString(list: MutableList<ChatOrder>?): String {
        return Gsons.defaultGson.toJson(list ?: "")
    }

    @TypeConverter
    fun fromJsonString(value: String): MutableList<ChatOrder> {
        val chatMessageListTypeToken = Gsons.defaultGson.safelyFromJson<MutableList<ChatOrder>>(value,
            object : TypeToken<List<ChatOrder>>() {}.type)
        // An unparsable or null result becomes a new empty mutable list, so callers always get a
        // list.
        return chatMessageListTypeToken ?: mutableListOf()
    }
}
