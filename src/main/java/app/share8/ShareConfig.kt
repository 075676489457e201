/*
 * Base class that places every share config under the "share" section, with each subclass giving
 * its own function key.
 */
package app.share8

import app.function.SectionFunction

// 分享功能配置基类
open class ShareConfig(functionKey: String) : SectionFunction("share", functionKey) {
    override val functionKey: String = functionKey
    companion object {}

}
