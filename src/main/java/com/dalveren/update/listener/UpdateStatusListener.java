package com.dalveren.update.listener;

import com.dalveren.update.bean.UpdateBean;

/**
 * Reports the outcome of an update check, found or failed, along with its bean.
 */
public interface UpdateStatusListener {

    void onUpdateFound(UpdateBean info);

    void onUpdateFailed(UpdateBean info);
}
