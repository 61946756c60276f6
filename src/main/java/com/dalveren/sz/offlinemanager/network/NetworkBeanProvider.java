/*
 * Resolves the NetworkBean, meaning the endpoint URL and request parameters, used for each kind of
 * request through OfflineWebManager's network provider: per page URL for downloads, the current
 * network for update checks, and getNetwork for preloads.
 */
package com.dalveren.sz.offlinemanager.network;

import com.dalveren.sz.offlinemanager.OfflineWebManager;
import com.dalveren.sz.offlinemanager.data.NetworkBean;

//网络访问参数获取
public class NetworkBeanProvider {

    public static NetworkBean getBeanForUrl(String url) {
        return OfflineWebManager.getInstance().getNetworkProvider().getNetworkByUrl(url);
    }

    public static NetworkBean getUpdateBean() {
        return OfflineWebManager.getInstance().getNetworkProvider().getCurrentNetwork();
    }

    public static NetworkBean getPreloadBean() {
        return OfflineWebManager.getInstance().getNetworkProvider().getNetwork();
    }

}
