package com.dalveren.sc.tracker.model;

import androidx.annotation.NonNull;

import com.dalveren.sc.tracker.bimodel.BiEvent;

/**
 * Stamped with source "android" and the construction time.
 */
public class V3RequestBean extends BiEvent {
    public V3RequestBean(@NonNull String pageId, @NonNull ActionEventBean actionEventBean) {
        super("v3");
        this.pageId = pageId;
        this.source = "android";
        this.timestamp = System.currentTimeMillis();
    }

    public V3RequestBean(@NonNull
                         ActionEventBean actionEventBean) {
        // Uses an empty pageId.
        this("", actionEventBean);
    }
}
