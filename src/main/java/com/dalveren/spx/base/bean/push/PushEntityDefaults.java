package com.dalveren.spx.base.bean.push;

/**
 * Default implementation of {@link PushEntity#setNotificationId(long)}, which does nothing.
 */
public final class PushEntityDefaults {

    /**
     * Empty body: any entity that delegates here discards the notification id.
     */
    public static void $default$setNotificationId(PushEntity entity, long id) { }
}
