/*
 * Supplies a value on demand, letting lazy logging defer building messages.
 */
package com.dalveren.sc.logger.api;

public interface ValueSupplier<R> {

    R apply();
}
