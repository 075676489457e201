/*
 * Marker listener for ad units; it adds nothing to AdEventListener.
 */
package ad.unit

import ads.AdEventListener

interface AdUnitListener : AdEventListener {
}
