/*
 * Contract for resolving, normalizing and comparing last-mile sort codes, plus a flag telling
 * whether such codes are supported.
 */
package com.dalveren.spx.delivery.diff;

import androidx.annotation.NonNull;

public interface LastMileSortHelper {

    boolean supportLastMileSortCode();

    Integer resolveSortCode(Integer sortCode);

    Integer normalizeSortCode(Integer sortCode);

    long compareSortKeys(@NonNull long leftKey, @NonNull long rightKey);
}
