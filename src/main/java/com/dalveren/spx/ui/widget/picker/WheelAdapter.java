package com.dalveren.spx.ui.widget.picker;

/**
 * The items of a {@link WheelView}.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    /** The text shown for the item at index. */
    String getDisplayText(int index);
}
