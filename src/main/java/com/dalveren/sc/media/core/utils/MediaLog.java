/*
 * Sends one Logger2 event carrying the given scene and task id.
 */
package com.dalveren.sc.media.core.utils;

import com.dalveren.sc.logger.api.Logger2;

public class MediaLog {

    public static void log(String appScene, String taskId) {
        Logger2.reportEvent(appScene, taskId, 1, 1, -1L, false);
    }
}
