package com.dalveren.userguide.core;

import android.app.Activity;

import com.dalveren.userguide.listener.GuideStateListener;
import com.dalveren.userguide.model.BubbleConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the bubbles of one guide, shown one after another.
 */
public class GuideBuilder {

    private final Activity activity;
    private final List<BubbleConfig> bubbles = new ArrayList<>();
    private String key;
    private boolean alwaysShow;
    private GuideStateListener stateListener;

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The guide shows once per key (unless always shown); no key shows it every time. */
    public GuideBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    /** Same as setKey. */
    public GuideBuilder setLabel(String label) {
        this.key = label;
        return this;
    }

    /** When true the guide shows even if its key was shown before. */
    public GuideBuilder setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public GuideBuilder setStateListener(GuideStateListener stateListener) {
        this.stateListener = stateListener;
        return this;
    }

    public GuideBuilder addBubble(BubbleConfig config) {
        if (config != null) {
            bubbles.add(config);
        }
        return this;
    }

    /** Same as setAlwaysShow. */
    public GuideBuilder alwaysShow(boolean alwaysShow) {
        return setAlwaysShow(alwaysShow);
    }

    /** Same as addBubble. */
    public GuideBuilder addGuidePage(BubbleConfig config) {
        return addBubble(config);
    }

    /** A touch outside closes the guide, for every bubble added so far. */
    public GuideBuilder setCancelable(boolean cancelable) {
        for (BubbleConfig config : bubbles) {
            config.setOutsideTouchable(cancelable);
        }
        return this;
    }

    public GuideBubble build() {
        return new GuideBubble(activity, key, alwaysShow, new ArrayList<>(bubbles), stateListener);
    }

    /** Builds the guide and shows it. */
    public GuideBubble show() {
        GuideBubble guide = build();
        guide.show();
        return guide;
    }
}
