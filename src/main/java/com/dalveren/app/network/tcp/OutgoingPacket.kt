/*
 * Wraps a TcpPacket in the core-server frame. The constructor builds a protobuf MessageHeader from
 * the packet's command, then writes the header and body into one buffer, each preceded by a 4-byte
 * little-endian length. That buffer is stored as a new TcpPacket with command 188, which
 * toByteArray returns. A packet with command 255 is extended: its first two data bytes move into
 * the header as service id and command and are cut from the body. PacketReader also builds these
 * from incoming data, pairing an id and a parsed message with the received packet.
 */
package com.dalveren.app.network.tcp

import android.util.Base64
import com.beetalklib.network.tcp.TcpPacket
import com.garena.tcpcore.Packet
import com.dalveren.app.network.CoreServer
import com.dalveren.protocol.coreserver.protocol.MessageHeader
import com.dalveren.protocol.coreserver.protocol.MessageType
import com.squareup.wire.Message

class OutgoingPacket : Packet {

    /**
     * The framed packet that toByteArray serialises; orgPacket keeps the unframed input.
     */
    private val tcpPacket: TcpPacket
    private val packetId: String?
    val message: Message?
    val packetReadable: StringBuilder = StringBuilder()
    val orgPacket: TcpPacket
    val header: MessageHeader

    override fun getId(): String? {
        return packetId
    }

    /**
     * Starts from the raw command and the request type. For an extended packet, the second data
     * byte replaces the cmd set here, so the data needs at least two bytes when the command is
     * 255.
     */
    internal fun buildHeader(): MessageHeader {
        val builder = MessageHeader.Builder()
                .app_type(CoreServer.config.appType)
                .cmd(orgPacket.command)
                .message_type(MessageType.MESSAGE_TYPE_REQUEST.value)

        // Extended packets carry the service id and command in the first two data bytes
        if (orgPacket.command == 255) {
            builder.extended_service(true)
                    .service_id(orgPacket.data[0].toInt())
                    .cmd(orgPacket.data[1].toInt())
        }

        return builder.build()
    }

    fun describePacket(): String {
        return "${orgPacket.command}, ${Base64.encodeToString(orgPacket.data, Base64.DEFAULT)}"
    }

    /**
     * Uses the packet's toString as the id and carries no parsed message.
     */
    constructor(packet: TcpPacket) : this(packet.toString(), null, packet) {
    }

    constructor(packetId: String?, message: Message?, orgPacket: TcpPacket) : super() {
        this.packetId = packetId
        this.message = message
        this.orgPacket = orgPacket
        this.header = buildHeader()

        // Builds a second header from the same inputs, so these bytes match the header field.
        val headerBuffer = buildHeader().toByteArray()
        val headerLength = intToBytes(headerBuffer.size)

        var bodyBuffer = orgPacket.data
        if (orgPacket.command == 0xFF) {
            // Drops the service id and command bytes that the header now carries. For example, 10
            // data bytes leave an 8-byte body.
            bodyBuffer = orgPacket.data.copyOfRange(2, orgPacket.data.size)
        }
        // A null body is framed with length 0.
        val bodyLength = intToBytes(bodyBuffer?.size?:0)

        // Frame layout: header length, header, body length, body
        val buffer = ByteArray(headerBuffer.size + (bodyBuffer?.size?:0) + 4 + 4)
        // Example: a 12-byte header and an 8-byte body give a 28-byte buffer, 4 + 12 + 4 + 8.
        var index = 0

        for (b in headerLength) {
            buffer[index++] = b
        }
        for (b in headerBuffer) {
            buffer[index++] = b
        }
        for (b in bodyLength) {
            buffer[index++] = b
        }

        // The body length field is always written, but body bytes are copied only when there are
        // any.
        if ((bodyBuffer?.size?:0) > 0) {
            for (b in bodyBuffer!!) {
                buffer[index++] = b
            }
        }

        this.tcpPacket = TcpPacket(188, buffer)

        // The summary lists the outer command, header size, header, body size and Base64 body.
        // With logging off, packetReadable stays empty.
        if (CoreServer.config.isLogEnabled) {
            packetReadable.append("188")
                    .append(", ")
                    .append(headerBuffer.size)
                    .append(", ")
                    .append(header.toString())
                    .append(", ")
                    .append(bodyBuffer?.size?:0)
                    .append(", ")
                    .append(Base64.encodeToString(bodyBuffer ?: ByteArray(0), 0))
        }
    }

    fun getReadableString(): String {
        return packetReadable.toString()
    }


    override fun toByteArray(): ByteArray {
        return tcpPacket.toByteArray()
    }

    // Little-endian encoding of a 32-bit length
    internal fun intToBytes(value: Int): ByteArray {
        // Example: 300 (0x12C) gives the bytes 2C 01 00 00.
        val src = ByteArray(4)
        src[0] = (value and 0xFF).toByte()
        src[1] = (value and 0xFF00 shr 8).toByte()
        src[2] = (value and 0xFF0000 shr 16).toByte()
        src[3] = (value and -0x1000000 shr 24).toByte()
        return src
    }
}
