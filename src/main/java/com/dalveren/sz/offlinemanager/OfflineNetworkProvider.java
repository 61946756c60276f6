/*
 * Host hook that supplies NetworkBean values, in general, for a given URL, or for the current
 * network.
 */
package com.dalveren.sz.offlinemanager;

import com.dalveren.sz.offlinemanager.data.NetworkBean;

public interface OfflineNetworkProvider {
    NetworkBean getNetwork();
    NetworkBean getNetworkByUrl(String url);
    NetworkBean getCurrentNetwork();
}
