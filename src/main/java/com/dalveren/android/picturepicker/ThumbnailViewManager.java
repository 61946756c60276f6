/*
 * Keeps one PickerLayoutController per ComponentActivity in a shared map reached through
 * getInstance. Callers look up a controller with getThumbnailView, add it with register, and drop
 * it with unregister, which also releases it. An entry stays in the map until unregister runs for
 * that activity.
 */
package com.dalveren.android.picturepicker;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.dalveren.android.picturepicker.widget.thumbnailview.PickerLayoutController;

import java.util.HashMap;
import java.util.Map;

public class ThumbnailViewManager {

    public final Map<ComponentActivity, PickerLayoutController> thumbnailViews;

    public static class InstanceHolder {
        public static final ThumbnailViewManager instance = new ThumbnailViewManager();

        public static ThumbnailViewManager getInstance() {
            return instance;
        }
    }

    public static ThumbnailViewManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public ThumbnailViewManager() {
        thumbnailViews = new HashMap<>();
    }

    @NonNull
    public PickerLayoutController getThumbnailView(ComponentActivity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Can not input null Activity.");
        }
        if (thumbnailViews.containsKey(activity)) {
            return thumbnailViews.get(activity);
        }
        return new PickerLayoutController(activity);
    }

    public void register(PickerLayoutController pickerLayoutController) {
        if (pickerLayoutController == null
                || pickerLayoutController.getHostActivity() == null) {
            return;
        }
        // The first controller registered for an activity wins, and later ones are ignored rather
        // than swapped in.
        if (thumbnailViews.containsKey(pickerLayoutController.getHostActivity())) {
            return;
        }
        thumbnailViews.put(pickerLayoutController.getHostActivity(), pickerLayoutController);
    }

    public void unregister(ComponentActivity hostActivity) {
        final PickerLayoutController controller = thumbnailViews.remove(hostActivity);
        if (controller != null) {
            controller.release();
        }
    }
}
