/*
 * A user action of type 5 whose action data is the mutable action string.
 */
package com.dalveren.apms.model

import com.dalveren.shopeetracker.model.UserAction

class CustomUserAction(
    timestamp: Long,
    var action: String
) : UserAction(timestamp) {
    override fun getType() = 5
    override fun getActionData(): String = action
}
