package com.dalveren.apm.looper.meta

/**
 * Kind of a recorded message, one of the MessageTypeConstants values (serialized as its number).
 */
typealias MessageType = Int
