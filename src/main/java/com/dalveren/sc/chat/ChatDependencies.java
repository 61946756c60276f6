package com.dalveren.sc.chat;

import android.app.Application;

import com.dalveren.sc.chat.business.network.bff.BffService;

import kotlin.jvm.functions.Function0;

/**
 * Values the chat module takes from its host. putLazyString receives a Kotlin Function0 instead of
 * a ready string value.
 */
public interface ChatDependencies {
    void putString(String key, String value);
    void putLazyString(String key, Function0<String> value);
    UserRole getUserRole();
    long getShopId();
    long getUserId();
    long getTimestamp();
    boolean isLoggedIn();
    Country getCountry();
    ServerEnv getServerEnv();
    String getLanguage();
    Application getApplication();
    BffService getBffService();
    /** Token for uploads; a host that signs its uploads returns it, others have none. */
    default String getToken() { return ""; }
}
