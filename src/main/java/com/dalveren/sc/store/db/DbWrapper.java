/*
 * Database wrapper with a no-argument constructor.
 */
package com.dalveren.sc.store.db;

import java.util.HashMap;

public class DbWrapper {

    public DbWrapper() {
        new HashMap<>();
    }
}
