package app.ebml

import java.io.ByteArrayOutputStream
import java.io.IOException
import com.google.android.exoplayer2.extractor.ExtractorInput as BufferedInput

/** Minimal EBML parser only with the features we need to parse Matroska metadata. */
object EbmlParser {

    /**
     * contentSize is capped at Int.MAX_VALUE, so any size that does not fit in an Int counts as
     * unknown.
     */
    class ElementHeader(
        /** Position in the input stream of the element header. */
        val position: Long,
        /** The element's ID. */
        val id: Int,
        /** The size of the element's content. [Integer.MAX_VALUE] if unknown. */
        val contentSize: Int,
        /** Header size in bytes, i.e. the content offset relative to [position]. */
        val contentOffset: Int,
    ) {
        /**
         * This is relative to position, so the absolute end is position + end. For an unknown size
         * it is Int.MAX_VALUE, which makes bounded loops run until the input ends.
         */
        val end: Int
            /** Returns the relative end of this element, i.e. the next element starts here. */
            get() = if (hasKnownSize()) contentOffset + contentSize else Int.MAX_VALUE

        fun hasKnownSize() = contentSize < Int.MAX_VALUE
    }

    /** Reads variable-length integers from an input buffer.  */
    private class VarintReader {
        companion object {
            /**
             * The first set bit of the first byte gives the varint length. For example, 0x40 means
             * 2 bytes and 0x01 means 8 bytes.
             */
            private val LENGTH_MASKS = longArrayOf(0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01)

            /** Unmasks and returns a varint.  */
            fun decodeVarint(varintBytes: ByteArray, length: Int, removeLengthMask: Boolean): Long {
                var value = varintBytes[0].toLong() and 0xFF
                if (removeLengthMask) {
                    // Example: the bytes 0x42 0x86 with length 2 lose the 0x40 marker, giving
                    // 0x02, then 0x0286 = 646. IDs keep the marker so they compare against raw
                    // constants.
                    value = value and LENGTH_MASKS[length - 1].inv()
                }
                for (i in 1..<length) {
                    value = value shl 8 // shifting left to free 8 bits (i.e. a byte) for the new value
                    value = value or (varintBytes[i].toLong() and 0xFF) // masking with 11111111 to handle negative byte values
                }
                return value
            }

            /** Returns the length of a varint based on its first byte.  */
            fun lengthFromFirstByte(firstByte: Int): Int {
                for (i in LENGTH_MASKS.indices) {
                    if ((LENGTH_MASKS[i] and firstByte.toLong()) != 0L) {
                        return i + 1
                    }
                }
                // Returned when the first byte is 0, because lengths over 8 bytes are not
                // supported.
                return -1
            }
        }

        private val buffer = ByteArray(8)

        /**
         * This stays 1 if readExactly throws, so the next call reuses the first byte already in
         * buffer instead of reading a new one.
         */
        private var stage = 0
        private var varintLength = 0

        /**
         * Tries to read a varint and returns it as a long.
         *
         * @param input The input to read the encoded variable-length integer from.
         * @param allowEndOfInput Whether the input may end before the first byte of the varint.
         * @param removeLengthMask If `true`, the value read will have its length mask bit removed.
         *     If `false` the raw value is returned.
         * @param maximumAllowedLength The maximum length the varint may have.
         * @return Either the varint value, -1 if the first byte could not be read, or -2 if
         *     `maximumAllowedLength` is exceeded.
         */
        @Throws(IOException::class)
        fun readVarint(
            input: BufferedInput,
            allowEndOfInput: Boolean,
            removeLengthMask: Boolean,
            maximumAllowedLength: Int
        ): Long {
            if (stage == 0) {// STATE_BEGIN_READING
                if (!input.readFully(buffer, 0, 1, allowEndOfInput)) {
                    return -1
                }
                varintLength = lengthFromFirstByte(buffer[0].toInt() and 0xFF)
                if (varintLength == -1) {
                    throw IllegalStateException("No valid varint length mask found")
                }
                stage = 1 // STATE_READ_CONTENTS
            }
            // The first byte is already consumed here, so after -2 the input is not at the element
            // start.
            if (varintLength > maximumAllowedLength) {
                stage = 0
                return -2
            }
            if (varintLength != 1) {
                input.readFully(buffer, 1, varintLength - 1)
            }
            stage = 0
            return decodeVarint(buffer, varintLength, removeLengthMask)
        }
    }

    /** Minimal EBML parsing for finding and reading relevant elements.  */
    class ElementNavigator {

        /** Varint reader for the input buffer. */
        private val varintReader: VarintReader = VarintReader()

        /** Reads the start of an element at the current position in the input buffer.  */
        fun readHeader(input: BufferedInput): ElementHeader? {
            val start = input.getPosition()
            // An ID keeps its length marker and is at most 4 bytes. Hitting the end of input here
            // means there are no more elements.
            val id = varintReader.readVarint(input, true, false, 4)
            if (id == -2L) return null
            if (id == -1L) return null

            // The input may not end between an ID and its size. The value is unmasked and up to 8
            // bytes long, so -2 cannot come back.
            val i = varintReader.readVarint(input, false, true, 8)

            val size = if (i > Integer.MAX_VALUE) Integer.MAX_VALUE else i.toInt()
            // This is the header length, e.g. a 4-byte ID plus a 1-byte size gives 5.
            val offset = (input.getPosition() - start)

            return ElementHeader(start, id.toInt(), size, offset.toInt())
        }

        /** Searches for (and peeks at) an element at the input's current position.  */
        fun findElement(input: BufferedInput, elementId: Int): ElementHeader? {
            // Siblings are scanned in order. An unmatched element of unknown size, or a short
            // skip, ends the search. On a match the input is left at its content.
            while (true) {
                val header = readHeader(input) ?: return null
                if (header.id == elementId) {
                    return header
                } else if (!header.hasKnownSize() || !input.skipFully(header.contentSize, true)) {
                    return null
                }
                check(input.getPosition() == header.position + header.end)
            }
        }

        /**
         * Walks the elements inside [parent] along [elementIdPath] and calls [handler] for every
         * element matching the last ID of the path.
         */
        fun searchChildren(
            input: BufferedInput,
            parent: ElementHeader,
            elementIdPath: IntArray,
            i: Int = 0,
            handler: (ElementHeader) -> Unit?
        ): Unit? {
            val elementId = elementIdPath[i]
            val isLast = i >= elementIdPath.size - 1
            val data = parent
            // The walk is bounded by the parent's absolute end. An unknown-size parent ends only
            // when readHeader returns null.
            while (input.getPosition() < data.position + data.end) {
                val header = readHeader(input) ?: return null
                if (header.id == elementId) {
                    if (isLast) {
                        // A null from the handler aborts the whole walk. The handler must consume
                        // the element's content so the next header lines up.
                        handler(header) ?: return null
                    } else {
                        searchChildren(input, header, elementIdPath, i + 1, handler) ?: return null
                    }
                } else if (header.hasKnownSize() && input.skipFully(header.contentSize, true)) {
                    // skipped
                } else {
                    return null
                }
            }
            return Unit
        }

        /** Searches for (and peeks at) an element starting from the input's current position.  */
        fun findPath(input: BufferedInput, vararg elementIdPath: Int): ElementHeader? {
            // Each ID is looked for inside the content of the previous match, so the path is a
            // nested descent.
            var lastFound: ElementHeader? = null
            for (id in elementIdPath) {
                lastFound = findElement(input, id) ?: return null
            }
            return lastFound
        }
    }

    fun parseTags(input: BufferedInput): SegmentInfo? {
        val nav = ElementNavigator()
        // Segment, Tags
        val tags = nav.findPath(input, 0x18538067, 0x1254C367)
        if (tags != null) {
            return readTagMetadata(nav, input, tags)
        }
        return null
    }

    fun readTagMetadata(
        nav: ElementNavigator,
        input: BufferedInput,
        tag: ElementHeader
    ): SegmentInfo? {

        var scheme: String? = null
        val headers = hashMapOf<String, String>()
        var hasHeaders = false
        val idTagString = 0x4487
        val idTagName = 0x45A3

        // Tag, SimpleTag
        val found = nav.searchChildren(input, tag, intArrayOf(0x7373, 0x67C8)) { simpleTag ->
            val endTag = simpleTag.position + simpleTag.end
            // Children other than TagString and TagName, including nested SimpleTags, are skipped
            // by size.
            while (input.getPosition() < endTag) {
                val header = nav.readHeader(input) ?: return@searchChildren null
                val handled = when (header.id) {
                    idTagString -> {
                        val c = readString(input, header) ?: return@searchChildren null
                        // Headers from later TagStrings overwrite equal keys from earlier ones.
                        val properties = OtfSegmentParser.parseHeaders(c)
                        if (properties != null) {
                            hasHeaders = true
                            headers.putAll(properties)
                        }
                        true
                    }

                    idTagName -> {
                        val name = readString(input, header) ?: return@searchChildren null
                        // Only the first TagName found becomes the scheme.
                        if (scheme == null) scheme = name
                        true
                    }

                    else -> false
                }

                // Handled elements were already consumed by readString, so only other elements are
                // skipped.
                if (handled || (header.hasKnownSize() && input.skipFully(header.contentSize, true))) {
                    // read or skipped
                } else {
                    return@searchChildren null
                }
            }
            Unit
        }

        // Needs a completed walk, at least one parsed TagString and a TagName.
        if (found != null && hasHeaders && scheme != null) {
            return SegmentInfo(scheme!!, headers)
        }

        return null
    }

    private fun readString(input: BufferedInput, header: ElementHeader): String? {
        // The caller must leave the input at the start of the element's content.
        check(input.getPosition() == header.position + header.contentOffset)
        if (!header.hasKnownSize()) return null
        val size = header.contentSize
        // Read in chunks so memory only grows with the data actually present in the input.
        val chunk = ByteArray(minOf(size, READ_CHUNK_SIZE))
        val output = ByteArrayOutputStream(chunk.size)
        var remaining = size
        while (remaining > 0) {
            val n = minOf(remaining, chunk.size)
            if (!input.readFully(chunk, 0, n, true)) return null
            output.write(chunk, 0, n)
            remaining -= n
        }
        // decodeToString uses UTF-8 and replaces malformed bytes instead of throwing.
        return output.toByteArray().decodeToString()
    }

    private const val READ_CHUNK_SIZE = 8192

    private fun unusedPlaceholder() {
    }
}
