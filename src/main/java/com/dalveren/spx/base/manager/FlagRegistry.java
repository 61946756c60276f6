/*
 * Records named boolean flags in a public map, where a later setFlag call for the same key
 * replaces the earlier value, and hasAnyFlag reports whether at least one of them is currently
 * true.
 */
package com.dalveren.spx.base.manager;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

public class FlagRegistry {

    public Map<String, Boolean> flags = new ArrayMap<>();

    public void setFlag(@NonNull String key, boolean value) {
        flags.put(key, value);
    }

    /**
     * Stops at the first true value it meets, and returns false when the map is empty or every
     * value is false.
     */
    public boolean hasAnyFlag() {
        for (Map.Entry<String, Boolean> entry : flags.entrySet()) {
            if (entry.getValue()) {
                return true;
            }
        }
        return false;
    }

}
