/*
 * Host switch check that OfflineWebManager queries with fixed key strings for debug mode, update
 * checks and background predownload.
 */
package com.dalveren.sz.offlinemanager;

public interface OfflineWhitelist {
    boolean isWhitelisted(String key);
}
