package com.dalveren.spx.delivery.bean.sg;

/**
 * A marker interface for bean classes which can be used as group entity.
 */
public interface GroupingHeaderEntity {
}
