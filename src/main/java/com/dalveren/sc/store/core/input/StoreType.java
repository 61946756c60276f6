/*
 * Enumerates four kinds of storage: memory, key-value, file and database.
 */
package com.dalveren.sc.store.core.input;

public enum StoreType {
    MEMORY,
    KV,
    FILE,
    DB
}
