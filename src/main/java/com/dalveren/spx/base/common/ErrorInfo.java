package com.dalveren.spx.base.common;

/**
 * The app's type number and key, supplied by the concrete application class.
 */
public interface ErrorInfo {
    public int getAppType();

    public String getAppKey();
}
