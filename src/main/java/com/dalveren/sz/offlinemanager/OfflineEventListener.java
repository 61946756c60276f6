/*
 * Callbacks for offline cache work per language: request start with module count and total size,
 * errors, cache updates and progress percent.
 */
package com.dalveren.sz.offlinemanager;

import android.content.Context;

public interface OfflineEventListener {

    void onStartRequest(Context context, int moduleCount, long totalSize, String lang, String from);

    void onError(String lang, int error);

    void onCacheUpdate(String lang, long fileSize, boolean success, String from);

    void onProgress(int percent);
}
