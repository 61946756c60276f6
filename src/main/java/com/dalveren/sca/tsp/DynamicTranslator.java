/*
 * Holds one process-wide translation engine and connects it to an Android app. init stores the
 * Application and InitParams, sends Logger2 output to the configured listener, installs the
 * resource and layout hooks, then builds a TranslationManager, loads it once and schedules
 * repeated reloads. The hooks call back through getInstance() for isEnabled, translate and
 * reportException, so the flag and translator held here control every hooked string lookup.
 */
package com.dalveren.sca.tsp;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sca.tsp.dynamic.FactoryHook;
import com.dalveren.sca.tsp.dynamic.ResourcesHook;
import com.dalveren.sca.tsp.translation.TranslationManager;
import com.dalveren.sca.tsp.utils.Logger2;

import java.util.Timer;
import java.util.TimerTask;

public class DynamicTranslator {
    /**
     * Double-checked lazy singleton; volatile makes a fully constructed instance visible to
     * threads that skip the lock.
     */
    public static volatile DynamicTranslator instance;
    @Nullable public Application application;
    @Nullable public InitParams params;
    public boolean enabled = true;
    public Translator translator;

    public static DynamicTranslator getInstance() {
        if (instance == null) {
            synchronized (DynamicTranslator.class) {
                if (instance == null)
                    instance = new DynamicTranslator();
            }
        }

        return instance;
    }

    /**
     * 初始化方法
     *
     * @param application application
     * @param params      params
     */
    public void init(@NonNull Application application, @NonNull InitParams params) {
        // Initialization counts as done once application and params are both set, so a second call
        // is logged and ignored without adding hooks or timers.
        if (isInitialized()) {
            Logger2.warn("Repeat init dynamic translation");
            return;
        }
        Logger2.info("Init dynamic translation");
        this.application = application;
        // params is set before the hooks run because their failure paths call reportException,
        // which reads the exception listener from it.
        this.params = params;
        //日志
        Logger2.setDebug(params.isDebug());
        Logger2.setLogListener(params.getLogger());
        // hook
        ResourcesHook.hookContext(application);
        FactoryHook.setFactory2(application);
        ApplicationHook.hook(application);

        // Until this assignment translator is null and translate returns null, so hooked resources
        // fall back to their original strings.
        translator = new TranslationManager(application, params.isLive(), params.getLanguage(), params.getResourceIds(), params.getCollectionIds());
        translator.update();
        schedulePeriodicUpdate(params.getUpdateIntervalTime());
    }

    /**
     * 是否可用
     *
     * @return bool
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 设置是否可用
     *
     * @param enabled bool
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 是否初始化
     *
     * @return bool
     */
    public boolean isInitialized() {
        return application != null && params != null;
    }

    @Nullable
    public String translate(String key) {
        if (translator != null) {
            return translator.translate(key);
        }
        return null;
    }

    /**
     * 上报错误
     *
     * @param throwable 错误
     */
    public void reportException(Throwable throwable) {
        try {
            Logger2.exception("reportException", throwable);
            // Any Throwable from logging or the listener is swallowed, including the one raised
            // when params is still null before init, so reporting never throws into a hook.
            params.getExceptionListener().onException(throwable);
        } catch (Throwable ignored) {
        }
    }

    public Context getContext() {
        return this.application;
    }

    public InitParams getParams() {
        return this.params;
    }

    /**
     * 定时更新语言包
     *
     * @param delay 延迟及间隔时间
     */
    public final void schedulePeriodicUpdate(long delay) {
        // Each call starts a new Timer, and delay is both the first wait and the period, so with
        // the default 3600000 ms the first reload runs an hour after init and then hourly. The
        // enabled check reads the singleton, and errors are caught so they do not end the timer
        // thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (DynamicTranslator.getInstance().isEnabled()) {
                        Logger2.info("Period update translation exceed");
                        getTranslator(DynamicTranslator.this).update();
                    }
                } catch (Throwable ignored) {
                }
            }
        }, delay, delay);
    }


    public static Translator getTranslator(DynamicTranslator dynamicTranslator) {
        return dynamicTranslator.translator;
    }

    public void switchLanguage(String language) {
        if (!isInitialized()) {
            Logger2.error("The init method must be called before calling switchLanguage");
            return;
        }
        translator.switchLanguage(language);
    }
}
