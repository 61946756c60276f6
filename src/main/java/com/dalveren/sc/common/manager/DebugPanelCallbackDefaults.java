package com.dalveren.sc.common.manager;

/**
 * Default bodies of {@link DebugPanelManager.Callback}.
 */
public final class DebugPanelCallbackDefaults {
    private DebugPanelCallbackDefaults() {
    }

    /** Nothing to get ready by default. */
    public static void prepare(DebugPanelManager.Callback callback) {
    }

    /** Available when enabled. */
    public static boolean isAvailable(DebugPanelManager.Callback callback) {
        return callback.isEnabled();
    }
}
