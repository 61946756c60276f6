package com.dalveren.navigator.routing;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes of one module, looked up in the order they were added.
 */
public class Router {
    private final String name;
    private final List<Route> routes = new ArrayList<>();

    public Router(String name) {
        this.name = name;
    }

    public void addPath(Route route) {
        routes.add(route);
    }

    public Route find(AppRL appRL) {
        for (Route route : routes) {
            if (route.getPath().matches(appRL.getPath())) {
                return route;
            }
        }
        return null;
    }
}
