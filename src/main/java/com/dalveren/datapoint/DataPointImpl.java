/*
 * Empty final class implementing the member-less DataPoint interface.
 */
package com.dalveren.datapoint;

public final class DataPointImpl implements DataPoint {
}
