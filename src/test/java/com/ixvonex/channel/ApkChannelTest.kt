package com.ixvonex.channel

import channel.install.ChannelCodecs
import com.ixvonex.channel.v1_impl.reader.ISPWalleReaderOne
import com.ixvonex.channel.v1_interface.IApkWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zip.comment.ZipCommentReader
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApkChannelTest {
    @get:Rule val tmp = TemporaryFolder()

    private val codecs = ChannelCodecs.getInstance()

    private fun apk(signed: Boolean): File {
        val f = tmp.newFile()
        ZipOutputStream(f.outputStream()).use { z ->
            z.putNextEntry(ZipEntry("classes.dex")); z.write(ByteArray(64) { it.toByte() }); z.closeEntry()
        }
        if (!signed) return f
        // Puts a minimal APK Signing Block (one v2-scheme pair) in front of the central directory.
        val b = f.readBytes()
        val eocd = b.size - 22
        val cd = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getInt(eocd + 16)
        val value = ByteArray(8)
        val size = 24L + 12 + value.size
        val block = ByteBuffer.allocate((size + 8).toInt()).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(size).putLong(4L + value.size).putInt(0x7109871a).put(value)
            .putLong(size).put("APK Sig Block 42".toByteArray())
        val out = b.copyOfRange(0, cd) + block.array() + b.copyOfRange(cd, b.size)
        ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).putInt(eocd + block.capacity() + 16, cd + block.capacity())
        f.writeBytes(out)
        return f
    }

    @Test
    fun channelWrittenIntoApkIsReadBack() {
        val writer = IApkWriter.service
        val v1 = apk(signed = false)
        writer.write2Apk(IApkWriter.SIGN_V1, v1.path, mapOf("pub" to "partner_a", "subpub" to "spring"), true, codecs.encoder)
        val comment = ZipCommentReader.readZipComment(v1.path)
        assertTrue(comment.startsWith("NMTP:"))
        assertFalse(comment.contains("partner_a"))
        val read = ZipCommentReader.parseZipComment(v1.path, true, listOf(codecs.decoder))
        assertEquals("partner_a", read["pub"])
        assertEquals("spring", read["subpub"])

        val v2 = apk(signed = true)
        writer.write2Apk(IApkWriter.SIGN_V2, v2.path, mapOf("pub" to "partner_b"), true, codecs.encoder)
        assertEquals("partner_b", ISPWalleReaderOne.read2Map(v2.path, true, listOf(codecs.decoder))!!["pub"])
        // the zip stays readable after the block grew
        assertEquals(1, java.util.zip.ZipFile(v2).use { it.size() })
    }

    @Test
    fun codecIsReversibleAndMarked() {
        val text = "ch=näme&x`y=1 ✓"
        val enc = codecs.encoder.encode(text)
        assertFalse(enc.contains("&") || enc.contains("`") || enc.contains("="))
        assertEquals(text, codecs.decoder.decode(enc))
        assertEquals("ATV", codecs.encoder.protocol)
        assertEquals(codecs.encoder.protocol, codecs.decoder.protocol)
    }

    @Test
    fun walleWriteNeedsASigningBlockAndRemoveReportsPresence() {
        val writer = IApkWriter.service
        val unsigned = apk(signed = false)
        val before = unsigned.readBytes()
        writer.write2Apk(IApkWriter.SIGN_V2, unsigned.path, mapOf("pub" to "x"), false, codecs.encoder)
        assertTrue(before.contentEquals(unsigned.readBytes()))
        assertNull(ISPWalleReaderOne.read2Map(unsigned.path, true, listOf(codecs.decoder)))

        val signed = apk(signed = true)
        writer.write2Apk(IApkWriter.SIGN_V2, signed.path, mapOf("pub" to "x", "subpub" to "y"), false, codecs.encoder)
        assertFalse(writer.remove(IApkWriter.SIGN_V2, signed.path, "absent"))
        assertTrue(writer.remove(IApkWriter.SIGN_V2, signed.path, "pub"))
        assertEquals(mapOf("subpub" to "y"), ISPWalleReaderOne.read2Map(signed.path, true, emptyList()))
    }

    @Test
    fun removeFromAV1ApkTakesTheKeyOutOfTheComment() {
        val writer = IApkWriter.service
        val v1 = apk(signed = false)
        writer.write2Apk(IApkWriter.SIGN_V1, v1.path, mapOf("pub" to "partner_a", "subpub" to "spring"), false, codecs.encoder)
        assertTrue(writer.remove(IApkWriter.SIGN_V1, v1.path, "pub"))
        assertEquals(mapOf("subpub" to "spring"), ZipCommentReader.parseZipComment(v1.path, true, emptyList()))
    }
}
