package com.dalveren.datapoint;

/**
 * Datapoint Interface
 */
public interface DataPoint {

}
