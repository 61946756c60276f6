/*
 * Creates a Room database builder for the given database class and file name, using the context
 * from AppUtils.
 */
package com.dalveren.sc.chat.conditiontask.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.dalveren.sc.chat.common.AppUtils

object DBUtils {
    fun <T: RoomDatabase> buildRoom(cls: Class<T>, name: String): RoomDatabase.Builder<T> {
        return Room.databaseBuilder(
            AppUtils.getContext(),
            cls,
            name
        )
    }
}
