package app.text

/** The string of this resource id, its format arguments filled in. */
fun Int.getString(vararg formatArgs: Any?): String = getFormattedString(this, null, *formatArgs)

/** The notification channel id that this string resource names. */
fun Int.getNotificationChannelName(): String = getString()
