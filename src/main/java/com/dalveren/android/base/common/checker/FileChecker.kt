/*
 * Computes an MD5 hex checksum of a file by streaming it in 512-byte blocks through a ByteReader
 * chosen by IOType, and defines a parcelable record pairing a checksum with a file length and size
 * unit. md5 passes a limit of -1 to computeMd5, which checks the file, creates the digest, opens
 * the reader, then reads and hex-encodes the result. Each failed step logs and returns null.
 */
package com.dalveren.android.base.common.checker

import android.os.Parcel
import android.os.Parcelable
import com.dalveren.sc.chat.common.checker.RafIO
import com.dalveren.sc.chat.log.impl.ChatLogger
import com.dalveren.sc.filecache.service.common.safelyUse
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/***
 *
 *  this class is applied to check the status of file
 *
 *  for now, support: <br>
 *      1. md5 checksum
 *
 */
internal object FileChecker {

    /**
     * Bytes requested per read; with a block limit at most limit times this are hashed, e.g. 3
     * blocks cover 1536 bytes.
     */
    private const val BLOCK_SIZE = 512
    private const val CODE_UNKNOWN = 0x00FF
    private const val TAG = "FileChecker"

    /**
     * Selects the ByteReader that openIO builds: FIS gives a buffered FisIO, RAF gives a RafIO.
     */
    enum class IOType {
        RAF,
        FIS
    }

    fun md5(
        file: File,
        type: IOType
    ): String? {
        // A limit of -1 keeps the read loop going until the reader reports no more bytes, so the
        // whole file is hashed.
        return md5Limited(
            file,
            -1,
            type
        )
    }

    private fun md5Limited(
        file: File,
        limitedCount: Int,
        fileInterface: IOType
    ): String? {
        return computeMd5(file, limitedCount, fileInterface)
    }

    /**
     * Returns null instead of throwing when a reader's constructor fails, e.g. FisIO throws if the
     * file cannot be opened; computeMd5 then logs and returns null.
     */
    private fun openIO(file: File, fileInterface: IOType): ByteReader? {
        return try {
            when (fileInterface) {
                IOType.FIS -> FisIO(file)
                IOType.RAF -> RafIO(file)
            }
        } catch (e: Exception) {
            ChatLogger.logDebug(TAG) { "generateIOSafely() >>> Exception while generate I/O[$fileInterface] interface" }
            null
        }
    }

    private fun createMd5Digest(): MessageDigest? {
        return try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            ChatLogger.logDebug(TAG) { "generateMD5DigestSafely() >>> NoSuchAlgorithmException while get digest instance:$e" }
            null
        }
    }

    private fun computeMd5(file: File, limitedCount: Int, fileInterface: IOType): String? {
        return when {
            file.exists() && file.isFile -> {
                val digest = createMd5Digest()

                if (digest == null) {
                    ChatLogger.logError(TAG) { "md5() >>> fail to generate MD5 digest" }
                    return null
                }

                val io = openIO(file, fileInterface)
                if (io == null) {
                    ChatLogger.logError(TAG) { "md5() >>> fail to generate IOInterface" }
                    return null
                }

                io.safelyUse {
                    val startTime = System.currentTimeMillis()
                    val buffer = ByteArray(BLOCK_SIZE)

                    // a negative limit reads the whole file, otherwise at most limitedCount blocks
                    var count = 0
                    // A negative limit short-circuits the check, so count never increments; with a
                    // limit of 2, count passes 0 and 1, then 2 < 2 ends the loop.
                    while (limitedCount < 0 || count++ < limitedCount) {
                        val readBytes = io.read(buffer)
                        // Zero or -1 ends hashing; only readBytes bytes are fed, so a short final
                        // block adds no leftover buffer bytes.
                        if (readBytes <= 0) {
                            break
                        }
                        digest.update(buffer, 0, readBytes)
                    }

                    ChatLogger.logInfo(TAG) { "md5() >>> type[$fileInterface] time cost:${System.currentTimeMillis() - startTime}ms" }

                    return@safelyUse StringBuilder().apply {
                        for (b in digest.digest()) {
                            // Masking with 0xFF maps the signed byte to 0..255, e.g. -1 becomes
                            // "ff"; values below 16 give one digit and are padded, so 10 becomes
                            // "0a" and the 16-byte digest yields 32 characters.
                            var hex = Integer.toHexString(b.toInt() and CODE_UNKNOWN)
                            if (hex.length == 1) {
                                hex = "0$hex"
                            }
                            append(hex)
                        }
                    }.toString()
                }
            }
            else -> {
                ChatLogger.logError(TAG) { "md5() >>> file not found or not a file" }
                null
            }
        }
    }

    /**
     * A fileLength of -1 marks it unset; sizeUnit holds a SizeEnum ordinal, defaulting to Byte
     * (0).
     */
    data class VerifyInfoSet constructor (
        val md5: String? = null,
        val fileLength: Long = -1,
        var sizeUnit: Int = SizeUnitProvider.ByteSizeUnit.getDefaultSizeUnit()
    ) : Parcelable {

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            ParcelHelper.writeSetToParcel(this, dest, flags)
        }

        companion object ParcelHelper {

            fun fromParcel(par: Parcel) = VerifyInfoSet(
                md5 = par.readString(),
                fileLength = par.readLong(),
                sizeUnit = par.readInt()
            )

            /**
             * Write order must match fromParcel, which reads string, long, then int.
             */
            fun writeSetToParcel(set: VerifyInfoSet, dest: Parcel, flags: Int) {

                dest.writeString(set.md5)
                dest.writeLong(set.fileLength)
                dest.writeInt(set.sizeUnit)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<VerifyInfoSet> = object : Parcelable.Creator<VerifyInfoSet> {
                override fun createFromParcel(source: Parcel) = fromParcel(source)
                override fun newArray(size: Int): Array<VerifyInfoSet?> = arrayOfNulls(size)
            }
        }
    }

    sealed class SizeUnitProvider {
        object ByteSizeUnit : SizeUnitProvider() {
            fun getDefaultSizeUnit() = SizeEnum.Byte.ordinal
        }
    }

    /**
     * VerifyInfoSet stores these ordinals, so reordering entries changes what parcelled values
     * mean.
     */
    enum class SizeEnum {
        Byte,
        KB,
        MB,
        GB
    }
}
