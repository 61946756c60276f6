/*
 * Fetches the SLA config synchronously through ApiService and checks both the HTTP status and the
 * body's code. It then decrypts the body's data string with CryptoUtil, parses it as JSON with
 * Gson and turns it into Config entries tagged with getType. fetchConfigs drives the chain
 * parseResult then buildConfigs, and any exception thrown along that chain lands in fetchConfigs's
 * catch. The success field records the outcome of the latest fetch for isSuccess, except when
 * apiService is null, where it is left unchanged.
 */
package com.dalveren.sc.android.business.monitor.config.fetcher;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dalveren.sc.android.business.monitor.config.Config;
import com.dalveren.sc.android.business.monitor.config.EncryptedResult;
import com.dalveren.sc.android.business.monitor.config.SLAConfigResult;
import com.dalveren.sc.android.business.monitor.sender.reporters.ApiService;
import com.dalveren.sc.android.business.monitor.util.CryptoUtil;
import com.dalveren.sc.android.business.monitor.util.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ConfigFetcherImpl implements ConfigFetcher {

    private static final String TAG = "sca_monitor";

    public final ApiService apiService;
    /**
     * Set by fetchConfigs: true once the response passes both checks, false on a failed response
     * or an exception; read through isSuccess.
     */
    public boolean success;

    public ConfigFetcherImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @NonNull
    @Override
    public Pair<Boolean, List<Config>> fetchConfigs(@NonNull String bizType,
        @NonNull String subBizType, @Nullable String... keys) {
        // The call runs with Retrofit's execute(), so it blocks the calling thread; failures of
        // any kind come back as (false, null) rather than as an exception.
        try {
            if (null == apiService) {
                Logger2.warn(TAG, "apiService not ready");
                return new Pair<>(false, null);
            }

            Response<EncryptedResult> response = apiService.fetchSlaConfig(
                bizType, subBizType
            ).execute();
            EncryptedResult encryptedResult = response.body();
            String msg = "";
            // A missing body leaves code at 0, so a successful HTTP response with no body still
            // takes the success branch, and parseResult then returns (false, empty list).
            int code = 0;
            if (null != encryptedResult) {
                msg = encryptedResult.getMessage();
                code = encryptedResult.getCode();
            }
            // Either a non-2xx HTTP status or a non-zero code in the body counts as failure; e.g.
            // HTTP 200 with body code 1 logs the error and returns (false, null).
            if (!response.isSuccessful() || code != 0) {
                Logger2.error(TAG, "get sla config => failed, " + response.code() + "," + msg);
                success = false;
                return new Pair<>(false, null);
            } else {
                Logger2.debug(TAG, "get sla config => success, message: " + msg);
                success = true;
                return parseResult(encryptedResult);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.errorWithThrowable(TAG, "get sla config => failed: ", e);
            success = false;
            return new Pair<>(false, null);
        }
    }

    /**
     * <p> build config</p>
     * @param slaConfigData decoded sla config data
     */
    @NonNull
    public final Pair<Boolean, List<Config>> buildConfigs(List<Config> configs, SLAConfigResult.SlaConfigData slaConfigData) {
        // getType can be overridden while buildConfigs is final, so a subclass changes only the
        // type tag; here it is 0.
        final int type = getType();
        List<Integer> commonSuccessCodes = slaConfigData.getCommonSuccessCodes();
        // The common success codes become one entry keyed "common_success_codes", added before any
        // per-api entry.
        if (null != commonSuccessCodes && !commonSuccessCodes.isEmpty()) {
            configs.add(new Config(type, "common_success_codes", commonSuccessCodes));
        }

        Map<String, List<Integer>> apis = slaConfigData.getReportApis();
        boolean isEnabled = slaConfigData.isEnabled();
        // Without reportApis the result keeps the enabled flag and at most the common entry.
        if (null == apis) {
            Logger2.error(TAG, "the reportApis is empty, parse failed");
            return new Pair<>(isEnabled, configs);
        }

        for (Map.Entry<String, List<Integer>> entry : apis.entrySet()) {
            String api = entry.getKey();
            List<Integer> successCodes = entry.getValue();
            // Entries with an empty api name or a null or empty code list are skipped; e.g. {"/a":
            // [0], "": [0], "/b": []} yields only the "/a" entry.
            if (!TextUtils.isEmpty(api) && null != successCodes && !successCodes.isEmpty()) {
                configs.add(new Config(type, api, successCodes));
            }
        }
        return new Pair<>(isEnabled, configs);
    }

    /**
     * <p> decrypts the result data and parses it into configs </p>
     */
    public final Pair<Boolean, List<Config>> parseResult(EncryptedResult result) {
        List<Config> configs = new ArrayList<>();
        // Missing data gives (false, empty list), whereas a failed decryption below gives (false,
        // null).
        if (null == result || null == result.getData()) {
            Logger2.error(TAG, "the return SLAConfigResult is empty, parse failed");
            return new Pair<>(false, configs);
        }
        Logger2.debug(TAG, "get sla config => success, data: " + result.getData());
        String configStr = CryptoUtil.decrypt(
            result.getData(),
            "AES_KEY_16_BYTES",
            "AES_IV__16_BYTES");
        if(TextUtils.isEmpty(configStr)) {
            Logger2.error(TAG, "decode config failed");
            return new Pair<>(false, null);
        }
        Logger2.debug(TAG, "get sla config => decoded config: " + configStr);
        // Gson maps the decrypted JSON onto SlaConfigData, which buildConfigs then reads.
        SLAConfigResult.SlaConfigData config = new Gson().fromJson(configStr, SLAConfigResult.SlaConfigData.class);
        return buildConfigs(configs, config);
    }

    @Override
    public int getType() {
        return 0;
    }
}
