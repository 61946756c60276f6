/*
 * Hand-off point shared by the compressor threads: trackLatch signals that the audio track is
 * registered, and muxerLatch signals that samples may be written. A SynchronousQueue passes a
 * Surface from one thread to another, with each side waiting up to 60 seconds.
 */
package com.dalveren.sca.mediacompressor

import android.view.Surface
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class CompressorSync {
    val started = AtomicBoolean(false)
    val surfaceQueue = SynchronousQueue<Surface>()
    val trackLatch = CountDownLatch(1)
    val muxerLatch = CountDownLatch(1)

    @Throws(InterruptedException::class)
    fun takeSurface(): Surface = surfaceQueue.poll(
        60L,
        TimeUnit.SECONDS
    )

    @Throws(InterruptedException::class)
    fun offerSurface(surface: Surface) {
        // Blocks until a taker receives the surface or 60 seconds pass.
        surfaceQueue.offer(
            surface,
            60L,
            TimeUnit.SECONDS
        )
    }
}
