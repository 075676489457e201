/*
 * Adapts a no-argument Kotlin function to Runnable, discarding its result.
 */
package app.playqueue.items

internal class Function0Runnable(private val action: () -> Any) : Runnable {

    override fun run() {
        action()
    }
}
