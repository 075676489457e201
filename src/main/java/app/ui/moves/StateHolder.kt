/*
 * Exposes the VideoProxy an implementer holds, and AdapterConfig extends it.
 */
package app.ui.moves

import app.proxy.VideoProxy

interface StateHolder {

    val videoBean: VideoProxy
}
