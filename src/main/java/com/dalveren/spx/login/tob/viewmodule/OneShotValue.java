package com.dalveren.spx.login.tob.viewmodule;

/**
 * consume() yields value once, then null; a null value looks the same as consumed.
 */
public class OneShotValue<T> {

    public final T value;
    public volatile boolean consumed;

    public OneShotValue(T value) {
        this.value = value;
    }

    /**
     * @return null if {@link #value} has been consumed before else return value.
     */
    public final T consume() {
        if (consumed) {
            return null;
        } else {
            consumed = true;
            return value;
        }
    }
}
