package com.dalveren.userguide;

import android.app.Activity;

import com.dalveren.userguide.core.GuideBuilder;

/**
 * Entry point of the user guide: bubbles that point at views of an activity, shown once per key.
 */
public final class UserGuide {

    private UserGuide() {
    }

    public static GuideBuilder with(Activity activity) {
        return new GuideBuilder(activity);
    }
}
