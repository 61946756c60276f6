/*
 * Abstracts reading the time elapsed since boot; ElapsedRealtimeClock implements it with
 * SystemClock.
 */
package com.dalveren.sc.tracing.generator;

public interface TimeSource {

    /**
     * 系统启动以来的流逝时间，可能包括待机的时间
     */
    long elapsedRealtime();
}
