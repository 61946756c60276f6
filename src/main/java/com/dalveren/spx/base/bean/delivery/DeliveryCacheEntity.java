/*
 * Empty marker interface with no members; implementing it adds no methods.
 */
package com.dalveren.spx.base.bean.delivery;

public interface DeliveryCacheEntity {
}
