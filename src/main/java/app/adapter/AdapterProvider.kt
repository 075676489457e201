/*
 * Contract for anything exposing its ChannelProxy as sourceAdapter.
 */
package app.adapter

import app.proxy.ChannelProxy

interface AdapterProvider {
  val sourceAdapter: ChannelProxy
}
