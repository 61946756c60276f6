/*
 * Supplies fixed connection settings as constant getters with no state, so every call returns the
 * same value. The id-type string also fills the country field of the minimum-version request.
 */
package com.dalveren.app.network;

import com.garena.oktcp.c;
import com.dalveren.protocol.ServerAddress;
import com.dalveren.protocol.action.AppType;

import java.util.ArrayList;
import java.util.List;

public class ConnectionConfig {

    public long getHeartbeatSeconds() {
        return 30;
    }

    public boolean isCompressionEnabled() {
        return true;
    }

    public boolean isDebugMode() {
        return false;
    }

    public boolean isAutoReconnect() {
        return true;
    }

    public long getTimeoutMs() {
        // The product is 3,300,000, which fits in an int before it is widened to long.
        return 55 * 60 * 1000; //55 minutes
    }

    public String getToken() {
        return "";
    }

    public int getAppType() {
        return AppType.APP_TYPE_SHOPEEEXPRESS_DRIVER.getValue();
    }

    public String getIdType() {
        return "ID";
    }

    public int getBufferSize() {
        return 20000;
    }

    public List<com.garena.oktcp.e> getListeners() {
        return null;
    }

    public List<ServerAddress> getPendingMessages() {
        return new ArrayList<>();
    }

    public List<c> getInterceptors() {
        return null;
    }
}
