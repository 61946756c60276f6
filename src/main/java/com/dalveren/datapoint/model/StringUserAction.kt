/*
 * Wraps a timestamped string as a user action of type 4, with that string as its action data.
 */
package com.dalveren.datapoint.model

import com.dalveren.shopeetracker.model.UserAction

class StringUserAction(timestamp: Long, @JvmField var data: String) : UserAction(timestamp) {

    override fun getType(): Int {
        return 4
    }

    override fun getActionData(): String? {
        return data
    }
}
