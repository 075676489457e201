package app.tracking5

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

/**
 * Specialized event for error page tracking
 *
 * @param transmit The transmission object containing business parameters
 * @param page The page name where the error occurs
 * @param name The specific error page name
 */
class ErrorPageEvent(
    transmit: ILanvoTixTransmit,
    page: String,
    name: String
) : LanvoTixEvent("error_page", transmit, page, name)
