/*
 * Maps a NetworkInfo to a NetType: disconnected gives NONE, mobile defers to the subtype table in
 * NetworkUtils2, Wi-Fi gives WIFI, and any other transport gives UNKNOWN.
 */
package com.dalveren.apm.netquality.extension;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalveren.apm.netquality.status.NetType;
import com.dalveren.apm.netquality.utils.NetworkUtils2;

public final class NetworkTypeResolver {
  public static final NetType resolveNetType(NetworkInfo info) {
    // info must be non-null, since it is dereferenced here.
    if (!info.isConnected()) return NetType.NONE;

        int type = info.getType();
        if (type == ConnectivityManager.TYPE_MOBILE) {
          return NetworkUtils2.getNetTypeFromSubtype(info.getSubtype());
        }

        if (type == ConnectivityManager.TYPE_WIFI) {
          return NetType.WIFI;
        }

        return NetType.UNKNOWN;
  }
}
