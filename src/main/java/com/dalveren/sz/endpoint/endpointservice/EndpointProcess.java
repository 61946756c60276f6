/*
 * Runs one fetch of the endpoint config. It skips the fetch when offline or while a request is
 * already in flight, builds a body with a random id, and hands it to EndpointRequester. A success
 * writes the data into EndRetriverCache on the shared executor. A failure schedules a retry on
 * EndpointServiceManager's timer with a growing delay until the cache's retry limit is reached.
 * After that it falls back to the regular interval and, if nothing is cached, forwards the failure
 * to the registered callback.
 */
package com.dalveren.sz.endpoint.endpointservice;

import com.google.gson.Gson;
import com.dalveren.sz.endpoint.EndpointEnv;
import com.dalveren.sz.endpoint.endpointservice.model.EndRetriverCache;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.network.NetWorkUtils;
import com.dalveren.sz.endpoint.endpointservice.utils.RequestBodyUtils;
import com.dalveren.sz.mmsendpointcommon.env.MMSEnvironment;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

import java.util.UUID;

public class EndpointProcess {

    public EndpointRequester requester;
    public EndpointRequester.EndpointCallback callback;
    /**
     * Count of failed attempts so far. It is passed to the requester for event reporting and
     * multiplies the delay before the next retry.
     */
    public int retryCount = 0;

    public EndpointProcess() {
        requester = new EndpointRequester();
    }

    public void fetchEndpointList(int triggerScene) {
        MMSEndpointLog.logDebugWithTag("GetEndPointProcess", "GetEndPointProcess getEndPointList");
        boolean available = NetWorkUtils.isNetworkAvailable();
        if(!available){
            return;
        }
        // EndpointRequester sets this flag when a call starts and clears it in both network
        // callbacks, so overlapping timer ticks do not send a second request.
        if (EndRetriverCache.getInstance().isInRequestingEndPointData()) {
            MMSEndpointLog.logDebugWithTag("GetEndPointProcess", "getEndPointList is in requesting");
            return;
        }

        // A random UUID with dashes removed gives a 32-character hex id for the request body
        // builder.
        String uuid = UUID.randomUUID().toString().replaceAll("-","");
        String body = RequestBodyUtils.buildRequestBody(EndpointEnv.getDefaultVersion(), 0, uuid);

        // With a retry limit of 3, a counter above 4 is reset to 0 before the request is sent.
        if (retryCount > EndRetriverCache.getInstance().getNetworkFailRetryCount() + 1) {
            this.retryCount = 0;
        }
        requester.requestEndpoints(body, new EndpointRequester.EndpointCallback() {
            @Override
            public void onSuccess(int scene, MMSImgData data) {
                if (data == null) {
                    MMSEndpointLog.logError("GetEndPointProcess","getEndPointList empty data");
                    return;
                }
                MMSEndpointLog.logDebugWithTag("GetEndPointProcess","onEndPointGetSuc：" + new Gson().toJson(data).toString());

                // 保存内存数据
                MMSEnvironment.getCommonConfig().getExecutorService().submit(() -> {
                    try {
                        updateMemory(scene, data);
                    } catch(Throwable e) {
                        MMSEndpointLog.logError("GetEndPointProcess", "updateMemory, error = " + e.toString());
                    }
                });
            }

            @Override
            public void onFailure2(int code) {
                MMSEndpointLog.logError("GetEndPointProcess","onEndGetGetFail：" + retryCount + " " + EndRetriverCache.getInstance().getNetworkFailRetryCount());
                // Example with a retry limit of 3 and a period of 5000 ms: the first three
                // failures schedule the next fetch after 5000, 10000 and 15000 ms. The fourth
                // failure resets the counter and waits the normal interval.
                if (retryCount < EndRetriverCache.getInstance().getNetworkFailRetryCount()) {
                    retryCount ++;
                    EndpointServiceManager.getInstance().startTimer(retryCount * EndRetriverCache.getInstance().getNetworkFailRetryPeriod());
                } else {
                    //代理回调
                    if (EndRetriverCache.getInstance().getCacheData() == null && callback != null) {
                        callback.onFailure2(code);
                    }
                    retryCount = 0;
                    EndpointServiceManager.getInstance().startTimer(EndRetriverCache.getInstance().getIntervalTime());
                }
            }
        }, retryCount, triggerScene);

    }
    public void setCallback(EndpointRequester.EndpointCallback callback) {
        this.callback = callback;
    }
    /**
     * Runs on an executor thread. scene is the source value from onSuccess, which the requester
     * always sets to 1.
     */
    public final void updateMemory(int scene, MMSImgData memoryData) {
        EndRetriverCache.getInstance().updateMemoryData(scene, memoryData);
    }

}
