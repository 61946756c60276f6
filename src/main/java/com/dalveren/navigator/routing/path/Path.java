package com.dalveren.navigator.routing.path;

/**
 * Which route paths a Route handles.
 */
public interface Path {
    boolean matches(String path);
}
