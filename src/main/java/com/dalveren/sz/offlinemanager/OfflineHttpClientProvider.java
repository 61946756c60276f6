package com.dalveren.sz.offlinemanager;

import okhttp3.d0;

/**
 * Supplied by the host; asked for a client each time the offline package library calls
 * createClient.
 */
public interface OfflineHttpClientProvider {
    d0 getHttpClient();
}
