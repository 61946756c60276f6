package com.dalveren.monitor.network.model;

import java.io.Serializable;

/**
 * Payload of one performance event; its type tells the kinds of data apart.
 */
public abstract class PerformanceData implements Serializable {
    public abstract int getType();
}
