// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class RawRes2 {
    public static final int dock_notification_sound = R.raw.dock_notification_sound;
    public static final int hide_water_labels = R.raw.hide_water_labels;
    public static final int notify_sound1 = R.raw.notify_sound1;
    public static final int notify_sound2 = R.raw.notify_sound2;
    public static final int notify_sound3 = R.raw.notify_sound3;
}
