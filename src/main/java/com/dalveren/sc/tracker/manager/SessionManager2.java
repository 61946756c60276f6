/*
 * Tracks the current session id and a per-session sequence counter, guarded by the object's lock.
 * A new random UUID session begins when none exists or the timeout has passed since the last
 * markActive. Refreshing does nothing until setEnabled(true), unless forced.
 */
package com.dalveren.sc.tracker.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.tracker.utils.DebugLog;

import java.util.UUID;

public final class SessionManager2 {
    public static final SessionManager2 instance = new SessionManager2();

    public String sessionId;
    /**
     * 初始化后本值为false，需调用[SessionManager2.setEnabled(true)]开始生效
     */
    public boolean enabled = false;
    public long sessionStartTime;
    public long sequenceCounter;
    public long sessionTimeout;

    public SessionManager2() {
        sessionId = null;
        sessionStartTime = 0;
        sequenceCounter = 0;
        sessionTimeout = 1800000L; // 30 minutes
    }

    /**
     * Returns the current value and then increments it, so numbering within a session starts at 0.
     */
    public synchronized long nextSequenceId() {
        return sequenceCounter++;
    }

    @NonNull
    public synchronized String getSessionId() {
        refreshSession(false);
        return sessionId;
    }

    public synchronized void refreshSession(boolean force) {
        if (!force && !enabled) {
            return;
        }
        final long currentTime = System.currentTimeMillis();
        boolean generateNew = TextUtils.isEmpty(sessionId);
        if (!generateNew) {
            // A start time of 0 means markActive has not run since the session began, so no
            // timeout applies. With markActive at 10,000 and a call at 1,810,001, the gap of
            // 1,800,001 exceeds 1,800,000 and a new id is made; a gap of exactly 1,800,000 keeps
            // the old one.
            if (sessionStartTime != 0) {
                if ((currentTime - sessionStartTime) > sessionTimeout) {
                    generateNew = true;
                }
            }
        }
        final long time = currentTime - sessionStartTime;
        DebugLog.debugWithTag(this.getClass()
                .getSimpleName(), "time = " + time);
        if (generateNew) {
            sessionId = UUID.randomUUID()
                    .toString();
            // The new session restarts numbering and clears the start time, so its timeout counts
            // only from the next markActive.
            sequenceCounter = 0;
            sessionStartTime = 0;
            DebugLog.debugWithTag(this.getClass()
                    .getSimpleName(), "generate new sessionId = " + sessionId);
        }
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void markActive() {
        sessionStartTime = System.currentTimeMillis();
    }

}
