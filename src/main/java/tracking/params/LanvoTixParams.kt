/*
 * Keeps tracking parameters in an insertion-ordered string map behind ILanvoTixTransmit. The keys
 * refer, from and path are the main ones: cloneWithMain and the WithMain exports keep only those,
 * while cloneAll and the plain exports take every entry. Setting from pushes the previous from
 * onto path, so path accumulates the earlier sources.
 */
package tracking.params

import app.ext.joinPairs
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

class LanvoTixParams(
    private val map: LinkedHashMap<String, String> = linkedMapOf()
) : ILanvoTixTransmit {

    override fun addParam(key: String, value: String) {
        map[key] = value
    }

    /**
     * Copies the map so that the clone and this instance can be changed independently.
     */
    override fun cloneAll(): ILanvoTixTransmit = LanvoTixParams(
        LinkedHashMap(map)
    )

    override fun cloneWithMain(): ILanvoTixTransmit = LanvoTixParams(
        linkedMapOf<String, String>().apply {
            // Only keys already present are copied, inserted in refer, from, path order.
            map["refer"]?.let { put("refer", it) }
            map["from"]?.let { put("from", it) }
            map["path"]?.let { put("path", it) }
        }
    )

    override fun getParam(key: String): Pair<String, String>? {
        return map[key]?.let {
            key to it
        }
    }

    override var from: String?
        get() {
        return map["from"]
    }
        set(value) {
        // A null value is ignored, leaving both from and path unchanged.
        value ?: return
        // Example: with path=tab and from=home, setting from=sub gives fullPath tab/home, ending
        // with from=sub and path=tab/home. With neither key set, fullPath is empty and path is not
        // written.
        val path = map["path"]?.let { "$it/" } ?: "" //判断原始值是否存在
        val fullPath = path + (map["from"] ?: "") // tab/home/sub
        map["from"] = value
        if (fullPath.isNotBlank()) {
            map["path"] = fullPath
        }
    }

    override var refer: String?
        get() {
        return map["refer"]
    }
        set(value) {
        value ?: return
        // Setting refer never touches path.
        map["refer"] = value
    }

    override fun toPairArray(): Array<out Pair<String, String>> {
        return map.toList().toTypedArray()
    }

    override fun toPairArrayWithMain(): Array<out Pair<String, String>> {
        // Keeps the map's own insertion order, unlike cloneWithMain, which rebuilds in refer,
        // from, path order.
        return map.filter {
            it.key == "refer" || it.key == "from" || it.key == "path"
        }.toList().toTypedArray()
    }


    override fun toPairList(): MutableList<Pair<String, String>> {
        return map.toList().toMutableList()
    }

    override fun toPairListWithMain(): MutableList<Pair<String, String>> {
        return map.filter {
            it.key == "refer" || it.key == "from" || it.key == "path"
        }.toList().toMutableList()
    }

    override fun toString(): String {
        return toPairList().joinPairs(",", ">-<")
    }

    companion object {
        private const val serialVersionUID = 138252823L
    }
}
