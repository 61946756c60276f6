package com.dalveren.tob.acc

/**
 * Public API
 * Receives finish and reload commands for the current web activity
 */
interface TobWebActivityListener {
    fun finish()
    fun reload()
}
