package com.dalveren.android.picturepicker.api;

/**
 * Marker interface.
 */
public interface PickerMarker {

}
