package com.dalveren.sc.cdiff_api;

import androidx.annotation.NonNull;

/**
 * Another name of {@link CDiffManager}, as the API diffs are asked for: same components, same
 * country.
 */
public final class DiffApiManager {
    private static final DiffApiManager INSTANCE = new DiffApiManager();

    private DiffApiManager() {
    }

    public static DiffApiManager getInstance() {
        return INSTANCE;
    }

    public <T> T getDiff(@NonNull Class<T> clz) {
        return CDiffManager.getInstance().getDiff(clz);
    }
}
