/*
 * Deprecated facade over EndpointModelManagerImp that exposes one stored config string per key and
 * the parsed image data. It keeps no state of its own besides its lazily created singleton, so
 * every read goes to the shared implementation instance.
 */
package com.dalveren.sz.endpoint.endpointservice.manager;

import androidx.annotation.Nullable;

import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

@Deprecated
public class EndpointModelManager {

    public volatile static EndpointModelManager instance;

    public static EndpointModelManager getInstance() {
        if (instance == null) {
            synchronized (EndpointModelManager.class) {
                if (instance == null) {
                    instance = new EndpointModelManager();
                }
            }
        }
        return instance;
    }

    @Nullable
    public String getEndpointModel(String key) {
        // Locking on the implementation instance uses the same monitor as its synchronized
        // parseAllEndpointModels, so a lookup never overlaps a parse writing configMap; it returns
        // null for keys never stored.
        EndpointModelManagerImp imp = EndpointModelManagerImp.getInstance();
        String ret;
        synchronized (imp) {
            ret = imp.getConfigMap().get(key);
        }
        MMSEndpointLog.logDebugWithTag("EndpointModelManager", "getEndpointModel, key = " + key + ", ret = " + ret);
        return ret;
    }

    @Nullable
    public MMSImgData getMMSImgData() {
        return EndpointModelManagerImp.getInstance().getMMSImgData();
    }
}
