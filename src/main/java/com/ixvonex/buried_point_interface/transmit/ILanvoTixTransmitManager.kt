/*
 * Creates buried-point transmits and passes them between screens. The companion gets one
 * implementation from loadService when it initializes. It builds transmits from an empty map, sets
 * their refer and from, and wraps them in a Bundle under DATA_BURIED_POINT_PARAMS. It reads them
 * back from a Bundle or an Intent with a safe cast. consign, factoryFromDb and delete work on
 * transmits addressed by a link key.
 */
package com.ixvonex.buried_point_interface.transmit

import android.content.Intent
import android.os.Bundle
import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface ILanvoTixTransmitManager : IKeepAutoService {

    /**
     * 开启 Transmit 链路
     */
    fun consign(key: String, lanvoTixTransmit: ILanvoTixTransmit)

    /**
     * 创建 Transmit
     *
     * @param map transmit 的参数
     */
    fun factory(map: LinkedHashMap<String, String>): ILanvoTixTransmit

    /**
     * 获取 Transmit
     *
     * @param key transmit 链路的 key
     */
    fun factoryFromDb(key: String): ILanvoTixTransmit

    /**
     * 删除链路中的Transmit
     *
     * @param key transmit 链路的 key
     */
    fun delete(key: String)

    companion object {
        private val manager = loadService(ILanvoTixTransmitManager::class.java)

        fun getManager(): ILanvoTixTransmitManager {
            return manager
        }

        // @JvmOverloads gives Java callers zero-, one- and two-argument versions; for example,
        // createTransmit() assigns null to both refer and from.
        @JvmOverloads
        fun createTransmit(
            refer: String? = null,
            from: String? = null,
        ): ILanvoTixTransmit {
            // A new LinkedHashMap is passed on each call, so no two transmits get the same map
            // instance.
            val transmit = getManager().factory(LinkedHashMap())
            transmit.apply {
                this.refer = refer
                this.from = from
            }
            return transmit
        }

        @JvmOverloads
        fun createBundle(
            refer: String? = null,
            from: String? = null,
        ): Bundle {
            val bundle = Bundle()
            // This repeats createTransmit's construction inline rather than calling it.
            val transmit = getManager().factory(LinkedHashMap())
            transmit.apply {
                this.refer = refer
                this.from = from
            }
            bundle.putSerializable(ILanvoTixTransmit.DATA_BURIED_POINT_PARAMS, transmit)
            return bundle
        }

        fun toBundle(transmit: ILanvoTixTransmit): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(ILanvoTixTransmit.DATA_BURIED_POINT_PARAMS, transmit)
            return bundle
        }

        // These extensions are declared inside the companion, so they are usable only where the
        // companion is in scope or imported.
        fun Intent.factoryLanvoTixTransmit(): ILanvoTixTransmit? = readFromIntent(this)

        fun Bundle.factoryLanvoTixTransmit(): ILanvoTixTransmit? = readFromBundle(this)

        // Returns null for a null bundle, a missing entry, or a value that is not an
        // ILanvoTixTransmit.
        fun readFromBundle(bundle: Bundle?): ILanvoTixTransmit? {
            return bundle?.getSerializable(ILanvoTixTransmit.DATA_BURIED_POINT_PARAMS) as? ILanvoTixTransmit
        }

        fun readFromIntent(intent: Intent?): ILanvoTixTransmit? {
            // This follows the same rule as readFromBundle: a null intent, a missing extra or a
            // wrong type gives null.
            return intent?.getSerializableExtra(ILanvoTixTransmit.DATA_BURIED_POINT_PARAMS) as? ILanvoTixTransmit
        }
    }
}
