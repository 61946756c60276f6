/*
 * Serializable holder of a sync flag string and a hasGet boolean.
 */
package com.dalveren.sz.offlinemanager.data;

import java.io.Serializable;

public class SZOWADataEntity implements Serializable {

    public String sync;
    public boolean hasGet;

    public SZOWADataEntity(String sync, boolean hasGet) {
        // Any sync value other than "1", null included, becomes "0", so the constructor stores
        // only "1" or "0"; setSync skips this check.
        if (!"1".equals(sync)) {
            sync = "0";
        }
        this.sync = sync;
        this.hasGet = hasGet;
    }

    public String getSync() {
        return sync;
    }

    public boolean isHasGet() {
        return hasGet;
    }

    public void setHasGet(boolean hasGet) {
        this.hasGet = hasGet;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

}
