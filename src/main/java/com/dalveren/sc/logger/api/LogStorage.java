/*
 * Pluggable log storage; Logger2.init passes its context and path to setup.
 */
package com.dalveren.sc.logger.api;

import android.content.Context;

import java.io.File;

public interface LogStorage {

    void setup(Context context, String storagePath);

    void write(File file, long maxBytes, String content);
}
