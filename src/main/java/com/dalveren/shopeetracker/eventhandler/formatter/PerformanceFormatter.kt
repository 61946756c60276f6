/*
 * Returns each user action unchanged, as the same instance, for performance events.
 */
package com.dalveren.shopeetracker.eventhandler.formatter

import com.dalveren.shopeetracker.model.UserAction

object PerformanceFormatter {

    fun handle(userAction: UserAction): UserAction {
        return userAction
    }
}
