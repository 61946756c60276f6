/*
 * Singleton that drives periodic config refreshes and turns image ids into URLs. A main-looper
 * Handler runs timerTask, which fetches through EndpointProvider when the cached config is older
 * than the cache's interval, then reschedules itself by that interval. startTimer replaces
 * whatever is pending, which is how EndpointProcess schedules its retries. buildEndpointUrl takes
 * the endpoint for the scene, or the default one, from ImageConfigHolder's current config and
 * builds a URL on one random domain.
 */
package com.dalveren.sz.endpoint.endpointservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.dalveren.sz.endpoint.EndpointEnv;
import com.dalveren.sz.endpoint.endpointservice.config.ImageConfigHolder;
import com.dalveren.sz.endpoint.endpointservice.constant.ImageFileExtensions;
import com.dalveren.sz.endpoint.endpointservice.model.Config;
import com.dalveren.sz.endpoint.endpointservice.model.EndRetriverCache;
import com.dalveren.sz.endpoint.endpointservice.model.Endpoint;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImg;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

import java.util.ArrayList;
import java.util.Random;

public class EndpointServiceManager {
    public static volatile EndpointServiceManager instance;
    /**
     * removeCallbacksAndMessages(null) clears every pending post on this handler, so each new
     * schedule replaces the previous one.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    // 触发场景
    public int triggerScene = 1;
    public EndpointProvider provider;
    public EndpointServiceManager() {
        new ArrayList<>();
        provider = EndpointProvider.getInstance();
    }

    public static EndpointServiceManager getInstance() {
        if (instance == null){
            synchronized (EndpointServiceManager.class){
                if (instance == null){
                    instance = new EndpointServiceManager();
                }
            }
        }
        return instance;
    }
    /**
     * 获取域名链接
     *
     * @param imgId 传入素材ID
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ImgScheduleResult buildEndpointUrl(String imgId, int sceneId, String prefix, boolean isHttps) {

        // Success keeps code 0 and fills url; each failure returns its own negative code with url
        // left empty.
        ImgScheduleResult result = new ImgScheduleResult();
        if (TextUtils.isEmpty(imgId)) {
            return new ImgScheduleResult(-100, "img id invalid");
        }
        MMSImg mmsImg = ImageConfigHolder.getCurrentImg();
        Endpoint mmsEndpoint = null;
        if (mmsImg != null && mmsImg.data != null && mmsImg.data.configs != null) {
            // The scene's config wins. Config 100 is used when the scene has no config or no
            // endpoint.
            Config config = mmsImg.data.configs.get(sceneId);
            if (config != null && config.endpoint != null) {
                mmsEndpoint = config.endpoint;
            }
            Config defaultConfig = mmsImg.data.configs.get(100);
            if (mmsEndpoint == null && defaultConfig != null) {
                mmsEndpoint = defaultConfig.endpoint;
            }
        }
        if (mmsEndpoint == null) {
            mmsEndpoint = new Endpoint();
        }
        if (mmsEndpoint.disable) {
            return new ImgScheduleResult(-101, "img schedule disable");
        }
        String[] domains = mmsEndpoint.domains;
        if (domains != null && domains.length > 0) {
            Random random = new Random();
            // One domain is drawn at random on each call, so with three domains each is picked
            // about a third of the time.
            int index = random.nextInt(domains.length);

            String domain = domains[index];
            if (!TextUtils.isEmpty(domain)) {
                if (isHttps) {
                    domain = "https://" + domain;
                } else {
                    domain = "http://" + domain;
                }
                // Pieces join as scheme, domain, slash, id, prefix, default suffix, extend suffix;
                // with prefix "_m" and default suffix ".jpg", id "abc" ends in "/abc_m.jpg".
                String generateUrl = domain + "/" + imgId;
                if (!TextUtils.isEmpty(prefix)) {
                    generateUrl += prefix;
                }
                if (needsDefaultSuffix(mmsEndpoint.default_suffix, imgId)) {
                    generateUrl += mmsEndpoint.default_suffix;
                }
                if (!TextUtils.isEmpty(mmsEndpoint.extend_suffix)) {
                    generateUrl += mmsEndpoint.extend_suffix;
                }
                result.url = generateUrl;
                return result;
            } else {
                return new ImgScheduleResult(-102, "endpoint domain invalid");
            }
        } else {
            return new ImgScheduleResult(-103, "other error");
        }

    }

    /**
     * The suffix is added when it is non-empty and the id has no dot, or has a dot but ends
     * neither with the suffix nor with any entry of ImageFileExtensions.extensions. With ".webp",
     * "a" gets it and "a.webp" does not.
     */
    public final boolean needsDefaultSuffix(@Nullable String defaultSuffix, @NonNull String imgId) {
        if(TextUtils.isEmpty(defaultSuffix)) {
            return false;
        }
        if(imgId.contains(".")) {
            if(imgId.endsWith(defaultSuffix)) {
                return false;
            } else {
                for (int i = 0; i < ImageFileExtensions.extensions.length; i++) {
                    if(imgId.endsWith(ImageFileExtensions.extensions[i])) {
                        return false;
                    }
                }
                return true;
            }
        } else {
            return true;
        }
    }

    //定时任务
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            MMSEndpointLog.logDebugWithTag("EndPointServiceManager", "in timetask now");
            try {
                checkJob();
                // Clears pending posts before rescheduling; with an interval of 0 or less the
                // timer stops after this run.
                handler.removeCallbacksAndMessages(null);
                if(EndRetriverCache.getInstance().getIntervalTime() > 0){
                    handler.postDelayed(timerTask, EndRetriverCache.getInstance().getIntervalTime());
                }
            } catch (Throwable e) {
                MMSEndpointLog.logError("EndPointServiceManager", "timerTask exception" );
            }
        }
    };

    /**
     * 开启定时器
     */
    public void startTimer(long delayMills) {
        MMSEndpointLog.logDebugWithTag("EndPointServiceManager", "setIntervalTime： " + delayMills);
        // Stopping first means the latest delay wins over any pending retry or periodic tick.
        stopTimer();
        handler.postDelayed(timerTask, delayMills);
    }

    /**
     * 关闭定时器
     */
    public final void stopTimer() {
        MMSEndpointLog.logDebugWithTag("EndPointServiceManager", "endTimer： " );
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 定时任务
     */
    public final void checkJob() {
        // pull_time is multiplied by 1000, so it is read as seconds. Without cached data the age
        // equals the current epoch time, so any smaller interval triggers a fetch. Pulled 1000 s
        // ago with a 600000 ms interval gives an age of 1000000, which fetches.
        long cacheTime = EndRetriverCache.getInstance().getCacheData() != null ? EndRetriverCache.getInstance().getCacheData().endPointData.pull_time * 1000L : 0L;
        long intervalTime = System.currentTimeMillis() - cacheTime;
        MMSEndpointLog.logDebugWithTag("EndPointServiceManager", "doCheckJob " + intervalTime + "," + EndRetriverCache.getInstance().getIntervalTime());
        if (intervalTime > EndRetriverCache.getInstance().getIntervalTime()) {
            provider.retryFetch(triggerScene);
            triggerScene = 4;
        }
    }
    public Context getContext(){
        return EndpointEnv.getAppContext();
    }
}
