/*
 * Holds a scheme URI and header map; unparseable counts read as 0.
 */
package app.ebml

class SegmentInfo(
    val uri: String,
    val data: Map<String, String>,
) {
    val segmentCount: Int by lazy {
        data["Segment-Count"]?.toIntOrNull() ?: 0
    }
    val segmentDurationsMs: String = data["Segment-Durations-Ms"] ?: ""
}
