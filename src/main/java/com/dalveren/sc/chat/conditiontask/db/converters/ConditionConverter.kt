/*
 * Room converters that store a Condition as its enum name. On read, NETWORK's name and any other
 * string both map to Condition.NETWORK.
 */
package com.dalveren.sc.chat.conditiontask.db.converters

import androidx.room.TypeConverter
import com.dalveren.sc.chat.conditiontask.conditions.Condition

class ConditionConverter {
    @TypeConverter
    fun fromCondition(condition: Condition): String {
        return condition.name
    }

    @TypeConverter
    fun toCondition(value: String): Condition {
        return when (value) {
            Condition.NETWORK.name -> Condition.NETWORK
            else -> Condition.NETWORK
        }
    }
}
