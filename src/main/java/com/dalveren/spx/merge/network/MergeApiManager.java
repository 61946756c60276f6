/*
 * Provides one MergeApiService through a lazily filled holder and registers with NetClient so the
 * holder is reset whenever the network client resets. getApiService returns whatever the holder
 * currently supplies.
 */
package com.dalveren.spx.merge.network;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.network.LazyInstance;
import com.dalveren.spx.base.network.NetClient;

public class MergeApiManager {

    public final LazyInstance<MergeApiService> apiHolder = new LazyInstance<>(MergeApiService.class);

    public MergeApiManager() {
        NetClient.getInstance().addOnClientResetListener(this::resetApiService);
    }

    public static MergeApiManager getInstance() {
        return ApiManagerHolder.getInstance();
    }

    public void resetApiService() {
        apiHolder.reset();
    }

    @NonNull
    public MergeApiService getApiService() {
        return apiHolder.get();
    }

    public static class ApiManagerHolder {
        public static final MergeApiManager INSTANCE = new MergeApiManager();

        public static MergeApiManager getInstance() {
            return INSTANCE;
        }
    }
}
