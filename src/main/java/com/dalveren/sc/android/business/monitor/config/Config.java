/*
 * Entry fetched as remote config, with final fields: an event type, an API name and an optional
 * list of success codes. @Keep stops shrinkers from removing or renaming it. ConfigManager copies
 * its API and codes into ReportConfig rows.
 */
package com.dalveren.sc.android.business.monitor.config;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

@Keep
public class Config {

    public final int mType;

    public final String mApi;

    public final List<Integer> mCodes;

    public Config(int type, @NonNull String api, @Nullable List<Integer> codes) {
        this.mType = type;
        this.mApi = api;
        this.mCodes = codes;
    }

    public String getApi() {
        return mApi;
    }

    public List<Integer> getCodes() {
        return mCodes;
    }

    public int getType() {
        return mType;
    }
}
