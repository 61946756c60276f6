package com.otaliastudios.opengl.types

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Functions used for allocating new direct buffers in native byte order,
 * with their limit set to their full capacity.
 */
fun allocateByteBuffer(size: Int): ByteBuffer {
    // Size is a byte count here, so the buffer holds exactly size bytes in the platform's native
    // order.
    val buffer = ByteBuffer.allocateDirect(size * Byte.SIZE_BYTES).order(ByteOrder.nativeOrder())
    buffer.limit(buffer.capacity())
    return buffer
}

fun allocateFloatBuffer(size: Int): FloatBuffer {
    // The float view keeps the native order; 4 floats need 16 bytes.
    val buffer = allocateByteBuffer(size * Float.SIZE_BYTES).asFloatBuffer()
    return buffer
}
