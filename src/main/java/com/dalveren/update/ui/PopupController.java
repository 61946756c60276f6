package com.dalveren.update.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

/**
 * Popup bound to a FragmentActivity. show and hide report whether they took effect, and events
 * reach the PopupCallback given to setListener as integer codes.
 */
public interface PopupController {

    /**
     * 设置回调
     * @param globalUpdatePopupCallback 回调实现
     */
    void setListener(PopupCallback globalUpdatePopupCallback);

    /**
     * Attaches the controller to an activity.
     *
     * @param activity 当前Activity，不可为空
     */
    void attach(@NonNull FragmentActivity activity);

    /**
     * 消息处理
     *
     * @param msg 消息
     */
    void showMessage(int msg, @NonNull Object... obj);

    /**
     * 显示Popup窗口
     * e.g. popupController.show()
     * @return 是否正常显示了 boolean
     */
    boolean show();

    /**
     * 隐藏Popup窗口
     * e.g. popupController.hide()
     * @return 是否正常隐藏掉 boolean
     */
    boolean hide();

    /**
     * Popup事件回调。
     */
    interface PopupCallback {
        /**
         * Popup 触发事件回调
         *
         * @param event 事件
         */
        void onEvent(int event);
    }
}
