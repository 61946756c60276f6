/*
 * Exposes a cache location both as a File and as a path string.
 */
package com.dalveren.apm.filecache.service;

import java.io.File;

public interface CacheDirectory {
    File getCacheDir();

    String getPath();
}
