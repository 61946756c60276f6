package com.dalveren.navigator;

import android.app.Activity;

/**
 * Target of a navigation: either an Activity class or a route string (an AppRL) that the router
 * registry resolves.
 */
public final class NavigationPath {

    private final Class<? extends Activity> activityClass;
    private final String route;

    private NavigationPath(Class<? extends Activity> activityClass, String route) {
        this.activityClass = activityClass;
        this.route = route;
    }

    public static NavigationPath fromAppRL(String appRL) {
        return new NavigationPath(null, appRL);
    }

    public static NavigationPath fromActivity(Class<? extends Activity> activityClass) {
        return new NavigationPath(activityClass, null);
    }

    public boolean isActivityPath() {
        return activityClass != null;
    }

    public boolean isRoute() {
        return activityClass == null && route != null && !route.isEmpty();
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public String getRoute() {
        return route;
    }

    /**
     * Form kept in intents: the class name for an Activity path, else the route.
     */
    String encode() {
        return activityClass != null ? "class:" + activityClass.getName() : "route:" + route;
    }

    @SuppressWarnings("unchecked")
    static NavigationPath decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        if (encoded.startsWith("class:")) {
            try {
                return fromActivity((Class<? extends Activity>) Class.forName(encoded.substring(6)));
            } catch (ClassNotFoundException e) {
                return fromAppRL(null);
            }
        }
        return fromAppRL(encoded.startsWith("route:") ? encoded.substring(6) : encoded);
    }

    @Override
    public String toString() {
        return encode();
    }
}
