package com.dalveren.sc.chat.business.conditiontask

import com.dalveren.sc.chat.common.createLazy

object ConditionServices {
    /**
     * Shared instance, so the callback added in initialize() is registered on the same sender that
     * sends.
     */
    val imService by createLazy {
        IMConditionTaskService(IMRequestAdapter())
    }
}
