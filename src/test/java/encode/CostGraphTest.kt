package encode

import com.google.zxing.aztec.encoder.HighLevelEncoder
import encode.cost.CostNode
import org.junit.Assert.assertEquals
import org.junit.Test

class CostGraphTest {
    private fun costPath(bytes: ByteArray): String {
        var node = CostNode.START
        bytes.indices.forEach { node = node.advance(it) }
        return node.encode(bytes).toString()
    }

    /** Raw bytes go out as one binary-shift group, bit for bit as ZXing's Aztec encoder writes them. */
    @Test
    fun rawBytesAreWrittenAsTheAztecEncoderWritesThem() {
        // up to 31 bytes: one header; 32 to 62: a second header before byte 31; more: a 16-bit count
        for (size in listOf(3, 40, 70)) {
            val bytes = ByteArray(size) { (0x80 + it).toByte() }
            assertEquals("$size bytes", HighLevelEncoder(bytes).encode().toString(), costPath(bytes))
        }
    }
}
