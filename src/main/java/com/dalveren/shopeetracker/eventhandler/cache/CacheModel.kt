/*
 * One cached event row: its ID, type and stored JSON text.
 */
package com.dalveren.shopeetracker.eventhandler.cache

data class CacheModel(
    val id: Long,
    val type: Int,
    val data: String
)
