package app.ebml

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.Util
import java.io.ByteArrayOutputStream

/**
 * Utility class for extracting Event Message (emsg) boxes from MP4 containers.
 * Used to parse segment metadata from OTF (Online Transcode Format) streams.
 */
object Mp4EventMessageExtractor {

    /** FourCC type code of an "emsg" atom. */
    private const val TYPE_EMSG = 0x656D7367

    /** Number of payload bytes read from the input at a time. */
    private const val READ_CHUNK_SIZE = 64 * 1024

    /**
     * Represents an MP4 atom header with its position and size information.
     *
     * @property position The byte offset of the atom in the stream
     * @property size Total size including header ([Int.MAX_VALUE] if unknown)
     * @property type FourCC type code as an integer
     * @property dataOffset Size of the header (8 for standard, 16 for extended)
     */
    class AtomHeader(
        val position: Long,
        val size: Int,
        val type: Int,
        val dataOffset: Int,
    ) {
        /**
         * For example, an atom of size 100 with an 8-byte header has a payload of 92.
         */
        val payloadSize: Int
            get() = if (hasSize()) size - dataOffset else Int.MAX_VALUE

        fun hasSize(): Boolean {
            // Int.MAX_VALUE is the unknown-size marker, so an atom of exactly that size also reads
            // as unsized.
            return size < Int.MAX_VALUE
        }
    }

    class AtomReader {
        private val headerSize = 8
        private val extendedHeaderSize = 16
        /**
         * Sized for the extended header, so the 64-bit size lands at offsets 8 to 15 after size
         * and type.
         */
        private val scratchBuffer = ParsableByteArray(extendedHeaderSize)

        /**
         * Validates that all bytes in a FourCC type code are lowercase letters.
         */
        fun isValidAtomType(atomTypeBytes: ByteArray): Boolean {
            for (byte in atomTypeBytes) {
                // Bytes compare as signed, so any byte of 0x80 or above is negative and rejected.
                if (byte < 'a'.code.toByte() || byte > 'z'.code.toByte()) {
                    return false
                }
            }
            return true
        }

        /**
         * Reads an atom header from the current position in the input stream.
         * Handles both standard (8-byte) and extended (16-byte) headers.
         * Also handles the special case where size == 0 (atom extends to end of file).
         *
         * @param input Stream positioned at the start of an atom header
         * @return Parsed header info, or null if header is invalid or incomplete
         */
        fun readAtomHeader(input: ExtractorInput): AtomHeader? {
            val position = input.position

            // Read the standard 8-byte header
            if (!input.readFully(scratchBuffer.getData(), 0, headerSize, true)) {
                return null
            }
            scratchBuffer.setPosition(0)
            var accumulatedBytesRead: Int = headerSize
            // Read as an unsigned 32-bit value into a Long, so sizes above Int.MAX_VALUE survive
            // until the range check.
            var size = scratchBuffer.readUnsignedInt()
            val type = scratchBuffer.readInt()

            if (size == 1L) {
                // Extended header: read the actual 64-bit size from the next 8 bytes
                if (!input.readFully(scratchBuffer.getData(), headerSize, extendedHeaderSize - headerSize, true)) {
                    return null
                }
                accumulatedBytesRead += extendedHeaderSize - headerSize
                // The buffer position is 8 after reading size and type, which is where the extra
                // bytes were copied.
                size = scratchBuffer.readLong()
            } else if (size == 0L) {
                // Size 0 means atom extends to end of container
                val endPosition = input.length
                size =
                    if (endPosition != C.LENGTH_UNSET.toLong()) {
                        // Input is now past the header, so header length is added back. Example:
                        // length 1000, header of 8 ending at 108 gives size 900.
                        endPosition - input.position + accumulatedBytesRead
                    } else {
                        // An unknown input length maps to the marker, so the header reports no
                        // size.
                        Int.MAX_VALUE.toLong()
                    }
            }
            // Also rejects negative values from a 64-bit size.
            if (size < accumulatedBytesRead) {
                // Invalid atom: size is smaller than header size (malformed data)
                return null
            }
            // Int.MAX_VALUE itself passes and means the size is unknown.
            if (size > Int.MAX_VALUE) {
                // Unsupported: atom size exceeds integer max
                return null
            }
            // Validate the FourCC type code (must be lowercase letters)
            scratchBuffer.setPosition(4)
            val atomTypeBytes = ByteArray(4)
            scratchBuffer.readBytes(atomTypeBytes, 0, 4)
            if (!isValidAtomType(atomTypeBytes)) {
                return null
            }
            // Input is left at the start of the payload, which readAtomPayload checks.
            return AtomHeader(
                position,
                size.toInt(),
                type,
                accumulatedBytesRead,
            )
        }

        /**
         * Skips through atoms until finding one with the specified type.
         *
         * @param input Stream positioned at the start of an atom
         * @param targetType FourCC type code to search for
         * @return The matching atom header, or null if not found or error occurred
         */
        fun findAtomOfType(input: ExtractorInput, targetType: Int): AtomHeader? {
            // On a match, input is left just after that atom's header. Unsized atoms cannot be
            // skipped, so the search stops there.
            var atomProcessingPosition: Boolean
            do {
                val header = readAtomHeader(input)
                if (header == null) {
                    return null
                }
                if (header.type == targetType) {
                    return header
                }
                if (!header.hasSize()) {
                    return null
                }

                val payloadSize = header.payloadSize
                if (!input.skipFully(payloadSize, true)) {
                    return null
                }
                // Position must exactly match the expected atom end to ensure valid skipping
                atomProcessingPosition = input.position == (header.position + header.size)
            } while (atomProcessingPosition)
            // Reached only when a skip ends somewhere other than the atom's end.
            throw IllegalStateException("Check failed.".toString())
        }
    }

    /**
     * Parses an EventMessage from its binary representation.
     *
     * @param data Buffer containing the event message data
     * @return Parsed event message, or null if data is malformed
     */
    fun parseEventMessage(data: ParsableByteArray): EventMessage? {
        data.setPosition(0)
        // Full box header: one version byte, then three flag bytes.
        val version = data.readUnsignedByte()
        data.skipBytes(3) // flags

        val schemeIdUri: String
        val value: String
        val durationMs: Long
        val id: Long

        if (version != 0) {
            if (version != 1) {
                return null
            }
            // Version 1: timescale and timestamps come before the strings
            val timescale = data.readUnsignedInt()
            // Version 1 stores a 64-bit presentation time.
            data.skipBytes(8) // presentation time
            // Example: duration 90000 at timescale 90000 gives 1000 ms.
            durationMs =
                Util.scaleLargeTimestamp(data.readUnsignedInt(), 1000L, timescale)
            id = data.readUnsignedInt()
            // Null when no bytes remain before the string.
            schemeIdUri = data.readNullTerminatedString() ?: return null
            value = data.readNullTerminatedString() ?: return null
        } else {
            // Version 0: strings come first
            schemeIdUri = data.readNullTerminatedString() ?: return null
            value = data.readNullTerminatedString() ?: return null
            val timescale = data.readUnsignedInt()
            data.skipBytes(4) // presentation time delta
            durationMs =
                Util.scaleLargeTimestamp(data.readUnsignedInt(), 1000L, timescale)
            id = data.readUnsignedInt()
        }

        // Remaining bytes are the message payload
        val messageData = ByteArray(data.bytesLeft())
        data.readBytes(messageData, 0, data.bytesLeft())
        return EventMessage(
            schemeIdUri,
            value,
            durationMs,
            id,
            messageData,
        )
    }

    /**
     * Reads the payload of an atom into a ParsableByteArray for parsing.
     * Verifies the stream is positioned correctly (at the start of the payload) before reading.
     *
     * @param input Stream positioned at the start of the atom's payload
     * @param atomHeader Header of the atom to read
     * @return Parsable byte array containing the atom's payload, or null if read failed
     */
    fun readAtomPayload(input: ExtractorInput, atomHeader: AtomHeader): ParsableByteArray? {
        // Throws IllegalStateException unless input is exactly at the payload start, as
        // findAtomOfType leaves it.
        check(input.position == atomHeader.position + atomHeader.dataOffset)

        if (!atomHeader.hasSize()) {
            return null
        }

        val payloadSize = atomHeader.payloadSize
        // At most 64 KiB is buffered per read. An empty payload skips the loop and yields an empty
        // array.
        val chunk = ByteArray(minOf(payloadSize, READ_CHUNK_SIZE))
        val payload = ByteArrayOutputStream(chunk.size)
        var remaining = payloadSize
        while (remaining > 0) {
            val length = minOf(remaining, chunk.size)
            // End of input is allowed only before the first chunk; there it gives null, while
            // ExoPlayer's readFully throws EOFException if input ends partway.
            if (!input.readFully(chunk, 0, length, remaining == payloadSize)) {
                return null
            }
            payload.write(chunk, 0, length)
            remaining -= length
        }

        return ParsableByteArray(payload.toByteArray())
    }

    /**
     * Reads an EventMessage from an atom in the input stream.
     *
     * @param input Stream positioned at the start of the atom's payload
     * @param atomHeader Header of the emsg atom
     * @return Parsed event message, or null if reading or parsing failed
     */
    fun readEventMessage(input: ExtractorInput, atomHeader: AtomHeader): EventMessage? {
        val payload = readAtomPayload(input, atomHeader)
        return payload?.let { parseEventMessage(it) }
    }

    /**
     * Reads segment metadata from the input stream by parsing emsg atoms.
     *
     * OTF streams store metadata in Event Message (emsg) boxes embedded in the MP4 segments.
     * This function reads the first two emsg boxes and parses them as metadata.
     *
     * @param input Stream positioned at the start of an atom
     * @return SegmentInfo for OTF format, or null if metadata is missing or malformed
     */
    fun readSegmentMetadata(input: ExtractorInput): SegmentInfo? {
        val atomReader = AtomReader()

        // The first emsg's scheme uri later picks how the timeline is parsed.
        val mdatHeaderAtom = atomReader.findAtomOfType(input, TYPE_EMSG) ?: return null
        val firstMessage = readEventMessage(input, mdatHeaderAtom) ?: return null
        val otfHeader = firstMessage.schemeIdUri

        // If the first message's headers cannot be parsed, there is no metadata at all.
        val otfMetadataMap = OtfSegmentParser.parseHeadersFromBytes(firstMessage.messageData) ?: return null
        // A single emsg is enough; its headers are used alone.
        val secondMdatHeaderAtom = atomReader.findAtomOfType(input, TYPE_EMSG) ?: return SegmentInfo(otfHeader, otfMetadataMap)
        val secondMessage = readEventMessage(input, secondMdatHeaderAtom)
        // A second message that fails to parse leaves the first message's headers unchanged.
        val timelineMetadataMap = secondMessage?.let { OtfSegmentParser.parseHeadersFromBytes(it.messageData) }

        // Merge any metadata from the second message into the first
        if (timelineMetadataMap != null) {
            val allMetadata = HashMap(otfMetadataMap)
            // On duplicate keys the second message's values win.
            allMetadata.putAll(timelineMetadataMap)
            return SegmentInfo(otfHeader, allMetadata)
        }

        return SegmentInfo(otfHeader, otfMetadataMap)
    }
}
