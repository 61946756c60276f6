/*
 * Empty marker interface with no members; the locker group Room entity implements it.
 */
package com.dalveren.spx.base.bean.db;

public interface GeneralCacheEntity {
}
