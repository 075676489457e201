package app.tracking5

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

/**
 * Specialized event for empty page tracking
 *
 * @param transmit The transmission object containing business parameters
 * @param name The specific empty page name
 */
class EmptyPageEvent(
    transmit: ILanvoTixTransmit,
    name: String
) : LanvoTixEvent("empty_page", transmit, "first", name)
