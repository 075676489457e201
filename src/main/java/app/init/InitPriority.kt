package app.init

/**
 * Lower numbers run first: High 0, then Middle 1, then Low 2.
 */
enum class InitPriority(private val priority: Int) {
    High(0), Middle(1), Low(2);

    fun getPriority() = priority
}
