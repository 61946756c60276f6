package com.dalveren.spx.base.bean.push;

import java.io.Serializable;

/**
 * Common interface of all pushing entity
 */
public interface PushEntity extends Serializable {
  /**
   * This default does nothing, so an implementer that does not override it ignores the call.
   */
  default void setNotificationId(long notificationId) {
  }
}
