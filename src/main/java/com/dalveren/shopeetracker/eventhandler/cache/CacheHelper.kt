/*
 * Maps cached events to and from rows of the event table: one converter builds insert values, the
 * other reads a cursor row into a CacheModel.
 */
package com.dalveren.shopeetracker.eventhandler.cache

import android.content.ContentValues
import android.database.Cursor

object CacheHelper {
    const val TABLE = "event"

    /**
     * Stamps CREATED_AT with the current epoch milliseconds and leaves ID unset.
     */
    fun convert(type: Int, jsonString: String): ContentValues {
        val values = ContentValues()
        values.put(EventEntry.COL_CREATED_AT, System.currentTimeMillis())
        values.put(EventEntry.COL_TYPE, type)
        values.put(EventEntry.COL_VALUE, jsonString)
        return values
    }

    /**
     * Reads the cursor's current row; getColumnIndexOrThrow throws if a column is missing.
     */
    fun convert(cursor: Cursor): CacheModel {
        val id = cursor.getLong(cursor.getColumnIndexOrThrow(EventEntry.COL_ID))
        val data = cursor.getString(cursor.getColumnIndexOrThrow(EventEntry.COL_VALUE))
        val type = cursor.getInt(cursor.getColumnIndexOrThrow(EventEntry.COL_TYPE))
        return CacheModel(id, type, data)
    }

    object EventEntry {
        const val COL_ID = "ID"
        const val COL_CREATED_AT = "CREATED_AT"
        const val COL_TYPE = "TYPE"
        const val COL_VALUE = "VALUE"
    }
}
