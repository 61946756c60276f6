package com.dalveren.spx.base.tracker;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Prototype of SPX tracker, please implement by yourself
 */
public interface EventTracker {

    /**
     * Must implement
     *
     * @param content context
     */
    void init(@NonNull Context content);

    /**
     * 计算停留时长
     *
     * @param eventName 事件名
     * @param timeMs    停留时长，单位ms
     */
    void trackStayTime(String eventName, long timeMs, String label);

    /**
     * 点击事件
     *
     * @param eventName 事件值
     * @param pageTitle 页面名称
     * @param ratio     采样比例
     */
    void trackClickEvent(String eventName, String pageTitle, int ratio);

    /**
     * 点击事件
     *
     * @param eventName 事件值
     * @param pageTitle 页面名称
     */
    void trackClick(String eventName, String pageTitle);

    /**
     * 页面事件
     *
     * @param eventName 事件值
     * @param pageTitle 页面值
     */
    void trackPv(String eventName, String pageTitle);

    /**
     * 页面事件
     *
     * @param eventName 事件值
     * @param pageName  页面名称
     * @param timeMs    耗时
     * @param label     额外信息
     */
    void trackCustomEvent(String eventName, String pageName, long timeMs, String label);
}
