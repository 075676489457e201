package app.bralezo

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONException
import org.json.JSONObject

/**
 * Rule received from remote settings that describes which view texts to match.
 */
internal class IndicatorRule private constructor(
    private val ruleName: String,
    private val keyRules: List<String>,
    private val valueRule: String
) {

    /**
     * Provides a defensive copy of the keyword fragments describing this rule.
     *
     * @return list of keyword tokens in the order of the configuration payload
     */
    fun getKeyRules(): MutableList<String>? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            // The copy means callers cannot change keyRules.
            return ArrayList<String>(keyRules)
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, this)
            return null
        }
    }

    /**
     * @return rule name supplied by the payload
     */
    fun getRuleName(): String? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            return ruleName
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, this)
            return null
        }
    }

    /**
     * Supplies the value rule of the payload.
     *
     * @return serialized value rule
     */
    fun getValueRule(): String? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            return valueRule
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, this)
            return null
        }
    }

    companion object {
        /**
         * With CopyOnWriteArraySet, readers can iterate while updateRules clears and refills the
         * set. Rules do not override equals, so they are only deduplicated by identity.
         */
        private val ruleRegistry: MutableSet<IndicatorRule?> =
            CopyOnWriteArraySet<IndicatorRule?>()

        /**
         * Exposes the set of currently registered rules.
         *
         * <p>The set is refreshed whenever {@link #updateRules(String)} is called.</p>
         *
         * @return concurrent set containing the currently active rules
         */
        fun getRegistry(): MutableSet<IndicatorRule?>? {
            if (CrashShieldHandler.isObjectCrashing(IndicatorRule::class.java)) return null
            try {
                return ruleRegistry
            } catch (throwable: Throwable) {
                CrashShieldHandler.handleThrowable(throwable, IndicatorRule::class.java)
                return null
            }
        }

        /**
         * Converts the JSON configuration describing each rule into {@link IndicatorRule}
         * instances and appends them to the global registry.
         *
         * <p>Entries that are not objects or have an empty "k" value are skipped.</p>
         *
         * @param rulesMap serialized rules keyed by the rule name
         */
        fun parseRules(rulesMap: JSONObject) {
            val keySequence = rulesMap.keys()
            while (keySequence.hasNext()) {
                val ruleName: String = keySequence.next()
                val ruleDetail: JSONObject? = rulesMap.optJSONObject(ruleName)
                if (ruleDetail != null) {
                    // With org.json, optString gives "" for a missing key, so a missing "v" is
                    // stored as an empty rule.
                    val keys: String = ruleDetail.optString("k")
                    val value: String = ruleDetail.optString("v")
                    // A missing or empty "k" drops the rule. Entries that are not objects are
                    // skipped above.
                    if (keys.isEmpty()) {
                        continue
                    }
                    // Pieces are not trimmed. Example: "play,Download" gives ["play", "Download"].
                    getRegistry()!!
                        .add(IndicatorRule(ruleName, keys.split(","), value))
                }
            }
        }

        /**
         * Retrieves the names of all currently registered rules.
         *
         * <p>The returned set is a snapshot copy; subsequent modifications to
         * {@link #getRegistry()} are not reflected in the result.</p>
         *
         * @return copy of registered rule names
         */
        @JvmStatic
        fun getRuleNames(): MutableSet<String?> {
            val result = HashSet<String?>()
            for (rule: IndicatorRule? in getRegistry()!!) {
                // The !! holds because parseRules only adds non-null rules.
                result.add(rule!!.getRuleName())
            }
            return result
        }

        /**
         * Supplies a snapshot copy of all configured indicator rules.
         *
         * @return set of rules collected on the most recent refresh
         */
        @JvmStatic
        fun getRuleSet(): MutableSet<IndicatorRule?> {
            // The copy lets callers iterate without seeing later updates.
            return HashSet<IndicatorRule?>(getRegistry()!!)
        }

        /**
         * Updates the global rule registry by parsing the provided JSON payload from server-side
         * configuration.
         *
         * <p>Existing rules are cleared before reparsing to reflect the latest configuration.
         * Invalid JSON is ignored without raising errors.</p>
         *
         * @param rulesFromServer serialized rules keyed by rule name
         */
        @JvmStatic
        fun updateRules(rulesFromServer: String) {
            try {
                // The registry is cleared before parsing, so invalid JSON leaves it empty instead
                // of restoring the old rules. Readers between the two steps can see an empty set.
                getRegistry()!!.clear()
                parseRules(JSONObject(rulesFromServer))
            } catch (ignored: JSONException) {
            }
        }
    }
}
