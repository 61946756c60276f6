/*
 * A generic function type that maps one T argument to an R result.
 */
package com.dalveren.sc.store.db.functions;

public interface OneArgFunction<T, R> {
    R apply(T t);
}
