/*
 * Declares a class whose only member is a constructor that creates a HashMap.
 */
package com.dalveren.sc.store.memory.wrapper;

import java.util.HashMap;

public class CacheWrapper {

    public CacheWrapper() {
        new HashMap<>();
    }
}
