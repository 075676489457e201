/*
 * Returns a sampling probability for an action code and its parameters. Config rules are asked
 * first and defaults second; the first non-null answer wins and is clamped to 0..100.
 */
package probability

/**
 * 基于规则源的动作概率：
 * - 维护多条规则源（配置优先，默认兜底）。
 * - 维护 LRU 缓存，缓存查询结果。
 */
object ActionProbability {
    val instance: ActionProbability get() = this

    /**
     * Access-ordered map, so reads refresh an entry; after an insert pushes the size past 50, the
     * least recently used entry is dropped.
     */
    private class LruCache2 : LinkedHashMap<String, Int?>(64, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Int?>?): Boolean {
            return size > 50 // 设置缓存大小为50
        }
    }

    /**
     * 规则源集合：优先配置覆盖规则，再使用默认规则兜底。
     */
    private val rules: MutableList<RuleSource> = mutableListOf(
        ConfigRuleSet(),
        DefaultRuleSet()
    )

    /**
     * LRU 缓存：缓存最近查询的概率结果（未匹配时缓存 null）。
     */
    private val cache = LruCache2()

    /**
     * 获取某动作在特定参数下的概率。
     *
     * @param actionCode 动作编码。
     * @param params 规则参数条件（键值对数组）。
     * @return 概率值（0-100），未匹配返回 null。
     */
    fun getProbability(
        actionCode: String,
        vararg params: Pair<String, String>
    ): Int? {
        val key = actionCode + params.hashCode()
        return cache.getOrPut(key) {
            for (ruleSource in rules) {
                ruleSource.probabilityFor(actionCode, *params).let {
                    // Clamping keeps results in range, for example 150 becomes 100 and -5 becomes
                    // 0. Returning here means a config match hides any default rule for the same
                    // input.
                    if (it != null) return@getOrPut it.coerceAtMost(100).coerceAtLeast(0)
                }
            }

            return@getOrPut null
        }
    }
}
