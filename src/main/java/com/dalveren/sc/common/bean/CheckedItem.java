package com.dalveren.sc.common.bean;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A list model with a check state. defaultChecked is the state it was built with, currentChecked
 * the state the user gave it; a non-checkable item cannot be checked.
 */
public class CheckedItem<T> {
    @Nullable
    public final T model;
    public final boolean defaultChecked;
    public boolean checkable;
    public boolean currentChecked;

    public CheckedItem(@Nullable T model, boolean defaultChecked) {
        this(model, defaultChecked, true);
    }

    public CheckedItem(@Nullable T model, boolean defaultChecked, boolean checkable) {
        this.model = model;
        this.defaultChecked = defaultChecked && checkable;
        this.checkable = checkable;
        this.currentChecked = this.defaultChecked;
    }

    /** Wraps data with only the item at checkedPosition checked; -1 or out of range checks none. */
    public static <T> List<CheckedItem<T>> generateSingleOrNoneCheckedList(@Nullable List<T> data, int checkedPosition) {
        List<CheckedItem<T>> list = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                list.add(new CheckedItem<>(data.get(i), i == checkedPosition));
            }
        }
        return list;
    }

    /** Wraps data with every item in the same state. */
    public static <T> List<CheckedItem<T>> generateMultiCheckedList(@Nullable List<T> data, boolean checked) {
        List<CheckedItem<T>> list = new ArrayList<>();
        if (data != null) {
            for (T item : data) {
                list.add(new CheckedItem<>(item, checked));
            }
        }
        return list;
    }

    @Nullable
    public T getModel() {
        return model;
    }

    public boolean isDefaultChecked() {
        return defaultChecked;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isCurrentChecked() {
        return currentChecked;
    }

    /** Returns whether the state changed; a non-checkable item stays unchecked. */
    public boolean changeCurrentChecked(boolean checked) {
        if (checked && !checkable) {
            return false;
        }
        if (currentChecked == checked) {
            return false;
        }
        currentChecked = checked;
        return true;
    }
}
