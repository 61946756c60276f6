/*
 * An interface with no methods, so implementing it requires nothing.
 */
package com.dalveren.realtime;

public interface RealtimeListener {
}
