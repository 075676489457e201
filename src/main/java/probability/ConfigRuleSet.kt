/*
 * Collects probability rules once, at construction: first from a MatchProbStore, then from each
 * remote-config function in the LanvoTix namespace whose name starts with match_prob_. Since
 * lookups take the first matching rule, store rules outrank remote ones.
 */
package probability

import app.tracking.lanvotix.LanvoTixConfig
import app.tracking.lanvotix.LanvoTixMatchProb
import app.tracking.lanvotix.MatchProbStore
import app.tracking.lanvotix.matchProbs
import com.ixvonex.config_interface.IConfigCenter
import remoteconfig.RemoteConfig

/**
 * 配置驱动的规则源：
 * - 读取 [MatchProbStore] 中的规则。
 * - 读取 [LanvoTixConfig] 命名空间下以 `match_prob_` 为前缀的配置。
 * - 合并为可直接参与匹配的 [LanvoTixMatchProb] 列表。
 */
class ConfigRuleSet : RuleSource {
    override val rules: MutableList<LanvoTixMatchProb> = mutableListOf()

    init {
        val config = MatchProbStore()
        config.matchProbs?.let { rules.addAll(it) }

        // Functions whose matchProbs is null are dropped by mapNotNull.
        IConfigCenter.getInstance()
            .getFunctionNames(LanvoTixConfig.name)
            .filter { it.startsWith("match_prob_") }
            .mapNotNull {
                RemoteConfig(LanvoTixConfig.name, it).matchProbs
            }
            .forEach {
                rules.addAll(it)
            }
    }
}
