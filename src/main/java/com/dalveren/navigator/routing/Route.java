package com.dalveren.navigator.routing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.dalveren.navigator.NavigationIntent;
import com.dalveren.navigator.routing.path.Path;

/**
 * One destination of the router: the paths it handles, the activity that shows it (and its
 * transparent variant) and the data that activity is started with.
 */
public abstract class Route {

    public abstract Path getPath();

    public abstract Class<? extends Activity> getActivity();

    public Class<? extends Activity> getTransparentActivity() {
        return getActivity();
    }

    /**
     * Data the activity is started with; by default the params as given.
     */
    public JsonObject getLaunchData(Activity activity, AppRL appRL, JsonObject params) {
        return params;
    }

    /**
     * A hijacked route navigates itself in doHijackedNavigation instead of returning an intent.
     */
    public boolean isHijacked() {
        return false;
    }

    public void doHijackedNavigation(Activity from, AppRL appRL, JsonObject params, boolean isTransparent,
            boolean isFinish) {
    }

    public Intent getLaunchIntent(Activity from, AppRL appRL, JsonObject params, boolean isTransparent) {
        Class<? extends Activity> target = isTransparent ? getTransparentActivity() : getActivity();
        if (target == null) {
            return null;
        }
        return new NavigationIntent.Builder((Context) from, target)
                .data(getLaunchData(from, appRL, params))
                .build()
                .getIntent();
    }
}
