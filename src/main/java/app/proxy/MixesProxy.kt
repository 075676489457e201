/*
 * Implements IBusinessMixesItem by Kotlin delegation, forwarding all members to realMixes.
 */
package app.proxy

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessMixesItem

class MixesProxy(realMixes: IBusinessMixesItem) : IBusinessMixesItem by realMixes
