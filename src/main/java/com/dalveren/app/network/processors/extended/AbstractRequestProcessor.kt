/*
 * Base class for extended request processors. process removes the frame's first two bytes, lets
 * the subclass parse the rest into a request id and a message, and then passes both to handle.
 */
package com.dalveren.app.network.processors.extended

import android.util.Pair
import com.dalveren.app.network.compat.MessageParser
import com.squareup.wire.Message
import java.io.IOException

abstract class AbstractRequestProcessor<T: Message> : ExtendedHandler<T>, MessageParser<T> {

    /**
     * If data holds fewer than two bytes, copyOfRange throws.
     */
    @Throws(IOException::class)
    fun parseData(data: ByteArray) : Pair<String, T?> {
        // drop the two leading bytes before parsing
        return parseResponse(data.copyOfRange(2, data.size))
    }

    @Throws(IOException::class)
    fun process(data: ByteArray) {
        val pair = parseData(data)
        handle(pair.first, pair.second)
    }
}
