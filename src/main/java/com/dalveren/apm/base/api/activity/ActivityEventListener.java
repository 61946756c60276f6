/*
 * Receives timestamped milestones of an activity's life: begin and end pairs bracketing create,
 * start and resume, plus first draw, window focus, pause, a custom end point and foreground
 * changes.
 */
package com.dalveren.apm.base.api.activity;

import android.app.Activity;

public interface ActivityEventListener {

    public void onForegroundChanged(boolean isBackground, long time);

    public void onActivityCreateBegin(Activity activity, long time);

    public void onActivityCreateEnd(Activity activity, long time);

    public void onActivityStartBegin(Activity activity, long time);

    public void onActivityStartEnd(Activity activity, long time);

    public void onActivityResumeBegin(Activity activity, long time);

    public void onActivityResumeEnd(Activity activity, long time);

    public void onActivityFirstDraw(Activity activity, long time);

    public void onWindowFocus(Activity activity, long time);

    public void onActivityPausedTime(Activity activity, long time);

    public void onCustomizedActivityEnd(Activity activity, long time);

    /**
     * Unlike the other activity callbacks, this one carries no timestamp.
     */
    public void onBackground(Activity activity);

    /**
     * Takes only a time value, with no Activity attached.
     */
    public void onActivityTimeMark(long threadTime);

}
