/*
 * Holds the order of share links taken from remote config.
 */
package app.share8

// 分享序列配置
class ShareSequenceConfig : ShareConfig("share_sequence") {
    val linkSequence: Array<String> by lazy {
        // A null result becomes an empty array, so callers never get null.
        function.getObject("link_sequence", Array<String>::class.java, emptyArray()) ?: emptyArray()
    }
    companion object {}

}
