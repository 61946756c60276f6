/*
 * Single-method mapping from a T to an R, which may be null.
 */
package com.dalveren.spx.wallet.income.converter.interfaces;

import androidx.annotation.Nullable;

public interface Converter<T, R> {
    @Nullable
    R convert(T t);
}
