package probability

import app.tracking.lanvotix.LanvoTixMatchProb

/**
 * 概率来源抽象：
 * - 提供统一的规则集合，允许来自配置或默认兜底的多源输入。
 * - 暴露匹配方法，根据动作码及参数条件获取命中概率。
 */
interface RuleSource {
    /**
     * 规则集合（按优先顺序）。
     */
    val rules: List<LanvoTixMatchProb>

    /**
     * 根据动作码和参数条件获取概率：
     * - 依次遍历规则，找到第一条动作码相同且参数条件全部命中的规则即返回其概率。
     * - 规则参数为 null 时不限制参数。
     * - 未命中返回 null。
     *
     * @param actionCode 动作编码。
     * @param params 规则参数条件。
     * @return 命中概率或 null。
     */
    fun probabilityFor(
        actionCode: String,
        vararg params: Pair<String, String>
    ): Int? = rules.find {
        if (it.actionCode != actionCode) return@find false
        // Null params match any call with the same action code.
        if (it.params == null) return@find true
        for (p in it.params) {
            // Extra caller pairs are ignored, so a rule {type=play} matches (type,play),(id,1).
            if (!params.contains(p.toPair())) return@find false
        }
        return@find true
    }?.probability
}
