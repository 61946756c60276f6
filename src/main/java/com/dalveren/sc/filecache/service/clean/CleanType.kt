package com.dalveren.sc.filecache.service.clean

/**
 * Picks whether limits apply to individual files or first-level folders.
 */
enum class CleanType {
    FILE, DIRECTORY
}
