/*
 * Contract with one query reporting whether network data is available.
 */
package network

interface NetworkStatusProvider {

    fun hasNetworkData(): Boolean
}
