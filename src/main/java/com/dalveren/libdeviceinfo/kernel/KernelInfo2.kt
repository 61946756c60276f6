/*
 * Gets the kernel version string by running a shell command and reading its output. Every read of
 * kernelVersion runs the command again through get(), because the custom getter ignores the stored
 * field. Android O and above use the first line of `uname -a`. Older releases use the full `cat
 * /proc/version` output. Each path returns "-1" when the command or read fails.
 */
package com.dalveren.libdeviceinfo.kernel

import android.os.Build
import androidx.annotation.RequiresApi
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Reads the kernel version: from `uname -a` on Android O and above, else from /proc/version.
 */
class KernelInfo2 {
    private val DEFAULT_VAL = "-1"
    var kernelVersion: String = DEFAULT_VAL
        get() = get()

    private val osVersion = System.getProperty("os.version")
    private val osArch = System.getProperty("os.arch")
    private val incremental: String = Build.VERSION.INCREMENTAL

    init {
        // The right side calls the getter, so construction runs the command once and stores the
        // result in the backing field.
        kernelVersion = kernelVersion
    }

    private fun get(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getUnameOutput()
        } else {
            readProcVersion()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getUnameOutput(): String {
        var br: BufferedReader? = null
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("uname -a")

            // waitFor blocks until the process exits. A non-zero exit code makes the method read
            // stderr instead, so error text can come back as the version.
            val inputStream: InputStream? = if (process.waitFor() == 0) {
                process.inputStream
            } else {
                process.errorStream
            }

            br = BufferedReader(InputStreamReader(inputStream!!))
            // Only the first output line is kept, and "NULL" is returned when the process printed
            // nothing.
            return br.readLine() ?: "NULL"
        } catch (e: Exception) {
            // falls through to the default value
        } finally {
            br?.close()
            // The reader and process are released on both success and failure.
            process?.destroy()
        }
        return "-1"
    }

    private fun readProcVersion(): String {
        var maxline = DEFAULT_VAL
        var ret = ""
        var p: Process? = null
        try {
            p = Runtime.getRuntime().exec("cat /proc/version")
        } catch (e: Exception) {
            e.printStackTrace()
            ret = DEFAULT_VAL
        }

        // This is reached only when exec threw, so the method returns DEFAULT_VAL.
        if (p == null) return ret

        val inputStream: InputStream = if (p.waitFor() == 0) {
            p.inputStream
        } else {
            p.errorStream
        }
        var br: BufferedReader? = null
        try {
            br = BufferedReader(InputStreamReader(inputStream), 8192)
            var line: String? = br.readLine()
            while (line != null) {
                // Lines are joined with no separator, so two output lines "a" and "b" become "ab".
                ret = ret + line
                line = br.readLine()
            }
            return ret
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            br?.close()
        }

        // Reached only when reading threw, so the method returns "-1".
        return maxline
    }
}
