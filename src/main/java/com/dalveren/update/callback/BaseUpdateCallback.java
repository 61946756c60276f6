/*
 * Default update callback: on a new version it asks the update task to show its dialog, and every
 * other event does nothing.
 */
package com.dalveren.update.callback;

import com.dalveren.update.UpdateTask;
import com.dalveren.update.bean.UpdateBean;

public class BaseUpdateCallback {

    public void handleNewVersion(UpdateBean updateVersionResult,
        UpdateTask updateTask) {
        updateTask.showUpdateDialog();
    }

    public void onMessage(String msg) {

    }

    public void onCancel() {

    }

    public void onDismiss() {

    }
}
