/*
 * Base type for performance samples; getType gives the code copied into the payload's type field.
 */
package com.dalveren.sc.monitor.network.model;

import java.io.Serializable;

public abstract class PerformanceData implements Serializable {
    public abstract int getType();
}
