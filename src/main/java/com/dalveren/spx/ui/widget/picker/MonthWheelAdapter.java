package com.dalveren.spx.ui.widget.picker;

import androidx.annotation.Nullable;

/**
 * Wheel items that are the numbers from minValue to maxValue, both included (years, months,
 * hours...). Each is shown as its label when labels are given (labels[value - minValue]),
 * otherwise as the number followed by the suffix.
 */
public class MonthWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;
    @Nullable
    private final String suffix;
    @Nullable
    private final String[] labels;

    public MonthWheelAdapter(int minValue, int maxValue, @Nullable String suffix, @Nullable String[] labels) {
        this.minValue = minValue;
        this.maxValue = Math.max(minValue - 1, maxValue);
        this.suffix = suffix;
        this.labels = labels;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        return index >= 0 && index < getItemsCount() ? minValue + index : null;
    }

    @Override
    public String getDisplayText(int index) {
        Integer value = getItem(index);
        if (value == null) {
            return "";
        }
        if (labels != null && index < labels.length) {
            return labels[index];
        }
        return suffix == null ? String.valueOf(value) : value + suffix;
    }
}
