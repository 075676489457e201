package app.ads.builder

import ad.unit.AdUnitListener
import ads.Ad
import ad.unit.BaseAdUnit

/**
 * AdRequestBuilder 是用于构建广告请求的构建器类。
 * 它实现了 [BaseAdUnit.AdBuilder] 和 [BaseAdUnit.AdLoadOptions] 接口，
 * 并提供了设置广告监听器和构建广告加载选项的方法。
 */
class AdRequestBuilder : BaseAdUnit.AdBuilder, BaseAdUnit.AdLoadOptions {

    /**
     * 广告监听器的可选引用，用于处理广告的各种事件回调。
     * 可能为 null，表示未设置监听器。
     */
    @JvmField
    var adListener: AdUnitListener? = null

    /** 构建状态标记，默认为 false */
    @JvmField
    var built = false

    /**
     * 设置广告监听器。
     * 此方法允许链式调用，以便在构建广告请求时指定监听器。
     *
     * @param adListener 要设置的广告监听器，不能为空。
     * @return 返回当前构建器实例，以便进行链式调用。
     */
    override fun withListener(adListener: AdUnitListener): BaseAdUnit.AdBuilder {
        // A later call replaces the earlier listener; only one is kept.
        this.adListener = adListener
        return this
    }

    /**
     * 构建广告加载选项。
     *
     * @return 返回当前实例作为广告加载选项。
     */
    override fun build(): BaseAdUnit.AdLoadOptions {
        // Returns this same instance, so the load options carry whatever listener withListener
        // set.
        return this
    }

    /**
     * 始终返回 null。
     *
     * @return null，表示无广告加载器。
     */
    fun emptyAdapter(): Ad? = null

}
