/*
 * Contract for loading monitoring configs for a business type and sub-type: fetchConfigs returns
 * an enabled flag with the configs, isSuccess reports the fetch outcome, and getType tags each
 * config.
 */
package com.dalveren.sc.android.business.monitor.config.fetcher;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.android.business.monitor.config.Config;

import java.util.List;

public interface ConfigFetcher {

    boolean isSuccess();

    /**
     * <p>fetch config from remote server</p>
     * @return Pair.first: isEnabled, Pair.second: configs
     */
    @NonNull
    Pair<Boolean, List<Config>> fetchConfigs(String bizType, String subBizType,
        @Nullable String... keys);

    int getType();
}
