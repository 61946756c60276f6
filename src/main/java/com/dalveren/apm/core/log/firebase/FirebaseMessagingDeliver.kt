/*
 * Handles a push data map: only a map whose type key equals "push_type_app_log" is used. Its JSON
 * content is parsed with Gson into a LogConfigItem and handed to Apm.logApi.uploadLogByPush. Any
 * exception from parsing or upload is logged, not rethrown.
 */
package com.dalveren.apm.core.log.firebase

import com.dalveren.apm.base.api.logger.LogConfigItem
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.core.Apm

object FirebaseMessagingDeliver {
    private const val TAG = "FirebaseMessagingDeliver"

    @Suppress("ComplexMethod")
    fun pushConfigManager(remoteMessage: Map<String, String>) {
        if (remoteMessage.isNotEmpty() &&
            remoteMessage["mdap_notification_type"] == "push_type_app_log"
        ) {
            try {
                val configStr = remoteMessage["mdap_notification_content"]
                val pushMessage = GsonProvider.defaultGson.fromJson(
                    configStr,
                    LogConfigItem::class.java
                )
                Apm.logApi.uploadLogByPush(pushMessage)
                ApmLog.debug(TAG, "Message data map: $pushMessage")
            } catch (e: Exception) {
                ApmLog.errorWithThrowable(TAG, e)
            }
        }
    }
}
