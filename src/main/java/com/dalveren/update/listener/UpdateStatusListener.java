package com.dalveren.update.listener;

import com.dalveren.update.bean.UpdateBean;

/**
 * Reports the user's answer to the update dialog, update now or later, along with its bean.
 */
public interface UpdateStatusListener {

    void onUpdate(UpdateBean info);

    void onCancel(UpdateBean info);
}
