/*
 * Marker interface with no methods, implemented by DefaultTracer.
 */
package com.dalveren.apms;

public interface Tracer {

}
