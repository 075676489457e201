/*
 * Reads two string arrays, "apk_sequence" and "link_sequence", from the "myself_sequence" section
 * once each on first use. A missing or null value becomes an empty array, so callers never receive
 * null.
 */
package app.evtatro

import app.share8.ShareConfig

/**
 * 用于控制分享文案中不同地址的顺序
 */
@Suppress("PrivatePropertyName")
class MyselfSequenceConfig : ShareConfig("myself_sequence") {
    companion object{
    }
    @get:JvmName("apkSequenceValue") private val apkSequence by lazy { function.getObject("apk_sequence",Array<String>::class.java,  arrayOf()) ?: arrayOf() }
    @get:JvmName("linkSequenceValue") private val linkSequence by lazy { function.getObject("link_sequence",Array<String>::class.java,  arrayOf()) ?: arrayOf() }


    fun getApkSequence(): Array<String> {
        return apkSequence
    }

    fun getLinkSequence(): Array<String> {
        return linkSequence
    }
}
