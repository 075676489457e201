/*
 * Computes MD5 digests as lowercase hex. Byte arrays go through toHexString one byte at a time.
 * Files are memory-mapped and formatted through BigInteger with zero padding to 32 characters. md5
 * returns null for null input, while fileMd5 returns "" for a missing file or a failed read.
 */
package app.util

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {

    fun toHexString(string: ByteArray): String {
        val hexString = StringBuilder()
        for (aString in string) {
            // Masking with 0xFF turns the signed byte into 0..255. Byte -1 gives "ff", and byte 10
            // gives "a", which is padded to "0a" below.
            val output = Integer.toHexString(0xFF and aString.toInt())
            if (output.length == 1) {
                hexString.append('0')
            }
            hexString.append(output)
        }
        return hexString.toString()
    }

    /**
     * Returns null when the input is null or MD5 is unavailable.
     */
    fun md5(srcContent: ByteArray?): String? {
        try {
            if (null != srcContent) {
                val messageDigest = MessageDigest.getInstance("MD5")
                messageDigest.update(srcContent)
                val resultArr = messageDigest.digest()
                return toHexString(resultArr)
            }
        } catch (ignored: NoSuchAlgorithmException) { }
        return null
    }

    fun fileMd5(file: File): String {
        if (!file.exists()) return ""
        var `in`: FileInputStream? = null
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            `in` = FileInputStream(file)
            // Maps the whole file read-only, using its length at this moment, so the digest is
            // computed without copying the file through a buffer.
            val byteBuffer = `in`.channel.map(
                FileChannel.MapMode.READ_ONLY, 0, file.length()
            )
            messageDigest.update(byteBuffer)
            // Signum 1 makes the digest a positive number. toString(16) drops leading zeros, so a
            // digest starting with byte 0x0f yields 31 characters, and the loop adds one "0".
            val bigInt = BigInteger(1, messageDigest.digest())
            var md5 = bigInt.toString(16)
            if (md5.length == 32) return md5
            while (md5.length < 32) {
                md5 = "0$md5"
            }
            return md5
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Runs on every path, including the early return of a 32-character result.
                `in`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }
}
