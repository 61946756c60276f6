package com.dalveren.apm.base.log

/**
 * Log thresholds of the APM SDK; a higher value lets more detail through, so a message of level X
 * is written when the current level is >= X.value.
 */
enum class ApmLogState(val value: Int) {
    NONE(0),
    ERROR(1),
    WARN(2),
    INFO(3),
    DEBUG(4),
    VERBOSE(5),
}
