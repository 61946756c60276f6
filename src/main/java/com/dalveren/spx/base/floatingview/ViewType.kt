package com.dalveren.spx.base.floatingview

enum class ViewType {
    /**
     * 未知的 View 类型
     */
    VIEW_TYPE_UNKNOWN,

    /**
     * IM 提醒消息
     */
    VIEW_TYPE_IM_MSG_NOTIFY,

    /**
     * createViewWrapper has no view for this type and rejects it.
     */
    VIEW_TYPE_SIMPLE_NOTIFY,
}
