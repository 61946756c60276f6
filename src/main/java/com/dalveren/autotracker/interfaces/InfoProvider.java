/*
 * Supplies a TrackerInfo on demand through a single method.
 */
package com.dalveren.autotracker.interfaces;

public interface InfoProvider {
    TrackerInfo getInfo();
}
