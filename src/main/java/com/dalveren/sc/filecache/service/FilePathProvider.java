/*
 * Declares one operation that returns a path string from whatever implementation supplies it.
 */
package com.dalveren.sc.filecache.service;

public interface FilePathProvider {
    String getPath();
}
