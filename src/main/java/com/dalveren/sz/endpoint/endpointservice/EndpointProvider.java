/*
 * Lazily created singleton that owns one EndpointProcess and starts fetches on the shared
 * executor. retryFetch does nothing until EndpointState reports initialized. Otherwise it runs the
 * fetch off the caller's thread and logs any throwable instead of throwing it. The callback
 * registered on the process reacts only to final failures: when the cache is still empty it loads
 * a stored copy, or else a default parse, so the cache gets data even without network.
 */
package com.dalveren.sz.endpoint.endpointservice;

import com.dalveren.sz.endpoint.EndpointEnv;
import com.dalveren.sz.endpoint.endpointservice.model.EndRetriverCache;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.utils.EndpointState;
import com.dalveren.sz.endpoint.endpointservice.utils.MmsImgDataReader;
import com.dalveren.sz.mmsendpointcommon.env.MMSEnvironment;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

public class EndpointProvider {
    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    public static volatile EndpointProvider instance;
    public EndpointProcess process;
    public static EndpointProvider getInstance() {
        if (instance == null){
            synchronized (EndpointProvider.class){
                if (instance == null){
                    instance = new EndpointProvider();
                }
            }
        }
        return instance;
    }
    public EndpointProvider(){
        process = new EndpointProcess();
        // Success is ignored here because EndpointProcess already writes successful results to the
        // cache itself.
        process.setCallback(new EndpointRequester.EndpointCallback() {
            @Override
            public void onSuccess(int scene, MMSImgData data) {
            }
            @Override
            public void onFailure2(int code) {
                if (EndRetriverCache.getInstance().getCacheData() == null) {
                    //进行初始化本地配置操作
                    loadLocalCache();
                }
            }
        });
    }
    public final void prepare() {

    }
    public void retryFetch(int triggerScene) {
        try {
            prepare();

            // When the state is not initialized, the call returns without queueing a fetch; the
            // log treats this as the app being in the background.
            if (!EndpointState.isInitialized()) {
                MMSEndpointLog.logDebugWithTag("EndPointGetProvider", "app is in background");
                return;
            }

            MMSEndpointLog.logDebugWithTag("EndPointGetProvider", "RETRY GET ENDPOINT: ");

            MMSEnvironment.getCommonConfig().getExecutorService().submit(() -> {
                try {
                    process.fetchEndpointList(triggerScene);
                } catch (Throwable e) {
                    MMSEndpointLog.logError("EndPointGetProvider", "getEndPointList, error = " + e.toString());
                }
            });
        } catch (Throwable e) {
            MMSEndpointLog.logError("EndPointGetProvider", "getEndPointList, e = " + e.toString());
        }
    }

    /**
     * Reading happens on the executor, so callers return at once. The stored copy is tried first,
     * then EndRetriverCache.parseDefault. Scene -1 is passed instead of the 1 used for network
     * results, and null is still written when both sources yield nothing.
     */
    public void loadLocalCache() {
        try {
            MMSEnvironment.getCommonConfig().getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    MMSImgData data = MmsImgDataReader.loadImgData(EndpointEnv.getAppContext());
                    if (data == null) {
                        data = EndRetriverCache.parseDefault();
                    }
                    if (data != null) {
                        MMSEndpointLog.logDebugWithTag("EndPointGetProvider", "parse data from local success");
                        EndRetriverCache.getInstance().updateMemoryData(-1, data);
                    } else {
                        MMSEndpointLog.logDebugWithTag("EndPointGetProvider", "parse data from local failed");
                        EndRetriverCache.getInstance().updateMemoryData(-1, null);
                    }
                }
            });
        } catch (Throwable e) {
            // Reached when submitting the task itself fails; the cache is then given null directly
            // on the calling thread.
            MMSEndpointLog.logDebugWithTag("EndPointGetProvider", "parse data from local exception:" + e);
            EndRetriverCache.getInstance().updateMemoryData(-1, null);
            e.printStackTrace();
        }
    }
}
