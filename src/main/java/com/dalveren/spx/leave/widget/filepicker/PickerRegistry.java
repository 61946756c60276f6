/*
 * Provides one process-wide registry that hands out the FilePickerManager for a given activity.
 * The instance comes from a holder class, which is initialised on the first call to getInstance.
 */
package com.dalveren.spx.leave.widget.filepicker;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up the {@link FilePickerManager} of an activity.
 */
public class PickerRegistry {

    public static class SingletonHolder {

        public static final PickerRegistry INSTANCE = new PickerRegistry();

        public static PickerRegistry getInstance() {
            return INSTANCE;
        }

    }

    public static PickerRegistry getInstance() {
        return SingletonHolder.getInstance();
    }

    public final Map<ComponentActivity, FilePickerManager> holders = new HashMap<>();

    /**
     * A null activity is rejected. An activity with an entry in holders gets that manager, and any
     * other activity gets a newly constructed FilePickerManager.
     */
    @NonNull
    public FilePickerManager get(ComponentActivity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Can not input null Activity.");
        }

        if (holders.containsKey(activity)) {
            return holders.get(activity);
        } else {
            return new FilePickerManager(activity);
        }
    }

}
