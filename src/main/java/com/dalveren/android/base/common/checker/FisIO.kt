/*
 * Reads a file through a BufferedInputStream over a FileInputStream; the constructor opens the
 * file, so a missing file throws there.
 */
package com.dalveren.android.base.common.checker

import com.dalveren.sc.chat.log.impl.ChatLogger
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

internal class FisIO(file: File) : ByteReader {
    private companion object {
        private const val TAG = "FisIO"
    }

    private val stream = FileInputStream(file)
    private val bufferedStream = BufferedInputStream(stream)

    override fun close() {
        stream.close()
        bufferedStream.close()
        ChatLogger.logVerbose(TAG) { "close() >>> " }
    }

    /**
     * Returns -1 whenever available() reports nothing, which computeMd5 treats as end of data.
     */
    override fun read(byteArray: ByteArray): Int {
        if (bufferedStream.available() <= 0) {
            return -1
        }

        return bufferedStream.read(byteArray)
    }
}
