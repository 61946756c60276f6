package com.dalveren.sc.chat.conditiontask.db.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dalveren.android.base.common.gson.Gsons
import com.dalveren.android.base.common.gson.safelyFromJson

class HashMapConverter {
    class HashMapTypeToken : TypeToken<HashMap<String, String>>()

    @TypeConverter
    fun fromMap(map: HashMap<String, String?>?): String {
        /**
         * A null map becomes an empty string. Otherwise the result is the map's JSON form,
         * such as {"a":"1"}.
         */
        return map?.let { Gsons.defaultGson.toJson(it) } ?: ""
    }

    @TypeConverter
    fun toMap(value: String): HashMap<String, String> {
        val mapType = HashMapTypeToken().type
        // Parses the stored string as JSON into a String map.
        return Gsons.defaultGson.safelyFromJson<HashMap<String, String>>(value, mapType) ?: HashMap()
    }
}
