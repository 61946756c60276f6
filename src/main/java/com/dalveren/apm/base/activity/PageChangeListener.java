/*
 * Receives the previous and the new PageState together on each change.
 */
package com.dalveren.apm.base.activity;

public interface PageChangeListener {
    /**
     * 监听页面状态发生变化。
     */
    void onPageChanged(PageState before, PageState after);
}
