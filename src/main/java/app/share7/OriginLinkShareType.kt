package app.share7

import app.link.Link

/**
 * A Link that always starts as "origin_link".
 */
class OriginLinkShareType : Link {

    /**
     * Mutable, so it can be changed after construction.
     */
    override var link: String = "origin_link"
}
