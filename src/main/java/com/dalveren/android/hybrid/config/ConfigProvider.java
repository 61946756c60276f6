/*
 * Gives callers one string value through its single getValue method.
 */
package com.dalveren.android.hybrid.config;

public interface ConfigProvider {
    String getValue();
}
