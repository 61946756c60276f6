/*
 * Turns a Throwable into its stack trace text by delegating to StackTrace.getStack.
 */
package com.dalveren.apm.base.extension;

import com.dalveren.apm.base.utils.StackTrace;

public final class ThrowableExtensionsKt {
    public static final String toStackTraceString(Throwable throwable) {
        return StackTrace.getStack(throwable);
    }
}
