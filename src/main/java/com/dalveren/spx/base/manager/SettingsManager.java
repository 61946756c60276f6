package com.dalveren.spx.base.manager;

import com.dalveren.spx.base.common.CacheAccess;

/** The driver's device settings kept on the phone. */
public final class SettingsManager {
    public static final String KEY_USE_ALTERNATE_STORAGE = "key_use_alternate_storage";

    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** Whether large files go to external storage; off unless set. */
    public boolean useAlternateStorage() {
        return CacheAccess.getCache().getBoolean(CacheAccess.prefixAppKey(KEY_USE_ALTERNATE_STORAGE), false);
    }
}
