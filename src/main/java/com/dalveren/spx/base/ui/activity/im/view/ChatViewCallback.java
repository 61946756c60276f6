package com.dalveren.spx.base.ui.activity.im.view;

/**
 * The callback interface of the chat view
 */
public interface ChatViewCallback {

    /**
     * View display callback
     */
    void onShow();

    /**
     * View hide callback
     */
    void onHide();
}
