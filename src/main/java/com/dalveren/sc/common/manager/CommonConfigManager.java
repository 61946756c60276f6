package com.dalveren.sc.common.manager;

/**
 * Switches the common modules read at run time.
 */
public final class CommonConfigManager {
    private static final CommonConfigManager INSTANCE = new CommonConfigManager();

    private CommonConfigManager() {
    }

    public static CommonConfigManager getInstance() {
        return INSTANCE;
    }

    /** Whether texts show their translation keys, as switched on the debug panel. */
    public boolean isShowTransifyKey() {
        return DebugPanelManager.getInstance().isShowTranslationKey();
    }
}
