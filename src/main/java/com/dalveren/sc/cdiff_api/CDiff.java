package com.dalveren.sc.cdiff_api;

import androidx.annotation.NonNull;

/**
 * Short name of {@link CDiffManager}: same components, same country.
 */
public final class CDiff {
    private static final CDiff INSTANCE = new CDiff();

    private CDiff() {
    }

    public static CDiff getInstance() {
        return INSTANCE;
    }

    public <T> T getDiff(@NonNull Class<T> clz) {
        return CDiffManager.getInstance().getDiff(clz);
    }
}
