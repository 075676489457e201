/*
 * Saves transmit parameters as one text row per key through the TransmitDatabase DAO, and turns
 * them back into LanvoTixParams on read. Reading splits the stored toString() text with the ","
 * and ">-<" separators into an insertion-ordered map, so saving and loading depend on that text
 * format matching.
 */
package transmit

import app.lanvotix.LanvoTixTransmitStore
import com.ixvonex.buried_point_impl.transmit.db.TransmitDatabase
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import app.ext.toListPair
import tracking.params.LanvoTixParams
import storage.TransmitEntity

/**
 * 数据库存储实现
 * 
 * 使用TransmitDatabase存储传递参数
 */
class DatabaseTransmitStore : LanvoTixTransmitStore {
    
    /**
     * 将传递参数存储到数据库
     */
    override fun consign(key: String, lanvoTixTransmit: ILanvoTixTransmit) {
        // 序列化后存储到数据库
        TransmitDatabase.instance.getTransmitDao().insert(
            TransmitEntity(
                key = key,
                content = lanvoTixTransmit.toString(),
            )
        )
    }
    
    /**
     * 从数据库中删除指定key的存储项
     */
    override fun delete(key: String) {
        // After this, factoryFromDb finds no row for the key and returns params built from an
        // empty map.
        TransmitDatabase.instance.getTransmitDao().delete(key)
    }
    
    /**
     * 从数据库恢复传递参数
     */
    override fun factoryFromDb(key: String): ILanvoTixTransmit {
        // 根据key从数据库中获取存储的参数
        val entity = TransmitDatabase.instance.getTransmitDao().findByKey(key)
        // 反序列化为BuriedPointParams
        return LanvoTixParams(
            LinkedHashMap(entity?.content?.toListPair(",", ">-<")?.toMap() ?: emptyMap())
        )
    }
}
