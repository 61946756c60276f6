package com.dalveren.navigator.interfaces;

import com.google.gson.JsonObject;

/**
 * An activity reached through the navigator, with typed launch data.
 */
public interface NavigationActivity<T> {

    T getParam();

    /**
     * Name reported to the page below when this one pops.
     */
    String getScreenName();

    void onNavigationResult(int resultCode, String fromScreen, JsonObject data);
}
