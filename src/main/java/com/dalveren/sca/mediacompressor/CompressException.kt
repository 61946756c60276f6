package com.dalveren.sca.mediacompressor

/**
 * A compression that cannot go on: no video track, a bad format, or a timeout.
 */
class CompressException(message: String) : RuntimeException(message)
