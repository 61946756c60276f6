package com.dalveren.sc.logger.api;

import android.util.Log;

/**
 * Forwards each log to all printers; an exception in one printer is logged and the others still run.
 */
public class ComposedPrinter extends LogPrinter {

    public final LogPrinter[] printers;

    public ComposedPrinter(LogPrinter... printers) {
        // Minimum level leaves this printer's own printLog unfiltered; each child's minLevel is
        // applied in print below.
        super(Integer.MIN_VALUE);
        this.printers = printers;
    }

    @Override
    public void print(int level, String tag, String msg, String formattedMsg, Throwable throwable) {
        // Arguments pass through in order: the third is the sub-tag, the fourth the formatted
        // message.
        for (LogPrinter printer : this.printers) {
            try {
                if (level >= printer.minLevel) {
                    printer.print(level, tag, msg, formattedMsg, throwable);
                }
            } catch (Exception e) {
                handleException(printer, e);
            }
        }
    }

    public void handleException(LogPrinter printer, Exception e) {
        Log.e("ComposedPrinter", "handleException: error when using " + printer, e);
    }
}
