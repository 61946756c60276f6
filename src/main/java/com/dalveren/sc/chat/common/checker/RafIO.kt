/*
 * Adapts a read-only RandomAccessFile to ByteReader: the file opens in the constructor, so a
 * missing file throws there, and close must be called to release the handle.
 */
package com.dalveren.sc.chat.common.checker

import com.dalveren.android.base.common.checker.ByteReader
import com.dalveren.sc.chat.log.impl.ChatLogger
import java.io.File
import java.io.RandomAccessFile

class RafIO(file: File) : ByteReader {
    private val file = RandomAccessFile(file, "r")
    
    override fun close() {
        file.close()
        ChatLogger.logVerbose("RafIO") { "close() >>> " }
    }
    
    override fun read(byteArray: ByteArray): Int {
        return file.read(byteArray)
    }
}
