/*
 * Declares a key replacement that reports a Boolean, plus a getter for a key pair.
 */
package network

interface KeyMigration {
    fun replaceKey(oldKey: String?, newKey: String): Boolean

    fun getKeyPair(): Pair<String, String>
}
