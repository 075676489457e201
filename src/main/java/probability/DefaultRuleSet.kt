/*
 * Holds a fixed fallback list of rules. Ten action codes get probability 10 whatever their
 * parameters. video_play gets 1 and ads gets 5, but only for the listed type values.
 */
package probability

import app.tracking.lanvotix.LanvoTixMatchProb

/**
 * 默认规则兜底：
 * - 为常见功能动作提供兜底配置。
 * - 为 video_play、ads 动作按 type 参数提供较低的采样率。
 */
class DefaultRuleSet : RuleSource {
    override val rules: MutableList<LanvoTixMatchProb> = mutableListOf()

    init {
        // A null params rule matches any parameters for its action code, so ytb_request with or
        // without extra pairs gives 10.
        rules += LanvoTixMatchProb(actionCode = "ytb_request", probability = 10, params = null)
        rules += LanvoTixMatchProb(actionCode = "ytb_parse", probability = 10, params = null)
        rules += LanvoTixMatchProb(actionCode = "sign_parse", probability = 10, params = null)
        rules += LanvoTixMatchProb(actionCode = "net_monitor", probability = 10, params = null)
        rules += LanvoTixMatchProb(actionCode = "multi_analyse", probability = 10, params = null)
        rules += LanvoTixMatchProb(actionCode = "trending_push", probability = 10, params = null)
        rules += LanvoTixMatchProb(actionCode = "launch_app", probability = 10, params = null)
        rules += LanvoTixMatchProb(actionCode = "config_monitor", probability = 10, params = null)
        rules += LanvoTixMatchProb(actionCode = "page_data", probability = 10, params = null)
        rules += LanvoTixMatchProb(actionCode = "ytb_data_monitor", probability = 10, params = null)

        //低概率
        rules += LanvoTixMatchProb(actionCode = "video_play", probability = 1, params = mapOf("type" to "mediaItem"))
        rules += LanvoTixMatchProb(actionCode = "video_play", probability = 1, params = mapOf("type" to "play"))
        rules += LanvoTixMatchProb(actionCode = "video_play", probability = 1, params = mapOf("type" to "pause"))
        rules += LanvoTixMatchProb(actionCode = "video_play", probability = 1, params = mapOf("type" to "buffering"))
        rules += LanvoTixMatchProb(actionCode = "video_play", probability = 1, params = mapOf("type" to "dropFrames"))
        rules += LanvoTixMatchProb(actionCode = "video_play", probability = 1, params = mapOf("type" to "loadProgress"))

        // For example, ads with type=ad_fill and slot=x gives 5, but ads with type=ad_click finds
        // no default rule.
        rules += LanvoTixMatchProb(actionCode = "ads", probability = 5, params = mapOf("type" to "ad_error"))
        rules += LanvoTixMatchProb(actionCode = "ads", probability = 5, params = mapOf("type" to "ad_request"))
        rules += LanvoTixMatchProb(actionCode = "ads", probability = 5, params = mapOf("type" to "ad_fill"))
    }
}
