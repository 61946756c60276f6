/*
 * Keeps a thread-safe registry of file IO implementations by type key; the constructor registers
 * an OkioFileIo under TYPE_OKIO.
 */
package com.dalveren.sc.store.file.factory;

import com.dalveren.sc.store.file.okio.OkioFileIo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileIoFactory {
    public static final String TYPE_OKIO = "file_io_type_okio";

    /**
     * Values are typed Object, so callers must cast; ConcurrentHashMap rejects null keys and
     * values.
     */
    public final Map<String, Object> ioTypes = new ConcurrentHashMap<>();

    public FileIoFactory() {
        registerDefaults();
    }

    public final void registerDefaults() {
        ioTypes.put(TYPE_OKIO, new OkioFileIo());
    }
}
