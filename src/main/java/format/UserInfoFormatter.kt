package format

/** Formats the account fields that UserAccountManager logs when a fetched user info lacks them. */
class UserInfoFormatter private constructor() {

    companion object {
        @JvmStatic
        val instance: UserInfoFormatter by lazy { UserInfoFormatter() }
    }

    /** The "key=value" pairs of the message, one per line, empty values shown as "<empty>". */
    fun formatUserInfoTrue(text: String): String =
        text.trim().split(Regex("\\s+")).joinToString("\n") { if (it.endsWith("=")) "$it<empty>" else it }
}
