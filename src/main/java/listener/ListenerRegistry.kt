/*
 * Declares a registry that accepts ProgressListener instances, plus a companion helper forwarding
 * to a given registry.
 */
package listener

interface ListenerRegistry {
    fun addListener(listener: ProgressListener)

    companion object {
        fun addListener(registry: ListenerRegistry, listener: ProgressListener): Unit {
            registry.addListener(listener)
        }
    }
}
