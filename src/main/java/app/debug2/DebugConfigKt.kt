/*
 * Lets callers swap a normal value for a debug override, but only while the debug switch is on and
 * the preference differs from its default.
 */
package app.debug2

import app.prefs.Preference

// 仅当 Debug 总开关开启且 Preference.value != defaultValue 时返回 true
fun Preference<*>.debugValueEnable(): Boolean {
    return DebugConfig.isDebugEnabled && this.value != this.defaultValue
}

// 覆盖项生效时返回默认值，否则保留 this
fun <T> T.valueOrDefault(item: Preference<T>, defValue: T): T {
    return if (item.debugValueEnable()) defValue else this
}

// 覆盖项生效时返回 Preference.value，否则保留 this
fun <T> T.debugValueOr(item: Preference<T>): T {
    return if (item.debugValueEnable()) item.value else this
}

/**
 * Non-extension forms with their own JVM names, so Java can call them as plain statics.
 */
@JvmName("debugValueOrOf")
fun <T> debugValueOr(value: T, item: Preference<T>): T = value.debugValueOr(item)

@JvmName("valueOrDefaultOf")
fun <T> valueOrDefault(value: T, item: Preference<T>, defValue: T): T = value.valueOrDefault(item, defValue)
