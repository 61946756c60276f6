package com.dalveren.sc.autotracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

/**
 * Keeps the instance ids of the screen on display and of the one before (civ ids), and the page
 * type last viewed, so that every tracked event can say where it happened.
 */
public final class AutoTracker {
    private static final AutoTracker INSTANCE = new AutoTracker();

    @Nullable
    private String civId;
    @Nullable
    private String lastCivId;
    @Nullable
    private String pageType;

    private AutoTracker() {
    }

    public static AutoTracker getInstance() {
        return INSTANCE;
    }

    /** A new screen is on display: it gets a fresh id and the old one becomes the last. */
    public synchronized void onNewScreen() {
        lastCivId = civId;
        civId = UUID.randomUUID().toString();
    }

    @NonNull
    public synchronized String getCivId() {
        return civId == null ? "" : civId;
    }

    @NonNull
    public synchronized String getLastCivId() {
        return lastCivId == null ? "" : lastCivId;
    }

    @Nullable
    public synchronized String getPageType() {
        return pageType;
    }

    public synchronized void setPageType(@Nullable String pageType) {
        this.pageType = pageType;
    }
}
