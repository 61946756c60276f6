/*
 * Supplies the URL, app key, timeout and headers for an update request.
 */
package com.dalveren.update;

import java.util.Map;

public interface UpdateRequestConfig {
    String getUrl();

    String getAppKey();

    int getTimeout();

    Map<String, String> getHeaders();
}
