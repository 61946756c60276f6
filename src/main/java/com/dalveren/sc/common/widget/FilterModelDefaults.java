package com.dalveren.sc.common.widget;

/** What a filter item answers by default. */
public final class FilterModelDefaults {
    private FilterModelDefaults() {
    }

    /** The item's id as text. */
    public static String getStringId(HeaderFloatingFilter.FilterItem item) {
        return String.valueOf(item.getIntId());
    }
}
