/*
 * BiEvent built with super("v3") that carries an ActionEventBean and fills the inherited pageId,
 * source and timestamp fields.
 */
package com.dalveren.sc.tracker.model;

import androidx.annotation.NonNull;

import com.dalveren.sc.tracker.bimodel.BiEvent;
import com.google.gson.annotations.SerializedName;

public class V3RequestBean extends BiEvent {
    /** Sent under "info", where the v3 formatter reads the operation, page_type and usage_id. */
    @SerializedName("info")
    private final ActionEventBean actionEventBean;

    public V3RequestBean(@NonNull String pageId, @NonNull ActionEventBean actionEventBean) {
        super("v3");
        this.pageId = pageId;
        this.actionEventBean = actionEventBean;
        this.source = "android";
        // The timestamp is the wall-clock time at construction.
        this.timestamp = System.currentTimeMillis();
    }

    public V3RequestBean(@NonNull
                         ActionEventBean actionEventBean) {
        // Uses an empty page id.
        this("", actionEventBean);
    }
}
