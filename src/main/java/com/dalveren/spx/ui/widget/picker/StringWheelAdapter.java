package com.dalveren.spx.ui.widget.picker;

import androidx.annotation.Nullable;

/**
 * Wheel items that are texts.
 */
public class StringWheelAdapter implements WheelAdapter<String> {
    private final String[] items;

    public StringWheelAdapter(@Nullable String[] items) {
        this.items = items == null ? new String[0] : items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        return index >= 0 && index < items.length ? items[index] : null;
    }

    @Override
    public String getDisplayText(int index) {
        String item = getItem(index);
        return item == null ? "" : item;
    }
}
