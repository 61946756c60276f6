/*
 * Each condition carries the wait object its executor is built from.
 */
package com.dalveren.sc.chat.conditiontask.conditions

enum class Condition(internal val value: AbsWaitCondition) {
    NETWORK(NetworkWaitCondition()),
}
