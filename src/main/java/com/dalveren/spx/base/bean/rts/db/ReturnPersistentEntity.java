/*
 * Marker interface declaring no methods; implementers gain only the type itself.
 */
package com.dalveren.spx.base.bean.rts.db;

public interface ReturnPersistentEntity {}
