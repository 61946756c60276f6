package com.dalveren.sc.common.base;

import androidx.annotation.Nullable;

/**
 * Holds how a page names its input events for tracking: the page key, and the provider that maps
 * an input's key to the tracking key. Each CommonActivity owns one.
 */
public class InputTrackHelper {

    /**
     * Maps an input's key to the key it is tracked under.
     */
    public interface KeyProvider {
        String provideKey(String key);
    }

    @Nullable
    public KeyProvider keyProvider;

    @Nullable
    public String pageKey;

    public void setKeyProvider(@Nullable KeyProvider keyProvider) {
        this.keyProvider = keyProvider;
    }

    public void setPageKey(@Nullable String pageKey) {
        this.pageKey = pageKey;
    }
}
