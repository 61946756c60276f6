/*
 * Room converters that store a RequestType as its enum name and read it back by exact match for
 * GET, POST and WS. Any other string, including a name in a different case, becomes GET.
 */
package com.dalveren.sc.chat.conditiontask.db.converters

import androidx.room.TypeConverter
import com.dalveren.sc.chat.conditiontask.tasks.enums.RequestType

class RequestTypeConverter {
    @TypeConverter
    fun fromRequestType(requestType: RequestType): String {
        return requestType.name
    }

    @TypeConverter
    fun toRequestType(value: String): RequestType {
        return when {
            value == RequestType.GET.name -> RequestType.GET
            value == RequestType.POST.name -> RequestType.POST
            value == RequestType.WS.name -> RequestType.WS
            else -> RequestType.GET
        }
    }
}
