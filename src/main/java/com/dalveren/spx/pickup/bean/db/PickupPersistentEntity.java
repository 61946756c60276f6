package com.dalveren.spx.pickup.bean.db;

/**
 * Empty marker interface that tags implementing types without needing any methods.
 */
public interface PickupPersistentEntity {}
