package pageconfig

/** The page type the share-intercept and unlock-download dialogs report themselves under. */
object ShareInterceptPageConfig {
    const val type: Int = 2
}
