/*
 * Base printer that filters by minLevel: printLog and printLazy call print only when level is at
 * least minLevel. They pass the message already prefixed by Logger2.formatMessage. printLazy
 * evaluates its supplier only after the check passes.
 */
package com.dalveren.sc.logger.api;

import androidx.annotation.NonNull;

public abstract class LogPrinter {

    public final int minLevel;

    public LogPrinter(int minLevel) {
        this.minLevel = minLevel;
    }

    public final void printLog(int level, String tag, String subTag, String msg, Throwable throwable) {
        if (level >= this.minLevel) {
            this.print(level, tag, subTag, Logger2.formatMessage(subTag, msg), throwable);
        }
    }

    public final void printLazy(int level, String tag, String subTag, @NonNull ValueSupplier<String> valueSupplier) {
        if (level >= this.minLevel) {
            this.print(level, tag, subTag, Logger2.formatMessage(subTag, valueSupplier.apply()), null);
        }
    }

    public abstract void print(int level, String tag, String subTag, String msg, Throwable throwable);
}
