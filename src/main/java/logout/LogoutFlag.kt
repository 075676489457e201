package logout

/**
 * Set just before the user signs out on purpose, so that screens watching the login cookie take
 * the one logged-in to logged-out change that follows as expected and clear the flag.
 */
object LogoutFlag {
    @Volatile
    var isPending: Boolean = false
}
