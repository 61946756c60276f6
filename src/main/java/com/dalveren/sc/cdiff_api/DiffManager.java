package com.dalveren.sc.cdiff_api;

import androidx.annotation.NonNull;

/**
 * The older name of {@link CDiffManager}: same components, same country.
 */
public final class DiffManager {
    private static final DiffManager INSTANCE = new DiffManager();

    private DiffManager() {
    }

    public static DiffManager getInstance() {
        return INSTANCE;
    }

    public <T> T getDiff(@NonNull Class<T> clz) {
        return CDiffManager.getInstance().getDiff(clz);
    }

    public <T> T get(@NonNull Class<T> clz) {
        return CDiffManager.getInstance().get(clz);
    }
}
