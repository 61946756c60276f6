/*
 * Parses incoming core-server frames from the stream given to setInputStream, which must be called
 * before readPacket. readPacket skips a 4-byte length and a version byte. It then reads a
 * little-endian header length, a protobuf MessageHeader, a body length and the body. Extended
 * packets get command 255 and have their service id and command put back in front of the body, the
 * reverse of what OutgoingPacket strips. A compat processor registered for the command may parse
 * the body into an id and a message, and every result is returned as an OutgoingPacket.
 */
package com.dalveren.app.network.tcp

import com.beetalklib.network.tcp.TcpPacket
import com.garena.tcpcore.Packet
import com.garena.tcpcore.PacketParser
import com.garena.tcpcore.exception.ConnectionDroppedException
import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.app.network.ErrorReporter
import com.dalveren.app.util.log.TcpLogger
import com.dalveren.protocol.coreserver.protocol.MessageHeader
import java.io.IOException
import java.io.InputStream

/**
 * Caps the first allocation in readBytes, so a large announced length is not allocated in full
 * before data arrives.
 */
private const val READ_CHUNK_SIZE = 64 * 1024

class PacketReader : PacketParser {
    private var inputStream: InputStream? = null

    override fun setInputStream(inputStream: InputStream) {
        this.inputStream = inputStream
    }

    @Throws(ConnectionDroppedException::class)
    override fun readPacket(): Packet? {
        try {
            // Skip the packet length
            readBytes(4)

            // Skip the version #
            readBytes(1)
            // Read the header length
            val headerLength = bytesToInt(readBytes(4))
            // Read the header
            val headerBuffer = readBytes(headerLength)
            // A zero-length header reads as null. header!! below then throws, and the catch turns
            // that into a dropped connection.
            val header = if (headerBuffer == null) null else parseHeader(headerBuffer)

            // Read the command ID, if is extended, use 255 as the command id
            val commandId = if (header?.extended_service == true) 255 else header!!.cmd.toInt() and 0xFFFFFFFF.toInt()

            // The body length follows the header; a zero length gives a null body.
            val bufferLength = bytesToInt(readBytes(4))

            val rawBuffer = readBytes(bufferLength)
            // Extended packets get the service id and command prepended to the body
            val buff = if (header?.extended_service == true) {
                // An extended packet with a zero-length body gives a null rawBuffer and carries
                // only the two prefix bytes.
                val newByteBuff = ByteArray((rawBuffer?.size ?: 0) + 2)
                // Only the low byte of each header value is kept. For example, service_id 3 and
                // cmd 7 with a 10-byte body give a 12-byte buffer starting 03 07.
                newByteBuff[0] = (header.service_id and 0xFF).toByte()
                newByteBuff[1] = (header.cmd and 0xFF).toByte()
                rawBuffer?.copyInto(newByteBuff, destinationOffset = 2)

                newByteBuff
            } else {
                rawBuffer
            }

            // For extended packets, buffTcp carries command 255 with the prefix, so OutgoingPacket
            // strips the two bytes again when it frames the packet.
            val buffTcp = TcpPacket(commandId, buff)
            val compatProcessor = ProcessorRegistry.getCompatProcessor(commandId)
            if (compatProcessor != null) {
                try {
                    // The processor returns a pair of packet id and parsed message.
                    val response = compatProcessor.parseResponse(buff)
                    return OutgoingPacket(response.first, response.second, buffTcp)
                } catch (e: IOException) {
                    // An IOException from parsing is only reported. Control falls through, and the
                    // packet is returned without a message.
                    ErrorReporter.reportError(e, "CommandId $commandId")
                }

            }
            return OutgoingPacket(buffTcp)
        } catch (e: Exception) {
            TcpLogger.logException("readPacket error: ", e)
            // Every other exception, such as an invalid length or a missing header, is logged and
            // ends the connection.
            throw ConnectionDroppedException(e)
        }
    }

    private fun parseHeader(buffer: ByteArray): MessageHeader {
        // Parses the whole buffer with the registry's wire parser.
        return ProcessorRegistry.wire.parseFrom(buffer, 0, buffer.size, MessageHeader::class.java)
    }

    // Little-endian decoding
    private fun bytesToInt(bytes: ByteArray?): Int {
        // Example: the bytes 2C 01 00 00 give 300. A set high bit in the fourth byte yields a
        // negative value, which readBytes rejects.
        var ret = 0
        if (bytes != null) {
            var i = 0
            val length = bytes.size

            while (i < length) {
                ret = ret or (bytes[i].toInt() and 0xFF shl i * 8)
                ++i
            }
        }

        return ret
    }

    @Throws(Exception::class)
    private fun readBytes(size: Int): ByteArray? {
        // A negative length throws, and zero returns null without touching the stream.
        if (size < 0) {
            throw IOException("Invalid length: $size")
        } else if (size == 0) {
            return null
        } else {
            var totalNumRead = 0
            // Grow the buffer as data arrives instead of trusting the announced size up front
            var buffer = ByteArray(minOf(size, READ_CHUNK_SIZE))

            while (true) {
                if (totalNumRead == buffer.size) {
                    // Doubles the buffer until it is more than half the target, then jumps to the
                    // exact size. For example, a 200,000-byte read grows 65,536, then 131,072,
                    // then 200,000.
                    val newSize = if (buffer.size > size / 2) size else buffer.size * 2
                    buffer = buffer.copyOf(newSize)
                }

                // Reads at most the free space, so totalNumRead never passes size and the returned
                // buffer is exactly size bytes.
                val numRead = inputStream!!.read(buffer, totalNumRead, buffer.size - totalNumRead)
                if (numRead <= 0) {
                    // If the stream ends before the full length arrives, this returns null and the
                    // partial data is lost.
                    return null
                }

                totalNumRead += numRead

                if (totalNumRead >= size) {
                    return buffer
                }
            }
        }
    }
}
