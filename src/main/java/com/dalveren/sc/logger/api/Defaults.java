/*
 * Supplies the no-op printer and storage that Logger2 starts with. The printer's minLevel of
 * Integer.MAX_VALUE makes printLog and printLazy skip print, and any lazy supplier, for every
 * lower level.
 */
package com.dalveren.sc.logger.api;

import android.content.Context;

import java.io.File;

public class Defaults {

    public static final LogPrinter noopPrinter = new LogPrinter(Integer.MAX_VALUE) {
        @Override
        public void print(int level, String tag, String subTag, String msg, Throwable throwable) {
            // noop
        }
    };

    public static final LogStorage noopStorage = new LogStorage() {
        @Override
        public void setup(Context context, String storagePath) {
            // noop
        }

        @Override
        public void write(File file, long maxBytes, String content) {
            // noop
        }
    };

}
