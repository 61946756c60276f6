/*
 * An empty final implementation of RealtimeListener that adds no behaviour.
 */
package com.dalveren.realtime;

public final class DefaultRealtimeListener implements RealtimeListener {
}
