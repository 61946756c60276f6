package com.dalveren.spx.pickup.bean.db;

/**
 * Empty marker interface: implementing it adds a type tag but needs no methods.
 */
public interface PickupCacheEntity {}
