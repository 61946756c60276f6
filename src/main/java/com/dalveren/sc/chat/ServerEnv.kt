/*
 * Server environments, each carrying its lowercase name as the value.
 */
package com.dalveren.sc.chat

enum class ServerEnv(val value: String) {
    ENVIRONMENT_TEST("test"),
    ENVIRONMENT_UAT("uat"),
    ENVIRONMENT_STAGING("staging"),
    ENVIRONMENT_LIVE("live")
}
