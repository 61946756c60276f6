/*
 * Single shared object whose toString text says a lazy value is not initialized yet.
 */
package com.dalveren.apm.base.extension;

public final class UninitializedValue {

    public static final UninitializedValue instance = new UninitializedValue();

    @Override
    public String toString() {
        return "Lazy value not initialized yet.";
    }

}
