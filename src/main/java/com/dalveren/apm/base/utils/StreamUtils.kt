package com.dalveren.apm.base.utils

import java.io.InputStream

/**
 * Reads whole response bodies as UTF-8 text.
 */
object StreamUtils {

    /**
     * Reads the stream to its end; the caller closes it.
     */
    @JvmStatic
    fun readString(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).readText()

    @JvmStatic
    fun readText(input: InputStream): String = readString(input)
}
