/*
 * Removes deprecated analytics events and parameters, using the restrictive data settings fetched
 * for the current application ID. enable() switches filtering on and calls loadRules().
 * loadRules() parses the settings JSON into per-event EventRule entries and a set of event names
 * to drop entirely. filterParameters and filterEvents then edit the caller's collections in place,
 * and they do nothing while enabled is false. Each entry point first checks CrashGuard.isIgnored
 * and sends failures to CrashGuard.report instead of throwing.
 */
package app.analytics7

import app.crash.CrashGuard
import com.facebook.appevents.AppEvent as AnalyticsEvent
import org.json.JSONObject
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager as AppSettings
import com.facebook.internal.Utility

object DeprecatedParamFilter {

    /**
     * Both filters return without changes while this is false.
     */
    var enabled = false

    private val rules = ArrayList<EventRule>()
    private val deprecatedEventNames = HashSet<String>()

    class EventRule(val eventName: String, var deprecateParams: List<String>)

    /**
     * Remove deprecated parameters in this event
     */
    @JvmStatic
    fun filterParameters(parameters: MutableMap<String, String>, eventName: String) {
        if (CrashGuard.isIgnored(DeprecatedParamFilter::class.java)) return

        try {
            if (!enabled) return
            // Keys are snapshotted because removing entries while iterating the live key set would
            // throw ConcurrentModificationException, and rules.toList() copies the rules for the
            // same reason. Example: parameters {a, b} for event "purchase" with a rule deprecating
            // ["b"] leaves {a}.
            val currentKeys = parameters.keys.toList()
            for (rule in rules.toList()) {
                if (rule.eventName != eventName) continue
                currentKeys.forEach { key ->
                    if (rule.deprecateParams.contains(key))
                        parameters.remove(key)
                }
            }
        } catch (e: Throwable) {
            CrashGuard.report(e, DeprecatedParamFilter::class.java)
        }
    }

    /**
     * Remove the deprecated event and its parameter
     */
    @JvmStatic
    fun filterEvents(events: MutableList<AnalyticsEvent>) {
        if (CrashGuard.isIgnored(DeprecatedParamFilter::class.java)) return

        try {
            if (!enabled) return
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEventNames.contains(event.name)) {
                    // Removing through the iterator lets the list shrink during the walk, and
                    // events with other names keep their order.
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.report(e, DeprecatedParamFilter::class.java)
        }
    }

    @Synchronized
    fun loadRules() {
        if (CrashGuard.isIgnored(this)) return

        try {
            val fetcher = FacebookSdk.getApplicationId()
            val result =
                AppSettings.queryAppSettings(fetcher, false) ?: return
            val data = result.restrictiveDataSetting
            // Null or empty settings leave the current rules and names untouched.
            if (data == null || data.isEmpty()) return
            // key is the event name
            val jsonJo = JSONObject(data)
            // Existing rules are replaced, not merged, while deprecatedEventNames is only ever
            // added to here.
            rules.clear()
            val jsonIt = jsonJo.keys()
            while (jsonIt.hasNext()) {
                val jsonKey = jsonIt.next()
                // getJSONObject throws for a non-object value, and the Exception branch below then
                // ends parsing, keeping the rules added so far.
                val eventJo = jsonJo.getJSONObject(jsonKey) ?: continue
                // A deprecated event goes only into deprecatedEventNames and gets no EventRule.
                if (eventJo.optBoolean("is_deprecated_event")) {
                    deprecatedEventNames.add(jsonKey)
                    continue
                }
                val deprecatedParamJA = eventJo.optJSONArray("deprecated_param")
                // A missing deprecated_param array yields a rule with an empty list, which removes
                // nothing.
                val rule = EventRule(jsonKey, ArrayList())
                if (deprecatedParamJA != null) {
                    rule.deprecateParams = Utility.convertJSONArrayToList(deprecatedParamJA)
                }
                rules.add(rule)
            }
        } catch (e: Exception) {
            // malformed settings are ignored
        } catch (e: Throwable) {
            CrashGuard.report(e, this)
        }
    }

    @JvmStatic
    fun enable() {
        if (CrashGuard.isIgnored(DeprecatedParamFilter::class.java)) return

        try {
            // The flag is set before loading, so the filters run with whatever rules exist even if
            // loadRules fails.
            enabled = true
            loadRules()
        } catch (e: Throwable) {
            CrashGuard.report(e, DeprecatedParamFilter::class.java)
        }
    }
}
