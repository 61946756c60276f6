package com.dalveren.apm.base.api.startup

/**
 * How the app was launched: the first launch after an install or an update (or neither), then
 * cold, warm or hot as LaunchTracker follows the process; INIT after a reset.
 */
enum class LaunchMode {
    INIT,
    COLD_LAUNCH,
    WARM_LAUNCH,
    HOT_LAUNCH,
    FIRST_LAUNCH_AFTER_INSTALLATION,
    FIRST_LAUNCH_AFTER_UPDATE,
    NON_FIRST_LAUNCH
}
