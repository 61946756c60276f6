/*
 * Host hook returning the OkHttpClient that OfflineWebManager passes to the offline package
 * library.
 */
package com.dalveren.sz.offlinemanager;

import okhttp3.OkHttpClient;

public interface OfflineHttpClientProvider {
    OkHttpClient getHttpClient();
}
