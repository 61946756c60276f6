package com.dalveren.spx.offline;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Scheduler 的 start(StartType) 方法可以使用的启动方式
 */
public enum StartType {

    /** 普通的启动方式 */
    NORMAL,

    /** 网络恢复时启动 */
    NETWORK_RESUME,
    /** 手动方式，立即重新调度所有任务 */
    MANUAL;

    /**
     * This is a static patch hook field, not an enum constant, so values() still returns only the
     * three constants.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
