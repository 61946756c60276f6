/*
 * Static table mapping each monitoring module name to a single-bit flag, so flags can be OR-ed
 * into a mask; for example, block 1, fps 2 and startup 4 give 7.
 */
package com.dalveren.apm.base.api.config;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ModuleFlags {

    /**
     * okhttp and url_connection share 2048, so a mask cannot tell them apart. The map is mutable
     * and shared by every caller, and get returns null for unknown names.
     */
    public static final HashMap<String, Long> moduleFlags = MapsKt.hashMapOf(
            new Pair("storage", 1024L),
            new Pair("memory_leak", 32L),
            new Pair("memory_ceiling", 64L),
            new Pair("io", 128L),
            new Pair("sqlite", 256L),
            new Pair("file_info", 512L),
            new Pair("fps", 2L),
            new Pair("react", 16L),
            new Pair("block", 1L),
            new Pair("thread", 8192L),
            new Pair("activity", 8L),
            new Pair("startup", 4L),
            new Pair("okhttp", 2048L),
            new Pair("oktcp", 4096L),
            new Pair("url_connection", 2048L),
            new Pair("vm", 32768L),
            new Pair("crash", 16384L),
            new Pair("user_behavior", 65536L)
    );

    public static final ModuleFlags instance = new ModuleFlags();

    public final HashMap<String, Long> getModuleFlags() {
        return moduleFlags;
    }
}
