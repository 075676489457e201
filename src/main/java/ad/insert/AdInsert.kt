/*
 * Extension that passes a list of items to IInsertAdStrategy.insertAd and returns the list it
 * gives back. When they are omitted, a placeholder TabPointer filled with zeros and "unknown" is
 * used, and a new random UUID is made on each call.
 */
package ad.insert

import ad.scene.Scene
import ad.scene.TabPointer
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.page.list_business_interface.ad.IInsertAdStrategy
import java.util.UUID

fun List<ListItem>.insertAd(
    scene: Scene,
    loadMore: Boolean,
    transmit: ILanvoTixTransmit,
    pointer: TabPointer = TabPointer(0, "unknown", "unknown", 0, "unknown", "unknown"),
    uuid: String = "${UUID.randomUUID()}"
): List<ListItem> {
    return IInsertAdStrategy.insertAd(
        this,
        uuid,
        scene,
        pointer,
        loadMore,
        transmit
    )
}
