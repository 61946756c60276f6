package com.dalveren.navigator.routing;

import android.util.SparseArray;

/**
 * Routers by platform (AppRL.PLATFORM values); a route string is resolved by the router of its
 * platform.
 */
public class RouterRegistry {
    private final SparseArray<Router> routers = new SparseArray<>();

    public static RouterRegistry init() {
        return new RouterRegistry();
    }

    public RouterRegistry addRegistry(int platform, Router router) {
        routers.put(platform, router);
        return this;
    }

    /**
     * Null when the AppRL is invalid or no router of its platform knows the path.
     */
    public Route findRoute(AppRL appRL) {
        if (appRL == null || !appRL.isValid()) {
            return null;
        }
        Router router = routers.get(appRL.getPlatform());
        return router != null ? router.find(appRL) : null;
    }
}
