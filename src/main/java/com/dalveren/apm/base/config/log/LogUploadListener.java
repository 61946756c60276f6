/*
 * Listener for log start, ready log items and success, all called by LogListenerRegistry.
 */
package com.dalveren.apm.base.config.log;

import com.dalveren.apm.base.api.logger.LogConfigItem;

public interface LogUploadListener {

    void onStart();

    void onLogsReady(LogConfigItem[] data);

    void onSuccess();
}
