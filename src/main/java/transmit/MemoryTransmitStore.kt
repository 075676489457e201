/*
 * Keeps transmit parameters in a concurrent in-memory map keyed by string, held only for the life
 * of this store instance.
 */
package transmit

import app.lanvotix.LanvoTixTransmitStore
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import java.util.concurrent.ConcurrentHashMap
import tracking.params.LanvoTixParams

/**
 * 内存存储实现
 *
 * 使用ConcurrentHashMap存储传递参数
 */
class MemoryTransmitStore : LanvoTixTransmitStore {
    private val transmits = ConcurrentHashMap<String, ILanvoTixTransmit>()

    override fun consign(key: String, lanvoTixTransmit: ILanvoTixTransmit) {
        // Stores the result of cloneAll() rather than the caller's own object.
        transmits[key] = lanvoTixTransmit.cloneAll()
    }

    override fun delete(key: String) {
        transmits.remove(key)
    }

    override fun factoryFromDb(key: String): ILanvoTixTransmit {
        // A key that is unknown or was deleted gives a new LanvoTixParams(), never null.
        return transmits[key] ?: LanvoTixParams()
    }
}
