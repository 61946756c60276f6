/*
 * A generic function type that combines two arguments into one R result.
 */
package com.dalveren.sc.store.db.functions;

public interface TwoArgFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2);
}
