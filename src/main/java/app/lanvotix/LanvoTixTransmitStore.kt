package app.lanvotix

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

/**
 * 持久性 [ILanvoTixTransmit] 数据传递
 *
 */
interface LanvoTixTransmitStore {

    /**
     * 将数据传递给消费者
     *
     * @param key 键
     * @param lanvoTixTransmit 剩余数据
     */
    fun consign(key: String, lanvoTixTransmit: ILanvoTixTransmit)

    /**
     * 从数据库工厂传递数据
     *
     * @param key 键
     * @return 剩余数据
     */
    fun factoryFromDb(key: String): ILanvoTixTransmit

    /**
     * 从数据库删除数据
     */
    fun delete(key: String)

}
