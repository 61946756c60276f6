/*
 * Turns a path plus a custom-directory flag into a resolved path string.
 */
package com.dalveren.apm.filecache.service.path;

public interface FilePathResolver {
    String resolvePath(String path, boolean isCustomDir);
}
