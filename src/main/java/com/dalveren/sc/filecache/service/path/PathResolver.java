/*
 * Declares one operation that maps a type string and a create flag to a path string.
 */
package com.dalveren.sc.filecache.service.path;

public interface PathResolver {
    String resolve(String type, boolean create);
}
